/*
 * Holds typed references to the main_menu_layout_afs screen: a DrawerLayout root with a toolbar,
 * two lists (the left drawer and subListView), a large logo, an image switcher with its counter
 * and caption, a progress bar, a container, and a large image with a close control in its own
 * container. It has no grid; the sub list and logo take that place. Both inflate overloads and
 * direct calls to bind end in bind, which resolves each required view in a fixed order and builds
 * the instance through the private constructor, the only way to create one.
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
import valrara.cms.base.views.widgets.ImageSwitcherCounter;

public final class MainMenuLayoutAfsBinding implements ViewBinding {
  /**
   * The same object as the public drawerLayout field. It is kept private and returned by getRoot
   * for the ViewBinding contract.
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
  public final CustomFontTextView imageSwitcherText;

  @NonNull
  public final ImageSwitcher imageswitcher;

  @NonNull
  public final ImageView largelogo;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar mainMenuProgress;

  @NonNull
  public final ListView subListView;

  @NonNull
  public final Toolbar toolbar;

  private MainMenuLayoutAfsBinding(@NonNull DrawerLayout rootView, @NonNull ImageView bigImage,
      @NonNull ImageView bigImageClose, @NonNull RelativeLayout bigImageContainer,
      @NonNull LinearLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageSwitcherCounter imageSwitcherCounter,
      @NonNull CustomFontTextView imageSwitcherText, @NonNull ImageSwitcher imageswitcher,
      @NonNull ImageView largelogo, @NonNull ListView leftDrawer,
      @NonNull ProgressBar mainMenuProgress, @NonNull ListView subListView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigImageClose = bigImageClose;
    this.bigImageContainer = bigImageContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imageSwitcherCounter = imageSwitcherCounter;
    this.imageSwitcherText = imageSwitcherText;
    this.imageswitcher = imageswitcher;
    this.largelogo = largelogo;
    this.leftDrawer = leftDrawer;
    this.mainMenuProgress = mainMenuProgress;
    this.subListView = subListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no LayoutParams are built for the root and it is left unattached for the
   * caller to place.
   */
  @NonNull
  public static MainMenuLayoutAfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, with parent used only to build LayoutParams. Attaching
   * happens through addView when attachToParent is true, and then parent must be non-null. The
   * result comes from bind, so a layout lacking any required id throws here.
   */
  @NonNull
  public static MainMenuLayoutAfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_menu_layout_afs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in a fixed order, and the search stops at the first absent one, so only
   * that id is reported. The root must be the layout's DrawerLayout, since it is cast rather than
   * searched for.
   */
  @NonNull
  public static MainMenuLayoutAfsBinding bind(@NonNull View rootView) {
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

      // Casting the root here means a non-DrawerLayout root throws ClassCastException only after
      // bigImage, bigImageClose, bigImageContainer and container have all been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.largelogo;
      ImageView largelogo = ViewBindings.findChildViewById(rootView, id);
      if (largelogo == null) {
        break missingId;
      }

      // leftDrawer and subListView are both ListViews, told apart only by id. The resource id here
      // is left_drawer, so a failure reports a name ending in id/left_drawer.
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

      id = R.id.subListView;
      ListView subListView = ViewBindings.findChildViewById(rootView, id);
      if (subListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView fills both the private root and drawerLayout, so getRoot and the drawerLayout
      // field always refer to one view.
      return new MainMenuLayoutAfsBinding((DrawerLayout) rootView, bigImage, bigImageClose,
          bigImageContainer, container, drawerLayout, imageSwitcherCounter, imageSwitcherText,
          imageswitcher, largelogo, leftDrawer, mainMenuProgress, subListView, toolbar);
    }
    // Example: every lookup through largelogo succeeds and left_drawer is absent. id still holds
    // R.id.left_drawer, and the exception message ends with its resource name, in the form
    // package:id/left_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
