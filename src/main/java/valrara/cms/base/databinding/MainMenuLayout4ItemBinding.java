/*
 * Holds typed references to the main_menu_layout_4_item screen: a DrawerLayout root with a toolbar
 * and left drawer list, a GridView, an image switcher with its counter and caption, a progress
 * bar, a container, and a large image with a close control inside its own container. Inflating
 * through either inflate overload, or binding an existing tree, always ends in bind, which
 * resolves every required view in a fixed order. The constructor is private, so bind is the only
 * way to get an instance, and no instance exists with any field unset.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import valrara.cms.base.views.widgets.ImageSwitcherCounter;

public final class MainMenuLayout4ItemBinding implements ViewBinding {
  /**
   * Always the same object as drawerLayout, because bind passes the cast root for both. It is
   * reached through getRoot.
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
  public final GridView gridview;

  @NonNull
  public final ImageSwitcherCounter imageSwitcherCounter;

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

  private MainMenuLayout4ItemBinding(@NonNull DrawerLayout rootView, @NonNull ImageView bigImage,
      @NonNull ImageView bigImageClose, @NonNull RelativeLayout bigImageContainer,
      @NonNull LinearLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull GridView gridview, @NonNull ImageSwitcherCounter imageSwitcherCounter,
      @NonNull CustomFontTextView imageSwitcherText, @NonNull ImageSwitcher imageswitcher,
      @NonNull ListView leftDrawer, @NonNull ProgressBar mainMenuProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigImageClose = bigImageClose;
    this.bigImageContainer = bigImageContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.gridview = gridview;
    this.imageSwitcherCounter = imageSwitcherCounter;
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

  /**
   * With no parent, the inflated root gets no LayoutParams from a container and is returned
   * detached.
   */
  @NonNull
  public static MainMenuLayout4ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. parent only lets it build LayoutParams for the
   * root, and the root is added with addView only when attachToParent is true, which requires a
   * non-null parent. The returned instance comes from bind, so a missing id throws here rather
   * than later.
   */
  @NonNull
  public static MainMenuLayout4ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_layout_4_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is checked in turn, and the first one absent ends the search. The order matters
   * because only that first missing id is reported; any later gaps stay unreported until it is
   * restored.
   */
  @NonNull
  public static MainMenuLayout4ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // The root is taken as the drawer by casting, not by lookup. A root of another type
      // therefore throws ClassCastException here, but only after the four lookups before it have
      // succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imageSwitcherCounter;
      ImageSwitcherCounter imageSwitcherCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcherCounter == null) {
        break missingId;
      }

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

      // The resource id is named left_drawer while the field is leftDrawer. If this lookup fails,
      // the message shows the resource name ending in id/left_drawer, not the field name.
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

      // rootView appears twice, as the private root and as drawerLayout, so getRoot and the public
      // drawerLayout field always point to the same view.
      return new MainMenuLayout4ItemBinding((DrawerLayout) rootView, bigImage, bigImageClose,
          bigImageContainer, container, drawerLayout, gridview, imageSwitcherCounter,
          imageSwitcherText, imageswitcher, leftDrawer, mainMenuProgress, toolbar);
    }
    // Example: bigImage through imageswitcher are found but mainMenuProgress is absent. id still
    // holds R.id.mainMenuProgress, so the exception message ends with that resource's name, in the
    // form package:id/mainMenuProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
