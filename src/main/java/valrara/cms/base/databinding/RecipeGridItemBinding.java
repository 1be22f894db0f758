/*
 * Wraps one recipe_grid_item view tree, a LinearLayout holding an image and a title, so code that
 * fills the item can set both without searching again. inflate creates the tree and calls bind.
 * bind throws if either view is absent, so a returned binding always has both.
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

public final class RecipeGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recipeGridImage;

  @NonNull
  public final CustomFontTextView recipeGridTitle;

  /**
   * Only bind calls this, after both child views have been found.
   */
  private RecipeGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView recipeGridImage,
      @NonNull CustomFontTextView recipeGridTitle) {
    this.rootView = rootView;
    this.recipeGridImage = recipeGridImage;
    this.recipeGridTitle = recipeGridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container; grid code that adds it itself can use this
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root, since attach is false; parent only provides layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the image first and then the title; if the image is missing the title is never
   * searched, and the exception names the image id.
   */
  @NonNull
  public static RecipeGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recipeGridImage;
      ImageView recipeGridImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeGridImage == null) {
        break missingId;
      }

      id = R.id.recipeGridTitle;
      CustomFontTextView recipeGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeGridTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a tree with another root type throws
      // ClassCastException here.
      return new RecipeGridItemBinding((LinearLayout) rootView, recipeGridImage, recipeGridTitle);
    }
    // Converts the id of the first missing view to its resource name for the exception text, for
    // example R.id.recipeGridTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
