/*
 * Binds the store_layout_fb view tree, a DrawerLayout root with four required children. It works
 * like StoreLayoutBinding but has no map container or toolbar lookups. inflate hands the new tree
 * to bind, which returns a full holder or throws naming the first absent id. As in that class,
 * drawerLayout and the private root are one object.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class StoreLayoutFbBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, filled from the cast at the start of bind rather than from a child
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView mapListView;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final FrameLayout mapframe;

  private StoreLayoutFbBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull ListView mapListView,
      @NonNull ProgressBar mapProgressBar, @NonNull FrameLayout mapframe) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.mapListView = mapListView;
    this.mapProgressBar = mapProgressBar;
    this.mapframe = mapframe;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation, and attachment happens afterwards by
    // hand. So attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.store_layout_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutFbBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any child lookup
      // runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Checks run left_drawer, mapListView, mapProgressBar, then mapframe. If mapListView and
      // mapframe were both absent, the message would name only mapListView.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.mapListView;
      ListView mapListView = ViewBindings.findChildViewById(rootView, id);
      if (mapListView == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapframe;
      FrameLayout mapframe = ViewBindings.findChildViewById(rootView, id);
      if (mapframe == null) {
        break missingId;
      }

      // Every one of the four lookups succeeded here, so no field of the new holder is null.
      return new StoreLayoutFbBinding((DrawerLayout) rootView, drawerLayout, leftDrawer, mapListView,
          mapProgressBar, mapframe);
    }
    // Only reached by a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
