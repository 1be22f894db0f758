/*
 * Binds the item_finder_view layout, whose ConstraintLayout root holds six required children: two
 * CustomFontButtons, one plain View, and three CustomFontTextViews. inflate builds the tree and
 * delegates to bind. bind looks up the six children one by one, in the order they appear in its
 * body. The first miss ends the lookups and leads to an exception naming that ID. Otherwise bind
 * returns a binding in which every public field is non-null.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class ItemFinderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnAdd;

  @NonNull
  public final CustomFontButton btnMoreInfo;

  /**
   * Typed as a plain View, so a view of any class with ID totalBG satisfies the lookup; the other
   * fields need their exact widget classes.
   */
  @NonNull
  public final View totalBG;

  @NonNull
  public final CustomFontTextView tvInStock;

  @NonNull
  public final CustomFontTextView tvPosition;

  @NonNull
  public final CustomFontTextView tvSize;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ItemFinderViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomFontButton btnAdd,
      @NonNull CustomFontButton btnMoreInfo, @NonNull View totalBG,
      @NonNull CustomFontTextView tvInStock, @NonNull CustomFontTextView tvPosition,
      @NonNull CustomFontTextView tvSize) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMoreInfo = btnMoreInfo;
    this.totalBG = totalBG;
    this.tvInStock = tvInStock;
    this.tvPosition = tvPosition;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_finder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinderViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the ID of the view that failed.
    missingId: {
      // The order here fixes which ID is reported when several are missing. For example, if
      // btnMoreInfo and tvSize are both absent, only btnMoreInfo is named, because the block exits
      // at its check.
      id = R.id.btnAdd;
      CustomFontButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      CustomFontButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.totalBG;
      // A typed assignment such as the button lookups above throws ClassCastException if the view
      // has a different class; this one accepts any view.
      View totalBG = ViewBindings.findChildViewById(rootView, id);
      if (totalBG == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      CustomFontTextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      CustomFontTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSize;
      CustomFontTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout.
      return new ItemFinderViewBinding((ConstraintLayout) rootView, btnAdd, btnMoreInfo, totalBG,
          tvInStock, tvPosition, tvSize);
    }
    // The message is built from the resource name of id, so it shows a readable name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
