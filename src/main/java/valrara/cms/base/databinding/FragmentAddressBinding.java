/*
 * Holds typed references to the widgets of the address layout and to the RegistrationViewModel
 * they display. It also offers static factories that either inflate that layout or attach to a
 * view that already holds it. The abstract setViewModel is left to a subclass, which stores the
 * model in mViewModel and schedules a rebind; getViewModel only reads that field back. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_address, and
 * both bind overloads pass the same layout id to ViewDataBinding.bind, so every factory is tied to
 * that one layout.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final CustomFontButton btnState;

  @NonNull
  public final CustomFontEditText etAddress1;

  @NonNull
  public final CustomFontEditText etAddress2;

  @NonNull
  public final CustomFontEditText etCity;

  @NonNull
  public final CustomFontEditText etZip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView tvAddress;

  @NonNull
  public final CustomFontTextView tvZip;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches and is passed straight to ViewDataBinding.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnContinue, CustomFontButton btnState, CustomFontEditText etAddress1,
      CustomFontEditText etAddress2, CustomFontEditText etCity, CustomFontEditText etZip,
      ProgressBar progressBar, CustomFontTextView tvAddress, CustomFontTextView tvZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnState = btnState;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etZip = etZip;
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvZip = tvZip;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component, so callers that need no custom binding component
   * can leave it out; when attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the root element's layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_address layout instead of inflating a new one;
   * the cast succeeds only if ViewDataBinding.bind resolves that layout to a
   * FragmentAddressBinding.
   */
  @NonNull
  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
