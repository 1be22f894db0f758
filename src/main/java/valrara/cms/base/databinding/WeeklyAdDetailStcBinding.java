/*
 * Wraps the inflated weekly_ad_detail_stc view tree, whose root is a ConstraintLayout, and exposes
 * its ten required child views as final fields. These are the same views as the ScrollView-based
 * detail binding plus adGroupDealDetails and adGroupSize. Either inflate method inflates the
 * layout and passes the result to bind; callers holding an existing tree call bind directly. bind
 * looks up each child by ID in a fixed order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first one it could not find.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class WeeklyAdDetailStcBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CustomFontTextView adGroupDealDetails;

  @NonNull public final CustomFontTextView adGroupDescriptionText;

  @NonNull public final ImageView adGroupImage;

  @NonNull public final CustomFontTextView adGroupLocationInfo;

  @NonNull public final CustomFontTextView adGroupPriceInfo;

  @NonNull public final CustomFontTextView adGroupSize;

  @NonNull public final CustomFontTextView adGroupTitleText;

  @NonNull public final CustomFontButton adGroupToListButton;

  @NonNull public final CustomFontTextView adGroupValidDates;

  @NonNull public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been
   * checked for null.
   */
  private WeeklyAdDetailStcBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView adGroupDealDetails,
      @NonNull CustomFontTextView adGroupDescriptionText, @NonNull ImageView adGroupImage,
      @NonNull CustomFontTextView adGroupLocationInfo,
      @NonNull CustomFontTextView adGroupPriceInfo, @NonNull CustomFontTextView adGroupSize,
      @NonNull CustomFontTextView adGroupTitleText,
      @NonNull CustomFontButton adGroupToListButton,
      @NonNull CustomFontTextView adGroupValidDates, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adGroupDealDetails = adGroupDealDetails;
    this.adGroupDescriptionText = adGroupDescriptionText;
    this.adGroupImage = adGroupImage;
    this.adGroupLocationInfo = adGroupLocationInfo;
    this.adGroupPriceInfo = adGroupPriceInfo;
    this.adGroupSize = adGroupSize;
    this.adGroupTitleText = adGroupTitleText;
    this.adGroupToListButton = adGroupToListButton;
    this.adGroupValidDates = adGroupValidDates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdDetailStcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdDetailStcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. The inflater never attaches, and the
    // explicit addView does, so a null parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.weekly_ad_detail_stc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdDetailStcBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order written here, so if both adGroupSize and toolbar are absent, only
    // adGroupSize is reported because the block is left at its check.
    missingId: {
      id = R.id.adGroupDealDetails;
      CustomFontTextView adGroupDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (adGroupDealDetails == null) {
        break missingId;
      }

      id = R.id.adGroupDescriptionText;
      CustomFontTextView adGroupDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (adGroupDescriptionText == null) {
        break missingId;
      }

      id = R.id.adGroupImage;
      ImageView adGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (adGroupImage == null) {
        break missingId;
      }

      id = R.id.adGroupLocationInfo;
      CustomFontTextView adGroupLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (adGroupLocationInfo == null) {
        break missingId;
      }

      id = R.id.adGroupPriceInfo;
      CustomFontTextView adGroupPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (adGroupPriceInfo == null) {
        break missingId;
      }

      id = R.id.adGroupSize;
      CustomFontTextView adGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (adGroupSize == null) {
        break missingId;
      }

      id = R.id.adGroupTitleText;
      CustomFontTextView adGroupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (adGroupTitleText == null) {
        break missingId;
      }

      id = R.id.adGroupToListButton;
      CustomFontButton adGroupToListButton = ViewBindings.findChildViewById(rootView, id);
      if (adGroupToListButton == null) {
        break missingId;
      }

      id = R.id.adGroupValidDates;
      CustomFontTextView adGroupValidDates = ViewBindings.findChildViewById(rootView, id);
      if (adGroupValidDates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The ConstraintLayout cast is
      // the last step that can fail.
      return new WeeklyAdDetailStcBinding((ConstraintLayout) rootView, adGroupDealDetails,
          adGroupDescriptionText, adGroupImage, adGroupLocationInfo, adGroupPriceInfo, adGroupSize,
          adGroupTitleText, adGroupToListButton, adGroupValidDates, toolbar);
    }
    // getResourceName yields the "package:id/name" form of the ID left over from the failed
    // lookup, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
