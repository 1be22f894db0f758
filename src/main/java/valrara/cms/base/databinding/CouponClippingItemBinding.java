/*
 * Binds the coupon_clipping_item layout, rooted in a LinearLayout, to typed fields for its button,
 * image, text views and nested containers. inflate turns the layout resource into views and
 * forwards the root to bind, which callers may also call directly on a view they already hold.
 * bind checks the seven children in a fixed order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first child it could not find.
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
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponClippingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton clipCouponButton;

  @NonNull
  public final CustomFontTextView clipCouponDetailText;

  @NonNull
  public final LinearLayout clipCouponDetails;

  @NonNull
  public final ImageView clipCouponImage;

  @NonNull
  public final LinearLayout clipCouponLayout;

  @NonNull
  public final CustomFontTextView clipCouponTitle;

  @NonNull
  public final CustomFontTextView clipCouponsBrand;

  private CouponClippingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton clipCouponButton, @NonNull CustomFontTextView clipCouponDetailText,
      @NonNull LinearLayout clipCouponDetails, @NonNull ImageView clipCouponImage,
      @NonNull LinearLayout clipCouponLayout, @NonNull CustomFontTextView clipCouponTitle,
      @NonNull CustomFontTextView clipCouponsBrand) {
    this.rootView = rootView;
    this.clipCouponButton = clipCouponButton;
    this.clipCouponDetailText = clipCouponDetailText;
    this.clipCouponDetails = clipCouponDetails;
    this.clipCouponImage = clipCouponImage;
    this.clipCouponLayout = clipCouponLayout;
    this.clipCouponTitle = clipCouponTitle;
    this.clipCouponsBrand = clipCouponsBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponClippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated row is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponClippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself. When attachToParent is true the row is
    // added to parent afterwards, so bind always gets the row and never the parent.
    View root = inflater.inflate(R.layout.coupon_clipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponClippingItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs. Each null lookup breaks out with id still
    // set to the view being sought, so the code after the block knows which view failed. For
    // example, if only clipCouponsBrand is absent, six lookups succeed and the message names
    // clipCouponsBrand.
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

      // Reached only when all seven lookups returned non-null. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new CouponClippingItemBinding((LinearLayout) rootView, clipCouponButton,
          clipCouponDetailText, clipCouponDetails, clipCouponImage, clipCouponLayout,
          clipCouponTitle, clipCouponsBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
