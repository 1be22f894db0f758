/*
 * Binds the full_screen_barcode layout to typed view references. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by ID and returns a binding holding them, or throws an exception naming the first child it could
 * not find. The binding holds only these final references, so it is only as current as the views
 * it was built from.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class FullScreenBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView barcodeText;

  @NonNull
  public final ImageView fullScreenBarcode;

  /**
   * This is the same object as rootView: bind takes it from the root cast, not from an ID lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout fullScreenBarcodeView;

  private FullScreenBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView barcodeText, @NonNull ImageView fullScreenBarcode,
      @NonNull RelativeLayout fullScreenBarcodeView) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.fullScreenBarcode = fullScreenBarcode;
    this.fullScreenBarcodeView = fullScreenBarcodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, but parent is still passed so the inflater can build
    // layout params that suit the parent's type. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.full_screen_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the view that
    // was absent; the return inside the block skips the throw below.
    missingId: {
      id = R.id.barcodeText;
      CustomFontTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.fullScreenBarcode;
      ImageView fullScreenBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBarcode == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout fullScreenBarcodeView = (RelativeLayout) rootView;

      return new FullScreenBarcodeBinding((RelativeLayout) rootView, barcodeText, fullScreenBarcode,
          fullScreenBarcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
