/*
 * Binds the forgotpass3 layout, a LinearLayout root holding two CustomFontEditText children,
 * fpconfirmpass and fpnewpass, to typed fields. Both inflate overloads and direct calls to bind
 * end in the same checks, so no instance is built unless both children are found.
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
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class Forgotpass3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before fpnewpass in bind, so when both are absent only fpconfirmpass is reported.
   */
  @NonNull
  public final CustomFontEditText fpconfirmpass;

  @NonNull
  public final CustomFontEditText fpnewpass;

  private Forgotpass3Binding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText fpconfirmpass, @NonNull CustomFontEditText fpnewpass) {
    this.rootView = rootView;
    this.fpconfirmpass = fpconfirmpass;
    this.fpnewpass = fpnewpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Forgotpass3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forgotpass3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, so getRoot stays the LinearLayout after any attachment.
    View root = inflater.inflate(R.layout.forgotpass3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Forgotpass3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      CustomFontEditText fpconfirmpass = ViewBindings.findChildViewById(rootView, R.id.fpconfirmpass);
      if (fpconfirmpass == null) {
        id = R.id.fpconfirmpass;
        break missingId;
      }
      CustomFontEditText fpnewpass = ViewBindings.findChildViewById(rootView, R.id.fpnewpass);
      if (fpnewpass == null) {
        id = R.id.fpnewpass;
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; passing another view type to bind throws
      // ClassCastException.
      return new Forgotpass3Binding((LinearLayout) rootView, fpconfirmpass, fpnewpass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each missing child yields a NullPointerException whose message is the prefix plus the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
