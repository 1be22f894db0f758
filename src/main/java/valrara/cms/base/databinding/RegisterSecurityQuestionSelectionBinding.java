/*
 * Binds the register_security_question_selection layout, a LinearLayout root with one ListView, to
 * a typed field. inflate creates the tree and calls bind. bind looks up securityQuestionList and
 * either builds the binding or throws a NullPointerException naming that id.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class RegisterSecurityQuestionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * securityQuestionList is the ListView found in the inflated tree, so setting its adapter
   * affects the displayed view directly.
   */
  @NonNull
  public final ListView securityQuestionList;

  private RegisterSecurityQuestionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView securityQuestionList) {
    this.rootView = rootView;
    this.securityQuestionList = securityQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSecurityQuestionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached; the caller
    // places it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSecurityQuestionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_security_question_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSecurityQuestionSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With a single required view, the only id this block can report is securityQuestionList. The
    // cast on success still fails with ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.securityQuestionList;
      ListView securityQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionList == null) {
        break missingId;
      }

      return new RegisterSecurityQuestionSelectionBinding((LinearLayout) rootView,
          securityQuestionList);
    }
    // getResourceName yields a full name such as …:id/securityQuestionList, which makes the
    // failure point at the layout resource rather than at an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
