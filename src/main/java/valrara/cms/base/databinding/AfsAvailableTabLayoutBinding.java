/*
 * Gives typed access to afs_available_tab_layout, whose root must be a LinearLayout that also
 * serves as the availableTab view. bind casts the root first, then looks up three app views and
 * three platform tab views in a fixed order. It stops with a NullPointerException at the first
 * missing id. inflate builds the tree and calls bind, attaching the tree to a parent only when
 * asked.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class AfsAvailableTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout availableTab;

  @NonNull
  public final LinearLayout subAvailable;

  @NonNull
  public final ScrollView subGeneral;

  @NonNull
  public final LinearLayout subLevels;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private AfsAvailableTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableTab, @NonNull LinearLayout subAvailable,
      @NonNull ScrollView subGeneral, @NonNull LinearLayout subLevels,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.availableTab = availableTab;
    this.subAvailable = subAvailable;
    this.subGeneral = subGeneral;
    this.subLevels = subLevels;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfsAvailableTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsAvailableTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afs_available_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsAvailableTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even if child views are also missing.
      LinearLayout availableTab = (LinearLayout) rootView;

      id = R.id.subAvailable;
      LinearLayout subAvailable = ViewBindings.findChildViewById(rootView, id);
      if (subAvailable == null) {
        break missingId;
      }

      id = R.id.subGeneral;
      ScrollView subGeneral = ViewBindings.findChildViewById(rootView, id);
      if (subGeneral == null) {
        break missingId;
      }

      id = R.id.subLevels;
      LinearLayout subLevels = ViewBindings.findChildViewById(rootView, id);
      if (subLevels == null) {
        break missingId;
      }

      // The last three lookups use framework ids from android.R rather than the app's R. These are
      // the ids TabHost's setup searches for its tab strip and content frame.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      // The TabHost is found as a descendant of the root, and tabs and tabcontent are also
      // searched from the root, not from inside the TabHost.
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new AfsAvailableTabLayoutBinding((LinearLayout) rootView, availableTab, subAvailable,
          subGeneral, subLevels, tabcontent, tabhost, tabs);
    }
    // For a framework id, the name reads android:id/tabhost rather than using the app package, so
    // the message shows which resource set the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
