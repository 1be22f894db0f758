/*
 * Binds one main-menu list row from main_menu_list_item, whose root is a LinearLayout holding an
 * arrow image and a main image. inflate creates the row and bind resolves the two images, throwing
 * with the resource name of the first one absent. listLayout and getRoot both return the root
 * itself.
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

public final class MainMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listArrow;

  @NonNull
  public final ImageView listImage;

  /**
   * Same object as rootView, because the layout's root doubles as this field.
   */
  @NonNull
  public final LinearLayout listLayout;

  private MainMenuListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView listArrow,
      @NonNull ImageView listImage, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.listArrow = listArrow;
    this.listImage = listImage;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout_ attributes become LayoutParams; attaching is done
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null from either lookup breaks out with id naming the missing image.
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

      // Taken by cast since findChildViewById only searches children; a root of another type
      // throws ClassCastException here, after both images were found.
      LinearLayout listLayout = (LinearLayout) rootView;

      return new MainMenuListItemBinding((LinearLayout) rootView, listArrow, listImage, listLayout);
    }
    // The message ends in the entry name, for example id/listImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
