/*
 * Binds the recipe_detail_stc layout, rooted at a ConstraintLayout, to fifteen final typed fields
 * covering the recipe header, name, image, ingredient and wine tables, nutrition and directions
 * text, the add-ingredient button and the toolbar. The inflate overloads build the tree from
 * R.layout.recipe_detail_stc and pass it to bind. bind runs the lookups in field order and fails
 * on the first absent view. A returned binding is therefore always complete, with no field left
 * null.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeDetailStcBinding implements ViewBinding {
  /**
   * Stored as the ConstraintLayout the layout starts with; getRoot returns it with that type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton addIngredientButton;

  @NonNull
  public final CustomFontTextView directionsTV;

  @NonNull
  public final CustomFontTextView directionsText;

  @NonNull
  public final CustomFontTextView headerText;

  /**
   * A TableLayout here, while the field of the same name in RecipeDetailBinding is a LinearLayout,
   * so code that fills either ingredient list must use the type of the binding it holds.
   */
  @NonNull
  public final TableLayout ingredientList;

  @NonNull
  public final CustomFontTextView ingredientsText;

  @NonNull
  public final CustomFontTextView nutritionInfoText;

  @NonNull
  public final CustomFontTextView nutritionText;

  @NonNull
  public final LinearLayout recipeDetail;

  @NonNull
  public final ScrollView recipeDetailScrollview;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final CustomFontTextView recipeNameTV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second TableLayout alongside ingredientList; rows for it are filled in by the callers, not
   * by this binding.
   */
  @NonNull
  public final TableLayout wineList;

  @NonNull
  public final CustomFontTextView winePairingsText;

  /**
   * Reached only from bind, after each of the fifteen views has been found, so each parameter is
   * non-null as annotated.
   */
  private RecipeDetailStcBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton addIngredientButton, @NonNull CustomFontTextView directionsTV,
      @NonNull CustomFontTextView directionsText, @NonNull CustomFontTextView headerText,
      @NonNull TableLayout ingredientList, @NonNull CustomFontTextView ingredientsText,
      @NonNull CustomFontTextView nutritionInfoText, @NonNull CustomFontTextView nutritionText,
      @NonNull LinearLayout recipeDetail, @NonNull ScrollView recipeDetailScrollview,
      @NonNull ImageView recipeImageView, @NonNull CustomFontTextView recipeNameTV,
      @NonNull Toolbar toolbar, @NonNull TableLayout wineList,
      @NonNull CustomFontTextView winePairingsText) {
    this.rootView = rootView;
    this.addIngredientButton = addIngredientButton;
    this.directionsTV = directionsTV;
    this.directionsText = directionsText;
    this.headerText = headerText;
    this.ingredientList = ingredientList;
    this.ingredientsText = ingredientsText;
    this.nutritionInfoText = nutritionInfoText;
    this.nutritionText = nutritionText;
    this.recipeDetail = recipeDetail;
    this.recipeDetailScrollview = recipeDetailScrollview;
    this.recipeImageView = recipeImageView;
    this.recipeNameTV = recipeNameTV;
    this.toolbar = toolbar;
    this.wineList = wineList;
    this.winePairingsText = winePairingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailStcBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached and without parent layout params; the caller decides where
    // to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailStcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent; the
    // parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.recipe_detail_stc, parent, false);
    // Adding the root by hand here gives the same end result as an attaching inflate while keeping
    // the root for bind; a null parent with attachToParent set to true ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailStcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, and a null result jumps past the constructor call; this
    // way one shared exit can name whichever view was missing without a separate message per view.
    missingId: {
      id = R.id.addIngredientButton;
      CustomFontButton addIngredientButton = ViewBindings.findChildViewById(rootView, id);
      if (addIngredientButton == null) {
        break missingId;
      }

      id = R.id.directionsTV;
      CustomFontTextView directionsTV = ViewBindings.findChildViewById(rootView, id);
      if (directionsTV == null) {
        break missingId;
      }

      id = R.id.directionsText;
      CustomFontTextView directionsText = ViewBindings.findChildViewById(rootView, id);
      if (directionsText == null) {
        break missingId;
      }

      id = R.id.headerText;
      CustomFontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ingredientList;
      TableLayout ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      id = R.id.ingredientsText;
      CustomFontTextView ingredientsText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsText == null) {
        break missingId;
      }

      id = R.id.nutritionInfoText;
      CustomFontTextView nutritionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (nutritionInfoText == null) {
        break missingId;
      }

      id = R.id.nutritionText;
      CustomFontTextView nutritionText = ViewBindings.findChildViewById(rootView, id);
      if (nutritionText == null) {
        break missingId;
      }

      id = R.id.recipeDetail;
      LinearLayout recipeDetail = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetail == null) {
        break missingId;
      }

      id = R.id.recipeDetailScrollview;
      ScrollView recipeDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailScrollview == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeNameTV;
      CustomFontTextView recipeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wineList;
      TableLayout wineList = ViewBindings.findChildViewById(rootView, id);
      if (wineList == null) {
        break missingId;
      }

      id = R.id.winePairingsText;
      CustomFontTextView winePairingsText = ViewBindings.findChildViewById(rootView, id);
      if (winePairingsText == null) {
        break missingId;
      }

      // Returned only when all fifteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if bind was handed a tree with another root type.
      return new RecipeDetailStcBinding((ConstraintLayout) rootView, addIngredientButton,
          directionsTV, directionsText, headerText, ingredientList, ingredientsText,
          nutritionInfoText, nutritionText, recipeDetail, recipeDetailScrollview, recipeImageView,
          recipeNameTV, toolbar, wineList, winePairingsText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable name; for
    // example a tree lacking winePairingsText reaches here with id equal to R.id.winePairingsText,
    // since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
