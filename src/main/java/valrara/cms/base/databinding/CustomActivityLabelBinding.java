/*
 * Wraps the custom_activity_label layout, whose root is a RelativeLayout with one required text
 * view, the one with id title. inflate builds the layout and passes its root to bind. bind looks
 * the title up and either returns a binding or throws a NullPointerException naming the missing
 * id.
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
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CustomActivityLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  private CustomActivityLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so bind receives the layout's own root;
    // attaching, if asked, follows with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityLabelBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed: the null check throws straight
    // away, and the cast below fails if the root is not a RelativeLayout.
    CustomFontTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomActivityLabelBinding((RelativeLayout) rootView, title);
  }
}
