/*
 * Concrete binding for the address layout: it locates the layout's views once, then copies
 * visibility and text values from a RegistrationViewModel into them whenever a rebind runs. A
 * single long bit mask, mDirtyFlags, records what changed: setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears that mask under the object lock
 * before touching any view. setVariable routes variable id 1 to setViewModel, and onFieldChange
 * never reports a change, so the views refresh only after a new view model or a full invalidation.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valrara.cms.base.R;
import valrara.cms.base.viewmodels.RegistrationViewModel;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

public class FragmentAddressBindingImpl extends FragmentAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding expression to fixed slots in the bindings array:
   * btnContinue goes to slot 8 and progressBar to slot 9. mapBindings fills the other slots from
   * the layout's binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1L, with every bit set, so the object counts as dirty until the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 10-slot array: slot 0 is the root ConstraintLayout, slots 1 to 7 are the
    // bound views, and slots 8 and 9 are the id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing observable is watched. The slots are reordered to
    // match the superclass parameter order; for example, etZip comes from slot 2 and etAddress1
    // from slot 4.
    super(bindingComponent, root, 0
        , (CustomFontButton) bindings[8]
        , (CustomFontButton) bindings[1]
        , (CustomFontEditText) bindings[4]
        , (CustomFontEditText) bindings[5]
        , (CustomFontEditText) bindings[3]
        , (CustomFontEditText) bindings[2]
        , (ProgressBar) bindings[9]
        , (CustomFontTextView) bindings[7]
        , (CustomFontTextView) bindings[6]
        );
    // Binding tags are cleared once the views are found; setRootTag then ties the root view to
    // this binding, and invalidateAll schedules the first executeBindings.
    this.btnState.setTag(null);
    this.etAddress1.setTag(null);
    this.etAddress2.setTag(null);
    this.etCity.setTag(null);
    this.etZip.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAddress.setTag(null);
    this.tvZip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, which drops a pending 0x1 bit; this changes nothing because
      // executeBindings tests both bits with the same 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      // Returning false tells the caller that the id is not a variable of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
    // The field is written before the dirty bit is set, so a rebind triggered by that bit sees the
    // new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners for property id 1, the same id that setVariable accepts, and then asks
    // for a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the binding watches zero local fields, so no field change can mark it dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the mask under the lock means that a change made while the views
      // are updated sets fresh bits and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelAddress2Visibility = 0;
    String viewModelZipText = null;
    int viewModelAddressVisibility = 0;
    int viewModelStateVisbility = 0;
    int viewModelCityVisibility = 0;
    RegistrationViewModel viewModel = mViewModel;
    String viewModelAddressText = null;
    int viewModelZipVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model every visibility stays 0, which is View.VISIBLE, and both texts
        // stay null. All bound views are therefore shown, and both labels are passed null text.
        if (viewModel != null) {
          // read viewModel.address2Visibility
          viewModelAddress2Visibility = viewModel.getAddress2Visibility();
          // read viewModel.zipText
          viewModelZipText = viewModel.getZipText();
          // read viewModel.addressVisibility
          viewModelAddressVisibility = viewModel.getAddressVisibility();
          // read viewModel.stateVisbility
          viewModelStateVisbility = viewModel.getStateVisbility();
          // read viewModel.cityVisibility
          viewModelCityVisibility = viewModel.getCityVisibility();
          // read viewModel.addressText
          viewModelAddressText = viewModel.getAddressText();
          // read viewModel.zipVisibility
          viewModelZipVisibility = viewModel.getZipVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnState.setVisibility(viewModelStateVisbility);
      // The address visibility drives both etAddress1 and tvAddress, and the zip visibility drives
      // both etZip and tvZip; btnState, etAddress2 and etCity each take their own value.
      this.etAddress1.setVisibility(viewModelAddressVisibility);
      this.etAddress2.setVisibility(viewModelAddress2Visibility);
      this.etCity.setVisibility(viewModelCityVisibility);
      this.etZip.setVisibility(viewModelZipVisibility);
      TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressText);
      this.tvAddress.setVisibility(viewModelAddressVisibility);
      TextViewBindingAdapter.setText(this.tvZip, viewModelZipText);
      this.tvZip.setVisibility(viewModelZipVisibility);
    }
  }
}
