/*
 * Gives typed access to the three children of the alert layout, a text view and two controls under
 * a RelativeLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each child by id and either returns an instance or throws naming the first one
 * missing.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView alertText;

  @NonNull
  public final CustomFontTextView cancelButton;

  @NonNull
  public final CustomFontButton loginButton;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private AlertLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView alertText, @NonNull CustomFontTextView cancelButton,
      @NonNull CustomFontButton loginButton) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.cancelButton = cancelButton;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and handed to bind;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run alertText, cancelButton, loginButton; if both buttons were missing, id would
    // hold R.id.cancelButton because the first failure breaks out.
    missingId: {
      id = R.id.alertText;
      CustomFontTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      CustomFontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomFontButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, and only
      // after all three lookups succeed.
      return new AlertLayoutBinding((RelativeLayout) rootView, alertText, cancelButton,
          loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
