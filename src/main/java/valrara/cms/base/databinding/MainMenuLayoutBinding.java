/*
 * Binds the views of the main_menu_layout resource to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and throws
 * with that id's resource name. If every lookup succeeds, the private constructor stores the views
 * once. The root must be a DrawerLayout, and it is exposed twice: through getRoot and through the
 * drawerLayout field.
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

public final class MainMenuLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that drawerLayout holds.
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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can end up null.
   */
  private MainMenuLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ImageView bigImage,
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

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to turn them into
    // LayoutParams, so they are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams; attachToRoot
    // stays false and attaching happens below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it was seeking;
    // the return inside runs only when all lookups succeed.
    missingId: {
      id = R.id.bigImage;
      // findChildViewById searches the root's descendants and yields null when none carries the
      // id, and that null is what triggers the break.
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

      // The root is cast rather than looked up because findChildViewById searches only children.
      // The cast throws ClassCastException if the root is not a DrawerLayout, but only after the
      // first four lookups, so a missing bigImage is reported before a wrong root type.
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

      // Lookups run in the order written, so when several views are absent only the first in that
      // order is reported.
      return new MainMenuLayoutBinding((DrawerLayout) rootView, bigImage, bigImageClose,
          bigImageContainer, container, drawerLayout, gridview, imageSwitcherCounter,
          imageSwitcherText, imageswitcher, leftDrawer, mainMenuProgress, toolbar);
    }
    // getResourceName turns the numeric id into package:id/entry form, so a layout lacking
    // gridview produces a message ending in id/gridview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
