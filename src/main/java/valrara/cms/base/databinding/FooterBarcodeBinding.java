/*
 * Wraps the footer_barcode layout, a LinearLayout root with one ImageView named underListBarcode,
 * and through bind requires that the image view exists before the binding is handed out.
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

public final class FooterBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView underListBarcode;

  private FooterBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView underListBarcode) {
    this.rootView = rootView;
    this.underListBarcode = underListBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout itself, not parent; passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.footer_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one child is required, so the block can exit early solely for underListBarcode, and
    // that id is the only one the exception can name.
    missingId: {
      ImageView underListBarcode = ViewBindings.findChildViewById(rootView, R.id.underListBarcode);
      if (underListBarcode == null) {
        id = R.id.underListBarcode;
        break missingId;
      }
      // The cast ties bind to views whose class is LinearLayout or a subclass of it.
      return new FooterBarcodeBinding((LinearLayout) rootView, underListBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
