/*
 * Gives typed access to the drawer_list_item layout, a RelativeLayout root holding an ImageView
 * and a CustomFontTextView. Views come either from one of the inflate overloads or from an
 * existing view passed to bind, and both paths end in bind, which checks every child before
 * building the object.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final CustomFontTextView navigationText;

  private DrawerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull CustomFontTextView navigationText) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.navigationText = navigationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // getRoot on the result is the inflated item, never the parent, even when attachToParent added
    // it.
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first miss ends the block: with both children absent,
    // only navigationIcon is named. The label and the String below share the name missingId
    // without clashing because Java keeps labels in a separate namespace.
    missingId: {
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, R.id.navigationIcon);
      if (navigationIcon == null) {
        id = R.id.navigationIcon;
        break missingId;
      }
      CustomFontTextView navigationText = ViewBindings.findChildViewById(rootView, R.id.navigationText);
      if (navigationText == null) {
        id = R.id.navigationText;
        break missingId;
      }
      return new DrawerListItemBinding((RelativeLayout) rootView, navigationIcon, navigationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
