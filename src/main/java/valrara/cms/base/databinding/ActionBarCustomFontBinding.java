package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * A view binding for the {@code R.layout.action_bar_custom_font} layout, whose root is a
 * {@link RelativeLayout}.
 */
public final class ActionBarCustomFontBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** The view bound to {@code R.id.customTitle}. */
  @NonNull
  public final CustomFontTextView customTitle;

  /**
   * Private; bind() is the only caller, and only once customTitle was found, so both fields are
   * always non-null.
   */
  private ActionBarCustomFontBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView customTitle) {
    this.rootView = rootView;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.action_bar_custom_font}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static ActionBarCustomFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.action_bar_custom_font}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static ActionBarCustomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than the parent, which bind() needs;
    // attaching happens below. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_custom_font, parent, false);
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
  public static ActionBarCustomFontBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customTitle;
      CustomFontTextView customTitle = ViewBindings.findChildViewById(view, id);
      if (customTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException.
      return new ActionBarCustomFontBinding((RelativeLayout) view, customTitle);
    }
    // Reached only by the break, with id still holding the customTitle constant.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
