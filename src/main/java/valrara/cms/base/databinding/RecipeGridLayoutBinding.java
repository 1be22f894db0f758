/*
 * Binds the recipe_grid_layout tree, whose root is a DrawerLayout, to typed fields for the grid,
 * its empty and no-result panels, a progress bar, the left drawer list and the toolbar. inflate
 * creates the tree and passes it to bind, which checks each child view in turn and throws for the
 * first one missing. The root itself is also exposed as the drawerLayout field, so rootView and
 * drawerLayout point to the same object.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class RecipeGridLayoutBinding implements ViewBinding {
  /**
   * Set to the same object as drawerLayout by bind; getRoot returns it as a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The layout root itself, so this field needs no search and can never be the missing view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout emptyRecipeView;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout noSearchResults;

  @NonNull
  public final GridView recipeGridView;

  @NonNull
  public final ProgressBar recipeProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private RecipeGridLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout emptyRecipeView,
      @NonNull ListView leftDrawer, @NonNull LinearLayout noSearchResults,
      @NonNull GridView recipeGridView, @NonNull ProgressBar recipeProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emptyRecipeView = emptyRecipeView;
    this.leftDrawer = leftDrawer;
    this.noSearchResults = noSearchResults;
    this.recipeGridView = recipeGridView;
    this.recipeProgressBar = recipeProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the DrawerLayout root is returned instead of the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeGridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because a child-view search does not
      // return the view it starts from; this throws ClassCastException at once if the root is not
      // a DrawerLayout, before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emptyRecipeView;
      LinearLayout emptyRecipeView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecipeView == null) {
        break missingId;
      }

      // The resource id is left_drawer with an underscore while the field is leftDrawer; search
      // the layout by the id name when changing this view.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      // The id no_search_results maps to the field noSearchResults in the same way.
      id = R.id.no_search_results;
      LinearLayout noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.recipeGridView;
      GridView recipeGridView = ViewBindings.findChildViewById(rootView, id);
      if (recipeGridView == null) {
        break missingId;
      }

      id = R.id.recipeProgressBar;
      ProgressBar recipeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recipeProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; both this and drawerLayout end up as the
      // same DrawerLayout.
      return new RecipeGridLayoutBinding((DrawerLayout) rootView, drawerLayout, emptyRecipeView,
          leftDrawer, noSearchResults, recipeGridView, recipeProgressBar, toolbar);
    }
    // Reached only after a failed child lookup, never for the root; for example a missing
    // recipeProgressBar gives a message naming R.id.recipeProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
