/*
 * Holds typed references to the twelve named views of the recipe_detail layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Callers get an instance either
 * from inflate, which builds the layout and then hands the new tree to bind, or from bind on a
 * tree they already have. bind searches for each view in a fixed order and either returns a
 * binding with every field set or throws, so no field of a returned binding is null. Every field
 * is final and assigned once in the private constructor.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeDetailBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot with its LinearLayout type, so
   * callers can pass it to setContentView or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView ServesText;

  @NonNull
  public final CustomFontButton addIngredientButton;

  @NonNull
  public final CustomFontTextView directionsTV;

  @NonNull
  public final CustomFontTextView directionsText;

  @NonNull
  public final LinearLayout ingredientList;

  @NonNull
  public final CustomFontTextView ingredientsText;

  @NonNull
  public final LinearLayout recipeDetail;

  @NonNull
  public final ScrollView recipeDetailScrollview;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final CustomFontTextView recipeNameTV;

  @NonNull
  public final CustomFontTextView servesNum;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private RecipeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView ServesText, @NonNull CustomFontButton addIngredientButton,
      @NonNull CustomFontTextView directionsTV, @NonNull CustomFontTextView directionsText,
      @NonNull LinearLayout ingredientList, @NonNull CustomFontTextView ingredientsText,
      @NonNull LinearLayout recipeDetail, @NonNull ScrollView recipeDetailScrollview,
      @NonNull ImageView recipeImageView, @NonNull CustomFontTextView recipeNameTV,
      @NonNull CustomFontTextView servesNum, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ServesText = ServesText;
    this.addIngredientButton = addIngredientButton;
    this.directionsTV = directionsTV;
    this.directionsText = directionsText;
    this.ingredientList = ingredientList;
    this.ingredientsText = ingredientsText;
    this.recipeDetail = recipeDetail;
    this.recipeDetailScrollview = recipeDetailScrollview;
    this.recipeImageView = recipeImageView;
    this.recipeNameTV = recipeNameTV;
    this.servesNum = servesNum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because with true the inflater returns the
    // parent instead of the layout's own root, and bind needs that root; the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.recipe_detail, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block can only be left without returning through a break, so the lines after it run only
    // when a view is missing; id is written before each search, so at a break it holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.ServesText;
      CustomFontTextView ServesText = ViewBindings.findChildViewById(rootView, id);
      if (ServesText == null) {
        break missingId;
      }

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

      id = R.id.ingredientList;
      LinearLayout ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      id = R.id.ingredientsText;
      CustomFontTextView ingredientsText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsText == null) {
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

      id = R.id.servesNum;
      CustomFontTextView servesNum = ViewBindings.findChildViewById(rootView, id);
      if (servesNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, and it throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new RecipeDetailBinding((LinearLayout) rootView, ServesText, addIngredientButton,
          directionsTV, directionsText, ingredientList, ingredientsText, recipeDetail,
          recipeDetailScrollview, recipeImageView, recipeNameTV, servesNum, toolbar);
    }
    // Example: if every view is present except toolbar, the search breaks out with id equal to
    // R.id.toolbar, and the message is "Missing required view with ID: " followed by the full
    // resource name for that id; only the first missing view in search order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
