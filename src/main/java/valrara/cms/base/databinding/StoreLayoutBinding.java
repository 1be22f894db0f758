/*
 * Binds the store_layout view tree, whose root is a DrawerLayout, to typed fields. inflate creates
 * the tree and passes it to bind. bind casts the root, finds six required children by id, and
 * returns a holder only when all of them exist; otherwise it throws naming the first absent id.
 * The root appears twice in the holder: as the private rootView returned by getRoot and as the
 * public drawerLayout field, both the same object.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class StoreLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the root itself, not a child; bind takes it from the cast of the root at the start, so
   * callers can reach the drawer by field name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ListView mapListView;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final FrameLayout mapframe;

  @NonNull
  public final Toolbar toolbar;

  private StoreLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull FragmentContainerView map,
      @NonNull ListView mapListView, @NonNull ProgressBar mapProgressBar,
      @NonNull FrameLayout mapframe, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.map = map;
    this.mapListView = mapListView;
    this.mapProgressBar = mapProgressBar;
    this.mapframe = mapframe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because it is only used for addView after
    // inflation.
    View root = inflater.inflate(R.layout.store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any missing child could be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The id name left_drawer differs from the field name leftDrawer, so search the layout for
      // left_drawer when renaming either one.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      // Only the FragmentContainerView is bound here; any fragment placed inside it is not part of
      // this holder.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapListView;
      ListView mapListView = ViewBindings.findChildViewById(rootView, id);
      if (mapListView == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapframe;
      FrameLayout mapframe = ViewBindings.findChildViewById(rootView, id);
      if (mapframe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and drawerLayout get the same object: one from this cast and one from the cast at
      // the top of the block.
      return new StoreLayoutBinding((DrawerLayout) rootView, drawerLayout, leftDrawer, map,
          mapListView, mapProgressBar, mapframe, toolbar);
    }
    // Reached only through a break, with id set to the first of the six ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
