/*
 * Binds the coupon_clipping layout, whose root is a DrawerLayout, to typed final fields so callers
 * skip their own view lookups. Both inflate methods end in bind, which also accepts an already
 * inflated root. bind resolves every required child by ID and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing view's
 * resource.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class CouponClippingBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView activeList;

  @NonNull
  public final ListView availableList;

  @NonNull
  public final RelativeLayout couponClipping;

  @NonNull
  public final ProgressBar couponClippingProgress;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  private CouponClippingBinding(@NonNull DrawerLayout rootView, @NonNull ListView activeList,
      @NonNull ListView availableList, @NonNull RelativeLayout couponClipping,
      @NonNull ProgressBar couponClippingProgress, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.availableList = availableList;
    this.couponClipping = couponClipping;
    this.couponClippingProgress = couponClippingProgress;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponClippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent. Attaching afterwards with addView means bind receives that root either way.
    View root = inflater.inflate(R.layout.coupon_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponClippingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a null result breaks out with id naming that
    // view. If activeList and availableList resolve but coupon_clipping does not, the message
    // names coupon_clipping and the later lookups never run.
    missingId: {
      id = R.id.activeList;
      ListView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.availableList;
      ListView availableList = ViewBindings.findChildViewById(rootView, id);
      if (availableList == null) {
        break missingId;
      }

      id = R.id.coupon_clipping;
      RelativeLayout couponClipping = ViewBindings.findChildViewById(rootView, id);
      if (couponClipping == null) {
        break missingId;
      }

      id = R.id.couponClippingProgress;
      ProgressBar couponClippingProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponClippingProgress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only beneath the
      // root. A root of another type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      return new CouponClippingBinding((DrawerLayout) rootView, activeList, availableList,
          couponClipping, couponClippingProgress, drawerLayout, leftDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
