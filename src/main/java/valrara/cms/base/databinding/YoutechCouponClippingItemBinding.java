/*
 * Holds typed references to the views of the youtech_coupon_clipping_item layout: a root
 * LinearLayout and nine children, including an overlay, a checkmark image and an info image.
 * Either inflate overload creates the tree from the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order and returns a binding only when none is absent;
 * otherwise it throws, naming the first missing id.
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

public final class YoutechCouponClippingItemBinding implements ViewBinding {
/**
 * Top view of the inflated layout. bind requires it to be a LinearLayout, and getRoot returns it.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView clipCouponCheckmark;

@NonNull
public final CustomFontTextView clipCouponDetailText;

@NonNull
public final LinearLayout clipCouponDetails;

@NonNull
public final ImageView clipCouponImage;

@NonNull
public final RelativeLayout clipCouponLayout;

@NonNull
public final RelativeLayout clipCouponOverlay;

@NonNull
public final CustomFontTextView clipCouponTitle;

@NonNull
public final CustomFontTextView clipCouponsBrand;

@NonNull
public final ImageView youtechInfo;

private YoutechCouponClippingItemBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView clipCouponCheckmark, @NonNull CustomFontTextView clipCouponDetailText,
    @NonNull LinearLayout clipCouponDetails, @NonNull ImageView clipCouponImage,
    @NonNull RelativeLayout clipCouponLayout, @NonNull RelativeLayout clipCouponOverlay,
    @NonNull CustomFontTextView clipCouponTitle, @NonNull CustomFontTextView clipCouponsBrand,
    @NonNull ImageView youtechInfo) {
  this.rootView = rootView;
  this.clipCouponCheckmark = clipCouponCheckmark;
  this.clipCouponDetailText = clipCouponDetailText;
  this.clipCouponDetails = clipCouponDetails;
  this.clipCouponImage = clipCouponImage;
  this.clipCouponLayout = clipCouponLayout;
  this.clipCouponOverlay = clipCouponOverlay;
  this.clipCouponTitle = clipCouponTitle;
  this.clipCouponsBrand = clipCouponsBrand;
  this.youtechInfo = youtechInfo;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static YoutechCouponClippingItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static YoutechCouponClippingItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The attach argument is fixed at false so the call yields the item's root instead of parent.
  // The parent still provides layout params, and any attaching happens through addView just below.
  View root = inflater.inflate(R.layout.youtech_coupon_clipping_item, parent, false);
  // Passing true with a null parent makes addView throw, so callers that attach must supply a
  // parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static YoutechCouponClippingItemBinding bind(@NonNull View rootView) {
  // Updated before every lookup, so when the block is left early it identifies the child whose
  // lookup returned null.
  int id;
  // Any null lookup breaks to the code after this block, so the constructor runs only when all
  // nine children were found.
  missingId: {
    id = R.id.clipCouponCheckmark;
    ImageView clipCouponCheckmark = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponCheckmark == null) {
      break missingId;
    }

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

    id = R.id.clipCouponOverlay;
    RelativeLayout clipCouponOverlay = ViewBindings.findChildViewById(rootView, id);
    if (clipCouponOverlay == null) {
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

    id = R.id.youtechInfo;
    ImageView youtechInfo = ViewBindings.findChildViewById(rootView, id);
    if (youtechInfo == null) {
      break missingId;
    }

    // The cast fails with a ClassCastException if the supplied root is a different view type.
    return new YoutechCouponClippingItemBinding((LinearLayout) rootView, clipCouponCheckmark,
        clipCouponDetailText, clipCouponDetails, clipCouponImage, clipCouponLayout,
        clipCouponOverlay, clipCouponTitle, clipCouponsBrand, youtechInfo);
  }
  // getResourceName turns the id into text like package:id/youtechInfo, so the error reports which
  // required view was absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
