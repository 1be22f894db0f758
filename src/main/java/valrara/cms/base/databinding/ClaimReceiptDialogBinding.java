/*
 * Gives typed access to two buttons, btnDate and btnStore, under a ConstraintLayout root of the
 * claim receipt dialog layout. bind finds each by id and returns an instance holding both, or
 * throws with the resource name of the first missing one.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;

public final class ClaimReceiptDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnDate;

  @NonNull
  public final CustomFontButton btnStore;

  private ClaimReceiptDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnDate, @NonNull CustomFontButton btnStore) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnStore = btnStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimReceiptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimReceiptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attaching happens in
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.claim_receipt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimReceiptDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // If btnDate is missing the block exits at once with id at R.id.btnDate, so btnStore is not
    // searched even if it exists.
    missingId: {
      id = R.id.btnDate;
      CustomFontButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnStore;
      CustomFontButton btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      return new ClaimReceiptDialogBinding((ConstraintLayout) rootView, btnDate, btnStore);
    }
    // getResourceName turns the int id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
