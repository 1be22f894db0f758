/*
 * Binds the shopping_list_aisle_fragment layout to a typed holder. inflate builds the view tree
 * and hands it to bind, which looks up the one ExpandableListView by id and throws if it is
 * absent. The instance keeps the LinearLayout root and the list, both fixed at construction.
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

public final class ShoppingListAisleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView aisleListView;

  private ShoppingListAisleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView aisleListView) {
    this.rootView = rootView;
    this.aisleListView = aisleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListAisleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListAisleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. When attachToParent is true the view is added just below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.shopping_list_aisle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListAisleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aisleListView;
      ExpandableListView aisleListView = ViewBindings.findChildViewById(rootView, id);
      if (aisleListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShoppingListAisleFragmentBinding((LinearLayout) rootView, aisleListView);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
