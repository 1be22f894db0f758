/*
 * Binds the recipe_layout layout, rooted in a DrawerLayout, to typed fields for six children: a
 * drawer list, a recipe list, a progress bar, a toolbar and two linear layouts. The inflate
 * overloads create the tree and pass it to bind, which looks each child up in order. bind throws
 * on the first one it cannot find, so every field of a returned binding is set.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RecipeLayoutBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout emptyRecipeView;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout noSearchResults;

  @NonNull
  public final ListView recipeListView;

  @NonNull
  public final ProgressBar recipeProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind must pass views in exactly this parameter order.
   */
  private RecipeLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout emptyRecipeView, @NonNull ListView leftDrawer,
      @NonNull LinearLayout noSearchResults, @NonNull ListView recipeListView,
      @NonNull ProgressBar recipeProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emptyRecipeView = emptyRecipeView;
    this.leftDrawer = leftDrawer;
    this.noSearchResults = noSearchResults;
    this.recipeListView = recipeListView;
    this.recipeProgressBar = recipeProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true, parent is
    // required and the root is added by addView.
    View root = inflater.inflate(R.layout.recipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks here so the code below can name the id that was not found.
    missingId: {
      // ClassCastException results if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emptyRecipeView;
      LinearLayout emptyRecipeView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecipeView == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      // The resource id is no_search_results while the field is noSearchResults; a missing view is
      // reported under the resource name.
      id = R.id.no_search_results;
      LinearLayout noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.recipeListView;
      ListView recipeListView = ViewBindings.findChildViewById(rootView, id);
      if (recipeListView == null) {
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

      // Reached only if all six children were found.
      return new RecipeLayoutBinding((DrawerLayout) rootView, drawerLayout, emptyRecipeView,
          leftDrawer, noSearchResults, recipeListView, recipeProgressBar, toolbar);
    }
    // Example: if recipeListView is absent, id holds R.id.recipeListView, and the progress bar and
    // toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
