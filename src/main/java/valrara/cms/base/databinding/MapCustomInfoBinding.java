/*
 * Binds the map_custom_info layout, a LinearLayout root with five required children, to typed
 * fields. inflate creates the view tree and passes it to bind. bind looks each child up in a fixed
 * order and either builds the binding or throws for the first id it cannot find. Unlike the grid
 * item binding, none of the public fields is the root; the root is reachable only through getRoot.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class MapCustomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView invisibleimage;

  @NonNull
  public final LinearLayout mapFlagLayout;

  @NonNull
  public final CustomFontTextView mapInfoAddressLine1;

  @NonNull
  public final CustomFontTextView mapInfoCityStateZip;

  @NonNull
  public final CustomFontTextView mapInfoPhone;

  private MapCustomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView invisibleimage,
      @NonNull LinearLayout mapFlagLayout, @NonNull CustomFontTextView mapInfoAddressLine1,
      @NonNull CustomFontTextView mapInfoCityStateZip, @NonNull CustomFontTextView mapInfoPhone) {
    this.rootView = rootView;
    this.invisibleimage = invisibleimage;
    this.mapFlagLayout = mapFlagLayout;
    this.mapInfoAddressLine1 = mapInfoAddressLine1;
    this.mapInfoCityStateZip = mapInfoCityStateZip;
    this.mapInfoPhone = mapInfoPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater lets it create layout params that fit that container, while
   * false defers attaching; the explicit addView then attaches only when asked, and that call
   * needs a non-null parent.
   */
  @NonNull
  public static MapCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_custom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all five children set or throws; no partly filled binding ever
   * escapes.
   */
  @NonNull
  public static MapCustomInfoBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      // Checks run invisibleimage, mapFlagLayout, mapInfoAddressLine1, mapInfoCityStateZip,
      // mapInfoPhone; with several missing, only the first in this order is reported.
      id = R.id.invisibleimage;
      ImageView invisibleimage = ViewBindings.findChildViewById(rootView, id);
      if (invisibleimage == null) {
        break missingId;
      }

      id = R.id.mapFlagLayout;
      LinearLayout mapFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFlagLayout == null) {
        break missingId;
      }

      id = R.id.mapInfoAddressLine1;
      CustomFontTextView mapInfoAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoAddressLine1 == null) {
        break missingId;
      }

      id = R.id.mapInfoCityStateZip;
      CustomFontTextView mapInfoCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoCityStateZip == null) {
        break missingId;
      }

      id = R.id.mapInfoPhone;
      CustomFontTextView mapInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoPhone == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all ids resolve.
      return new MapCustomInfoBinding((LinearLayout) rootView, invisibleimage, mapFlagLayout,
          mapInfoAddressLine1, mapInfoCityStateZip, mapInfoPhone);
    }
    // The id holds the last lookup attempted, which is the one that failed, because each break
    // happens right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
