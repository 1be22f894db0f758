/*
 * Binds the security_question_dialog layout: a Material TextInputEditText and a Spinner inside a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind checks etAnswer
 * before spinnerQuestions and either returns a binding with both set or throws naming the missing
 * id.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

import com.google.android.material.textfield.TextInputEditText;

public final class SecurityQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final Spinner spinnerQuestions;

  private SecurityQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAnswer, @NonNull Spinner spinnerQuestions) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.spinnerQuestions = spinnerQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.security_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both views are absent, only etAnswer is reported, since it is checked first.
      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.spinnerQuestions;
      Spinner spinnerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuestions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new SecurityQuestionDialogBinding((ConstraintLayout) rootView, etAnswer,
          spinnerQuestions);
    }
    // The message names the id through getResourceName, for example ending in id/spinnerQuestions
    // when only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
