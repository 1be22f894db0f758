/*
 * Binds the coupon_clipping_item_full layout, rooted in a ScrollView, to typed fields. It uses the
 * same IDs as the item binding's button, image, title, brand and detail views, plus an expiry and
 * a disclaimer text view. Views come either from inflate, which forwards the inflated root to
 * bind, or from a direct bind call. bind requires all nine children and returns a binding only
 * when each is found, so every public field is non-null once an instance exists.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponClippingItemFullBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, so callers get scrolling methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontButton clipCouponButton;

  @NonNull
  public final CustomFontTextView clipCouponDetailText;

  @NonNull
  public final LinearLayout clipCouponDetails;

  @NonNull
  public final CustomFontTextView clipCouponDisclaimer;

  @NonNull
  public final CustomFontTextView clipCouponExpiry;

  @NonNull
  public final ImageView clipCouponImage;

  @NonNull
  public final LinearLayout clipCouponLayout;

  @NonNull
  public final CustomFontTextView clipCouponTitle;

  @NonNull
  public final CustomFontTextView clipCouponsBrand;

  private CouponClippingItemFullBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontButton clipCouponButton, @NonNull CustomFontTextView clipCouponDetailText,
      @NonNull LinearLayout clipCouponDetails, @NonNull CustomFontTextView clipCouponDisclaimer,
      @NonNull CustomFontTextView clipCouponExpiry, @NonNull ImageView clipCouponImage,
      @NonNull LinearLayout clipCouponLayout, @NonNull CustomFontTextView clipCouponTitle,
      @NonNull CustomFontTextView clipCouponsBrand) {
    this.rootView = rootView;
    this.clipCouponButton = clipCouponButton;
    this.clipCouponDetailText = clipCouponDetailText;
    this.clipCouponDetails = clipCouponDetails;
    this.clipCouponDisclaimer = clipCouponDisclaimer;
    this.clipCouponExpiry = clipCouponExpiry;
    this.clipCouponImage = clipCouponImage;
    this.clipCouponLayout = clipCouponLayout;
    this.clipCouponTitle = clipCouponTitle;
    this.clipCouponsBrand = clipCouponsBrand;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponClippingItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponClippingItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the ScrollView itself. The optional addView
    // afterwards attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.coupon_clipping_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponClippingItemFullBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in order and stop at the first null, leaving id on that view's ID. For
    // instance, a layout lacking clipCouponExpiry passes the first four checks and breaks at the
    // fifth, and the exception then names clipCouponExpiry.
    missingId: {
      id = R.id.clipCouponButton;
      CustomFontButton clipCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (clipCouponButton == null) {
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

      // These two lookups, disclaimer and expiry, are required only by this layout and not by the
      // item binding.
      id = R.id.clipCouponDisclaimer;
      CustomFontTextView clipCouponDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (clipCouponDisclaimer == null) {
        break missingId;
      }

      id = R.id.clipCouponExpiry;
      CustomFontTextView clipCouponExpiry = ViewBindings.findChildViewById(rootView, id);
      if (clipCouponExpiry == null) {
        break missingId;
      }

      id = R.id.clipCouponImage;
      ImageView clipCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (clipCouponImage == null) {
        break missingId;
      }

      id = R.id.clipCouponLayout;
      LinearLayout clipCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipCouponLayout == null) {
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

      // Only reachable once every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new CouponClippingItemFullBinding((ScrollView) rootView, clipCouponButton,
          clipCouponDetailText, clipCouponDetails, clipCouponDisclaimer, clipCouponExpiry,
          clipCouponImage, clipCouponLayout, clipCouponTitle, clipCouponsBrand);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
