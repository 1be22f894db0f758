/*
 * Gives typed access to ad_flyer_selection_list_item, a LinearLayout row holding two
 * CustomFontTextViews and an ImageView. bind finds flyerDates, flyerImage and flyerName in that
 * order below the root. It stops at the first one missing with a NullPointerException naming it,
 * and casts the root only when all three are found. Each call to inflate builds a fresh tree and a
 * fresh binding for it.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AdFlyerSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView flyerDates;

  @NonNull
  public final ImageView flyerImage;

  @NonNull
  public final CustomFontTextView flyerName;

  private AdFlyerSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView flyerDates, @NonNull ImageView flyerImage,
      @NonNull CustomFontTextView flyerName) {
    this.rootView = rootView;
    this.flyerDates = flyerDates;
    this.flyerImage = flyerImage;
    this.flyerName = flyerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFlyerSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFlyerSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the row's layout params without
    // attaching the row. addView below attaches it only when asked, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ad_flyer_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFlyerSelectionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flyerDates;
      CustomFontTextView flyerDates = ViewBindings.findChildViewById(rootView, id);
      if (flyerDates == null) {
        break missingId;
      }

      id = R.id.flyerImage;
      ImageView flyerImage = ViewBindings.findChildViewById(rootView, id);
      if (flyerImage == null) {
        break missingId;
      }

      id = R.id.flyerName;
      CustomFontTextView flyerName = ViewBindings.findChildViewById(rootView, id);
      if (flyerName == null) {
        break missingId;
      }

      return new AdFlyerSelectionListItemBinding((LinearLayout) rootView, flyerDates, flyerImage,
          flyerName);
    }
    // Example: if flyerImage is absent, the block exits before flyerName is checked, and the
    // message names the flyerImage id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
