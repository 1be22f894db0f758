/*
 * Binds the item_finder_group layout, whose root is a ConstraintLayout. It holds typed references
 * to one ImageView and three CustomFontTextViews. inflate creates the tree and passes its root to
 * bind. bind checks the four children in a fixed order and stops at the first one that is missing,
 * so the exception names only that view. A binding is returned only when all four were found.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class ItemFinderGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CustomFontTextView tvBrand;

  @NonNull
  public final CustomFontTextView tvDesc;

  /**
   * Looked up by R.id.tvUPC; this is the last of the four checks in bind.
   */
  @NonNull
  public final CustomFontTextView tvUPC;

  private ItemFinderGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull CustomFontTextView tvBrand, @NonNull CustomFontTextView tvDesc,
      @NonNull CustomFontTextView tvUPC) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBrand = tvBrand;
    this.tvDesc = tvDesc;
    this.tvUPC = tvUPC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; the branch below adds the view,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_finder_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinderGroupBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so it is correct whenever the block is
    // left early.
    int id;
    missingId: {
      // Lookups run in the order ivImage, tvBrand, tvDesc, tvUPC. For example, if ivImage and
      // tvBrand are found but tvDesc is not, id is R.id.tvDesc at the break, the message names
      // tvDesc, and tvUPC is never checked.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      // findChildViewById is generic, so a view with this ID that is not a CustomFontTextView
      // fails with ClassCastException at this assignment rather than returning null.
      CustomFontTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomFontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUPC;
      CustomFontTextView tvUPC = ViewBindings.findChildViewById(rootView, id);
      if (tvUPC == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root must also be a ConstraintLayout, or the cast
      // throws.
      return new ItemFinderGroupBinding((ConstraintLayout) rootView, ivImage, tvBrand, tvDesc,
          tvUPC);
    }
    // The error path is reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
