/*
 * Binds fragment_email_selection to a RegistrationViewModel by setting visibility only, using
 * three values for four views; no text is bound. Construction maps the layout into a ten-slot
 * array, passes the views up, clears the tags of the bound views and marks everything dirty.
 * setViewModel, or setVariable with id 1, sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and pushes the visibilities when bit 0x1 or 0x2 is
 * set. Nothing is observed, so later changes inside the view model need another setViewModel or
 * invalidateAll to reach the views.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;

public class FragmentEmailSelectionBindingImpl extends FragmentEmailSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts exist in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression go to slots 5 to 9. Slots 1 to 4 are the views with
        // expressions, found by binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.btnContinue, 5);
        sViewsWithIds.put(R.id.tvSwitchTerms, 6);
        sViewsWithIds.put(R.id.switchTerms, 7);
        sViewsWithIds.put(R.id.rvEmailEnrollment, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEmailSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, four tagged views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so btnContinue is slot 5 and
        // rvEmailEnrollment is slot 8. A count of zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[2]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[1]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views that carry bindings have their tags cleared; the tag was needed
        // only to find them during mapping.
        this.switchEmailDeals.setTag(null);
        this.switchTermsLayout.setTag(null);
        this.tvEmailDeals.setTag(null);
        this.tvEmailEnrollment.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can reuse it.
        setRootTag(root);
        // Guarantees that the first pass applies the visibilities even without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of the invalidate-all bit. Either this bit or the view-model
                // bit satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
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
            // Ids other than 1 are not handled and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable valrara.cms.base.viewmodels.RegistrationViewModel ViewModel) {
        // The field itself is written outside the lock; only the flag word is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same viewModel id used by setVariable, so this notifies listeners on the
        // binding that the view model was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this binding never reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under one lock, so a bit set during the update survives
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDealsVisibility = 0;
        int viewModelTermsVisibility = 0;
        int viewModelEnrollmentVisibility = 0;
        valrara.cms.base.viewmodels.RegistrationViewModel viewModel = mViewModel;

        // For example, a pass triggered only by setViewModel has flags 0x1, and 0x1 & 0x3 is
        // nonzero, so values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all three values at 0, which is View.VISIBLE, so every
                // controlled view is shown.
                if (viewModel != null) {
                    // read viewModel.dealsVisibility
                    viewModelDealsVisibility = viewModel.getDealsVisibility();
                    // read viewModel.termsVisibility
                    viewModelTermsVisibility = viewModel.getTermsVisibility();
                    // read viewModel.enrollmentVisibility
                    viewModelEnrollmentVisibility = viewModel.getEnrollmentVisibility();
                }
        }
        // When no bit in 0x3 is set, the views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            // dealsVisibility drives both the switch and its label, so the pair appears and
            // disappears together.
            this.switchEmailDeals.setVisibility(viewModelDealsVisibility);
            // Visibility is set on the wrapping layout rather than on an individual view.
            this.switchTermsLayout.setVisibility(viewModelTermsVisibility);
            this.tvEmailDeals.setVisibility(viewModelDealsVisibility);
            this.tvEmailEnrollment.setVisibility(viewModelEnrollmentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
