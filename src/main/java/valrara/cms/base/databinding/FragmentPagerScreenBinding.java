/*
 * Gives typed access to the views of the pager screen layout: two buttons, an image and a title
 * and message text view. Each inflate overload inflates the layout without attaching it, adds it
 * to the parent when asked, and passes the new view to bind. bind looks up the five children by ID
 * in a fixed order and builds the holder only when every one is found. The root must be a
 * FrameLayout, because bind casts it to one.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class FragmentPagerScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontButton btnStep;

  @NonNull
  public final CustomFontButton btnStep2;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final CustomFontTextView tvStepMsg;

  @NonNull
  public final CustomFontTextView tvStepTitle;

  private FragmentPagerScreenBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontButton btnStep, @NonNull CustomFontButton btnStep2,
      @NonNull ImageView ivStep, @NonNull CustomFontTextView tvStepMsg,
      @NonNull CustomFontTextView tvStepTitle) {
    this.rootView = rootView;
    this.btnStep = btnStep;
    this.btnStep2 = btnStep2;
    this.ivStep = ivStep;
    this.tvStepMsg = tvStepMsg;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag give a detached view, which the caller adds to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false keeps the returned view the layout's own
    // root rather than the parent. If attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the error can name the view
    // that was missing.
    int id;
    // The first child that is not found breaks out of this labeled block, so later lookups are
    // skipped and the code after the block throws.
    missingId: {
      id = R.id.btnStep;
      CustomFontButton btnStep = ViewBindings.findChildViewById(rootView, id);
      if (btnStep == null) {
        break missingId;
      }

      id = R.id.btnStep2;
      CustomFontButton btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvStepMsg;
      CustomFontTextView tvStepMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMsg == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      CustomFontTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new FragmentPagerScreenBinding((FrameLayout) rootView, btnStep, btnStep2, ivStep,
          tvStepMsg, tvStepTitle);
    }
    // For example, if ivStep is absent, id still holds R.id.ivStep, so the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
