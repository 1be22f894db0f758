/*
 * Binds the two views of one main_menu_grid_item_4 cell, a square image and a caption, under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view under the root and
 * throws if either is absent, so a returned instance always has both fields set.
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
import valrara.cms.base.views.widgets.SquareImageView;

public final class MainMenuGridItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView gridviewImage;

  @NonNull
  public final CustomFontTextView gridviewText;

  private MainMenuGridItem4Binding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView gridviewImage, @NonNull CustomFontTextView gridviewText) {
    this.rootView = rootView;
    this.gridviewImage = gridviewImage;
    this.gridviewText = gridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived LayoutParams.
   */
  @NonNull
  public static MainMenuGridItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Even when the root is not attached,
   * parent is still used to build the root's LayoutParams.
   */
  @NonNull
  public static MainMenuGridItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_grid_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * gridviewImage is checked before gridviewText, so when both are absent the error names
   * gridviewImage. The cast to LinearLayout happens last, so a root of another type throws
   * ClassCastException only once both children are found.
   */
  @NonNull
  public static MainMenuGridItem4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.gridviewImage;
      SquareImageView gridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (gridviewImage == null) {
        break missingId;
      }

      id = R.id.gridviewText;
      CustomFontTextView gridviewText = ViewBindings.findChildViewById(rootView, id);
      if (gridviewText == null) {
        break missingId;
      }

      return new MainMenuGridItem4Binding((LinearLayout) rootView, gridviewImage, gridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
