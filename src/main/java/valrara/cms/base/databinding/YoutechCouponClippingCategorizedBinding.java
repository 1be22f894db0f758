/*
 * Wraps the inflated youtech_coupon_clipping_categorized tree, a DrawerLayout root containing a
 * toolbar, a ConstraintLayout section with a progress bar and an expandable coupon list, and a
 * left drawer list. The inflate methods inflate the layout, optionally attach it, and pass it to
 * bind. bind looks up each child by ID, reuses the root as drawerLayout, and throws a
 * NullPointerException naming the first missing ID, so a returned binding always has every field
 * set.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class YoutechCouponClippingCategorizedBinding implements ViewBinding {

  /**
   * Returned by getRoot and also stored as drawerLayout, so both give the same view.
   */
  @NonNull private final DrawerLayout rootView;

  /**
   * Looked up under the ID coupon_clipping and must be a ConstraintLayout in the layout for the
   * assignment to hold.
   */
  @NonNull public final ConstraintLayout couponClipping;

  @NonNull public final ProgressBar couponClippingProgress;

  @NonNull public final ExpandableListView couponList;

  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ListView leftDrawer;

  @NonNull public final Toolbar toolbar;

  /**
   * Private, so construction happens only inside bind once every child is known to be non-null.
   */
  private YoutechCouponClippingCategorizedBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout couponClipping, @NonNull ProgressBar couponClippingProgress,
      @NonNull ExpandableListView couponList, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.couponClipping = couponClipping;
    this.couponClippingProgress = couponClippingProgress;
    this.couponList = couponList;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutechCouponClippingCategorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutechCouponClippingCategorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The explicit addView below does any attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.youtech_coupon_clipping_categorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutechCouponClippingCategorizedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.coupon_clipping;
      ConstraintLayout couponClipping = ViewBindings.findChildViewById(rootView, id);
      if (couponClipping == null) {
        break missingId;
      }

      id = R.id.couponClippingProgress;
      ProgressBar couponClippingProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponClippingProgress == null) {
        break missingId;
      }

      id = R.id.couponList;
      ExpandableListView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      // The drawer is the root, so it is cast rather than looked up. A root of another type throws
      // here before left_drawer and toolbar are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new YoutechCouponClippingCategorizedBinding((DrawerLayout) rootView, couponClipping,
          couponClippingProgress, couponList, drawerLayout, leftDrawer, toolbar);
    }
    // Produces a name like "package:id/couponList" from the ID, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
