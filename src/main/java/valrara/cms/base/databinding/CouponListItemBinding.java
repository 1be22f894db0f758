/*
 * Binds the views of coupon_list_item: a LinearLayout row with an add-to-list button, an image and
 * three custom-font text views. The inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by id and builds the binding through the private constructor. The
 * couponLayout field is the root itself, so it and getRoot refer to one object.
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

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton addToListButton;

  /**
   * Same object as rootView: bind fills this field by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CustomFontTextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView validdates;

  /**
   * Private; bind reaches it only after every lookup has returned a view.
   */
  private CouponListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton addToListButton, @NonNull LinearLayout couponLayout,
      @NonNull CustomFontTextView detail, @NonNull ImageView image,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView validdates) {
    this.rootView = rootView;
    this.addToListButton = addToListButton;
    this.couponLayout = couponLayout;
    this.detail = detail;
    this.image = image;
    this.title = title;
    this.validdates = validdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: nothing is attached, and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the returned view is the item root, not parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addToListButton;
      CustomFontButton addToListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToListButton == null) {
        break missingId;
      }

      // Cast instead of searched, because findChildViewById looks only at descendants of rootView.
      // A root that is not a LinearLayout throws ClassCastException here, after addToListButton
      // has already been found.
      LinearLayout couponLayout = (LinearLayout) rootView;

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new CouponListItemBinding((LinearLayout) rootView, addToListButton, couponLayout,
          detail, image, title, validdates);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // image leaves R.id.image in id, with addToListButton and detail found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
