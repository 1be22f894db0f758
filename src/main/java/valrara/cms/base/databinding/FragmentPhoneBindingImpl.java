/*
 * Pushes a RegistrationViewModel's phone and secondary-phone texts and visibilities into the phone
 * layout's views. The constructor maps the layout into a seven-slot array, gives the views to the
 * parent class, clears their tags and calls invalidateAll to schedule the first bind. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and applies the values. No observable fields
 * are tracked, so changes inside the model show only after setViewModel or invalidateAll runs
 * again.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are mapped by ID rather than by binding tag: btnContinue goes to slot 5 and
        // progressBar to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count; indexes 0 to 6 match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[5]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[4]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[3]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[1]
            );
        // Views mapped by tag get their tag reset to null. btnContinue and progressBar, mapped by
        // ID, are left as they are.
        this.etPhone.setTag(null);
        this.etSecondaryPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSecondaryPhone.setTag(null);
        setRootTag(root);
        // Forces a first bind even with no model, which leaves the four views VISIBLE with null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier bits are replaced. 0x2 on its own
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variableId returns false, so the caller can tell the value was not taken.
        boolean variableSet = true;
        // 1 is the generated id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((valrara.cms.base.viewmodels.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable valrara.cms.base.viewmodels.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a bit set while views update
        // triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel is null: visibility 0 is View.VISIBLE and
        // text becomes null.
        int viewModelPhoneVisibility = 0;
        java.lang.String viewModelSecondaryText = null;
        java.lang.String viewModelPhoneText = null;
        valrara.cms.base.viewmodels.RegistrationViewModel viewModel = mViewModel;
        int viewModelSecondaryPhoneVisibility = 0;

        // The 0x3 mask covers both the viewModel bit and the invalidate bit. After invalidateAll,
        // 0x2 & 0x3 = 0x2, which is non-zero, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhoneText()
                    viewModelPhoneText = viewModel.getPhoneText();
                    // read viewModel.getSecondaryText()
                    viewModelSecondaryText = viewModel.getSecondaryText();
                    // read viewModel.getPhoneVisibility()
                    viewModelPhoneVisibility = viewModel.getPhoneVisibility();
                    // read viewModel.getSecondaryPhoneVisibility()
                    viewModelSecondaryPhoneVisibility = viewModel.getSecondaryPhoneVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One phone visibility drives both etPhone and tvPhone, and the secondary visibility
            // drives both secondary views.
            this.etPhone.setVisibility(viewModelPhoneVisibility);
            this.etSecondaryPhone.setVisibility(viewModelSecondaryPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneText);
            this.tvPhone.setVisibility(viewModelPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryPhone, viewModelSecondaryText);
            this.tvSecondaryPhone.setVisibility(viewModelSecondaryPhoneVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
