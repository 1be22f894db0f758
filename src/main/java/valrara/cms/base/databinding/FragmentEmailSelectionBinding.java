/*
 * Exposes the views of the fragment_email_selection layout, among them two switches, a
 * RecyclerView and a wrapping ConstraintLayout, as typed final fields. It also holds the
 * RegistrationViewModel that a concrete subclass uses to drive them. The static inflate and bind
 * factories all resolve through ViewDataBinding with R.layout.fragment_email_selection, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). A subclass must
 * implement setViewModel to fill mViewModel, which getViewModel returns as stored.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valrara.cms.base.R;
import valrara.cms.base.viewmodels.RegistrationViewModel;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FragmentEmailSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmailEnrollment;

  @NonNull
  public final SwitchMaterial switchEmailDeals;

  @NonNull
  public final SwitchMaterial switchTerms;

  @NonNull
  public final ConstraintLayout switchTermsLayout;

  @NonNull
  public final CustomFontTextView tvEmailDeals;

  @NonNull
  public final CustomFontTextView tvEmailEnrollment;

  @NonNull
  public final CustomFontTextView tvSwitchTerms;

  /**
   * Written by the subclass's setViewModel. It may be null.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Each view argument is already located in the inflated tree. The base constructor receives the
   * binding component, the root and the count of observed local fields.
   */
  protected FragmentEmailSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnContinue, ProgressBar progressBar,
      RecyclerView rvEmailEnrollment, SwitchMaterial switchEmailDeals, SwitchMaterial switchTerms,
      ConstraintLayout switchTermsLayout, CustomFontTextView tvEmailDeals,
      CustomFontTextView tvEmailEnrollment, CustomFontTextView tvSwitchTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.rvEmailEnrollment = rvEmailEnrollment;
    this.switchEmailDeals = switchEmailDeals;
    this.switchTerms = switchTerms;
    this.switchTermsLayout = switchTermsLayout;
    this.tvEmailDeals = tvEmailDeals;
    this.tvEmailEnrollment = tvEmailEnrollment;
    this.tvSwitchTerms = tvSwitchTerms;
  }

  /**
   * Implementations store the view model and schedule a rebind instead of updating views at once.
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true. Root may be null.
   */
  @NonNull
  public static FragmentEmailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Identical to the three-argument form, apart from taking an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailSelectionBinding>inflateInternal(inflater, R.layout.fragment_email_selection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentEmailSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach is what produces the detached result.
    return ViewDataBinding.<FragmentEmailSelectionBinding>inflateInternal(inflater, R.layout.fragment_email_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_email_selection instead of inflating a new one.
   */
  public static FragmentEmailSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is built for the fragment_email_selection layout id, which makes the
    // cast to this type hold.
    return (FragmentEmailSelectionBinding)bind(component, view, R.layout.fragment_email_selection);
  }
}
