/*
 * Gives typed access to the shopping_list_category_fragment layout. inflate creates the tree and
 * passes it to bind, which finds the single ExpandableListView under the root and throws when it
 * is missing. Root and list are stored once in the private constructor and never change.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class ShoppingListCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  private ShoppingListCategoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView) {
    this.rootView = rootView;
    this.expandListView = expandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but is not attached. When
    // attachToParent is true it is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.shopping_list_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListCategoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandListView;
      // ViewBindings.findChildViewById searches only the root's children and their descendants, so
      // the list must sit below the LinearLayout and cannot be the root itself.
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ShoppingListCategoryFragmentBinding((LinearLayout) rootView, expandListView);
    }
    // The message carries the full resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
