/*
 * Binds a list row from main_menu_list_item_text, whose root is a RelativeLayout holding an arrow
 * image, a main image and a custom-font text view. bind resolves the three children in order and
 * throws with the resource name of the first one absent. On success, the private constructor
 * stores them along with the root, which is also exposed as listLayout.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class MainMenuListItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listArrow;

  @NonNull
  public final ImageView listImage;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final CustomFontTextView listText;

  /**
   * Only bind constructs this, once all three children have been found.
   */
  private MainMenuListItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listArrow, @NonNull ImageView listImage,
      @NonNull RelativeLayout listLayout, @NonNull CustomFontTextView listText) {
    this.rootView = rootView;
    this.listArrow = listArrow;
    this.listImage = listImage;
    this.listLayout = listLayout;
    this.listText = listText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_menu_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListItemTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the missing view, which feeds the error message
    // after the block.
    missingId: {
      id = R.id.listArrow;
      ImageView listArrow = ViewBindings.findChildViewById(rootView, id);
      if (listArrow == null) {
        break missingId;
      }

      id = R.id.listImage;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      // The cast sits between the image lookups and the text lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before listText is ever checked.
      RelativeLayout listLayout = (RelativeLayout) rootView;

      id = R.id.listText;
      CustomFontTextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      return new MainMenuListItemTextBinding((RelativeLayout) rootView, listArrow, listImage,
          listLayout, listText);
    }
    // When listText is absent, the message ends in id/listText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
