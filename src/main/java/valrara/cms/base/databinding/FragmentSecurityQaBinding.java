/*
 * Declares the typed views and the bindable RegistrationViewModel variable for the security
 * question-and-answer layout. Applying the model to the views is left to a subclass's
 * setViewModel. The static inflate and bind overloads resolve through ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_security_qa. Where the caller gives no component,
 * they use DataBindingUtil's default.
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

public abstract class FragmentSecurityQaBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final CustomFontButton btnSecurityQ;

  @NonNull
  public final CustomFontEditText etSecurityA;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView tvSecuritQuestion;

  /**
   * Exposed through getViewModel and assigned by the subclass's setViewModel. It stays null until
   * a model is supplied.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class for its field-observation tracking; the five views are
   * stored as given.
   */
  protected FragmentSecurityQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnContinue, CustomFontButton btnSecurityQ, CustomFontEditText etSecurityA,
      ProgressBar progressBar, CustomFontTextView tvSecuritQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSecurityQ = btnSecurityQ;
    this.etSecurityA = etSecurityA;
    this.progressBar = progressBar;
    this.tvSecuritQuestion = tvSecuritQuestion;
  }

  /**
   * An implementation must keep the model in mViewModel and request a rebind so the question views
   * update.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSecurityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_security_qa, attaching to root only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<FragmentSecurityQaBinding>inflateInternal(inflater, R.layout.fragment_security_qa, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root itself.
    return ViewDataBinding.<FragmentSecurityQaBinding>inflateInternal(inflater, R.layout.fragment_security_qa, null, false, component);
  }

  @NonNull
  public static FragmentSecurityQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityQaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a fragment_security_qa layout.
    return (FragmentSecurityQaBinding)bind(component, view, R.layout.fragment_security_qa);
  }
}
