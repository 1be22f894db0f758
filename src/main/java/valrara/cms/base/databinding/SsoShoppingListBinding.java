/*
 * Wraps the sso_shopping_list screen, whose root is a DrawerLayout, and exposes its drawer list,
 * floating action button, recycler view, empty-state text and toolbar as typed fields. The inflate
 * overloads inflate the layout and hand it to bind; bind can also wrap a view inflated elsewhere.
 * bind checks the five children in a fixed order and returns an instance only when all are
 * present. If any is missing it throws a NullPointerException naming the first missing ID.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

public final class SsoShoppingListBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept separately so getRoot can return the DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final FloatingActionButton ssoListFAB;

  @NonNull
  public final RecyclerView ssoListRecyclerView;

  @NonNull
  public final CustomFontTextView ssoShoppingListEmpty;

  @NonNull
  public final Toolbar toolbar;

  private SsoShoppingListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull FloatingActionButton ssoListFAB, @NonNull RecyclerView ssoListRecyclerView,
      @NonNull CustomFontTextView ssoShoppingListEmpty, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.ssoListFAB = ssoListFAB;
    this.ssoListRecyclerView = ssoListRecyclerView;
    this.ssoShoppingListEmpty = ssoShoppingListEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.sso_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoShoppingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer layout is the root itself, so it is taken by a cast instead of a lookup,
      // because findChildViewById searches only the views below rootView; the cast throws
      // ClassCastException for any other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this order, and the first failure stops the search; for example, if both
      // ssoListFAB and toolbar are absent, the message names only ssoListFAB.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.ssoListFAB;
      FloatingActionButton ssoListFAB = ViewBindings.findChildViewById(rootView, id);
      if (ssoListFAB == null) {
        break missingId;
      }

      id = R.id.ssoListRecyclerView;
      RecyclerView ssoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ssoListRecyclerView == null) {
        break missingId;
      }

      id = R.id.ssoShoppingListEmpty;
      CustomFontTextView ssoShoppingListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ssoShoppingListEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as drawerLayout, so both fields refer to one
      // view.
      return new SsoShoppingListBinding((DrawerLayout) rootView, drawerLayout, leftDrawer,
          ssoListFAB, ssoListRecyclerView, ssoShoppingListEmpty, toolbar);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it to a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
