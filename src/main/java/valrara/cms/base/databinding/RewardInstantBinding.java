/*
 * Holds typed references to the views of the reward_instant layout: a grid, an info button and a
 * plain view, under a ConstraintLayout root. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each child by id and returns a binding with all three set, or throws
 * naming the first id it could not find.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class RewardInstantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView availableGrid;

  @NonNull
  public final ImageButton btnInstantInfo;

  @NonNull
  public final View view;

  private RewardInstantBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView availableGrid, @NonNull ImageButton btnInstantInfo, @NonNull View view) {
    this.rootView = rootView;
    this.availableGrid = availableGrid;
    this.btnInstantInfo = btnInstantInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardInstantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.reward_instant, parent, false);
    // Callers asking to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardInstantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.availableGrid;
      GridView availableGrid = ViewBindings.findChildViewById(rootView, id);
      if (availableGrid == null) {
        break missingId;
      }

      id = R.id.btnInstantInfo;
      ImageButton btnInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantInfo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new RewardInstantBinding((ConstraintLayout) rootView, availableGrid, btnInstantInfo,
          view);
    }
    // Reached only by a break, with id left at the first lookup that came back null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
