/*
 * Gives typed access to the activity_splash layout: a RelativeLayout root holding a GifImageView
 * gifLogo and an ImageView imgLogo. bind looks up gifLogo, then imgLogo, below the root. It casts
 * the root only after both are found and throws a NullPointerException naming the first id it
 * could not find.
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the pl.droidsonroids GifImageView, so the lookup result is cast to that class. A
   * plain ImageView with this id would fail with ClassCastException.
   */
  @NonNull
  public final GifImageView gifLogo;

  @NonNull
  public final ImageView imgLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifLogo,
      @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.gifLogo = gifLogo;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gifLogo;
      GifImageView gifLogo = ViewBindings.findChildViewById(rootView, id);
      if (gifLogo == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, gifLogo, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
