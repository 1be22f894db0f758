/*
 * Binds the email_enrollment_selection layout, a LinearLayout root with a ListView, a
 * CustomFontTextView and a ProgressBar, to typed final fields. inflate only produces the root and
 * optionally adds it to a parent, while bind locates all three children and throws on the first
 * one missing, so no instance exists with a null view.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class EmailEnrollmentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView emailList;

  @NonNull
  public final CustomFontTextView emailMessage;

  @NonNull
  public final ProgressBar emailProgress;

  private EmailEnrollmentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView emailList, @NonNull CustomFontTextView emailMessage,
      @NonNull ProgressBar emailProgress) {
    this.rootView = rootView;
    this.emailList = emailList;
    this.emailMessage = emailMessage;
    this.emailProgress = emailProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailEnrollmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailEnrollmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means root is the layout's own LinearLayout,
    // matching what bind casts to; passing attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.email_enrollment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailEnrollmentSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run list, message, progress; the first miss sets id and breaks out, so later children
    // are never searched. If emailMessage alone is absent, the message names emailMessage and
    // emailProgress is never looked up.
    missingId: {
      ListView emailList = ViewBindings.findChildViewById(rootView, R.id.emailList);
      if (emailList == null) {
        id = R.id.emailList;
        break missingId;
      }
      CustomFontTextView emailMessage = ViewBindings.findChildViewById(rootView, R.id.emailMessage);
      if (emailMessage == null) {
        id = R.id.emailMessage;
        break missingId;
      }
      ProgressBar emailProgress = ViewBindings.findChildViewById(rootView, R.id.emailProgress);
      if (emailProgress == null) {
        id = R.id.emailProgress;
        break missingId;
      }
      return new EmailEnrollmentSelectionBinding((LinearLayout) rootView, emailList, emailMessage,
          emailProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
