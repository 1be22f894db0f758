/*
 * Binds the generic_edittext_layout layout, whose only required child is the TextInputLayout
 * tlText. inflate creates the tree and hands its root to bind. bind either wraps the root and
 * tlText, or throws an exception naming the ID it could not find.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

import com.google.android.material.textfield.TextInputLayout;

public final class GenericEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root; bind never leaves this null, because a missing view throws
   * instead.
   */
  @NonNull
  public final TextInputLayout tlText;

  private GenericEdittextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout tlText) {
    this.rootView = rootView;
    this.tlText = tlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to derive layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached inside the inflater. When attachToParent is true it is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.generic_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericEdittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.tlText;
      TextInputLayout tlText = ViewBindings.findChildViewById(rootView, id);
      if (tlText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new GenericEdittextLayoutBinding((ConstraintLayout) rootView, tlText);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/tlText, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
