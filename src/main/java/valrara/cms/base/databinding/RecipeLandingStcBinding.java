/*
 * Binds the recipe_landing_stc layout, whose root must be a DrawerLayout, to typed fields for
 * eighteen child views plus the root. These views include six category image views, an expandable
 * category list, two progress bars and a scroll view. Both inflate overloads create the tree and
 * delegate to bind, which looks each child up by id in a fixed order. bind either returns a fully
 * populated binding or throws for the first absent view, so a returned instance never holds a null
 * field. Construction goes only through bind, because the constructor is private.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeLandingStcBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout instance as the public drawerLayout field; getRoot returns this
   * one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar featuredProgress;

  @NonNull
  public final RelativeLayout featuredRecipeLayout;

  @NonNull
  public final ListView filterSelections;

  /**
   * gridBeef through gridVeggie are six separate ImageView lookups, each required; there is no
   * list of them, so adding a category means a new field, parameter and lookup.
   */
  @NonNull
  public final ImageView gridBeef;

  @NonNull
  public final ImageView gridChicken;

  @NonNull
  public final ImageView gridDessert;

  @NonNull
  public final ImageView gridPork;

  @NonNull
  public final ImageView gridSeafood;

  @NonNull
  public final ImageView gridVeggie;

  @NonNull
  public final ProgressBar landingProgress;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout recipeCategories;

  @NonNull
  public final ExpandableListView recipeCategoryEL;

  @NonNull
  public final CustomFontTextView recipeweekST;

  @NonNull
  public final LinearLayout stcFeaturedRecipe;

  @NonNull
  public final ScrollView stcScrollview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind; its nineteen parameters must stay in the same order as the
   * arguments bind passes.
   */
  private RecipeLandingStcBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ProgressBar featuredProgress,
      @NonNull RelativeLayout featuredRecipeLayout, @NonNull ListView filterSelections,
      @NonNull ImageView gridBeef, @NonNull ImageView gridChicken, @NonNull ImageView gridDessert,
      @NonNull ImageView gridPork, @NonNull ImageView gridSeafood, @NonNull ImageView gridVeggie,
      @NonNull ProgressBar landingProgress, @NonNull ListView leftDrawer,
      @NonNull LinearLayout recipeCategories, @NonNull ExpandableListView recipeCategoryEL,
      @NonNull CustomFontTextView recipeweekST, @NonNull LinearLayout stcFeaturedRecipe,
      @NonNull ScrollView stcScrollview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.featuredProgress = featuredProgress;
    this.featuredRecipeLayout = featuredRecipeLayout;
    this.filterSelections = filterSelections;
    this.gridBeef = gridBeef;
    this.gridChicken = gridChicken;
    this.gridDessert = gridDessert;
    this.gridPork = gridPork;
    this.gridSeafood = gridSeafood;
    this.gridVeggie = gridVeggie;
    this.landingProgress = landingProgress;
    this.leftDrawer = leftDrawer;
    this.recipeCategories = recipeCategories;
    this.recipeCategoryEL = recipeCategoryEL;
    this.recipeweekST = recipeweekST;
    this.stcFeaturedRecipe = stcFeaturedRecipe;
    this.stcScrollview = stcScrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeLandingStcBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, since addView is invoked on it
   * without a check.
   */
  @NonNull
  public static RecipeLandingStcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the root view itself, so
    // bind can always be given the layout root.
    View root = inflater.inflate(R.layout.recipe_landing_stc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeLandingStcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from inside this block skips the return and lands on the exception code, with id
    // naming the lookup that failed.
    missingId: {
      // A root of any other type fails here with ClassCastException, before any child is looked
      // up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.featuredProgress;
      ProgressBar featuredProgress = ViewBindings.findChildViewById(rootView, id);
      if (featuredProgress == null) {
        break missingId;
      }

      id = R.id.featuredRecipeLayout;
      RelativeLayout featuredRecipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecipeLayout == null) {
        break missingId;
      }

      id = R.id.filterSelections;
      ListView filterSelections = ViewBindings.findChildViewById(rootView, id);
      if (filterSelections == null) {
        break missingId;
      }

      id = R.id.gridBeef;
      ImageView gridBeef = ViewBindings.findChildViewById(rootView, id);
      if (gridBeef == null) {
        break missingId;
      }

      id = R.id.gridChicken;
      ImageView gridChicken = ViewBindings.findChildViewById(rootView, id);
      if (gridChicken == null) {
        break missingId;
      }

      id = R.id.gridDessert;
      ImageView gridDessert = ViewBindings.findChildViewById(rootView, id);
      if (gridDessert == null) {
        break missingId;
      }

      id = R.id.gridPork;
      ImageView gridPork = ViewBindings.findChildViewById(rootView, id);
      if (gridPork == null) {
        break missingId;
      }

      id = R.id.gridSeafood;
      ImageView gridSeafood = ViewBindings.findChildViewById(rootView, id);
      if (gridSeafood == null) {
        break missingId;
      }

      id = R.id.gridVeggie;
      ImageView gridVeggie = ViewBindings.findChildViewById(rootView, id);
      if (gridVeggie == null) {
        break missingId;
      }

      id = R.id.landingProgress;
      ProgressBar landingProgress = ViewBindings.findChildViewById(rootView, id);
      if (landingProgress == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.recipeCategories;
      LinearLayout recipeCategories = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategories == null) {
        break missingId;
      }

      id = R.id.recipeCategoryEL;
      // Assignment casts the found view to ExpandableListView, so a view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ExpandableListView recipeCategoryEL = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoryEL == null) {
        break missingId;
      }

      id = R.id.recipeweekST;
      CustomFontTextView recipeweekST = ViewBindings.findChildViewById(rootView, id);
      if (recipeweekST == null) {
        break missingId;
      }

      id = R.id.stcFeaturedRecipe;
      LinearLayout stcFeaturedRecipe = ViewBindings.findChildViewById(rootView, id);
      if (stcFeaturedRecipe == null) {
        break missingId;
      }

      id = R.id.stcScrollview;
      ScrollView stcScrollview = ViewBindings.findChildViewById(rootView, id);
      if (stcScrollview == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so it is reported missing only when all seventeen earlier
      // children were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, once as the private
      // root and once as drawerLayout.
      return new RecipeLandingStcBinding((DrawerLayout) rootView, drawerLayout, featuredProgress,
          featuredRecipeLayout, filterSelections, gridBeef, gridChicken, gridDessert, gridPork,
          gridSeafood, gridVeggie, landingProgress, leftDrawer, recipeCategories, recipeCategoryEL,
          recipeweekST, stcFeaturedRecipe, stcScrollview, toolbar);
    }
    // Example: if gridPork is absent, the lookups for featuredProgress through gridDessert
    // succeed, id then holds R.id.gridPork, and the thrown message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
