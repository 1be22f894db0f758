/*
 * Binds the views of coupon_reward_list_item: a LinearLayout row with an image and texts for the
 * title, detail, points and a redeem label. inflate creates the row and hands its root to bind.
 * bind casts the root into couponLayout, then resolves the image and the four text views by id in
 * a fixed order. The first missing child aborts with a NullPointerException carrying its resource
 * name; otherwise the private constructor stores all of them.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponRewardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CustomFontTextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView points;

  @NonNull
  public final CustomFontTextView redeemText;

  @NonNull
  public final CustomFontTextView rewardTitle;

  private CouponRewardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponLayout, @NonNull CustomFontTextView detail,
      @NonNull ImageView image, @NonNull CustomFontTextView points,
      @NonNull CustomFontTextView redeemText, @NonNull CustomFontTextView rewardTitle) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.detail = detail;
    this.image = image;
    this.points = points;
    this.redeemText = redeemText;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind always gets the item's own root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.coupon_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRewardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root is cast here. A
      // non-LinearLayout root throws ClassCastException before any id is checked.
      LinearLayout couponLayout = (LinearLayout) rootView;

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.points;
      CustomFontTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.redeemText;
      CustomFontTextView redeemText = ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      CustomFontTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views, so no argument is null.
      return new CouponRewardListItemBinding((LinearLayout) rootView, couponLayout, detail, image,
          points, redeemText, rewardTitle);
    }
    // Example: if points is missing, detail and image are found first, id is left at R.id.points,
    // and its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
