/*
 * Binds the activity_item_finder layout, rooted at a DrawerLayout, to a scan button, an expandable
 * list, a search field and a list with id left_drawer. Both inflate overloads end in bind, which
 * looks up each child by id in field order. It throws a NullPointerException naming the first
 * missing id, and otherwise passes the views to the private constructor. getRoot and drawerLayout
 * both return the root.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class ActivityItemFinderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CustomFontButton btnScan;

  /**
   * Same object as rootView, obtained by casting the root instead of by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView elvItems;

  @NonNull
  public final CustomFontEditText etSearch;

  @NonNull
  public final ListView leftDrawer;

  private ActivityItemFinderBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontButton btnScan, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView elvItems, @NonNull CustomFontEditText etSearch,
      @NonNull ListView leftDrawer) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.drawerLayout = drawerLayout;
    this.elvItems = elvItems;
    this.etSearch = etSearch;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false and added afterwards with addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemFinderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnScan;
      CustomFontButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // This is not an id lookup, so id still holds R.id.btnScan; a root that is not a
      // DrawerLayout fails here with ClassCastException rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.elvItems;
      ExpandableListView elvItems = ViewBindings.findChildViewById(rootView, id);
      if (elvItems == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomFontEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The resource id is left_drawer while the field is leftDrawer.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      return new ActivityItemFinderBinding((DrawerLayout) rootView, btnScan, drawerLayout, elvItems,
          etSearch, leftDrawer);
    }
    // getResourceName gives a readable name for the id that the last break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
