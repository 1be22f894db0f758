/*
 * Binds the sso_landing_row layout, a LinearLayout root wrapping one CustomFontTextView. inflate
 * creates the row and passes it to bind, which looks up the text view by id and either returns the
 * holder or throws with the resource name of the missing id.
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
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SsoLandingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView ssoLandingRecyclerViewItem;

  private SsoLandingRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView ssoLandingRecyclerViewItem) {
    this.rootView = rootView;
    this.ssoLandingRecyclerViewItem = ssoLandingRecyclerViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLandingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLandingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the row its layout params without the inflater attaching it. attachToParent
    // true adds it below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sso_landing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLandingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The view is found by its id and must be a descendant of the root, since the root itself is
      // not searched.
      id = R.id.ssoLandingRecyclerViewItem;
      CustomFontTextView ssoLandingRecyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (ssoLandingRecyclerViewItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new SsoLandingRowBinding((LinearLayout) rootView, ssoLandingRecyclerViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
