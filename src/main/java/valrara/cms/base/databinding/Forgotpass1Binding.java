/*
 * Gives typed access to the forgotpass1 layout, a LinearLayout root with a single
 * CustomFontEditText, forgotPassEmail. All instances are made by bind, which checks for that child
 * under the root, so the field is never null.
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

public final class Forgotpass1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText forgotPassEmail;

  private Forgotpass1Binding(@NonNull LinearLayout rootView,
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
  public static Forgotpass1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_* attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forgotpass1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgotpass1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Forgotpass1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below rootView; if rootView is not a ViewGroup it finds
      // nothing and bind throws for forgotPassEmail.
      CustomFontEditText forgotPassEmail = ViewBindings.findChildViewById(rootView, R.id.forgotPassEmail);
      if (forgotPassEmail == null) {
        id = R.id.forgotPassEmail;
        break missingId;
      }
      return new Forgotpass1Binding((LinearLayout) rootView, forgotPassEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the missing id rather than leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
