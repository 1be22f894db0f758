/*
 * Gives typed access to the views of the birthday layout, including the fuel and grocery reward
 * radio buttons and their RadioGroup, plus the RegistrationViewModel bound to them. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal with
 * R.layout.fragment_birthday. The bind overloads attach to an already inflated view through the
 * same layout id. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the subclass decides how a
 * new model is stored in mViewModel and how the rebind is scheduled.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;
import valrara.cms.base.viewmodels.RegistrationViewModel;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public abstract class FragmentBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnBirthday;

  @NonNull
  public final CustomFontButton btnCharity;

  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final CustomFontButton btnHomeStore;

  @NonNull
  public final CustomFontRadioButton fuelRewards;

  @NonNull
  public final CustomFontRadioButton groceryRewards;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomFontTextView tvBirthday;

  @NonNull
  public final CustomFontTextView tvCharity;

  @NonNull
  public final CustomFontTextView tvHomeStore;

  @NonNull
  public final CustomFontTextView tvRewardProgram;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Each view field is final and assigned once here from views the subclass found, so every
   * reference keeps pointing at the same widget for the life of the binding.
   */
  protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnBirthday, CustomFontButton btnCharity, CustomFontButton btnContinue,
      CustomFontButton btnHomeStore, CustomFontRadioButton fuelRewards,
      CustomFontRadioButton groceryRewards, ProgressBar progressBar, RadioGroup radioGroup,
      CustomFontTextView tvBirthday, CustomFontTextView tvCharity, CustomFontTextView tvHomeStore,
      CustomFontTextView tvRewardProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBirthday = btnBirthday;
    this.btnCharity = btnCharity;
    this.btnContinue = btnContinue;
    this.btnHomeStore = btnHomeStore;
    this.fuelRewards = fuelRewards;
    this.groceryRewards = groceryRewards;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.tvBirthday = tvBirthday;
    this.tvCharity = tvCharity;
    this.tvHomeStore = tvHomeStore;
    this.tvRewardProgram = tvRewardProgram;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component, so when attachToRoot is true the inflated layout ends up as a
   * child of root.
   */
  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload: the component argument is handed to inflateInternal unchanged, even when
   * it is null.
   */
  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBirthdayBinding>inflateInternal(inflater, R.layout.fragment_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and its root parameters are
   * not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBirthdayBinding>inflateInternal(inflater, R.layout.fragment_birthday, null, false, component);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind producing a binding for fragment_birthday; a view
   * inflated from another layout would not yield this type.
   */
  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBirthdayBinding)bind(component, view, R.layout.fragment_birthday);
  }
}
