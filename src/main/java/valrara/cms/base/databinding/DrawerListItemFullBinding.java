/*
 * Binds the drawer_list_item_full layout to typed references: a RelativeLayout root with two
 * ImageView children, navigationIcon and textImgView. It has the same shape as the drawer item
 * binding that holds text, except that the second child is an image, and all construction still
 * passes through bind's checks.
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

public final class DrawerListItemFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView textImgView;

  private DrawerListItemFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull ImageView textImgView) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.textImgView = textImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, R.id.navigationIcon);
      if (navigationIcon == null) {
        id = R.id.navigationIcon;
        break missingId;
      }
      ImageView textImgView = ViewBindings.findChildViewById(rootView, R.id.textImgView);
      if (textImgView == null) {
        id = R.id.textImgView;
        break missingId;
      }
      // Reached only when both lookups succeed; the cast assumes the layout root is a
      // RelativeLayout and fails with ClassCastException otherwise.
      return new DrawerListItemFullBinding((RelativeLayout) rootView, navigationIcon, textImgView);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing
    // textImgView produces a message ending in id/textImgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
