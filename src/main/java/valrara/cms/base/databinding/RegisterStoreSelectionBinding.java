/*
 * Binds the register_store_selection layout, a LinearLayout root with one ListView, to a typed
 * field. inflate creates the view tree and delegates to bind. bind finds storeSelectionList and
 * passes it with the cast root to the private constructor, or throws a NullPointerException naming
 * the missing id.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class RegisterStoreSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * storeSelectionList is looked up among the descendants of the root, never the root itself. The
   * list must therefore sit below the LinearLayout in the layout.
   */
  @NonNull
  public final ListView storeSelectionList;

  private RegisterStoreSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeSelectionList) {
    this.rootView = rootView;
    this.storeSelectionList = storeSelectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attachment happens
    // below, when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.register_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStoreSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.storeSelectionList;
      ListView storeSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectionList == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new RegisterStoreSelectionBinding((LinearLayout) rootView, storeSelectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
