/*
 * Exposes the views of the fragment_email layout as typed final fields and holds the
 * RegistrationViewModel that a concrete subclass copies onto them. Every static inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_email, which
 * returns the concrete binding for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setViewModel to store the value
 * in mViewModel, and getViewModel only reads that field back.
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

public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final CustomFontEditText etConfirmPassword;

  @NonNull
  public final CustomFontEditText etEmail;

  @NonNull
  public final CustomFontEditText etPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView tvConfirmPassword;

  @NonNull
  public final CustomFontTextView tvEmail;

  @NonNull
  public final CustomFontTextView tvPassword;

  /**
   * Protected so that the subclass's setViewModel can write it. It may be null, in which case a
   * rebind falls back to default values.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Each view argument has already been found in the inflated tree by the caller. The base
   * constructor receives the binding component, the root view and the number of observed local
   * fields.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnContinue, CustomFontEditText etConfirmPassword,
      CustomFontEditText etEmail, CustomFontEditText etPassword, ProgressBar progressBar,
      CustomFontTextView tvConfirmPassword, CustomFontTextView tvEmail,
      CustomFontTextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views immediately.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. A non-null root also supplies
   * layout parameters even when the view is not attached.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but with an explicit binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is never attached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag give the detached inflation described for the
    // one-argument overload.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_email, for example by a fragment, instead
   * of inflating a new one.
   */
  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding built for the fragment_email layout id, which
    // is why it can be cast to this type.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
