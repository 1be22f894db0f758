/*
 * Binds the store_list_item_api view tree, rooted at a RelativeLayout, to seven typed child
 * fields. inflate creates the tree, optionally adds it to a parent, and passes the root to bind.
 * bind finds each child by id and either builds the holder or throws with the name of the first id
 * not found, so every field of a returned holder is set. A caller keeping the holder can reach the
 * children again without searching the tree a second time.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class StoreListItemApiBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout; it is the view given to bind, cast at
   * the end of the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView addressLine1;

  @NonNull
  public final CustomFontTextView addressLine2;

  @NonNull
  public final CustomFontTextView distanceText;

  /**
   * Unlike the text fields, this is an ImageView. The generic lookup casts to the declared type,
   * so a view of another class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView homeStoreSelected;

  @NonNull
  public final CustomFontTextView phoneLine;

  @NonNull
  public final CustomFontTextView storeName;

  @NonNull
  public final LinearLayout storeTextLayout;

  private StoreListItemApiBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView addressLine1, @NonNull CustomFontTextView addressLine2,
      @NonNull CustomFontTextView distanceText, @NonNull ImageView homeStoreSelected,
      @NonNull CustomFontTextView phoneLine, @NonNull CustomFontTextView storeName,
      @NonNull LinearLayout storeTextLayout) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.distanceText = distanceText;
    this.homeStoreSelected = homeStoreSelected;
    this.phoneLine = phoneLine;
    this.storeName = storeName;
    this.storeTextLayout = storeTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the intended container with attachToParent false gives the row the container's
   * LayoutParams without adding it, leaving attachment to the caller.
   */
  @NonNull
  public static StoreListItemApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; the add happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.store_list_item_api, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this call throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemApiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // A break anywhere in this block skips the return and jumps to the exception code below, with
    // id naming the lookup that failed.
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

      id = R.id.distanceText;
      CustomFontTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.homeStoreSelected;
      ImageView homeStoreSelected = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreSelected == null) {
        break missingId;
      }

      id = R.id.phoneLine;
      CustomFontTextView phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.storeName;
      CustomFontTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Checked last, so a missing storeTextLayout is reported only when all six earlier views
      // were found.
      id = R.id.storeTextLayout;
      LinearLayout storeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTextLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a wrong root type surfaces after all seven
      // lookups succeed, as ClassCastException rather than the missing-view message.
      return new StoreListItemApiBinding((RelativeLayout) rootView, addressLine1, addressLine2,
          distanceText, homeStoreSelected, phoneLine, storeName, storeTextLayout);
    }
    // Converts the failed id into its package:type/entry name, so the message shows the resource
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
