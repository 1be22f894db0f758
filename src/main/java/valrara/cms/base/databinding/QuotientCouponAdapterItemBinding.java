/*
 * Binds quotient_coupon_adapter_item, a ConstraintLayout row with an image, three text views and
 * two plain views, to typed fields. inflate creates the row and passes it to bind. bind resolves
 * all six children in a fixed order, throws for the first one missing, and otherwise wraps them
 * with the root. view2 and view3 are typed only as View, so callers can change their visibility or
 * layout but not call any subclass method on them.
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

public final class QuotientCouponAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CustomFontTextView tvBrand;

  @NonNull
  public final CustomFontTextView tvDesc;

  @NonNull
  public final CustomFontTextView tvSummary;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private QuotientCouponAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull CustomFontTextView tvBrand,
      @NonNull CustomFontTextView tvDesc, @NonNull CustomFontTextView tvSummary,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBrand = tvBrand;
    this.tvDesc = tvDesc;
    this.tvSummary = tvSummary;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotientCouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the row's layout params during inflation; the row is added to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static QuotientCouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quotient_coupon_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivImage, tvBrand, tvDesc, tvSummary, view2, view3. If, for instance, tvDesc and
   * view3 are both missing, the message names tvDesc and view3 is never checked.
   */
  @NonNull
  public static QuotientCouponAdapterItemBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      CustomFontTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomFontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      CustomFontTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.view2;
      // Binding as plain View means any widget type with this id satisfies the lookup, so changing
      // the layout element type needs no change here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // with ClassCastException at this point.
      return new QuotientCouponAdapterItemBinding((ConstraintLayout) rootView, ivImage, tvBrand,
          tvDesc, tvSummary, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
