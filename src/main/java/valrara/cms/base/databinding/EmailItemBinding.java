/*
 * Wraps the email_item layout, a ConstraintLayout root containing one SwitchCompat, so callers
 * reach the switch through a typed field instead of a lookup. Construction always passes through
 * bind, which refuses to build the object without the switch.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class EmailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat emailSwitch;

  private EmailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat emailSwitch) {
    this.rootView = rootView;
    this.emailSwitch = emailSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself, so a root carrying the
      // id emailSwitch would not satisfy the check.
      SwitchCompat emailSwitch = ViewBindings.findChildViewById(rootView, R.id.emailSwitch);
      if (emailSwitch == null) {
        id = R.id.emailSwitch;
        break missingId;
      }
      return new EmailItemBinding((ConstraintLayout) rootView, emailSwitch);
    }
    // Turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
