/*
 * Binds the three password inputs of update_password_layout to public fields so callers can read
 * them directly. The inflate methods create the layout and pass it to bind. bind looks up
 * confirmPass, newPass and oldPass in that order and stops at the first one that is missing. The
 * result is returned together with the LinearLayout root.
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

public final class UpdatePasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText confirmPass;

  @NonNull
  public final CustomFontEditText newPass;

  @NonNull
  public final CustomFontEditText oldPass;

  /**
   * Private: reached only from bind after all three inputs were found, so none of the fields is
   * null.
   */
  private UpdatePasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText confirmPass, @NonNull CustomFontEditText newPass,
      @NonNull CustomFontEditText oldPass) {
    this.rootView = rootView;
    this.confirmPass = confirmPass;
    this.newPass = newPass;
    this.oldPass = oldPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params without attaching it; bind always receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.update_password_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides what is reported. For example, if newPass and oldPass are both absent,
    // the block exits at newPass and oldPass is never searched.
    missingId: {
      id = R.id.confirmPass;
      CustomFontEditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.newPass;
      CustomFontEditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.oldPass;
      CustomFontEditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UpdatePasswordLayoutBinding((LinearLayout) rootView, confirmPass, newPass, oldPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
