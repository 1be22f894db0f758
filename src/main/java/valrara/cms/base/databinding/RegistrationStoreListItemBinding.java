/*
 * Binds the registration_store_list_item layout to typed fields: a LinearLayout root with three
 * text views. inflate builds the tree and passes its root to bind. bind resolves addressLine1,
 * addressLine2 and storeName in that order and constructs the binding only when all three are
 * found. The first missing one is reported by resource name in a NullPointerException.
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

public final class RegistrationStoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text fields are final references into this instance's view tree. Each inflated item
   * needs its own binding; fields of one binding never point at another item's views.
   */
  @NonNull
  public final CustomFontTextView addressLine1;

  @NonNull
  public final CustomFontTextView addressLine2;

  @NonNull
  public final CustomFontTextView storeName;

  private RegistrationStoreListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView addressLine1, @NonNull CustomFontTextView addressLine2,
      @NonNull CustomFontTextView storeName) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching gives the item layout params matching parent while leaving it
   * detached. attachToParent true appends it to parent at once and then requires parent to be
   * non-null.
   */
  @NonNull
  public static RegistrationStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStoreListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookup order decides which id is named on failure. For example, if addressLine2 and
    // storeName are both missing, only addressLine2 appears in the message.
    missingId: {
      id = R.id.addressLine1;
      CustomFontTextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      CustomFontTextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.storeName;
      CustomFontTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed, so a wrong root
      // type surfaces as ClassCastException only when no view was missing.
      return new RegistrationStoreListItemBinding((LinearLayout) rootView, addressLine1,
          addressLine2, storeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
