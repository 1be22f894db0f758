/*
 * Binds the employee_pass layout, a LinearLayout root holding two CustomFontButton views and one
 * CustomFontEditText, to public final fields. Every instance comes from bind, reached directly or
 * via inflate, and bind verifies that all three children exist before construction, so code using
 * the buttons and the text field can read them without null checks.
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
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class EmployeePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton employeeCancelButton;

  @NonNull
  public final CustomFontButton employeeContinueButton;

  /**
   * Found third in bind, after both buttons, so a layout lacking every child reports
   * employeeCancelButton first.
   */
  @NonNull
  public final CustomFontEditText employeePass;

  private EmployeePassBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton employeeCancelButton,
      @NonNull CustomFontButton employeeContinueButton,
      @NonNull CustomFontEditText employeePass) {
    this.rootView = rootView;
    this.employeeCancelButton = employeeCancelButton;
    this.employeeContinueButton = employeeContinueButton;
    this.employeePass = employeePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the returned view equal to the
    // layout root, which getRoot later returns even after it joins parent.
    View root = inflater.inflate(R.layout.employee_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeePassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in the order cancel, continue, pass; each miss records its id and leaves
    // the labelled block, skipping the remaining lookups and the constructor, so control falls
    // through to the throw below.
    missingId: {
      CustomFontButton employeeCancelButton = ViewBindings.findChildViewById(rootView, R.id.employeeCancelButton);
      if (employeeCancelButton == null) {
        id = R.id.employeeCancelButton;
        break missingId;
      }
      CustomFontButton employeeContinueButton = ViewBindings.findChildViewById(rootView, R.id.employeeContinueButton);
      if (employeeContinueButton == null) {
        id = R.id.employeeContinueButton;
        break missingId;
      }
      CustomFontEditText employeePass = ViewBindings.findChildViewById(rootView, R.id.employeePass);
      if (employeePass == null) {
        id = R.id.employeePass;
        break missingId;
      }
      return new EmployeePassBinding((LinearLayout) rootView, employeeCancelButton,
          employeeContinueButton, employeePass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
