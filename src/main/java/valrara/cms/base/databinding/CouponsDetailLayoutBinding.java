/*
 * Collects the views of the coupon detail layout in one object, so callers reach the description,
 * image, price, title, button, dates and toolbar without their own lookups. Either inflate method
 * builds R.layout.coupons_detail_layout and hands the root to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only when all of them are found. A missing
 * child ends bind with a NullPointerException naming the id, and no binding is returned.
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

public final class CouponsDetailLayoutBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept so getRoot can return it; it is private, while each
   * child reference below is public and final, set once here and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView couponDescriptionText;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CustomFontTextView couponPriceInfo;

  @NonNull
  public final CustomFontTextView couponTitle;

  @NonNull
  public final CustomFontButton couponToListButton;

  @NonNull
  public final CustomFontTextView couponValidDates;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding can only come out of bind, after every child has been found non-null.
   */
  private CouponsDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView couponDescriptionText, @NonNull ImageView couponImage,
      @NonNull CustomFontTextView couponPriceInfo, @NonNull CustomFontTextView couponTitle,
      @NonNull CustomFontButton couponToListButton, @NonNull CustomFontTextView couponValidDates,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.couponDescriptionText = couponDescriptionText;
    this.couponImage = couponImage;
    this.couponPriceInfo = couponPriceInfo;
    this.couponTitle = couponTitle;
    this.couponToListButton = couponToListButton;
    this.couponValidDates = couponValidDates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching inside inflate would make
    // it return the parent instead of the layout's own root; the parent here only supplies layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.coupons_detail_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup returns null and the break leaves the
      // block, it still holds the id that failed.
      id = R.id.couponDescriptionText;
      CustomFontTextView couponDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionText == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponPriceInfo;
      CustomFontTextView couponPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceInfo == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      CustomFontTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponToListButton;
      CustomFontButton couponToListButton = ViewBindings.findChildViewById(rootView, id);
      if (couponToListButton == null) {
        break missingId;
      }

      id = R.id.couponValidDates;
      CustomFontTextView couponValidDates = ViewBindings.findChildViewById(rootView, id);
      if (couponValidDates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new CouponsDetailLayoutBinding((ConstraintLayout) rootView, couponDescriptionText,
          couponImage, couponPriceInfo, couponTitle, couponToListButton, couponValidDates, toolbar);
    }
    // Turns the numeric id into its resource name for the message; with both couponImage and
    // toolbar missing, couponImage is checked first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
