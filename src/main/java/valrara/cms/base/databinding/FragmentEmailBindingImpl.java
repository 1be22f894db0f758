/*
 * Binds fragment_email to a RegistrationViewModel by copying four values onto views: three label
 * texts, plus one visibility that is shared by the email field and its label. The constructor maps
 * the layout into a nine-slot array, passes the views to the base class, clears their tags and
 * calls invalidateAll so a first pass is pending. setViewModel, or setVariable with id 1, sets bit
 * 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the object's lock, reads the view model, and applies the values when either known bit is set. No
 * observable fields are registered, so a change inside the view model shows up only after another
 * setViewModel or invalidateAll.
 */
package valrara.cms.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valrara.cms.base.R;

public class FragmentEmailBindingImpl extends FragmentEmailBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at these
        // slots, 5 to 8. Slots 1 to 4 hold the views that carry expressions and are found by their
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etConfirmPassword, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root, the four tagged views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each argument is cast from its slot in
        // base-constructor order, so btnContinue comes from slot 7 and etEmail from slot 4.
        super(bindingComponent, root, 0
            , (valrara.cms.base.views.widgets.CustomFontButton) bindings[7]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[5]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[4]
            , (valrara.cms.base.views.widgets.CustomFontEditText) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[1]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[3]
            , (valrara.cms.base.views.widgets.CustomFontTextView) bindings[2]
            );
        // These are exactly the views that mapBindings located through binding tags. Clearing the
        // tags after lookup leaves each view's tag free for other uses.
        this.etEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirmPassword.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPassword.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find the
        // existing binding instead of building a new one.
        setRootTag(root);
        // Makes sure the first executeBindings applies values even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 stands for invalidate-all, and because
                // executeBindings tests the mask 0x3, either bit alone is enough to trigger a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones value the field starts with, counts as
            // pending.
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
            // Any id other than 1 is reported as not handled, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable valrara.cms.base.viewmodels.RegistrationViewModel ViewModel) {
        // The field is written outside the lock; the lock guards only mDirtyFlags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the viewModel variable id that setVariable checks, so listeners on
        // this binding learn that the view model was replaced.
        notifyPropertyChanged(1);
        // This schedules executeBindings rather than running it now, so views change on a later
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because no local fields are registered, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock. A setViewModel that arrives
        // while views are being updated therefore sets a fresh bit and gets its own pass instead
        // of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordText = null;
        int viewModelEmailVisibility = 0;
        java.lang.String viewModelEmailText = null;
        java.lang.String viewModelConfirmPasswordText = null;
        // The field is read once into a local, so every value in this pass comes from the same
        // view model.
        valrara.cms.base.viewmodels.RegistrationViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so values are
        // read. A flags value of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the locals keep their defaults: null texts and visibility
                // 0, which is View.VISIBLE. Clearing the view model therefore shows the email
                // views and passes null text to the labels.
                if (viewModel != null) {
                    // read viewModel.passwordText
                    viewModelPasswordText = viewModel.getPasswordText();
                    // read viewModel.emailVisibility
                    viewModelEmailVisibility = viewModel.getEmailVisibility();
                    // read viewModel.emailText
                    viewModelEmailText = viewModel.getEmailText();
                    // read viewModel.confirmPasswordText
                    viewModelConfirmPasswordText = viewModel.getConfirmPasswordText();
                }
        }
        // Views are touched only when a bit in 0x3 was set, so a pass with no flags leaves every
        // view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same value goes to the email field and its label, so the two always show or hide
            // together.
            this.etEmail.setVisibility(viewModelEmailVisibility);
            // Texts are bound only to the label TextViews; the edit texts get no text binding, so
            // a rebind never overwrites what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirmPassword, viewModelConfirmPasswordText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewModelEmailText);
            this.tvEmail.setVisibility(viewModelEmailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewModelPasswordText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
