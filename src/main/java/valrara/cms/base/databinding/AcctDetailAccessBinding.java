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

/**
 * A view binding for the {@code R.layout.acct_detail_access} layout, whose root is a
 * {@link LinearLayout}.
 */
public final class AcctDetailAccessBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound to {@code R.id.acctDetailPass}. */
  @NonNull
  public final CustomFontEditText acctDetailPass;

  /**
   * Private; only bind() calls it, after the edit text was found, so neither field is ever null.
   */
  private AcctDetailAccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText acctDetailPass) {
    this.rootView = rootView;
    this.acctDetailPass = acctDetailPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.acct_detail_access}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static AcctDetailAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.acct_detail_access}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static AcctDetailAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView so bind() gets the
    // inflated root, not the parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.acct_detail_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given `View` to a new instance of this class.
   * @param view The existing view hierarchy.
   * @return The newly created binding instance.
   */
  @NonNull
  public static AcctDetailAccessBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acctDetailPass;
      // A view under this id whose class is not a CustomFontEditText throws ClassCastException
      // here rather than being reported missing.
      CustomFontEditText acctDetailPass = ViewBindings.findChildViewById(view, id);
      if (acctDetailPass == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the hierarchy is not a LinearLayout.
      return new AcctDetailAccessBinding((LinearLayout) view, acctDetailPass);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
