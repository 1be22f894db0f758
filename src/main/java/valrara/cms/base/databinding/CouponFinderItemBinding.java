/*
 * Binds the coupon_finder_item layout, whose root is a ConstraintLayout, to typed fields for a
 * clip button, an image, title and text views, and two plain views. Both inflate methods funnel
 * into bind. bind looks up the six children in order and throws a NullPointerException naming the
 * first missing one, so it never returns a partial binding.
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
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponFinderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnClip;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CustomFontTextView tvText;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private CouponFinderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnClip, @NonNull ImageView ivImage,
      @NonNull CustomFontTextView tvText, @NonNull CustomFontTextView tvTitle,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFinderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFinderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the ConstraintLayout itself. Attaching to parent
    // afterwards leaves that return value unchanged for bind.
    View root = inflater.inflate(R.layout.coupon_finder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFinderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message names the exact view. If
    // btnClip is found but ivImage is not, the error names ivImage and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.btnClip;
      CustomFontButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomFontTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new CouponFinderItemBinding((ConstraintLayout) rootView, btnClip, ivImage, tvText,
          tvTitle, view2, view3);
    }
    // Runs only after a break. The resource name makes the failure readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
