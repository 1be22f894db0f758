/*
 * Binds the main_menu_simple_grid_item layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the image and text children, stops at the first one missing,
 * and wraps the found views together with the root. The root itself fills both rootView and
 * gridLayout, so either field reaches the same ConstraintLayout.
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
import valrara.cms.base.views.widgets.CustomFontTextView;
import valrara.cms.base.views.widgets.SquareImageView;

public final class MainMenuSimpleGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final SquareImageView gridviewImage;

  @NonNull
  public final CustomFontTextView gridviewText;

  private MainMenuSimpleGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gridLayout, @NonNull SquareImageView gridviewImage,
      @NonNull CustomFontTextView gridviewText) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.gridviewImage = gridviewImage;
    this.gridviewText = gridviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static MainMenuSimpleGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params for the root;
   * attaching happens by hand afterwards, so passing true for attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static MainMenuSimpleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_simple_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast before any child is checked; any other
   * type throws ClassCastException first.
   */
  @NonNull
  public static MainMenuSimpleGridItemBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      ConstraintLayout gridLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both children are missing the error names gridviewImage.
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

      return new MainMenuSimpleGridItemBinding((ConstraintLayout) rootView, gridLayout,
          gridviewImage, gridviewText);
    }
    // getResourceName returns the full package:type/entry form, which becomes the exception text;
    // an id the resources do not know would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
