/*
 * Gives typed access to the four views of the recipe_filters layout, rooted at a LinearLayout: a
 * count text, two ListViews and a toolbar. inflate builds the layout and passes it to bind, which
 * looks the four views up in order and throws for the first one it cannot find. Instances are only
 * made through bind, so each field of a returned binding is non-null.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView recipeCount;

  @NonNull
  public final ListView recipeFiltersList;

  @NonNull
  public final ListView subCategoryFilterList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor; bind is the only caller and passes views it has already found.
   */
  private RecipeFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView recipeCount, @NonNull ListView recipeFiltersList,
      @NonNull ListView subCategoryFilterList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recipeCount = recipeCount;
    this.recipeFiltersList = recipeFiltersList;
    this.subCategoryFilterList = subCategoryFilterList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent; when
    // attachToParent is true the root is added next, and parent must not be null then.
    View root = inflater.inflate(R.layout.recipe_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for recipeCount, recipeFiltersList, subCategoryFilterList and toolbar in that order;
   * the first null result stops the search, and the exception names only that view.
   */
  @NonNull
  public static RecipeFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recipeCount;
      CustomFontTextView recipeCount = ViewBindings.findChildViewById(rootView, id);
      if (recipeCount == null) {
        break missingId;
      }

      id = R.id.recipeFiltersList;
      ListView recipeFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (recipeFiltersList == null) {
        break missingId;
      }

      id = R.id.subCategoryFilterList;
      ListView subCategoryFilterList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryFilterList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new RecipeFiltersBinding((LinearLayout) rootView, recipeCount, recipeFiltersList,
          subCategoryFilterList, toolbar);
    }
    // id still holds the value of the lookup that failed; for example a missing
    // subCategoryFilterList yields a message naming R.id.subCategoryFilterList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
