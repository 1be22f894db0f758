/*
 * Binds the segment_selection layout: a ListView and a CustomFontTextView under a LinearLayout
 * root, which is also the type getRoot returns. inflate builds the tree and delegates to bind.
 * bind looks up segmentSelectionList, then segmentSelectionStaticText, and returns a binding only
 * when both are found, otherwise throwing with the missing id's name.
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
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class SegmentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView segmentSelectionList;

  @NonNull
  public final CustomFontTextView segmentSelectionStaticText;

  private SegmentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView segmentSelectionList,
      @NonNull CustomFontTextView segmentSelectionStaticText) {
    this.rootView = rootView;
    this.segmentSelectionList = segmentSelectionList;
    this.segmentSelectionStaticText = segmentSelectionStaticText;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the returned view; the parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.segment_selection, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.segmentSelectionList;
      ListView segmentSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelectionList == null) {
        break missingId;
      }

      id = R.id.segmentSelectionStaticText;
      CustomFontTextView segmentSelectionStaticText = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelectionStaticText == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires a LinearLayout root; a
      // mismatch throws a ClassCastException.
      return new SegmentSelectionBinding((LinearLayout) rootView, segmentSelectionList,
          segmentSelectionStaticText);
    }
    // Reached with id at the first null lookup, so a layout without the list reports
    // segmentSelectionList even if the text is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
