/*
 * Wraps a header row inflated from stc_category_header_row, a LinearLayout holding a label text
 * view. Both inflate overloads inflate the row and call bind, which finds the label by ID and
 * throws a NullPointerException naming the ID if it is absent.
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

public final class StcCategoryHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView lblListHeader;

  /**
   * The root layout under a second name; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout listgrouplayout;

  private StcCategoryHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView lblListHeader, @NonNull LinearLayout listgrouplayout) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
    this.listgrouplayout = listgrouplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StcCategoryHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcCategoryHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.stc_category_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StcCategoryHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is the only lookup, so it is the only ID the exception can report.
      id = R.id.lblListHeader;
      CustomFontTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The group layout is the root itself, taken by cast because findChildViewById does not
      // check rootView; a non-LinearLayout root throws ClassCastException.
      LinearLayout listgrouplayout = (LinearLayout) rootView;

      return new StcCategoryHeaderRowBinding((LinearLayout) rootView, lblListHeader,
          listgrouplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
