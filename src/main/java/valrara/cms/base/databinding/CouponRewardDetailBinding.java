/*
 * Binds the views of coupon_reward_detail: a LinearLayout root holding a colour-change container,
 * a barcode image, and four custom-font texts for the title, description, time stamp and remaining
 * time. The inflate overloads produce the tree and pass its root to bind. bind casts the root into
 * the background field and looks up each remaining id beneath it. Any absent child stops bind with
 * a NullPointerException naming that id, so a binding that is returned has every field set.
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

public final class CouponRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not an id lookup: bind casts the root into this field, so background and getRoot are the same
   * view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout colorChangeHere;

  @NonNull
  public final ImageView rewardBarcode;

  @NonNull
  public final CustomFontTextView rewardDescription;

  @NonNull
  public final CustomFontTextView rewardTimeRemaining;

  @NonNull
  public final CustomFontTextView rewardTimeStamp;

  @NonNull
  public final CustomFontTextView rewardTitle;

  /**
   * Private; only bind calls it, and only once every child has been found.
   */
  private CouponRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout colorChangeHere,
      @NonNull ImageView rewardBarcode, @NonNull CustomFontTextView rewardDescription,
      @NonNull CustomFontTextView rewardTimeRemaining, @NonNull CustomFontTextView rewardTimeStamp,
      @NonNull CustomFontTextView rewardTitle) {
    this.rootView = rootView;
    this.background = background;
    this.colorChangeHere = colorChangeHere;
    this.rewardBarcode = rewardBarcode;
    this.rewardDescription = rewardDescription;
    this.rewardTimeRemaining = rewardTimeRemaining;
    this.rewardTimeStamp = rewardTimeStamp;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the layout root for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRewardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Done first and outside any null check. The root cannot be missing, but a root that is not
      // a LinearLayout throws ClassCastException before any child id is examined.
      LinearLayout background = (LinearLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves the failing id behind
      // for the message.
      id = R.id.colorChangeHere;
      LinearLayout colorChangeHere = ViewBindings.findChildViewById(rootView, id);
      if (colorChangeHere == null) {
        break missingId;
      }

      id = R.id.rewardBarcode;
      ImageView rewardBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rewardBarcode == null) {
        break missingId;
      }

      id = R.id.rewardDescription;
      CustomFontTextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.rewardTimeRemaining;
      CustomFontTextView rewardTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (rewardTimeRemaining == null) {
        break missingId;
      }

      id = R.id.rewardTimeStamp;
      CustomFontTextView rewardTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (rewardTimeStamp == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      CustomFontTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // All six lookups succeeded, so every argument meets the constructor's @NonNull contract.
      return new CouponRewardDetailBinding((LinearLayout) rootView, background, colorChangeHere,
          rewardBarcode, rewardDescription, rewardTimeRemaining, rewardTimeStamp, rewardTitle);
    }
    // Example: if only rewardTitle is absent, the five lookups before it pass, id holds
    // R.id.rewardTitle, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
