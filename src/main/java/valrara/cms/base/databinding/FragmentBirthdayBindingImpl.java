/*
 * Concrete binding for the birthday layout: it maps the views once and then pushes text and
 * visibility from a RegistrationViewModel into them on each rebind. Dirty tracking uses
 * mDirtyFlags, where setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the mask and clears it under the lock, then refreshes every bound view if either bit
 * is set. setVariable accepts only variable id 1, and onFieldChange always returns false, so the
 * screen changes only after a new model is set or the binding is invalidated.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valrara.cms.base.R;
import valrara.cms.base.viewmodels.RegistrationViewModel;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with ids but no binding expressions get fixed slots 9 to 12: btnContinue,
   * groceryRewards, fuelRewards and progressBar. mapBindings places the root and the tagged views
   * in slots 0 to 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 9);
    sViewsWithIds.put(R.id.groceryRewards, 10);
    sViewsWithIds.put(R.id.fuelRewards, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L marks everything dirty until the constructor's invalidateAll replaces the mask with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: slot 0 for the root layout, slots 1 to 8 for the bound views, and slots 9 to
    // 12 for the id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentBirthdayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in superclass parameter order rather than slot order; for example,
    // btnBirthday comes from slot 7 and tvBirthday from slot 6. If the layout's tag numbering
    // changes, these indices must change with it.
    super(bindingComponent, root, 0
        , (CustomFontButton) bindings[7]
        , (CustomFontButton) bindings[1]
        , (CustomFontButton) bindings[9]
        , (CustomFontButton) bindings[4]
        , (CustomFontRadioButton) bindings[11]
        , (CustomFontRadioButton) bindings[10]
        , (ProgressBar) bindings[12]
        , (RadioGroup) bindings[8]
        , (CustomFontTextView) bindings[6]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[5]
        , (CustomFontTextView) bindings[3]
        );
    // Only the views that carried binding tags have them cleared here; btnContinue, the two radio
    // buttons and progressBar are not touched.
    this.btnBirthday.setTag(null);
    this.btnCharity.setTag(null);
    this.btnHomeStore.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radioGroup.setTag(null);
    this.tvBirthday.setTag(null);
    this.tvCharity.setTag(null);
    this.tvHomeStore.setTag(null);
    this.tvRewardProgram.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites instead of ORing; because both bits lead to the same full refresh under mask
      // 0x3, losing a pending 0x1 bit changes nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1L, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the generated id of the viewModel variable
    if (1 == variableId) {
      setViewModel((RegistrationViewModel) variable);
    }
    else {
      // An unknown id leaves the binding unchanged and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps any bit that is already pending, and the lock guards against a concurrent
      // snapshot in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Fires property id 1 for listeners and then schedules executeBindings, which reads the model
    // just stored.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero local fields no observable is watched, so changes inside the model
    // reach the views only through setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing it together means that bits set during the view updates
      // below survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelRewardProgramText = null;
    String viewModelHomeStoreText = null;
    int viewModelCharityVisibility = 0;
    String viewModelCharityText = null;
    int viewModelRewardProgramVisibility = 0;
    int viewModelHomeStoreVisibility = 0;
    String viewModelBirthdayText = null;
    RegistrationViewModel viewModel = mViewModel;
    int viewModelBirthdayVisibility = 0;



    if ((dirtyFlags & 0x3L) != 0) {



        // With no model, each int stays 0 (View.VISIBLE) and each string stays null, so all bound
        // views are shown and the four labels are passed null text.
        if (viewModel != null) {
          // read viewModel.rewardProgramText
          viewModelRewardProgramText = viewModel.getRewardProgramText();
          // read viewModel.homeStoreText
          viewModelHomeStoreText = viewModel.getHomeStoreText();
          // read viewModel.charityVisibility
          viewModelCharityVisibility = viewModel.getCharityVisibility();
          // read viewModel.charityText
          viewModelCharityText = viewModel.getCharityText();
          // read viewModel.rewardProgramVisibility
          viewModelRewardProgramVisibility = viewModel.getRewardProgramVisibility();
          // read viewModel.homeStoreVisibility
          viewModelHomeStoreVisibility = viewModel.getHomeStoreVisibility();
          // read viewModel.birthdayText
          viewModelBirthdayText = viewModel.getBirthdayText();
          // read viewModel.birthdayVisibility
          viewModelBirthdayVisibility = viewModel.getBirthdayVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each label shares its visibility with its paired control: birthday with btnBirthday,
      // charity with btnCharity, home store with btnHomeStore, and reward program with radioGroup.
      // Each pair is therefore shown or hidden together.
      this.btnBirthday.setVisibility(viewModelBirthdayVisibility);
      this.btnCharity.setVisibility(viewModelCharityVisibility);
      this.btnHomeStore.setVisibility(viewModelHomeStoreVisibility);
      this.radioGroup.setVisibility(viewModelRewardProgramVisibility);
      TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayText);
      this.tvBirthday.setVisibility(viewModelBirthdayVisibility);
      TextViewBindingAdapter.setText(this.tvCharity, viewModelCharityText);
      this.tvCharity.setVisibility(viewModelCharityVisibility);
      TextViewBindingAdapter.setText(this.tvHomeStore, viewModelHomeStoreText);
      this.tvHomeStore.setVisibility(viewModelHomeStoreVisibility);
      TextViewBindingAdapter.setText(this.tvRewardProgram, viewModelRewardProgramText);
      this.tvRewardProgram.setVisibility(viewModelRewardProgramVisibility);
    }
  }
}
