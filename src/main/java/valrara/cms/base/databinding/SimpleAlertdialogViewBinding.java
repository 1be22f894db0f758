/*
 * Binds the simple_alertdialog_view layout, whose ScrollView root contains a CustomFontTextView.
 * inflate produces the tree and passes it to bind, which fetches the text view by id and throws if
 * it is not under the root. The resulting holder keeps both references unchanged.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SimpleAlertdialogViewBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView tvFirstBox;

  private SimpleAlertdialogViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView tvFirstBox) {
    this.rootView = rootView;
    this.tvFirstBox = tvFirstBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleAlertdialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleAlertdialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_alertdialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleAlertdialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvFirstBox;
      CustomFontTextView tvFirstBox = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new SimpleAlertdialogViewBinding((ScrollView) rootView, tvFirstBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
