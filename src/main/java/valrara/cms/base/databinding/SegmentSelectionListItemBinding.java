/*
 * Binds one row of segment_selection_list_item: a CheckBox and a CustomFontTextView inside a
 * RelativeLayout root. inflate creates the row and passes its root to bind. bind finds
 * segmentCheckBox, then segmentText, and builds the binding only when both exist; otherwise it
 * throws with the missing id's resource name.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SegmentSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox segmentCheckBox;

  @NonNull
  public final CustomFontTextView segmentText;

  private SegmentSelectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox segmentCheckBox, @NonNull CustomFontTextView segmentText) {
    this.rootView = rootView;
    this.segmentCheckBox = segmentCheckBox;
    this.segmentText = segmentText;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the row itself; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.segment_selection_list_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentSelectionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.segmentCheckBox;
      CheckBox segmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (segmentCheckBox == null) {
        break missingId;
      }

      id = R.id.segmentText;
      CustomFontTextView segmentText = ViewBindings.findChildViewById(rootView, id);
      if (segmentText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws a ClassCastException.
      return new SegmentSelectionListItemBinding((RelativeLayout) rootView, segmentCheckBox,
          segmentText);
    }
    // id holds segmentCheckBox's constant if the checkbox is absent, otherwise segmentText's, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
