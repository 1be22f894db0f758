/*
 * Binds one recipe_ingredient_list_item tree, rooted at a TableLayout, to its button and text view
 * so list code can set the text and handle the button without repeated lookups. inflate builds the
 * tree and calls bind, which throws for the first view it cannot find. A returned binding always
 * has both fields set.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeIngredientListItemBinding implements ViewBinding {
  /**
   * Kept with its TableLayout type so getRoot can hand it to callers as a table.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final CustomFontButton indAddToList;

  @NonNull
  public final CustomFontTextView recipeCatText;

  /**
   * Private; bind creates instances only after both children have been found.
   */
  private RecipeIngredientListItemBinding(@NonNull TableLayout rootView,
      @NonNull CustomFontButton indAddToList, @NonNull CustomFontTextView recipeCatText) {
    this.rootView = rootView;
    this.indAddToList = indAddToList;
    this.recipeCatText = recipeCatText;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeIngredientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeIngredientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TableLayout root comes back rather than the parent; when
    // attachToParent is true, parent must not be null before addView.
    View root = inflater.inflate(R.layout.recipe_ingredient_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for indAddToList first and recipeCatText second; if indAddToList is absent the search
   * stops there and the exception names it.
   */
  @NonNull
  public static RecipeIngredientListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indAddToList;
      CustomFontButton indAddToList = ViewBindings.findChildViewById(rootView, id);
      if (indAddToList == null) {
        break missingId;
      }

      id = R.id.recipeCatText;
      CustomFontTextView recipeCatText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCatText == null) {
        break missingId;
      }

      // The root is cast to TableLayout, so a tree with a different root type fails here with
      // ClassCastException.
      return new RecipeIngredientListItemBinding((TableLayout) rootView, indAddToList,
          recipeCatText);
    }
    // id holds the value from the lookup that returned null, for example R.id.recipeCatText when
    // only the text view is missing, and getResourceName turns it into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
