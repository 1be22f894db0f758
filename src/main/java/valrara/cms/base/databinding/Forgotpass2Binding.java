/*
 * Binds the forgotpass2 layout, a LinearLayout root with two CustomFontTextView views and one
 * CustomFontEditText, to public final fields. inflate creates the tree and optionally adds it to a
 * parent; bind then looks up forgotPass2ST, forgotPassDialog and securityQuestionAnswerField in
 * that order and builds the object only when all three exist.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class Forgotpass2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView forgotPass2ST;

  @NonNull
  public final CustomFontTextView forgotPassDialog;

  /**
   * Last of the three lookups, so it is reported missing only when both text views are present.
   */
  @NonNull
  public final CustomFontEditText securityQuestionAnswerField;

  private Forgotpass2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView forgotPass2ST, @NonNull CustomFontTextView forgotPassDialog,
      @NonNull CustomFontEditText securityQuestionAnswerField) {
    this.rootView = rootView;
    this.forgotPass2ST = forgotPass2ST;
    this.forgotPassDialog = forgotPassDialog;
    this.securityQuestionAnswerField = securityQuestionAnswerField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Forgotpass2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forgotpass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the later addView attaches it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.forgotpass2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Forgotpass2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With forgotPassDialog missing, the block stops after the second lookup, id holds
    // R.id.forgotPassDialog, and the exception message ends in id/forgotPassDialog;
    // securityQuestionAnswerField is never searched.
    missingId: {
      CustomFontTextView forgotPass2ST = ViewBindings.findChildViewById(rootView, R.id.forgotPass2ST);
      if (forgotPass2ST == null) {
        id = R.id.forgotPass2ST;
        break missingId;
      }
      CustomFontTextView forgotPassDialog = ViewBindings.findChildViewById(rootView, R.id.forgotPassDialog);
      if (forgotPassDialog == null) {
        id = R.id.forgotPassDialog;
        break missingId;
      }
      CustomFontEditText securityQuestionAnswerField = ViewBindings.findChildViewById(rootView, R.id.securityQuestionAnswerField);
      if (securityQuestionAnswerField == null) {
        id = R.id.securityQuestionAnswerField;
        break missingId;
      }
      // Reached only after all three checks pass; the cast needs a LinearLayout root.
      return new Forgotpass2Binding((LinearLayout) rootView, forgotPass2ST, forgotPassDialog,
          securityQuestionAnswerField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
