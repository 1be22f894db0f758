/*
 * Binds a RegistrationViewModel's security question text and one shared visibility into the
 * security Q&A views. The constructor maps the layout into six slots, passes them to the parent
 * class, clears the tags and calls invalidateAll for a first bind. setViewModel and invalidateAll
 * mark bits in mDirtyFlags under the lock and request a rebind. executeBindings then consumes
 * those bits and writes the values. Nothing inside the model is observed, so later changes there
 * need another setViewModel or invalidateAll.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;

public class FragmentSecurityQaBindingImpl extends FragmentSecurityQaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by ID rather than by tag: btnContinue goes to slot 4 and
        // progressBar to slot 5.
        sViewsWithIds.put(R.id.btnContinue, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSecurityQaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indexes 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[4]
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[1]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[2]
            );
        // Only the views mapped by tag get their tag cleared; btnContinue and progressBar keep
        // theirs.
        this.btnSecurityQ.setTag(null);
        this.etSecurityA.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSecuritQuestion.setTag(null);
        setRootTag(root);
        // Binds once right away, so with no model all three views are VISIBLE and the question
        // text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Replaces the pending bits with 0x2, which the 0x3 test in executeBindings still
                // accepts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variableId other than 1, so callers know the value was ignored.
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
        // Notifies property listeners of the viewModel change, then queues the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps bits set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSecurityVisibility = 0;
        java.lang.String viewModelSecurityText = null;
        valrara.cms.base.viewmodels.RegistrationViewModel viewModel = mViewModel;

        // With 0x1 from setViewModel or 0x2 from invalidateAll, the AND with 0x3 is non-zero and
        // the model is read again. A null model leaves visibility 0 (VISIBLE) and null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSecurityText()
                    viewModelSecurityText = viewModel.getSecurityText();
                    // read viewModel.getSecurityVisibility()
                    viewModelSecurityVisibility = viewModel.getSecurityVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One visibility value shows or hides the button, the answer field and the question
            // text together.
            this.btnSecurityQ.setVisibility(viewModelSecurityVisibility);
            this.etSecurityA.setVisibility(viewModelSecurityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecuritQuestion, viewModelSecurityText);
            this.tvSecuritQuestion.setVisibility(viewModelSecurityVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
