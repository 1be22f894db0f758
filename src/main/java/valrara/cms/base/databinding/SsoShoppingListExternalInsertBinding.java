/*
 * Wraps a LinearLayout inflated from sso_shopping_list_external_insert and exposes an add button,
 * a list view and a text entry field as typed fields. Callers get an instance through either
 * inflate overload, which inflates the layout and delegates to bind, or by calling bind on an
 * existing view. bind finds the three children by ID in a fixed order. It builds the binding only
 * if all three are found, and otherwise throws with the name of the first missing ID.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class SsoShoppingListExternalInsertBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the three public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ssoShoppingListAddNewListButton;

  @NonNull
  public final ListView ssoShoppingListList;

  @NonNull
  public final CustomFontEditText ssoShoppingListNewListET;

  private SsoShoppingListExternalInsertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ssoShoppingListAddNewListButton, @NonNull ListView ssoShoppingListList,
      @NonNull CustomFontEditText ssoShoppingListNewListET) {
    this.rootView = rootView;
    this.ssoShoppingListAddNewListButton = ssoShoppingListAddNewListButton;
    this.ssoShoppingListList = ssoShoppingListList;
    this.ssoShoppingListNewListET = ssoShoppingListNewListET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoShoppingListExternalInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoShoppingListExternalInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done only by the explicit addView below; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.sso_shopping_list_external_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoShoppingListExternalInsertBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set so that the code after this block can report which view broke
    // out of it.
    missingId: {
      id = R.id.ssoShoppingListAddNewListButton;
      ImageButton ssoShoppingListAddNewListButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListAddNewListButton == null) {
        break missingId;
      }

      id = R.id.ssoShoppingListList;
      ListView ssoShoppingListList = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListList == null) {
        break missingId;
      }

      id = R.id.ssoShoppingListNewListET;
      CustomFontEditText ssoShoppingListNewListET = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListNewListET == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given anything other than a
      // LinearLayout.
      return new SsoShoppingListExternalInsertBinding((LinearLayout) rootView,
          ssoShoppingListAddNewListButton, ssoShoppingListList, ssoShoppingListNewListET);
    }
    // Reached only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
