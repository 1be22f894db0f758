/*
 * Wraps the sso_shopping_list_landing screen, a DrawerLayout root with a drawer list, floating
 * action button, recycler view, empty-state text, progress bar and toolbar, all exposed as typed
 * fields. The two inflate overloads inflate the layout and pass it to bind, which can also be
 * called directly on an already inflated view. bind looks up the six children in a fixed order and
 * constructs the binding only when each is found. A missing child stops the search, and its
 * resource name goes into a NullPointerException.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SsoShoppingListLandingBinding implements ViewBinding {
  /**
   * Refers to the same view as drawerLayout and is the value getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final FloatingActionButton ssoListLandingFAB;

  @NonNull
  public final RecyclerView ssoListLandingRecyclerView;

  @NonNull
  public final CustomFontTextView ssoNoListTextView;

  /**
   * Progress bar found by ID under the root, like the other public views.
   */
  @NonNull
  public final ProgressBar ssoShoppingListLandingPB;

  @NonNull
  public final Toolbar toolbar;

  private SsoShoppingListLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull FloatingActionButton ssoListLandingFAB,
      @NonNull RecyclerView ssoListLandingRecyclerView,
      @NonNull CustomFontTextView ssoNoListTextView, @NonNull ProgressBar ssoShoppingListLandingPB,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.ssoListLandingFAB = ssoListLandingFAB;
    this.ssoListLandingRecyclerView = ssoListLandingRecyclerView;
    this.ssoNoListTextView = ssoNoListTextView;
    this.ssoShoppingListLandingPB = ssoShoppingListLandingPB;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoShoppingListLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoShoppingListLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the addView call below attaches the view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sso_shopping_list_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoShoppingListLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the drawer layout, so it is cast rather than looked up, because
      // findChildViewById searches only below rootView; any other root type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this order and stop at the first one that fails; for example, with both
      // ssoNoListTextView and toolbar absent, only ssoNoListTextView is reported.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.ssoListLandingFAB;
      FloatingActionButton ssoListLandingFAB = ViewBindings.findChildViewById(rootView, id);
      if (ssoListLandingFAB == null) {
        break missingId;
      }

      id = R.id.ssoListLandingRecyclerView;
      RecyclerView ssoListLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ssoListLandingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssoNoListTextView;
      CustomFontTextView ssoNoListTextView = ViewBindings.findChildViewById(rootView, id);
      if (ssoNoListTextView == null) {
        break missingId;
      }

      id = R.id.ssoShoppingListLandingPB;
      ProgressBar ssoShoppingListLandingPB = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListLandingPB == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as drawerLayout.
      return new SsoShoppingListLandingBinding((DrawerLayout) rootView, drawerLayout, leftDrawer,
          ssoListLandingFAB, ssoListLandingRecyclerView, ssoNoListTextView,
          ssoShoppingListLandingPB, toolbar);
    }
    // id was set just before the failed lookup, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
