/*
 * Binds the list_item layout, a LinearLayout root with ten required children. These are a button,
 * an image button, three text views, a TableLayout and four TableRows. inflate builds the tree and
 * passes its root to bind. bind looks up the ten IDs in a fixed order and stops at the first miss,
 * so the exception names only that ID. When every lookup succeeds, bind returns a binding in which
 * all public fields are non-null. The binding holds final references only and does no other work.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton addToListButton;

  @NonNull
  public final CustomFontTextView detail;

  /**
   * An ImageButton, not an ImageView: a view with this ID of any other class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageButton image;

  /**
   * The table found by ID; the four TableRow fields are looked up separately by their own IDs
   * under the root.
   */
  @NonNull
  public final TableLayout infotable;

  @NonNull
  public final TableRow tablerowfour;

  @NonNull
  public final TableRow tablerowone;

  @NonNull
  public final TableRow tablerowthree;

  @NonNull
  public final TableRow tablerowtwo;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView validdates;

  /**
   * Private, so instances come only from bind, which passes arguments in the same order as this
   * parameter list.
   */
  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton addToListButton, @NonNull CustomFontTextView detail,
      @NonNull ImageButton image, @NonNull TableLayout infotable, @NonNull TableRow tablerowfour,
      @NonNull TableRow tablerowone, @NonNull TableRow tablerowthree, @NonNull TableRow tablerowtwo,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView validdates) {
    this.rootView = rootView;
    this.addToListButton = addToListButton;
    this.detail = detail;
    this.image = image;
    this.infotable = infotable;
    this.tablerowfour = tablerowfour;
    this.tablerowone = tablerowone;
    this.tablerowthree = tablerowthree;
    this.tablerowtwo = tablerowtwo;
    this.title = title;
    this.validdates = validdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id is set before each of the ten lookups, so the break always leaves it naming the view that
    // failed.
    int id;
    missingId: {
      // The lookup order is addToListButton, detail, image, infotable, tablerowfour, tablerowone,
      // tablerowthree, tablerowtwo, title, validdates. For example, if only tablerowone and
      // validdates are missing, the block exits at tablerowone, the message names it, and the
      // later IDs are not examined.
      id = R.id.addToListButton;
      CustomFontButton addToListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToListButton == null) {
        break missingId;
      }

      id = R.id.detail;
      CustomFontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infotable;
      // findChildViewById is generic, so a view with this ID must be a TableLayout, or this
      // assignment throws ClassCastException.
      TableLayout infotable = ViewBindings.findChildViewById(rootView, id);
      if (infotable == null) {
        break missingId;
      }

      id = R.id.tablerowfour;
      // The four row lookups are independent: each is checked on its own ID, in the order four,
      // one, three, two.
      TableRow tablerowfour = ViewBindings.findChildViewById(rootView, id);
      if (tablerowfour == null) {
        break missingId;
      }

      id = R.id.tablerowone;
      TableRow tablerowone = ViewBindings.findChildViewById(rootView, id);
      if (tablerowone == null) {
        break missingId;
      }

      id = R.id.tablerowthree;
      TableRow tablerowthree = ViewBindings.findChildViewById(rootView, id);
      if (tablerowthree == null) {
        break missingId;
      }

      id = R.id.tablerowtwo;
      TableRow tablerowtwo = ViewBindings.findChildViewById(rootView, id);
      if (tablerowtwo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validdates;
      CustomFontTextView validdates = ViewBindings.findChildViewById(rootView, id);
      if (validdates == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must also be a LinearLayout,
      // or the cast throws.
      return new ListItemBinding((LinearLayout) rootView, addToListButton, detail, image, infotable,
          tablerowfour, tablerowone, tablerowthree, tablerowtwo, title, validdates);
    }
    // Turns the failing numeric ID into its resource name, so the exception text shows which of
    // the ten views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
