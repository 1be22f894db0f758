/*
 * Binds the views of coupon_reward_redemption: a DrawerLayout root with a left list drawer, an
 * expandable reward list, a progress bar, and texts for account points and a warning. Both inflate
 * overloads end in bind. bind looks up the children under the root, casts the root itself into
 * drawerLayout, and builds the binding only when every view is present. The id of the lookup that
 * failed is turned into a resource name for a NullPointerException.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponRewardRedemptionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CustomFontTextView accountPoints;

  /**
   * Filled by casting the root in bind, so drawerLayout, rootView and getRoot are one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ExpandableListView rewardListView;

  @NonNull
  public final ProgressBar rewardProgressBar;

  @NonNull
  public final CustomFontTextView tvWarning;

  /**
   * Private; bind calls it only after every child has been found.
   */
  private CouponRewardRedemptionBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontTextView accountPoints, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull ExpandableListView rewardListView,
      @NonNull ProgressBar rewardProgressBar, @NonNull CustomFontTextView tvWarning) {
    this.rootView = rootView;
    this.accountPoints = accountPoints;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.rewardListView = rewardListView;
    this.rewardProgressBar = rewardProgressBar;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRewardRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned drawer root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRewardRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the DrawerLayout root, not parent. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.coupon_reward_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRewardRedemptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accountPoints;
      CustomFontTextView accountPoints = ViewBindings.findChildViewById(rootView, id);
      if (accountPoints == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. A root
      // of another type throws ClassCastException here, after accountPoints has passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.rewardListView;
      ExpandableListView rewardListView = ViewBindings.findChildViewById(rootView, id);
      if (rewardListView == null) {
        break missingId;
      }

      id = R.id.rewardProgressBar;
      ProgressBar rewardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgressBar == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      CustomFontTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument is non-null.
      return new CouponRewardRedemptionBinding((DrawerLayout) rootView, accountPoints, drawerLayout,
          leftDrawer, rewardListView, rewardProgressBar, tvWarning);
    }
    // Example: if tvWarning is absent, the three lookups before it pass, id holds R.id.tvWarning,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
