/*
 * Binds fragment_name to a RegistrationViewModel: two label texts come from the view model, and
 * one shared visibility shows or hides six views in the phone and lookup group together. The
 * constructor maps the layout into a thirteen-slot array, passes the views to the base class,
 * clears their binding tags and calls invalidateAll to queue a first pass. setViewModel, or
 * setVariable with id 1, sets bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, reads the three values and applies them when either known bit is set.
 * Nothing inside the view model is observed, so its later changes reach the views only after
 * another setViewModel or invalidateAll.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;

public class FragmentNameBindingImpl extends FragmentNameBinding  {

    /**
     * No included binding layouts exist here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions take slots 9 to 12. Slots 1 to 8 are the tagged
        // views with expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFirstName, 9);
        sViewsWithIds.put(R.id.etLastName, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, eight tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in base-constructor order. For example, btnContinue
        // is slot 11, etPhone is slot 2 and tvLastName is slot 1. A count of zero local fields
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[9]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[3]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[10]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[2]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[4]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[1]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[6]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[7]
            );
        // Each view whose tag is cleared here was found through its binding tag and receives a
        // value in executeBindings. Clearing the tag frees it for other uses.
        this.btnFrqShopper.setTag(null);
        this.etFrqShopper.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orStaticText.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvLastName.setTag(null);
        this.tvLookup.setTag(null);
        this.tvMembershipExtraText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view reuses it.
        setRootTag(root);
        // Ensures that the first executeBindings applies values even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets, rather than adds, the invalidate-all bit. Either this bit or 0x1
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some update is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((valrara.cms.base.viewmodels.RegistrationViewModel) variable);
        }
        else {
            // Unknown ids are reported as unhandled and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable valrara.cms.base.viewmodels.RegistrationViewModel ViewModel) {
        // Only the flag update is synchronized; the field is assigned before the lock is taken.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the viewModel id checked in setVariable, so listeners learn that the
        // view model was swapped.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since no fields are observed, this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel arriving mid-pass
        // leaves a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastNameText = null;
        java.lang.String viewModelFirstNameText = null;
        int viewModelAccountLinkingVisibility = 0;
        // The view model is read once, so all three values in this pass come from the same
        // instance.
        valrara.cms.base.viewmodels.RegistrationViewModel viewModel = mViewModel;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the values are
        // fetched. A flags value of 0 skips the reads and the writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, the texts stay null and the visibility stays 0, which
                // is View.VISIBLE, so the whole lookup group is shown.
                if (viewModel != null) {
                    // read viewModel.lastNameText
                    viewModelLastNameText = viewModel.getLastNameText();
                    // read viewModel.firstNameText
                    viewModelFirstNameText = viewModel.getFirstNameText();
                    // read viewModel.accountLinkingVisibility
                    viewModelAccountLinkingVisibility = viewModel.getAccountLinkingVisibility();
                }
        }
        // Views change only when a bit in 0x3 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same accountLinkingVisibility goes to all six views in this block, so the
            // alternate lookup controls always share one state.
            this.btnFrqShopper.setVisibility(viewModelAccountLinkingVisibility);
            this.etFrqShopper.setVisibility(viewModelAccountLinkingVisibility);
            this.etPhone.setVisibility(viewModelAccountLinkingVisibility);
            this.orStaticText.setVisibility(viewModelAccountLinkingVisibility);
            // Texts go to the label TextViews; etFirstName and etLastName have no text binding, so
            // a rebind leaves the user's typed names untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstName, viewModelFirstNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastName, viewModelLastNameText);
            this.tvLookup.setVisibility(viewModelAccountLinkingVisibility);
            this.tvMembershipExtraText.setVisibility(viewModelAccountLinkingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
