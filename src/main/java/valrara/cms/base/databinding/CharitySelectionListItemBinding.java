/*
 * Gives typed access to one charity list row: a description text view and a radio button under a
 * RelativeLayout root. inflate builds a row from the layout resource and hands it to bind. bind
 * finds both children by id and returns an instance, or throws naming the first one it could not
 * find.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CharitySelectionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView charityDescriptionTV;

  @NonNull
  public final CustomFontRadioButton charityRadioButton;

  private CharitySelectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView charityDescriptionTV,
      @NonNull CustomFontRadioButton charityRadioButton) {
    this.rootView = rootView;
    this.charityDescriptionTV = charityDescriptionTV;
    this.charityRadioButton = charityRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitySelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the row's layout_ attributes become LayoutParams without attaching it;
   * with attachToParent true the parent must be non-null for addView.
   */
  @NonNull
  public static CharitySelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitySelectionListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run description first, then radio button; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.charityDescriptionTV;
      CustomFontTextView charityDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (charityDescriptionTV == null) {
        break missingId;
      }

      id = R.id.charityRadioButton;
      CustomFontRadioButton charityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (charityRadioButton == null) {
        break missingId;
      }

      // Cast to RelativeLayout; another root type fails here with ClassCastException after both
      // lookups succeed.
      return new CharitySelectionListItemBinding((RelativeLayout) rootView, charityDescriptionTV,
          charityRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
