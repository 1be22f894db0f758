/*
 * Binds misc_image_layout, a DrawerLayout holding a zoomable image, a drawer list and a progress
 * bar. inflate builds the tree and passes it to bind; bind casts the root, then finds the three
 * children in order and throws for the first one missing. drawerLayout and rootView end up as the
 * same view, so code that opens or closes the drawer can use either.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class MiscImageLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar miscImageProgress;

  private MiscImageLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageViewTouch imageViewTouch, @NonNull ListView leftDrawer,
      @NonNull ProgressBar miscImageProgress) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageViewTouch = imageViewTouch;
    this.leftDrawer = leftDrawer;
    this.miscImageProgress = miscImageProgress;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiscImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout params during inflation; adding it to that
   * parent happens only for attachToParent true, which needs a non-null parent.
   */
  @NonNull
  public static MiscImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.misc_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a DrawerLayout fails with
   * ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static MiscImageLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageViewTouch;
      ImageViewTouch imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      // The field is named leftDrawer, but the resource id looked up is left_drawer; changing the
      // layout id means changing this line.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.miscImageProgress;
      ProgressBar miscImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (miscImageProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root appears twice because it serves as
      // both rootView and drawerLayout.
      return new MiscImageLayoutBinding((DrawerLayout) rootView, drawerLayout, imageViewTouch,
          leftDrawer, miscImageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
