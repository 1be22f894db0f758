/*
 * Wraps one inflated weekly_ad_list_item row, whose root LinearLayout doubles as the adLayout
 * field, and exposes its image, title, detail, valid-dates text and add-to-list button. The
 * inflate methods build the row, optionally attaching it to a parent such as a list container, and
 * then call bind. bind checks each child by ID and throws a NullPointerException naming the first
 * one missing; otherwise it returns a binding whose fields are all non-null.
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
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class WeeklyAdListItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * The same object as the private root, since bind assigns the root view to both.
   */
  @NonNull public final LinearLayout adLayout;

  @NonNull public final CustomFontButton addToListButton;

  @NonNull public final CustomFontTextView detail;

  @NonNull public final ImageView image;

  @NonNull public final CustomFontTextView title;

  @NonNull public final CustomFontTextView validdates;

  /**
   * Private, so every instance is built by bind after all five looked-up children were found.
   */
  private WeeklyAdListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull CustomFontButton addToListButton,
      @NonNull CustomFontTextView detail, @NonNull ImageView image, @NonNull CustomFontTextView title,
      @NonNull CustomFontTextView validdates) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addToListButton = addToListButton;
    this.detail = detail;
    this.image = image;
    this.title = title;
    this.validdates = validdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weekly_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a LinearLayout throws a ClassCastException
      // before any child is looked up, rather than the missing-view NullPointerException.
      LinearLayout adLayout = (LinearLayout) rootView;

      // Children are checked in this order. If both detail and title are missing, only detail is
      // reported.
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
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new WeeklyAdListItemBinding((LinearLayout) rootView, adLayout, addToListButton, detail,
          image, title, validdates);
    }
    // Converts the ID left by the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
