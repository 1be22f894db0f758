/*
 * Binds the views of main_menu_layout_revised to typed final fields through the same
 * inflate-then-bind flow as the sibling bindings. This variant requires seventeen views: a
 * DrawerLayout root plus sixteen children, including a logo, two barcode images and four bar
 * images. It has no imageSwitcherText field. bind checks the children one at a time and stops at
 * the first absent one, throwing with its resource name. Only a complete set reaches the private
 * constructor.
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
import valrara.cms.base.views.widgets.ImageSwitcherCounter;

public final class MainMenuLayoutRevisedBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the inflated tree; drawerLayout refers to this same object.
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
  public final ImageSwitcherCounter imageSwitcherCounter;

  @NonNull
  public final ImageSwitcher imageswitcher;

  @NonNull
  public final ImageView largelogo;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ImageView mainMenuBarcode;

  @NonNull
  public final ImageView mainMenuBarcodeBackground;

  @NonNull
  public final ProgressBar mainMenuProgress;

  @NonNull
  public final ImageView revisedAccountBar;

  @NonNull
  public final ImageView revisedAdBar;

  @NonNull
  public final ImageView revisedRecipeBar;

  @NonNull
  public final ImageView revisedSlBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, so each of the eighteen fields is assigned exactly once with a view
   * already known to exist.
   */
  private MainMenuLayoutRevisedBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView bigImage, @NonNull ImageView bigImageClose,
      @NonNull RelativeLayout bigImageContainer, @NonNull LinearLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageSwitcherCounter imageSwitcherCounter,
      @NonNull ImageSwitcher imageswitcher, @NonNull ImageView largelogo,
      @NonNull ListView leftDrawer, @NonNull ImageView mainMenuBarcode,
      @NonNull ImageView mainMenuBarcodeBackground, @NonNull ProgressBar mainMenuProgress,
      @NonNull ImageView revisedAccountBar, @NonNull ImageView revisedAdBar,
      @NonNull ImageView revisedRecipeBar, @NonNull ImageView revisedSlBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigImageClose = bigImageClose;
    this.bigImageContainer = bigImageContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imageSwitcherCounter = imageSwitcherCounter;
    this.imageswitcher = imageswitcher;
    this.largelogo = largelogo;
    this.leftDrawer = leftDrawer;
    this.mainMenuBarcode = mainMenuBarcode;
    this.mainMenuBarcodeBackground = mainMenuBarcodeBackground;
    this.mainMenuProgress = mainMenuProgress;
    this.revisedAccountBar = revisedAccountBar;
    this.revisedAdBar = revisedAdBar;
    this.revisedRecipeBar = revisedRecipeBar;
    this.revisedSlBar = revisedSlBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuLayoutRevisedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not converted into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuLayoutRevisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams; attaching is left to the explicit addView
    // below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.main_menu_layout_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuLayoutRevisedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block early with id set to the missing view, and control drops
    // to the throw after the block.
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

      // Cast rather than looked up because findChildViewById does not match the root itself;
      // ClassCastException results if the root is not a DrawerLayout, but only after the first
      // four children were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageSwitcherCounter;
      ImageSwitcherCounter imageSwitcherCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcherCounter == null) {
        break missingId;
      }

      id = R.id.imageswitcher;
      ImageSwitcher imageswitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageswitcher == null) {
        break missingId;
      }

      id = R.id.largelogo;
      ImageView largelogo = ViewBindings.findChildViewById(rootView, id);
      if (largelogo == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so left_drawer binds to
      // leftDrawer and the revised_*_bar ids bind to revisedAccountBar, revisedAdBar,
      // revisedRecipeBar and revisedSlBar.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.mainMenuBarcode;
      ImageView mainMenuBarcode = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBarcode == null) {
        break missingId;
      }

      id = R.id.mainMenuBarcodeBackground;
      ImageView mainMenuBarcodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBarcodeBackground == null) {
        break missingId;
      }

      id = R.id.mainMenuProgress;
      ProgressBar mainMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuProgress == null) {
        break missingId;
      }

      // The four bar images are all ImageView, so finding them proves only the id, not which
      // picture each shows.
      id = R.id.revised_account_bar;
      ImageView revisedAccountBar = ViewBindings.findChildViewById(rootView, id);
      if (revisedAccountBar == null) {
        break missingId;
      }

      id = R.id.revised_ad_bar;
      ImageView revisedAdBar = ViewBindings.findChildViewById(rootView, id);
      if (revisedAdBar == null) {
        break missingId;
      }

      id = R.id.revised_recipe_bar;
      ImageView revisedRecipeBar = ViewBindings.findChildViewById(rootView, id);
      if (revisedRecipeBar == null) {
        break missingId;
      }

      id = R.id.revised_sl_bar;
      ImageView revisedSlBar = ViewBindings.findChildViewById(rootView, id);
      if (revisedSlBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Many adjacent parameters share the ImageView type, so the compiler cannot catch a swapped
      // argument; the order here must match the constructor's parameter order exactly.
      return new MainMenuLayoutRevisedBinding((DrawerLayout) rootView, bigImage, bigImageClose,
          bigImageContainer, container, drawerLayout, imageSwitcherCounter, imageswitcher, largelogo,
          leftDrawer, mainMenuBarcode, mainMenuBarcodeBackground, mainMenuProgress,
          revisedAccountBar, revisedAdBar, revisedRecipeBar, revisedSlBar, toolbar);
    }
    // Converts the leftover id into package:id/entry form, for example a message ending in
    // id/revised_sl_bar when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
