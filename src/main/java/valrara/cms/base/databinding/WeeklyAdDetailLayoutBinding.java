/*
 * Wraps the inflated weekly_ad_detail_layout view tree, whose root is a ScrollView, and exposes
 * its eight required child views as final fields. Callers either inflate the layout through one of
 * the two inflate methods or hand an existing tree to bind. Both paths end in bind, which looks up
 * every child by ID, throws a NullPointerException naming the first one that is absent, and only
 * then calls the private constructor. The fields are set once and never reassigned, so a binding
 * stays tied to the tree it was built from.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class WeeklyAdDetailLayoutBinding implements ViewBinding {

  /**
   * Held privately and handed out through getRoot. bind casts the passed view to ScrollView, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final CustomFontTextView adGroupDescriptionText;

  @NonNull public final ImageView adGroupImage;

  @NonNull public final CustomFontTextView adGroupLocationInfo;

  @NonNull public final CustomFontTextView adGroupPriceInfo;

  @NonNull public final CustomFontTextView adGroupTitleText;

  @NonNull public final CustomFontButton adGroupToListButton;

  @NonNull public final CustomFontTextView adGroupValidDates;

  @NonNull public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private WeeklyAdDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView adGroupDescriptionText, @NonNull ImageView adGroupImage,
      @NonNull CustomFontTextView adGroupLocationInfo,
      @NonNull CustomFontTextView adGroupPriceInfo, @NonNull CustomFontTextView adGroupTitleText,
      @NonNull CustomFontButton adGroupToListButton,
      @NonNull CustomFontTextView adGroupValidDates, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adGroupDescriptionText = adGroupDescriptionText;
    this.adGroupImage = adGroupImage;
    this.adGroupLocationInfo = adGroupLocationInfo;
    this.adGroupPriceInfo = adGroupPriceInfo;
    this.adGroupTitleText = adGroupTitleText;
    this.adGroupToListButton = adGroupToListButton;
    this.adGroupValidDates = adGroupValidDates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below with addView rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.weekly_ad_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The id variable is declared outside this labelled block, so after any break it still holds
    // the ID whose lookup returned null.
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

      // Reached only when all eight lookups succeeded; the root cast happens after every child was
      // found.
      return new WeeklyAdDetailLayoutBinding((ScrollView) rootView, adGroupDescriptionText,
          adGroupImage, adGroupLocationInfo, adGroupPriceInfo, adGroupTitleText,
          adGroupToListButton, adGroupValidDates, toolbar);
    }
    // Turns the numeric ID into its full resource name, so a missing toolbar gives a message
    // ending in ":id/toolbar" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
