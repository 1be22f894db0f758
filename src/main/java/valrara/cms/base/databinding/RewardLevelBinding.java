/*
 * Binds the reward_level layout: an info button, a list, an image and a plain view inside a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, then delegates
 * to bind. bind resolves the four children in a fixed order and stops at the first missing one,
 * throwing with its resource name instead of returning a partly filled binding.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class RewardLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLevelInfo;

  @NonNull
  public final ListView lvLevels;

  @NonNull
  public final ImageView reynoldsImage;

  @NonNull
  public final View view;

  private RewardLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnLevelInfo,
      @NonNull ListView lvLevels, @NonNull ImageView reynoldsImage, @NonNull View view) {
    this.rootView = rootView;
    this.btnLevelInfo = btnLevelInfo;
    this.lvLevels = lvLevels;
    this.reynoldsImage = reynoldsImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so the returned root is this layout's
    // own view rather than the parent.
    View root = inflater.inflate(R.layout.reward_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several are absent: btnLevelInfo is checked
    // first and view last.
    missingId: {
      id = R.id.btnLevelInfo;
      ImageButton btnLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelInfo == null) {
        break missingId;
      }

      id = R.id.lvLevels;
      ListView lvLevels = ViewBindings.findChildViewById(rootView, id);
      if (lvLevels == null) {
        break missingId;
      }

      id = R.id.reynoldsImage;
      ImageView reynoldsImage = ViewBindings.findChildViewById(rootView, id);
      if (reynoldsImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new RewardLevelBinding((ConstraintLayout) rootView, btnLevelInfo, lvLevels,
          reynoldsImage, view);
    }
    // For example, when only lvLevels is absent, id still holds R.id.lvLevels and the message ends
    // with id/lvLevels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
