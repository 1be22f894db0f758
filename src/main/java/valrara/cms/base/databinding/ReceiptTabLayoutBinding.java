/*
 * Binds receipt_tab_layout, a ConstraintLayout holding a list, a progress bar and an empty-state
 * text view, to typed fields. inflate creates the tree and hands it to bind, which finds the
 * children in order and throws for the first one missing. The root fills both rootView and
 * receiptTab. Callers can switch among pBar, lifetimeList and tvNoReceiptsFound to show loading,
 * results or the no-receipts text.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class ReceiptTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lifetimeList;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ConstraintLayout receiptTab;

  @NonNull
  public final CustomFontTextView tvNoReceiptsFound;

  private ReceiptTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lifetimeList, @NonNull ProgressBar pBar,
      @NonNull ConstraintLayout receiptTab, @NonNull CustomFontTextView tvNoReceiptsFound) {
    this.rootView = rootView;
    this.lifetimeList = lifetimeList;
    this.pBar = pBar;
    this.receiptTab = receiptTab;
    this.tvNoReceiptsFound = tvNoReceiptsFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build fitting layout params; attaching is manual,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ReceiptTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptTabLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      // Checks run lifetimeList, pBar, then tvNoReceiptsFound; with more than one missing, only
      // the first in this order is named.
      id = R.id.lifetimeList;
      ListView lifetimeList = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeList == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      // The root is cast between lookups, so a wrong root type is reported only if lifetimeList
      // and pBar were already found.
      ConstraintLayout receiptTab = (ConstraintLayout) rootView;

      id = R.id.tvNoReceiptsFound;
      CustomFontTextView tvNoReceiptsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiptsFound == null) {
        break missingId;
      }

      // Passing the root twice keeps receiptTab and rootView pointing at the same view.
      return new ReceiptTabLayoutBinding((ConstraintLayout) rootView, lifetimeList, pBar,
          receiptTab, tvNoReceiptsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
