/*
 * Binds the updated_forgot_pass layout, which has a LinearLayout root and one required
 * CustomFontEditText child, forgotPassEmail. The inflate methods build the layout and pass it to
 * bind. bind keeps that child next to the root. When the id is absent, bind throws with the id's
 * resource name instead of returning a binding.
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

public final class UpdatedForgotPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText forgotPassEmail;

  private UpdatedForgotPassBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText forgotPassEmail) {
    this.rootView = rootView;
    this.forgotPassEmail = forgotPassEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below.
    View root = inflater.inflate(R.layout.updated_forgot_pass, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedForgotPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.forgotPassEmail;
      CustomFontEditText forgotPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEmail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new UpdatedForgotPassBinding((LinearLayout) rootView, forgotPassEmail);
    }
    // Only one lookup precedes this, so the name is always that of forgotPassEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
