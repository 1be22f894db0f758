/*
 * Wraps the view tree of the youtech_coupon_clipping_details layout and exposes its root
 * LinearLayout and eight child views as final fields. Both inflate overloads build the tree from
 * the layout and pass its root to bind. bind looks up every child by id and constructs the binding
 * only when all of them are present. Callers then read the fields directly instead of calling
 * findViewById themselves.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class YoutechCouponClippingDetailsBinding implements ViewBinding {
/**
 * The layout's top view. bind casts the view it is given to LinearLayout, and getRoot returns it.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CustomFontTextView clipCouponDetailText;

@NonNull
public final LinearLayout clipCouponDetails;

@NonNull
public final ImageView clipCouponImage;

@NonNull
public final RelativeLayout clipCouponLayout;

@NonNull
public final CustomFontTextView clipCouponLine4;

@NonNull
public final CustomFontTextView clipCouponLine5;

@NonNull
public final CustomFontTextView clipCouponTitle;

@NonNull
public final CustomFontTextView clipCouponsBrand;

private YoutechCouponClippingDetailsBinding(@NonNull LinearLayout rootView,
    @NonNull CustomFontTextView clipCouponDetailText, @NonNull LinearLayout clipCouponDetails,
    @NonNull ImageView clipCouponImage, @NonNull RelativeLayout clipCouponLayout,
    @NonNull CustomFontTextView clipCouponLine4, @NonNull CustomFontTextView clipCouponLine5,
    @NonNull CustomFontTextView clipCouponTitle, @NonNull CustomFontTextView clipCouponsBrand) {
  this.rootView = rootView;
  this.clipCouponDetailText = clipCouponDetailText;
  this.clipCouponDetails = clipCouponDetails;
  this.clipCouponImage = clipCouponImage;
  this.clipCouponLayout = clipCouponLayout;
  this.clipCouponLine4 = clipCouponLine4;
  this.clipCouponLine5 = clipCouponLine5;
  this.clipCouponTitle = clipCouponTitle;
  this.clipCouponsBrand = clipCouponsBrand;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static YoutechCouponClippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static YoutechCouponClippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The attach flag passed here is always false, so inflate returns the layout's own root rather
  // than parent. Parent only supplies layout params, and attaching is left to the addView call
  // below.
  View root = inflater.inflate(R.layout.youtech_coupon_clipping_details, parent, false);
  // A true flag needs a non-null parent because addView is called on it. The one-argument overload
  // avoids this by passing null with false.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static YoutechCouponClippingDetailsBinding bind(@NonNull View rootView) {
  // Reassigned before each lookup, so after a break it still holds the id of the first child that
  // was not found.
  int id;
  // Breaking out of this labeled block skips the return and falls through to the throw. The
  // binding is built only if all eight lookups succeed.
  missingId: {
    id = R.id.clipCouponDetailText;
    CustomFontTextView clipCouponDetailText = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponDetailText == null) {
      break missingId;
    }

    id = R.id.clipCouponDetails;
    LinearLayout clipCouponDetails = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponDetails == null) {
      break missingId;
    }

    id = R.id.clipCouponImage;
    ImageView clipCouponImage = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponImage == null) {
      break missingId;
    }

    id = R.id.clipCouponLayout;
    RelativeLayout clipCouponLayout = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponLayout == null) {
      break missingId;
    }

    id = R.id.clipCouponLine4;
    CustomFontTextView clipCouponLine4 = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponLine4 == null) {
      break missingId;
    }

    id = R.id.clipCouponLine5;
    CustomFontTextView clipCouponLine5 = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponLine5 == null) {
      break missingId;
    }

    id = R.id.clipCouponTitle;
    CustomFontTextView clipCouponTitle = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponTitle == null) {
      break missingId;
    }

    id = R.id.clipCouponsBrand;
    CustomFontTextView clipCouponsBrand = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponsBrand == null) {
      break missingId;
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new YoutechCouponClippingDetailsBinding((LinearLayout) rootView, clipCouponDetailText,
        clipCouponDetails, clipCouponImage, clipCouponLayout, clipCouponLine4, clipCouponLine5,
        clipCouponTitle, clipCouponsBrand);
  }
  // Converts the numeric id to its full resource name, such as package:id/clipCouponImage, so the
  // exception message names the missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
