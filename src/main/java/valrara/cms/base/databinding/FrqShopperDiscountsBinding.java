/*
 * Gives typed access to the shopper discounts screen, a DrawerLayout holding a coupon grid, a side
 * list and status text views. inflate creates the layout detached, adds it to the parent on
 * request and calls bind. bind looks up six children by ID in order and stops at the first one
 * missing. The drawer field is the root view itself rather than a found child, so the root has to
 * be a DrawerLayout.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class FrqShopperDiscountsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final GridView couponList;

  /**
   * Not looked up as a child; it is the root view cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final CustomFontTextView noCouponsText;

  @NonNull
  public final CustomFontTextView noStoreSelected;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final CustomFontTextView storeDisplay;

  private FrqShopperDiscountsBinding(@NonNull DrawerLayout rootView,
      @NonNull GridView couponList, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull CustomFontTextView noCouponsText,
      @NonNull CustomFontTextView noStoreSelected, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout statusLayout, @NonNull CustomFontTextView storeDisplay) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.noCouponsText = noCouponsText;
    this.noStoreSelected = noStoreSelected;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.storeDisplay = storeDisplay;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrqShopperDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a root that the caller adds later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrqShopperDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view stays the layout root. With
    // attachToParent true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.frq_shopper_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrqShopperDiscountsBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so that the error after the block can name the missing one.
    int id;
    // Any lookup that returns null breaks out here, skipping the rest and falling through to the
    // throw.
    missingId: {
      id = R.id.couponList;
      GridView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this entry can't be missing, but a
      // non-DrawerLayout root throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource ID is left_drawer while the field is leftDrawer; a rename must change both.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.noCouponsText;
      CustomFontTextView noCouponsText = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsText == null) {
        break missingId;
      }

      id = R.id.noStoreSelected;
      CustomFontTextView noStoreSelected = ViewBindings.findChildViewById(rootView, id);
      if (noStoreSelected == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.storeDisplay;
      CustomFontTextView storeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (storeDisplay == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayout.
      return new FrqShopperDiscountsBinding((DrawerLayout) rootView, couponList, drawerLayout,
          leftDrawer, noCouponsText, noStoreSelected, progressBar, statusLayout, storeDisplay);
    }
    // For example, if statusLayout is missing, id is R.id.statusLayout and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
