/*
 * Binds the image_counter layout, a LinearLayout root holding one required LinearLayout child,
 * pager_indicator_container. inflate produces the tree and delegates to bind. bind returns a
 * binding with both layouts, or throws an exception naming the ID it failed to find.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class ImageCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout looked up by the ID pager_indicator_container; the field name is the camel-case
   * form of that ID.
   */
  @NonNull
  public final LinearLayout pagerIndicatorContainer;

  private ImageCounterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pagerIndicatorContainer) {
    this.rootView = rootView;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is added to the parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.image_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCounterBinding bind(@NonNull View rootView) {
    int id;
    // If the child is absent, the break leaves id holding R.id.pager_indicator_container for the
    // error message.
    missingId: {
      id = R.id.pager_indicator_container;
      LinearLayout pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ImageCounterBinding((LinearLayout) rootView, pagerIndicatorContainer);
    }
    // Converts the ID to its resource name so that the exception text identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
