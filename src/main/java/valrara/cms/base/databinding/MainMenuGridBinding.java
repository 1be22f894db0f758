/*
 * Holds typed references to the views of the main_menu_grid layout: a DrawerLayout root with a
 * toolbar, a left drawer list, the main GridView, a banner, and an image switcher with its counter
 * and caption. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both routes end in bind, which looks each required view up under
 * the root and builds the instance through the private constructor. All fields are final and set
 * once, so an instance always reflects the single tree it was bound from.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;
import valrara.cms.base.views.widgets.ImageSwitcherCounter;

public final class MainMenuGridBinding implements ViewBinding {
  /**
   * Always the same object as drawerLayout. It stays private and is exposed through getRoot, so
   * the ViewBinding contract returns the DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GridView gvMainMenu;

  @NonNull
  public final ImageSwitcherCounter imageSwitcherCounter;

  @NonNull
  public final CustomFontTextView imageSwitcherText;

  @NonNull
  public final ImageSwitcher imageswitcher;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  private MainMenuGridBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull GridView gvMainMenu, @NonNull ImageSwitcherCounter imageSwitcherCounter,
      @NonNull CustomFontTextView imageSwitcherText, @NonNull ImageSwitcher imageswitcher,
      @NonNull ImageView ivBanner, @NonNull ListView leftDrawer,
      @NonNull ConstraintLayout mainLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.drawerLayout = drawerLayout;
    this.gvMainMenu = gvMainMenu;
    this.imageSwitcherCounter = imageSwitcherCounter;
    this.imageSwitcherText = imageSwitcherText;
    this.imageswitcher = imageswitcher;
    this.ivBanner = ivBanner;
    this.leftDrawer = leftDrawer;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes do not become LayoutParams and the view is
   * returned unattached for the caller to place.
   */
  @NonNull
  public static MainMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build the root's LayoutParams; attaching is
   * done separately by addView. When attachToParent is true, parent must be non-null. Either way
   * the result comes from bind, so a layout missing a required id throws here.
   */
  @NonNull
  public static MainMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for every required child in a fixed order and stops at the first one that is absent.
   * The root itself must be the layout's DrawerLayout, because it is cast rather than searched
   * for.
   */
  @NonNull
  public static MainMenuGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The root is the drawer, so it is cast instead of looked up. A root of another type fails
      // here with ClassCastException, but only after bannerLayout was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gvMainMenu;
      GridView gvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMainMenu == null) {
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

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout, so getRoot and the drawerLayout
      // field return the same object.
      return new MainMenuGridBinding((DrawerLayout) rootView, bannerLayout, drawerLayout, gvMainMenu,
          imageSwitcherCounter, imageSwitcherText, imageswitcher, ivBanner, leftDrawer, mainLayout,
          toolbar);
    }
    // Example: the first four lookups succeed and imageswitcher is absent. id still holds
    // R.id.imageswitcher, and the message ends with that resource's full name, in the form
    // package:id/imageswitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
