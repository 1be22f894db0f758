/*
 * Wraps a list item inflated from stc_flyer_selection_list_item, a LinearLayout holding a flyer
 * image and a name text view. Either inflate overload inflates the item and hands it to bind,
 * which can also wrap an existing view. bind finds the image and then the name, building the
 * binding only when both exist, and otherwise throws a NullPointerException naming the first
 * missing ID.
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

public final class StcFlyerSelectionListItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; the image and name sit below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stcFlyerImage;

  @NonNull
  public final CustomFontTextView stcFlyerName;

  private StcFlyerSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stcFlyerImage, @NonNull CustomFontTextView stcFlyerName) {
    this.rootView = rootView;
    this.stcFlyerImage = stcFlyerImage;
    this.stcFlyerName = stcFlyerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StcFlyerSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcFlyerSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so it can supply layout params; it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stc_flyer_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcFlyerSelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing the message names
      // stcFlyerImage.
      id = R.id.stcFlyerImage;
      ImageView stcFlyerImage = ViewBindings.findChildViewById(rootView, id);
      if (stcFlyerImage == null) {
        break missingId;
      }

      id = R.id.stcFlyerName;
      CustomFontTextView stcFlyerName = ViewBindings.findChildViewById(rootView, id);
      if (stcFlyerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new StcFlyerSelectionListItemBinding((LinearLayout) rootView, stcFlyerImage,
          stcFlyerName);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
