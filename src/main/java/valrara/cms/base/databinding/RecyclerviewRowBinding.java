/*
 * Binds the recyclerview_row layout to typed fields: a ConstraintLayout root holding a CheckBox
 * and two text views. inflate creates the tree and passes its root to bind. bind resolves
 * ssoListCheckBox, ssoListRecyclerViewItem and ssoListRecyclerViewQuantity in that order and
 * builds the binding only if all three are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class RecyclerviewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three public view fields are final and assigned once in the constructor. They reference
   * views inside the tree under rootView, so one binding is tied to exactly one inflated row.
   */
  @NonNull
  public final CheckBox ssoListCheckBox;

  @NonNull
  public final CustomFontTextView ssoListRecyclerViewItem;

  @NonNull
  public final CustomFontTextView ssoListRecyclerViewQuantity;

  private RecyclerviewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ssoListCheckBox, @NonNull CustomFontTextView ssoListRecyclerViewItem,
      @NonNull CustomFontTextView ssoListRecyclerViewQuantity) {
    this.rootView = rootView;
    this.ssoListCheckBox = ssoListCheckBox;
    this.ssoListRecyclerViewItem = ssoListRecyclerViewItem;
    this.ssoListRecyclerViewQuantity = ssoListRecyclerViewQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false returns a root that has parent-derived layout params
   * but is not yet in the hierarchy. Passing true appends it as the last child of parent straight
   * away, and then parent must not be null.
   */
  @NonNull
  public static RecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A view is found only if it is a descendant of rootView with the exact id. A view with the
    // right id but the wrong class would fail at the assignment rather than break out of this
    // block.
    missingId: {
      id = R.id.ssoListCheckBox;
      CheckBox ssoListCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ssoListCheckBox == null) {
        break missingId;
      }

      id = R.id.ssoListRecyclerViewItem;
      CustomFontTextView ssoListRecyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (ssoListRecyclerViewItem == null) {
        break missingId;
      }

      id = R.id.ssoListRecyclerViewQuantity;
      CustomFontTextView ssoListRecyclerViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ssoListRecyclerViewQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // so bind is usable only with a view inflated from recyclerview_row or a layout with the
      // same root type and ids.
      return new RecyclerviewRowBinding((ConstraintLayout) rootView, ssoListCheckBox,
          ssoListRecyclerViewItem, ssoListRecyclerViewQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
