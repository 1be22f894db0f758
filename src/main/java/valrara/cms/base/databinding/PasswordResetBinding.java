/*
 * Binds the password_reset layout: a LinearLayout root holding a button and two text fields.
 * inflate builds the tree and hands it to bind, which finds the three children in a fixed order,
 * throwing for the first missing id or wrapping them with the root. Callers read the two entries
 * through newPass and confirmNewPass and hook the action to changePassButton.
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

public final class PasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton changePassButton;

  @NonNull
  public final CustomFontEditText confirmNewPass;

  @NonNull
  public final CustomFontEditText newPass;

  private PasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton changePassButton, @NonNull CustomFontEditText confirmNewPass,
      @NonNull CustomFontEditText newPass) {
    this.rootView = rootView;
    this.changePassButton = changePassButton;
    this.confirmNewPass = confirmNewPass;
    this.newPass = newPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent but not attaching lets the root pick up that parent's layout
   * params; the later addView needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      // Order is changePassButton, confirmNewPass, then newPass, so if both text fields are
      // missing the error names confirmNewPass.
      id = R.id.changePassButton;
      CustomFontButton changePassButton = ViewBindings.findChildViewById(rootView, id);
      if (changePassButton == null) {
        break missingId;
      }

      id = R.id.confirmNewPass;
      CustomFontEditText confirmNewPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPass == null) {
        break missingId;
      }

      id = R.id.newPass;
      CustomFontEditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root fails with
      // ClassCastException at this point.
      return new PasswordResetBinding((LinearLayout) rootView, changePassButton, confirmNewPass,
          newPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
