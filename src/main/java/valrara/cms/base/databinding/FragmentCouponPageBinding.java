/*
 * Gives typed access to the coupon page layout: a ConstraintLayout root holding a clear-filter
 * button, a progress bar, a coupon RecyclerView, a category Spinner and a warning label. inflate
 * creates the view without attaching it, optionally adds it to the parent, and then delegates to
 * bind. bind resolves each of the five children by id in order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class FragmentCouponPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast from the inflated view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearFilterButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final Spinner spinCategories;

  @NonNull
  public final CustomFontTextView tvWarning;

  private FragmentCouponPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearFilterButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCoupons, @NonNull Spinner spinCategories,
      @NonNull CustomFontTextView tvWarning) {
    this.rootView = rootView;
    this.clearFilterButton = clearFilterButton;
    this.progressBar = progressBar;
    this.rvCoupons = rvCoupons;
    this.spinCategories = spinCategories;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view. When
    // attachToParent is true, the code adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id naming the missing view, so one throw
    // statement covers all five checks.
    missingId: {
      id = R.id.clearFilterButton;
      ImageButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.spinCategories;
      Spinner spinCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinCategories == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      CustomFontTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentCouponPageBinding((ConstraintLayout) rootView, clearFilterButton,
          progressBar, rvCoupons, spinCategories, tvWarning);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points
    // directly at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
