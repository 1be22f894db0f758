/*
 * Binds the views of coupon_list_item_full, a LinearLayout item with two coupon variants plus
 * shared title, detail and date texts. One variant is an image layout with a large image and its
 * own add-to-list button; the other is a layout with no image. inflate builds the tree and calls
 * bind. bind resolves each id in turn and stops at the first absent view; otherwise it passes all
 * of them to the private constructor. Both variant layouts and both buttons are required, so a
 * layout missing either branch cannot be bound.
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
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponListItemFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton addToListButton;

  /**
   * A second button, separate from addToListButton; bind requires both to be present in the tree.
   */
  @NonNull
  public final CustomFontButton addToListButtonImage;

  @NonNull
  public final RelativeLayout couponImageLayout;

  /**
   * Filled by casting the root, so it is identical to rootView and to what getRoot returns.
   */
  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Required as well, even though the image variant also exists, so both branches must be in the
   * inflated layout.
   */
  @NonNull
  public final LinearLayout couponNoImageLayout;

  @NonNull
  public final CustomFontTextView detail;

  @NonNull
  public final ImageView largeCouponImage;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView validdates;

  private CouponListItemFullBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton addToListButton, @NonNull CustomFontButton addToListButtonImage,
      @NonNull RelativeLayout couponImageLayout, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout couponNoImageLayout, @NonNull CustomFontTextView detail,
      @NonNull ImageView largeCouponImage, @NonNull CustomFontTextView title,
      @NonNull CustomFontTextView validdates) {
    this.rootView = rootView;
    this.addToListButton = addToListButton;
    this.addToListButtonImage = addToListButtonImage;
    this.couponImageLayout = couponImageLayout;
    this.couponLayout = couponLayout;
    this.couponNoImageLayout = couponNoImageLayout;
    this.detail = detail;
    this.largeCouponImage = largeCouponImage;
    this.title = title;
    this.validdates = validdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the item root; when attachToParent is
    // true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.coupon_list_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. The cast for couponLayout sits between couponImageLayout and
      // couponNoImageLayout, so a wrong root type surfaces only after the first three ids have
      // been found.
      id = R.id.addToListButton;
      CustomFontButton addToListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToListButton == null) {
        break missingId;
      }

      id = R.id.addToListButtonImage;
      CustomFontButton addToListButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (addToListButtonImage == null) {
        break missingId;
      }

      id = R.id.couponImageLayout;
      RelativeLayout couponImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponImageLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root view is cast here instead. A
      // root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error.
      LinearLayout couponLayout = (LinearLayout) rootView;

      id = R.id.couponNoImageLayout;
      LinearLayout couponNoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponNoImageLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.largeCouponImage;
      ImageView largeCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (largeCouponImage == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validdates;
      CustomFontTextView validdates = ViewBindings.findChildViewById(rootView, id);
      if (validdates == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded, so every constructor argument is
      // non-null.
      return new CouponListItemFullBinding((LinearLayout) rootView, addToListButton,
          addToListButtonImage, couponImageLayout, couponLayout, couponNoImageLayout, detail,
          largeCouponImage, title, validdates);
    }
    // Example: with no largeCouponImage in the tree, the five earlier lookups pass, id is left as
    // R.id.largeCouponImage, and the exception names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
