/*
 * Binds the sco_cart_item layout: one image, three CustomFontTextView texts and a plain View under
 * a ConstraintLayout root. inflate creates the row and passes its root to bind. bind finds the
 * five children by id in the order ivImg, tvDescription, tvNumber, tvQuantity, view4 and returns a
 * binding only if all of them exist; otherwise it throws naming the first missing id.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class ScoCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CustomFontTextView tvDescription;

  @NonNull
  public final CustomFontTextView tvNumber;

  @NonNull
  public final CustomFontTextView tvQuantity;

  /**
   * Typed as plain View, so any view carrying the id view4 is accepted; only its absence fails.
   */
  @NonNull
  public final View view4;

  private ScoCartItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull CustomFontTextView tvDescription, @NonNull CustomFontTextView tvNumber,
      @NonNull CustomFontTextView tvQuantity, @NonNull View view4) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvQuantity = tvQuantity;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; inflating with attach false
    // keeps root as this layout's own top view for bind.
    View root = inflater.inflate(R.layout.sco_cart_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomFontTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomFontTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      CustomFontTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Every field is non-null at this point; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ScoCartItemBinding((ConstraintLayout) rootView, ivImg, tvDescription, tvNumber,
          tvQuantity, view4);
    }
    // If tvNumber and view4 were both absent, id would hold R.id.tvNumber, because the block stops
    // at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
