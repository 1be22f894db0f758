/*
 * Gives typed access to the ad_flyer_selection layout: a LinearLayout root with a ListView, a
 * ProgressBar and a Toolbar. inflate builds the tree and passes it to bind. bind finds the three
 * views in the order ecomFlyerSelectionList, selectionProgressBar, toolbar, and casts the root
 * last. The first absent id ends the search with a NullPointerException naming it.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class AdFlyerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ecomFlyerSelectionList;

  @NonNull
  public final ProgressBar selectionProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private AdFlyerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ecomFlyerSelectionList, @NonNull ProgressBar selectionProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ecomFlyerSelectionList = ecomFlyerSelectionList;
    this.selectionProgressBar = selectionProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFlyerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is left unattached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFlyerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because addView below does that step. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ad_flyer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFlyerSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ecomFlyerSelectionList;
      ListView ecomFlyerSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (ecomFlyerSelectionList == null) {
        break missingId;
      }

      id = R.id.selectionProgressBar;
      ProgressBar selectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so missing views are reported ahead
      // of a wrong root type.
      return new AdFlyerSelectionBinding((LinearLayout) rootView, ecomFlyerSelectionList,
          selectionProgressBar, toolbar);
    }
    // id holds the failing lookup. If both the progress bar and toolbar ids are absent, only
    // selectionProgressBar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
