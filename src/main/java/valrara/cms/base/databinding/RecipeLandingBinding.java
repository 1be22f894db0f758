/*
 * Wraps a layout whose root is a DrawerLayout and keeps typed references to nine of its child
 * views, so callers read fields instead of repeating id lookups. Both inflate overloads build the
 * view tree from the recipe_landing layout and hand it to bind. bind finds every required child
 * and returns a binding holding them, or throws an exception naming the first child it could not
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeLandingBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept separately so getRoot can return the root with its own type,
   * as ViewBinding expects.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar featuredProgress;

  @NonNull
  public final CustomFontTextView featuredRecipeText;

  @NonNull
  public final ListView filterSelections;

  @NonNull
  public final RelativeLayout imageSwitcherLayout;

  @NonNull
  public final ProgressBar landingProgress;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView recipeCategories;

  @NonNull
  public final ImageSwitcher recipeImageSwitcher;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so the parameter order here must match the order in which bind passes
   * the found views.
   */
  private RecipeLandingBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ProgressBar featuredProgress, @NonNull CustomFontTextView featuredRecipeText,
      @NonNull ListView filterSelections, @NonNull RelativeLayout imageSwitcherLayout,
      @NonNull ProgressBar landingProgress, @NonNull ListView leftDrawer,
      @NonNull ListView recipeCategories, @NonNull ImageSwitcher recipeImageSwitcher,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.featuredProgress = featuredProgress;
    this.featuredRecipeText = featuredRecipeText;
    this.filterSelections = filterSelections;
    this.imageSwitcherLayout = imageSwitcherLayout;
    this.landingProgress = landingProgress;
    this.leftDrawer = leftDrawer;
    this.recipeCategories = recipeCategories;
    this.recipeImageSwitcher = recipeImageSwitcher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static RecipeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so when a parent is given it supplies layout parameters for
    // the root, and the root is added by hand below before bind runs.
    View root = inflater.inflate(R.layout.recipe_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeLandingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the id that failed.
    missingId: {
      // Throws ClassCastException before any child lookup if the given root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.featuredProgress;
      // The result is cast to ProgressBar on assignment, so a view with this id but another type
      // throws ClassCastException instead of being reported as missing.
      ProgressBar featuredProgress = ViewBindings.findChildViewById(rootView, id);
      if (featuredProgress == null) {
        break missingId;
      }

      id = R.id.featuredRecipeText;
      CustomFontTextView featuredRecipeText = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecipeText == null) {
        break missingId;
      }

      id = R.id.filterSelections;
      ListView filterSelections = ViewBindings.findChildViewById(rootView, id);
      if (filterSelections == null) {
        break missingId;
      }

      id = R.id.imageSwitcherLayout;
      RelativeLayout imageSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcherLayout == null) {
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
      ListView recipeCategories = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategories == null) {
        break missingId;
      }

      id = R.id.recipeImageSwitcher;
      ImageSwitcher recipeImageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new RecipeLandingBinding((DrawerLayout) rootView, drawerLayout, featuredProgress,
          featuredRecipeText, filterSelections, imageSwitcherLayout, landingProgress, leftDrawer,
          recipeCategories, recipeImageSwitcher, toolbar);
    }
    // Example: if featuredProgress is found but featuredRecipeText is not, id was last set to
    // R.id.featuredRecipeText, so the message names that entry and the remaining seven lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
