/*
 * Binds the afs_reward_promotion_row layout to a holder with a logo image, an AFSProgressDonut and
 * three text views. inflate builds the tree from the layout, adds it to parent only on request,
 * and passes the root to bind. bind looks up the five children in a fixed order. It returns a
 * holder only when all five are found and the root is a LinearLayout; otherwise it throws.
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
import valrara.cms.base.views.widgets.AFSProgressDonut;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AfsRewardPromotionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promoLogo;

  @NonNull
  public final AFSProgressDonut promotionProgressDonut;

  @NonNull
  public final CustomFontTextView rewardRow1;

  @NonNull
  public final CustomFontTextView rewardRow2;

  @NonNull
  public final CustomFontTextView rewardRow3;

  /**
   * Private so instances come only from bind, after every view was checked for null.
   */
  private AfsRewardPromotionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promoLogo, @NonNull AFSProgressDonut promotionProgressDonut,
      @NonNull CustomFontTextView rewardRow1, @NonNull CustomFontTextView rewardRow2,
      @NonNull CustomFontTextView rewardRow3) {
    this.rootView = rootView;
    this.promoLogo = promoLogo;
    this.promotionProgressDonut = promotionProgressDonut;
    this.rewardRow1 = rewardRow1;
    this.rewardRow2 = rewardRow2;
    this.rewardRow3 = rewardRow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfsRewardPromotionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the layout root are not applied and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsRewardPromotionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent, when present, only gives
    // it LayoutParams.
    View root = inflater.inflate(R.layout.afs_reward_promotion_row, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsRewardPromotionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed and id holds that id; a layout lacking
    // promotionProgressDonut stops right after promoLogo and reports promotionProgressDonut.
    missingId: {
      id = R.id.promoLogo;
      ImageView promoLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoLogo == null) {
        break missingId;
      }

      id = R.id.promotionProgressDonut;
      AFSProgressDonut promotionProgressDonut = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressDonut == null) {
        break missingId;
      }

      id = R.id.rewardRow1;
      CustomFontTextView rewardRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow1 == null) {
        break missingId;
      }

      id = R.id.rewardRow2;
      CustomFontTextView rewardRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow2 == null) {
        break missingId;
      }

      id = R.id.rewardRow3;
      CustomFontTextView rewardRow3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new AfsRewardPromotionRowBinding((LinearLayout) rootView, promoLogo,
          promotionProgressDonut, rewardRow1, rewardRow2, rewardRow3);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
