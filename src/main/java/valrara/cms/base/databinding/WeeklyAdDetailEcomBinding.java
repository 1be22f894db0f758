/*
 * Binds the ten views of the weekly_ad_detail_ecom layout to public fields under a
 * ConstraintLayout root: six text views, one image, two buttons and a Toolbar. The inflate methods
 * create the layout and pass it to bind. bind looks up each child by id in declaration order. If
 * one is missing, bind throws naming the first absent id, and no binding is returned. Callers then
 * fill the texts and image and attach listeners to the buttons through the fields.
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

public final class WeeklyAdDetailEcomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView adGroupDescriptionText;

  @NonNull
  public final ImageView adGroupImage;

  @NonNull
  public final CustomFontTextView adGroupLocationInfo;

  @NonNull
  public final CustomFontTextView adGroupPriceInfo;

  @NonNull
  public final CustomFontTextView adGroupSize;

  @NonNull
  public final CustomFontTextView adGroupTitleText;

  /**
   * One of two CustomFontButton fields; btnClip is the other. Both are required by bind.
   */
  @NonNull
  public final CustomFontButton adGroupToListButton;

  @NonNull
  public final CustomFontTextView adGroupValidDates;

  @NonNull
  public final CustomFontButton btnClip;

  /**
   * This Toolbar type comes from androidx appcompat, so code using it must work with that class
   * and not the platform Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind calls this, and only once all ten views are non-null.
   */
  private WeeklyAdDetailEcomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView adGroupDescriptionText, @NonNull ImageView adGroupImage,
      @NonNull CustomFontTextView adGroupLocationInfo, @NonNull CustomFontTextView adGroupPriceInfo,
      @NonNull CustomFontTextView adGroupSize, @NonNull CustomFontTextView adGroupTitleText,
      @NonNull CustomFontButton adGroupToListButton, @NonNull CustomFontTextView adGroupValidDates,
      @NonNull CustomFontButton btnClip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adGroupDescriptionText = adGroupDescriptionText;
    this.adGroupImage = adGroupImage;
    this.adGroupLocationInfo = adGroupLocationInfo;
    this.adGroupPriceInfo = adGroupPriceInfo;
    this.adGroupSize = adGroupSize;
    this.adGroupTitleText = adGroupTitleText;
    this.adGroupToListButton = adGroupToListButton;
    this.adGroupValidDates = adGroupValidDates;
    this.btnClip = btnClip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdDetailEcomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdDetailEcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from it. The manual attach below keeps the returned root the layout's own view in
    // both cases.
    View root = inflater.inflate(R.layout.weekly_ad_detail_ecom, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdDetailEcomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run from adGroupDescriptionText to toolbar. For example, if adGroupImage is missing,
    // the other eight lookups after it never run and adGroupImage is the id reported.
    missingId: {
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

      id = R.id.btnClip;
      CustomFontButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires a ConstraintLayout root, or
      // it throws ClassCastException.
      return new WeeklyAdDetailEcomBinding((ConstraintLayout) rootView, adGroupDescriptionText,
          adGroupImage, adGroupLocationInfo, adGroupPriceInfo, adGroupSize, adGroupTitleText,
          adGroupToListButton, adGroupValidDates, btnClip, toolbar);
    }
    // id holds the first failed lookup; getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
