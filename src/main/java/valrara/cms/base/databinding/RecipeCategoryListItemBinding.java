/*
 * Binds recipe_category_list_item, a LinearLayout root with one required text child,
 * recipeCatText. inflate builds the tree and hands it to bind, which either wraps that child with
 * the root or throws naming its id. Unlike the spinner item, whose root is itself the text view,
 * this layout needs the lookup.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView recipeCatText;

  private RecipeCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView recipeCatText) {
    this.rootView = rootView;
    this.recipeCatText = recipeCatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; adding to it happens by hand
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RecipeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeCategoryListItemBinding bind(@NonNull View rootView) {
    // A missing required child jumps to the error below with its id.
    int id;
    missingId: {
      // With a single child, any failure message can only name recipeCatText.
      id = R.id.recipeCatText;
      CustomFontTextView recipeCatText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCatText == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new RecipeCategoryListItemBinding((LinearLayout) rootView, recipeCatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
