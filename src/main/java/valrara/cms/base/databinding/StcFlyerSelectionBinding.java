/*
 * Wraps stc_flyer_selection, a LinearLayout root holding one list view. The inflate overloads
 * inflate it and call bind, which fails with a NullPointerException naming the list's ID when that
 * child is absent.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class StcFlyerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding requires.
   */
  @NonNull
  public final ListView stcFlyerList;

  private StcFlyerSelectionBinding(@NonNull LinearLayout rootView, @NonNull ListView stcFlyerList) {
    this.rootView = rootView;
    this.stcFlyerList = stcFlyerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StcFlyerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcFlyerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so a parent is needed whenever
    // attaching.
    View root = inflater.inflate(R.layout.stc_flyer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcFlyerSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here is the only way to reach the code after the block.
      id = R.id.stcFlyerList;
      ListView stcFlyerList = ViewBindings.findChildViewById(rootView, id);
      if (stcFlyerList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any view that is not a LinearLayout.
      return new StcFlyerSelectionBinding((LinearLayout) rootView, stcFlyerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
