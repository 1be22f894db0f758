/*
 * Binds the views of main_menu_layout_full_screen to typed final fields by the same
 * inflate-then-bind path as the other main-menu bindings. bind requires nine children plus a
 * DrawerLayout root; it has no gridview or imageSwitcherCounter fields, so it neither looks up nor
 * needs those. The first absent child ends binding with a NullPointerException that names its
 * resource; otherwise the private constructor receives every view.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class MainMenuLayoutFullScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in drawerLayout, so both refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView bigImageClose;

  @NonNull
  public final RelativeLayout bigImageContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomFontTextView imageSwitcherText;

  @NonNull
  public final ImageSwitcher imageswitcher;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar mainMenuProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances exist only after bind has confirmed every view; the fields are final
   * and never reassigned.
   */
  private MainMenuLayoutFullScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView bigImage, @NonNull ImageView bigImageClose,
      @NonNull RelativeLayout bigImageContainer, @NonNull LinearLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull CustomFontTextView imageSwitcherText,
      @NonNull ImageSwitcher imageswitcher, @NonNull ListView leftDrawer,
      @NonNull ProgressBar mainMenuProgress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigImageClose = bigImageClose;
    this.bigImageContainer = bigImageContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imageSwitcherText = imageSwitcherText;
    this.imageswitcher = imageswitcher;
    this.leftDrawer = leftDrawer;
    this.mainMenuProgress = mainMenuProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent is honoured by the addView call below
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_menu_layout_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuLayoutFullScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The break target is this block, so falling out of it always means id holds the view that was
    // not found.
    missingId: {
      id = R.id.bigImage;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bigImageClose;
      ImageView bigImageClose = ViewBindings.findChildViewById(rootView, id);
      if (bigImageClose == null) {
        break missingId;
      }

      id = R.id.bigImageContainer;
      RelativeLayout bigImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigImageContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root's own id is not searched for, since findChildViewById only checks descendants; a
      // root of another type makes this cast throw ClassCastException after bigImage through
      // container have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageSwitcherText;
      CustomFontTextView imageSwitcherText = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcherText == null) {
        break missingId;
      }

      id = R.id.imageswitcher;
      ImageSwitcher imageswitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageswitcher == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.mainMenuProgress;
      ProgressBar mainMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as drawerLayout, because the layout's
      // root view is itself one of the bound fields.
      return new MainMenuLayoutFullScreenBinding((DrawerLayout) rootView, bigImage, bigImageClose,
          bigImageContainer, container, drawerLayout, imageSwitcherText, imageswitcher, leftDrawer,
          mainMenuProgress, toolbar);
    }
    // The id left over from the failed step is turned into a readable name, for example
    // package:id/left_drawer when the drawer list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
