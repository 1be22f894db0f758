/*
 * Binds the recipe_minor_cat_row layout to final typed fields: a RelativeLayout root holding a
 * LinearLayout, a CheckBox and a text view. Both inflate overloads end in bind. bind looks up
 * checkBoxView, minorCatCB and minorCatName in that order and constructs the binding only once all
 * three exist, so callers never see a partly filled instance.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecipeMinorCatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkBoxView;

  /**
   * minorCatCB is a view inside the tree under rootView, not a copy, so changing its checked state
   * changes what the inflated row shows.
   */
  @NonNull
  public final CheckBox minorCatCB;

  @NonNull
  public final CustomFontTextView minorCatName;

  private RecipeMinorCatRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkBoxView, @NonNull CheckBox minorCatCB,
      @NonNull CustomFontTextView minorCatName) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
    this.minorCatCB = minorCatCB;
    this.minorCatName = minorCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeMinorCatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeMinorCatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_minor_cat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeMinorCatRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups stop at the first miss. If both minorCatCB and minorCatName are absent, only
    // minorCatCB is reported.
    missingId: {
      id = R.id.checkBoxView;
      LinearLayout checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.minorCatCB;
      CheckBox minorCatCB = ViewBindings.findChildViewById(rootView, id);
      if (minorCatCB == null) {
        break missingId;
      }

      id = R.id.minorCatName;
      CustomFontTextView minorCatName = ViewBindings.findChildViewById(rootView, id);
      if (minorCatName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, for instance
      // when bind is handed the root of a different layout.
      return new RecipeMinorCatRowBinding((RelativeLayout) rootView, checkBoxView, minorCatCB,
          minorCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
