/*
 * Binds a list row from main_menu_list_item_image, whose root is a ConstraintLayout holding an
 * arrow image and a main image. It uses the same field names as the LinearLayout row binding but
 * different root types, so the two are not interchangeable. bind finds both images or throws with
 * the missing one's resource name, then stores them through the private constructor.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class MainMenuListItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listArrow;

  @NonNull
  public final ImageView listImage;

  /**
   * Refers to the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listLayout;

  private MainMenuListItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listArrow, @NonNull ImageView listImage,
      @NonNull ConstraintLayout listLayout) {
    this.rootView = rootView;
    this.listArrow = listArrow;
    this.listImage = listImage;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; the optional addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_menu_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListItemImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup exits this block with id still set to the image that was missing.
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

      // The root is cast, not searched for, because findChildViewById never matches the root;
      // anything other than a ConstraintLayout throws ClassCastException here.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      return new MainMenuListItemImageBinding((ConstraintLayout) rootView, listArrow, listImage,
          listLayout);
    }
    // For a row without the arrow image, this yields a name ending in id/listArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
