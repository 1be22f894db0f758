/*
 * Wraps the inflated weekly_ad_image_layout tree, whose root is itself the DrawerLayout, and
 * exposes the zoomable image, the drawer and its left list. bind finds adImage and left_drawer by
 * ID, reuses the root for the drawer field, and throws a NullPointerException naming the first
 * missing ID.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class WeeklyAdImageLayoutBinding implements ViewBinding {

  @NonNull private final DrawerLayout rootView;

  @NonNull public final ImageViewTouch adImage;

  /**
   * The same object as the private root returned by getRoot, because bind assigns the root view to
   * both fields.
   */
  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ListView leftDrawer;

  private WeeklyAdImageLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageViewTouch adImage, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.weekly_ad_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdImageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.adImage;
      ImageViewTouch adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // The root is the drawer, so no lookup is made. If the root is not a DrawerLayout, this cast
      // throws a ClassCastException before left_drawer is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource ID is left_drawer while the field is leftDrawer; the ID must match the
      // layout, not the field name.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      return new WeeklyAdImageLayoutBinding((DrawerLayout) rootView, adImage, drawerLayout,
          leftDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
