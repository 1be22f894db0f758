/*
 * Builds a typed holder for the afs_reward_detail layout. inflate creates the view tree from that
 * layout, adds it to a parent only on request, and hands the root to bind. bind looks up ten child
 * views by id and stores them in public final fields. A holder exists only once every lookup has
 * succeeded, so callers can use each field without null checks. bind also works on a tree inflated
 * elsewhere, provided its root is a ScrollView and it holds all ten ids.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.AFSProgressDonut;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AfsRewardDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given, so that view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView expirationTV;

  @NonNull
  public final CustomFontTextView limitTV;

  @NonNull
  public final CustomFontTextView longDescriptionTV;

  @NonNull
  public final CustomFontTextView pointsRemainingTV;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final ImageView promotionLogo;

  @NonNull
  public final AFSProgressDonut promotionProgressDonut;

  @NonNull
  public final RelativeLayout promotionViewLayout;

  @NonNull
  public final CustomFontTextView receiptDisplayTV;

  @NonNull
  public final CustomFontTextView titleTV;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private AfsRewardDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView expirationTV, @NonNull CustomFontTextView limitTV,
      @NonNull CustomFontTextView longDescriptionTV, @NonNull CustomFontTextView pointsRemainingTV,
      @NonNull ImageView promotionImage, @NonNull ImageView promotionLogo,
      @NonNull AFSProgressDonut promotionProgressDonut,
      @NonNull RelativeLayout promotionViewLayout, @NonNull CustomFontTextView receiptDisplayTV,
      @NonNull CustomFontTextView titleTV) {
    this.rootView = rootView;
    this.expirationTV = expirationTV;
    this.limitTV = limitTV;
    this.longDescriptionTV = longDescriptionTV;
    this.pointsRemainingTV = pointsRemainingTV;
    this.promotionImage = promotionImage;
    this.promotionLogo = promotionLogo;
    this.promotionProgressDonut = promotionProgressDonut;
    this.promotionViewLayout = promotionViewLayout;
    this.receiptDisplayTV = receiptDisplayTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AfsRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout attributes are not turned into
    // LayoutParams and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent;
    // parent, when given, still supplies LayoutParams, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.afs_reward_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsRewardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the lines after this block with id still holding the id that
    // was not found; reaching the return means all ten views were found.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported; with both
      // limitTV and titleTV absent, the message names limitTV.
      id = R.id.expirationTV;
      CustomFontTextView expirationTV = ViewBindings.findChildViewById(rootView, id);
      if (expirationTV == null) {
        break missingId;
      }

      id = R.id.limitTV;
      CustomFontTextView limitTV = ViewBindings.findChildViewById(rootView, id);
      if (limitTV == null) {
        break missingId;
      }

      id = R.id.longDescriptionTV;
      CustomFontTextView longDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (longDescriptionTV == null) {
        break missingId;
      }

      id = R.id.pointsRemainingTV;
      CustomFontTextView pointsRemainingTV = ViewBindings.findChildViewById(rootView, id);
      if (pointsRemainingTV == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotionLogo;
      ImageView promotionLogo = ViewBindings.findChildViewById(rootView, id);
      if (promotionLogo == null) {
        break missingId;
      }

      id = R.id.promotionProgressDonut;
      AFSProgressDonut promotionProgressDonut = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressDonut == null) {
        break missingId;
      }

      id = R.id.promotionViewLayout;
      RelativeLayout promotionViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionViewLayout == null) {
        break missingId;
      }

      id = R.id.receiptDisplayTV;
      CustomFontTextView receiptDisplayTV = ViewBindings.findChildViewById(rootView, id);
      if (receiptDisplayTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      CustomFontTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // was found.
      return new AfsRewardDetailBinding((ScrollView) rootView, expirationTV, limitTV,
          longDescriptionTV, pointsRemainingTV, promotionImage, promotionLogo,
          promotionProgressDonut, promotionViewLayout, receiptDisplayTV, titleTV);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
