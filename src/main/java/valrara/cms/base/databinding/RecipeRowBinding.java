/*
 * Binds the recipe_row layout to typed fields: a LinearLayout root with an ImageView and a text
 * view. inflate builds the view tree and delegates to bind. bind finds recipeRowImage and then
 * recipeRowText and passes them with the cast root to the private constructor. If either view is
 * absent, bind throws a NullPointerException carrying the resource name of the first one missing.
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

public final class RecipeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recipeRowImage;

  @NonNull
  public final CustomFontTextView recipeRowText;

  private RecipeRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView recipeRowImage,
      @NonNull CustomFontTextView recipeRowText) {
    this.rootView = rootView;
    this.recipeRowImage = recipeRowImage;
    this.recipeRowText = recipeRowText;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods
   * without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false, because attachToRoot is
    // fixed at false and attaching happens in the next step.
    View root = inflater.inflate(R.layout.recipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.recipeRowImage;
      ImageView recipeRowImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeRowImage == null) {
        break missingId;
      }

      id = R.id.recipeRowText;
      CustomFontTextView recipeRowText = ViewBindings.findChildViewById(rootView, id);
      if (recipeRowText == null) {
        break missingId;
      }

      return new RecipeRowBinding((LinearLayout) rootView, recipeRowImage, recipeRowText);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the exception
    // text reads like "Missing required view with ID: …:id/recipeRowText" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
