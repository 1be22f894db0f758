/*
 * Wraps a list item inflated from stc_category_list_item, a LinearLayout holding a category image
 * and a name text view. The inflate overloads inflate the item and pass it to bind, which looks up
 * the image first and the name second. It returns an instance only when both are found, and
 * otherwise throws a NullPointerException naming the first missing ID.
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

public final class StcCategoryListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; both public views sit below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final CustomFontTextView categoryName;

  private StcCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull CustomFontTextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StcCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the view is added to it
    // directly.
    View root = inflater.inflate(R.layout.stc_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the name, so if both are missing the message names
      // categoryImage.
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryName;
      CustomFontTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new StcCategoryListItemBinding((LinearLayout) rootView, categoryImage, categoryName);
    }
    // id holds the ID of the lookup that failed, turned into a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
