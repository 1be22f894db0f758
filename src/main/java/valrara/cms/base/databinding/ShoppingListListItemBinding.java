/*
 * Binds one row of the shopping_list_list_item layout: a LinearLayout root with an image, title
 * and detail texts, a check button, and a layout holding increase and decrease quantity arrows.
 * bind looks up the seven child views by id in a fixed order and constructs the holder only when
 * every one is found; otherwise it throws with the first missing id. inflate, with or without a
 * parent, builds the tree and goes through bind, so both paths enforce the same checks.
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

public final class ShoppingListListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseQuantityArrow;

  @NonNull
  public final CustomFontTextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView increaseQuantityArrow;

  @NonNull
  public final ImageView listCheckButton;

  /**
   * The arrow container is bound separately from the two arrow images, which are looked up from
   * the row root rather than from this layout.
   */
  @NonNull
  public final LinearLayout quantityArrowLayout;

  @NonNull
  public final CustomFontTextView title;

  private ShoppingListListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decreaseQuantityArrow, @NonNull CustomFontTextView detail,
      @NonNull ImageView image, @NonNull ImageView increaseQuantityArrow,
      @NonNull ImageView listCheckButton, @NonNull LinearLayout quantityArrowLayout,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.decreaseQuantityArrow = decreaseQuantityArrow;
    this.detail = detail;
    this.image = image;
    this.increaseQuantityArrow = increaseQuantityArrow;
    this.listCheckButton = listCheckButton;
    this.quantityArrowLayout = quantityArrowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but the inflater does not attach the row. attachToParent true
    // adds it here and needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, with title and image both absent, the
    // break at image leaves id as R.id.image, so title is never reached or reported.
    missingId: {
      id = R.id.decreaseQuantityArrow;
      ImageView decreaseQuantityArrow = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityArrow == null) {
        break missingId;
      }

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.increaseQuantityArrow;
      ImageView increaseQuantityArrow = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityArrow == null) {
        break missingId;
      }

      id = R.id.listCheckButton;
      ImageView listCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (listCheckButton == null) {
        break missingId;
      }

      id = R.id.quantityArrowLayout;
      LinearLayout quantityArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityArrowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // all seven children were found.
      return new ShoppingListListItemBinding((LinearLayout) rootView, decreaseQuantityArrow,
          detail, image, increaseQuantityArrow, listCheckButton, quantityArrowLayout, title);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
