/*
 * Holds the views of one store list row so callers can fill or toggle them without searching the
 * view tree again. The inflate methods build the store_list_item layout and pass its root to bind.
 * bind looks up thirteen child views by id and stores them in public final fields next to the
 * LinearLayout root. bind also works on a view inflated elsewhere, but only if its root is a
 * LinearLayout and every id is present; otherwise it throws before any binding object exists.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView addressLine1;

  @NonNull
  public final CustomFontTextView addressLine2;

  @NonNull
  public final CustomFontTextView addressLine3;

  @NonNull
  public final CustomFontTextView distanceText;

  @NonNull
  public final ImageView homeStoreImage;

  @NonNull
  public final ImageView invisibleimage;

  @NonNull
  public final CustomFontTextView phoneRow;

  @NonNull
  public final TableLayout storeTableLayout;

  @NonNull
  public final TableRow storeTablePhoneRow;

  @NonNull
  public final TableRow storeTableRow1;

  @NonNull
  public final TableRow storeTableRow2;

  @NonNull
  public final TableRow storeTableRow3;

  /**
   * Typed as a LinearLayout, not a TableRow like the other row fields, which matches the type bind
   * assigns from the lookup.
   */
  @NonNull
  public final LinearLayout storeTableRow4;

  /**
   * Private: only bind creates instances, and bind calls this only after every lookup succeeded,
   * so no field is null on a live object.
   */
  private StoreListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView addressLine1, @NonNull CustomFontTextView addressLine2,
      @NonNull CustomFontTextView addressLine3, @NonNull CustomFontTextView distanceText,
      @NonNull ImageView homeStoreImage, @NonNull ImageView invisibleimage,
      @NonNull CustomFontTextView phoneRow, @NonNull TableLayout storeTableLayout,
      @NonNull TableRow storeTablePhoneRow, @NonNull TableRow storeTableRow1,
      @NonNull TableRow storeTableRow2, @NonNull TableRow storeTableRow3,
      @NonNull LinearLayout storeTableRow4) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.distanceText = distanceText;
    this.homeStoreImage = homeStoreImage;
    this.invisibleimage = invisibleimage;
    this.phoneRow = phoneRow;
    this.storeTableLayout = storeTableLayout;
    this.storeTablePhoneRow = storeTablePhoneRow;
    this.storeTableRow1 = storeTableRow1;
    this.storeTableRow2 = storeTableRow2;
    this.storeTableRow3 = storeTableRow3;
    this.storeTableRow4 = storeTableRow4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it there. Attaching is done by hand below, so bind receives
    // the layout's own root in both cases and not the parent.
    View root = inflater.inflate(R.layout.store_list_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; the
      // single-argument overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one. A null result breaks out of the block
    // with id still set to the failed lookup, and the code after the block turns that id into an
    // exception. For example, if both addressLine3 and phoneRow are missing, the lookups stop at
    // addressLine3 and only that name is reported.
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

      id = R.id.addressLine3;
      CustomFontTextView addressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine3 == null) {
        break missingId;
      }

      id = R.id.distanceText;
      CustomFontTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.homeStoreImage;
      ImageView homeStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreImage == null) {
        break missingId;
      }

      id = R.id.invisibleimage;
      ImageView invisibleimage = ViewBindings.findChildViewById(rootView, id);
      if (invisibleimage == null) {
        break missingId;
      }

      id = R.id.phoneRow;
      CustomFontTextView phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.storeTableLayout;
      TableLayout storeTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTableLayout == null) {
        break missingId;
      }

      id = R.id.storeTablePhoneRow;
      TableRow storeTablePhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (storeTablePhoneRow == null) {
        break missingId;
      }

      id = R.id.storeTableRow1;
      TableRow storeTableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (storeTableRow1 == null) {
        break missingId;
      }

      id = R.id.storeTableRow2;
      TableRow storeTableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (storeTableRow2 == null) {
        break missingId;
      }

      id = R.id.storeTableRow3;
      TableRow storeTableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (storeTableRow3 == null) {
        break missingId;
      }

      id = R.id.storeTableRow4;
      LinearLayout storeTableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (storeTableRow4 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast requires a LinearLayout root; any
      // other root type throws ClassCastException here.
      return new StoreListItemBinding((LinearLayout) rootView, addressLine1, addressLine2,
          addressLine3, distanceText, homeStoreImage, invisibleimage, phoneRow, storeTableLayout,
          storeTablePhoneRow, storeTableRow1, storeTableRow2, storeTableRow3, storeTableRow4);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The call fails outright and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
