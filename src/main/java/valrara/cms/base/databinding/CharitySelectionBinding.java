/*
 * Gives typed access to the charity selection layout: a RecyclerView and a ListView under a
 * DrawerLayout root, which is also exposed as its own field. bind finds the two children by id and
 * returns an instance, or throws with the resource name of the first missing one.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class CharitySelectionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView charitySelectionRV;

  /**
   * Set by casting the root in bind, not by a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  private CharitySelectionBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView charitySelectionRV, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer) {
    this.rootView = rootView;
    this.charitySelectionRV = charitySelectionRV;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitySelectionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.charitySelectionRV;
      RecyclerView charitySelectionRV = ViewBindings.findChildViewById(rootView, id);
      if (charitySelectionRV == null) {
        break missingId;
      }

      // No id is assigned for the cast; a root that is not a DrawerLayout fails here with
      // ClassCastException, but only after charitySelectionRV was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      return new CharitySelectionBinding((DrawerLayout) rootView, charitySelectionRV, drawerLayout,
          leftDrawer);
    }
    // id still holds the last id tried, so the message names only the first missing view, such as
    // charitySelectionRV when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
