/*
 * Binds the sso_list_add_item layout, a LinearLayout root with two CustomFontEditText fields for
 * an item's text and its quantity. bind looks up the quantity field first and then the text field,
 * building the holder only when both exist. inflate builds the tree and routes it through bind.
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

public final class SsoListAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText ssoListItemQuantity;

  @NonNull
  public final CustomFontEditText ssoListItemToAddText;

  private SsoListAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText ssoListItemQuantity,
      @NonNull CustomFontEditText ssoListItemToAddText) {
    this.rootView = rootView;
    this.ssoListItemQuantity = ssoListItemQuantity;
    this.ssoListItemToAddText = ssoListItemToAddText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by the addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.sso_list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoListAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both fields missing, the break happens here and the message names
      // sso_list_item_quantity, not the text field.
      id = R.id.sso_list_item_quantity;
      CustomFontEditText ssoListItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ssoListItemQuantity == null) {
        break missingId;
      }

      id = R.id.sso_list_item_to_add_text;
      CustomFontEditText ssoListItemToAddText = ViewBindings.findChildViewById(rootView, id);
      if (ssoListItemToAddText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SsoListAddItemBinding((LinearLayout) rootView, ssoListItemQuantity,
          ssoListItemToAddText);
    }
    // Turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
