/*
 * Gives typed access to the two text views in the recipe_major_cat_row layout, whose root must be
 * a LinearLayout. Both inflate overloads inflate the layout and pass the resulting root to bind.
 * bind looks up majorCat and then minorCat among the root's descendants, and it builds the binding
 * through the private constructor only when both are found. A binding therefore never holds a null
 * view; a missing view ends in a NullPointerException that names its resource instead.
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

public final class RecipeMajorCatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView majorCat;

  @NonNull
  public final CustomFontTextView minorCat;

  private RecipeMajorCatRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView majorCat, @NonNull CustomFontTextView minorCat) {
    this.rootView = rootView;
    this.majorCat = majorCat;
    this.minorCat = minorCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeMajorCatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeMajorCatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout params
    // for the root. Attaching is done by hand below, which means calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.recipe_major_cat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeMajorCatRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before its null test, so a break lands on the throw below with the id
    // that failed. For example, a layout without minorCat yields a message ending in id/minorCat.
    missingId: {
      id = R.id.majorCat;
      CustomFontTextView majorCat = ViewBindings.findChildViewById(rootView, id);
      if (majorCat == null) {
        break missingId;
      }

      id = R.id.minorCat;
      CustomFontTextView minorCat = ViewBindings.findChildViewById(rootView, id);
      if (minorCat == null) {
        break missingId;
      }

      return new RecipeMajorCatRowBinding((LinearLayout) rootView, majorCat, minorCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
