/*
 * Binds the afs_reward_level_promotion layout to a typed holder. inflate builds the view tree,
 * optionally adds it to a parent, and passes its root to bind. bind finds six child views by id
 * and constructs the holder only when all of them are present. The root must be a
 * ConstraintLayout, and on the first missing child bind throws a NullPointerException naming that
 * id instead of returning.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AfsRewardLevelPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnLevelLearnMore;

  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final CustomFontTextView tvLevelDescription;

  @NonNull
  public final CustomFontTextView tvLevelExpirationDate;

  @NonNull
  public final CustomFontTextView tvPercentage;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private so the only route to an instance is bind, which has already checked each view for
   * null.
   */
  private AfsRewardLevelPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnLevelLearnMore, @NonNull ProgressBar progressBarLevel,
      @NonNull CustomFontTextView tvLevelDescription,
      @NonNull CustomFontTextView tvLevelExpirationDate, @NonNull CustomFontTextView tvPercentage,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnLevelLearnMore = btnLevelLearnMore;
    this.progressBarLevel = progressBarLevel;
    this.tvLevelDescription = tvLevelDescription;
    this.tvLevelExpirationDate = tvLevelExpirationDate;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfsRewardLevelPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into LayoutParams; add the
    // returned root to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsRewardLevelPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root rather than the parent, which bind
    // needs; the given parent only supplies LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.afs_reward_level_promotion, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsRewardLevelPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the lines after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.btnLevelLearnMore;
      CustomFontButton btnLevelLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelLearnMore == null) {
        break missingId;
      }

      id = R.id.progressBarLevel;
      ProgressBar progressBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelDescription;
      CustomFontTextView tvLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDescription == null) {
        break missingId;
      }

      id = R.id.tvLevelExpirationDate;
      CustomFontTextView tvLevelExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      CustomFontTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the given root, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new AfsRewardLevelPromotionBinding((ConstraintLayout) rootView, btnLevelLearnMore,
          progressBarLevel, tvLevelDescription, tvLevelExpirationDate, tvPercentage, tvTitle);
    }
    // Reports the first missing id, in lookup order, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
