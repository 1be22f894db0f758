/*
 * Wraps one row inflated from sso_shopping_list_external_list_item, whose LinearLayout root holds
 * a name text view. Either inflate overload inflates the row and passes it to bind, which looks up
 * the name view and fails with a NullPointerException naming the ID when it is absent.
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
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SsoShoppingListExternalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found by ID under the root.
   */
  @NonNull
  public final CustomFontTextView ssoShoppingListName;

  /**
   * The root itself, held under its own name; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout ssoShoppingListRow;

  private SsoShoppingListExternalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView ssoShoppingListName,
      @NonNull LinearLayout ssoShoppingListRow) {
    this.rootView = rootView;
    this.ssoShoppingListName = ssoShoppingListName;
    this.ssoShoppingListRow = ssoShoppingListRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoShoppingListExternalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoShoppingListExternalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it with
    // addView.
    View root = inflater.inflate(R.layout.sso_shopping_list_external_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoShoppingListExternalListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this one child is looked up, so it is the only ID the exception can name.
      id = R.id.ssoShoppingListName;
      CustomFontTextView ssoShoppingListName = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListName == null) {
        break missingId;
      }

      // The row is the root, so it is cast rather than searched for, because findChildViewById
      // does not check rootView itself; a non-LinearLayout root throws ClassCastException here.
      LinearLayout ssoShoppingListRow = (LinearLayout) rootView;

      return new SsoShoppingListExternalListItemBinding((LinearLayout) rootView, ssoShoppingListName,
          ssoShoppingListRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
