/*
 * Binds the shopping_list_detail layout: a ConstraintLayout root holding a toolbar, a category row
 * with a spinner, and name and quantity edit fields. inflate produces the view tree and delegates
 * to bind. bind resolves the five child views by id one after another and either builds the holder
 * or throws naming the first absent one. All view references are final and are set together in the
 * private constructor, so a holder is either complete or not created at all.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class ShoppingListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final CustomFontEditText nameEditText;

  @NonNull
  public final CustomFontEditText quantityEditText;

  @NonNull
  public final Toolbar toolbar;

  private ShoppingListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull Spinner categorySpinner,
      @NonNull CustomFontEditText nameEditText, @NonNull CustomFontEditText quantityEditText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categorySpinner = categorySpinner;
    this.nameEditText = nameEditText;
    this.quantityEditText = quantityEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false applies the parent's layout params.
    // Attaching is done separately below, which fails on a null parent.
    View root = inflater.inflate(R.layout.shopping_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. For example, if both categorySpinner and toolbar are missing,
    // id still holds categorySpinner when the break happens, so only that one is reported.
    missingId: {
      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      CustomFontEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      CustomFontEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type throws ClassCastException here,
      // even after all lookups have succeeded.
      return new ShoppingListDetailBinding((ConstraintLayout) rootView, categoryLayout,
          categorySpinner, nameEditText, quantityEditText, toolbar);
    }
    // Converts id into its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
