/*
 * Exposes the views of the fragment_name layout, covering the name fields and a group of phone and
 * lookup controls, as typed final fields. It also holds the RegistrationViewModel that a concrete
 * subclass binds onto them. All static inflate and bind factories resolve through ViewDataBinding
 * with R.layout.fragment_name, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass provides setViewModel to populate mViewModel,
 * and getViewModel returns that field unchanged.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;
import valrara.cms.base.viewmodels.RegistrationViewModel;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

public abstract class FragmentNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final ImageButton btnFrqShopper;

  @NonNull
  public final CustomFontEditText etFirstName;

  @NonNull
  public final CustomFontEditText etFrqShopper;

  @NonNull
  public final CustomFontEditText etLastName;

  @NonNull
  public final CustomFontEditText etPhone;

  @NonNull
  public final CustomFontTextView orStaticText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView tvFirstName;

  @NonNull
  public final CustomFontTextView tvLastName;

  @NonNull
  public final CustomFontTextView tvLookup;

  @NonNull
  public final CustomFontTextView tvMembershipExtraText;

  /**
   * Set by the subclass's setViewModel. It may be null, in which case a rebind uses default
   * values.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Twelve view references arrive already found in the inflated tree. The base constructor gets
   * the binding component, the root and the number of observed local fields.
   */
  protected FragmentNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnContinue, ImageButton btnFrqShopper, CustomFontEditText etFirstName,
      CustomFontEditText etFrqShopper, CustomFontEditText etLastName, CustomFontEditText etPhone,
      CustomFontTextView orStaticText, ProgressBar progressBar, CustomFontTextView tvFirstName,
      CustomFontTextView tvLastName, CustomFontTextView tvLookup,
      CustomFontTextView tvMembershipExtraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnFrqShopper = btnFrqShopper;
    this.etFirstName = etFirstName;
    this.etFrqShopper = etFrqShopper;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.orStaticText = orStaticText;
    this.progressBar = progressBar;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvLookup = tvLookup;
    this.tvMembershipExtraText = tvMembershipExtraText;
  }

  /**
   * Implementations save the value and schedule a rebind rather than updating views directly. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the view is added to root. Otherwise root, if it is non-null, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with the binding component passed in explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, root, attachToRoot, component);
  }

  /**
   * Produces a detached view with no parent layout parameters.
   */
  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are what keep the inflated view detached.
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, null, false, component);
  }

  /**
   * For a view that is already inflated from fragment_name, such as one created by a fragment.
   */
  public static FragmentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for the fragment_name id, so the cast to this type
    // holds.
    return (FragmentNameBinding)bind(component, view, R.layout.fragment_name);
  }
}
