/*
 * Binds the afs_reward_program_help layout, whose root must be a LinearLayout, to a holder that
 * exposes two buttons. inflate creates the tree and optionally attaches it, then bind finds both
 * buttons by id or throws, naming the first one absent.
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
import valrara.cms.base.views.widgets.CustomFontButton;

public final class AfsRewardProgramHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton fuelButton;

  @NonNull
  public final CustomFontButton groceryButton;

  private AfsRewardProgramHelpBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton fuelButton, @NonNull CustomFontButton groceryButton) {
    this.rootView = rootView;
    this.fuelButton = fuelButton;
    this.groceryButton = groceryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfsRewardProgramHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfsRewardProgramHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; attaching, when requested, is done
    // by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.afs_reward_program_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfsRewardProgramHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // If fuelButton is missing the block is left at once, so groceryButton is never looked up and
    // the message names fuelButton.
    missingId: {
      id = R.id.fuelButton;
      CustomFontButton fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.groceryButton;
      CustomFontButton groceryButton = ViewBindings.findChildViewById(rootView, id);
      if (groceryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AfsRewardProgramHelpBinding((LinearLayout) rootView, fuelButton, groceryButton);
    }
    // id still holds the id of the failed lookup, resolved here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
