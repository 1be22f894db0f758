/*
 * Wraps a LinearLayout inflated from sso_list_edit_item and exposes its quantity edit field and
 * item-name text view as typed fields. Both inflate methods inflate the layout and then pass it to
 * bind, and bind can also be called on a view that already exists. bind looks up each child by ID
 * and builds the object only when every child is found; otherwise it throws, naming the first
 * missing ID.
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
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SsoListEditItemBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out by getRoot; the constructor is private, so every instance
   * comes from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText ssoListAlertEditQuantity;

  @NonNull
  public final CustomFontTextView ssoShoppingListEditItemName;

  private SsoListEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText ssoListAlertEditQuantity,
      @NonNull CustomFontTextView ssoShoppingListEditItemName) {
    this.rootView = rootView;
    this.ssoListAlertEditQuantity = ssoListAlertEditQuantity;
    this.ssoShoppingListEditItemName = ssoShoppingListEditItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoListEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoListEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can build layout params from it
    // without adding the view; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.sso_list_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoListEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.sso_list_alert_edit_quantity;
      CustomFontEditText ssoListAlertEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ssoListAlertEditQuantity == null) {
        break missingId;
      }

      id = R.id.ssoShoppingListEditItemName;
      CustomFontTextView ssoShoppingListEditItemName = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListEditItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new SsoListEditItemBinding((LinearLayout) rootView, ssoListAlertEditQuantity,
          ssoShoppingListEditItemName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
