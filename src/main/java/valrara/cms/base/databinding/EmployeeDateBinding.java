/*
 * Exposes the employee_date layout as a LinearLayout root with a DatePicker and a
 * CustomFontButton. The inflate overloads create the view tree and delegate to bind, which finds
 * both children, throws if either is absent, and only then calls the private constructor, so both
 * public fields are non-null for the object's lifetime.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;

public final class EmployeeDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker employeeDate;

  @NonNull
  public final CustomFontButton employeeSetDateButton;

  private EmployeeDateBinding(@NonNull LinearLayout rootView, @NonNull DatePicker employeeDate,
      @NonNull CustomFontButton employeeSetDateButton) {
    this.rootView = rootView;
    this.employeeDate = employeeDate;
    this.employeeSetDateButton = employeeSetDateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // employeeDate is checked before employeeSetDateButton; if both are missing the exception
    // names employeeDate, and a missing button is reported only once the picker is present.
    missingId: {
      DatePicker employeeDate = ViewBindings.findChildViewById(rootView, R.id.employeeDate);
      if (employeeDate == null) {
        id = R.id.employeeDate;
        break missingId;
      }
      CustomFontButton employeeSetDateButton = ViewBindings.findChildViewById(rootView, R.id.employeeSetDateButton);
      if (employeeSetDateButton == null) {
        id = R.id.employeeSetDateButton;
        break missingId;
      }
      // The cast assumes a LinearLayout root; bind given some other view type fails with
      // ClassCastException before the constructor runs.
      return new EmployeeDateBinding((LinearLayout) rootView, employeeDate, employeeSetDateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
