/*
 * Binds the afs_reward_promotion_grid layout to a holder with one image view and three text views.
 * inflate builds the tree, and bind resolves the four ids in order and requires a LinearLayout
 * root. An instance exists only after every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id that is missing.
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

public final class AfsRewardPromotionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGridImage;

  @NonNull
  public final CustomFontTextView rewardRow1;

  @NonNull
  public final CustomFontTextView rewardRow2;

  @NonNull
  public final CustomFontTextView rewardRow3;

  /**
   * Private, so bind is the only caller and each argument is already known to be non-null.
   */
  private AfsRewardPromotionGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGridImage, @NonNull CustomFontTextView rewardRow1,
      @NonNull CustomFontTextView rewardRow2, @NonNull CustomFontTextView rewardRow3) {
    this.rootView = rootView;
    this.ivGridImage = ivGridImage;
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
  public static AfsRewardPromotionGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsRewardPromotionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; the parent, if any, only
    // shapes its LayoutParams until addView below.
    View root = inflater.inflate(R.layout.afs_reward_promotion_grid, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsRewardPromotionGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Each failed check breaks to the end of this block with id naming the absent view; falling
    // through to the return means all four exist.
    missingId: {
      id = R.id.ivGridImage;
      ImageView ivGridImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGridImage == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AfsRewardPromotionGridBinding((LinearLayout) rootView, ivGridImage, rewardRow1,
          rewardRow2, rewardRow3);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
