/*
 * Binds the list_group layout to typed references. These are an ImageView and two
 * CustomFontTextViews found by ID, plus the LinearLayout root itself, which is exposed both
 * through getRoot and as listgrouplayout. inflate builds the tree and hands its root to bind. bind
 * checks groupInd, then lblListHeader, takes the root, then checks rowcount. It returns the
 * binding or throws an exception naming the first missing ID.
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

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupInd;

  @NonNull
  public final CustomFontTextView lblListHeader;

  /**
   * Refers to the same object as rootView; it comes from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout listgrouplayout;

  @NonNull
  public final CustomFontTextView rowcount;

  /**
   * Private, so each instance comes from bind, which has checked every argument.
   */
  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupInd,
      @NonNull CustomFontTextView lblListHeader, @NonNull LinearLayout listgrouplayout,
      @NonNull CustomFontTextView rowcount) {
    this.rootView = rootView;
    this.groupInd = groupInd;
    this.lblListHeader = lblListHeader;
    this.listgrouplayout = listgrouplayout;
    this.rowcount = rowcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for the parent's layout
    // type. Adding it is done below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break reaches the throw with id set to the view that was absent.
    missingId: {
      id = R.id.groupInd;
      ImageView groupInd = ViewBindings.findChildViewById(rootView, id);
      if (groupInd == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      CustomFontTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // Needs no ID and no null check, because the root passed in is used directly. id is not
      // updated here, so a later failure still reports the right view.
      LinearLayout listgrouplayout = (LinearLayout) rootView;

      // For example, if groupInd and lblListHeader are found but rowcount is not, id is
      // R.id.rowcount at the break, and the message names rowcount.
      id = R.id.rowcount;
      CustomFontTextView rowcount = ViewBindings.findChildViewById(rootView, id);
      if (rowcount == null) {
        break missingId;
      }

      // The root is cast twice to the same object. If it is not a LinearLayout, the earlier cast
      // for listgrouplayout already throws.
      return new ListGroupBinding((LinearLayout) rootView, groupInd, lblListHeader, listgrouplayout,
          rowcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
