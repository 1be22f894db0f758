/*
 * Gives typed access to the activity_self_check_out layout, whose root must be a DrawerLayout.
 * inflate builds the view tree and hands it to bind. bind looks up seventeen child views by id in
 * a fixed order, casts the root between the seventh and eighth lookups, and builds the binding
 * only when every lookup succeeds. The first missing view stops the search and becomes a
 * NullPointerException naming its id. Fields are final and set once in the private constructor, so
 * a binding keeps referring to the views of the one tree it was bound to.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Typed handle to activity_self_check_out with eighteen required views. drawerLayout is the root
 * itself, and the rest are found by id below the root.
 */
public final class ActivitySelfCheckOutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as drawerLayout, since both come from casting the
   * view given to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CustomFontButton btnCheckout;

  @NonNull
  public final CustomFontButton btnPriceCheck;

  @NonNull
  public final CustomFontButton btnScan;

  @NonNull
  public final CustomFontButton btnSelectStore;

  @NonNull
  public final CustomFontButton btnSuspend;

  @NonNull
  public final CustomFontButton btnVoid;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final RecyclerView rvCart;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the selectStoreBG id.
   */
  @NonNull
  public final View selectStoreBG;

  /**
   * Also a plain View, so any view type with id totalBG satisfies the lookup.
   */
  @NonNull
  public final View totalBG;

  @NonNull
  public final CustomFontTextView tvSubtotal;

  @NonNull
  public final CustomFontTextView tvSubtotalLbl;

  @NonNull
  public final CustomFontTextView tvTax;

  @NonNull
  public final CustomFontTextView tvTaxLbl;

  @NonNull
  public final CustomFontTextView tvTotal;

  @NonNull
  public final CustomFontTextView tvTotalLbl;

  /**
   * Private, so instances come only from bind. Arguments follow the field order, with the root
   * passed first and again as drawerLayout.
   */
  private ActivitySelfCheckOutBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontButton btnCheckout, @NonNull CustomFontButton btnPriceCheck,
      @NonNull CustomFontButton btnScan, @NonNull CustomFontButton btnSelectStore,
      @NonNull CustomFontButton btnSuspend, @NonNull CustomFontButton btnVoid,
      @NonNull ConstraintLayout constraintLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull RecyclerView rvCart, @NonNull View selectStoreBG,
      @NonNull View totalBG, @NonNull CustomFontTextView tvSubtotal,
      @NonNull CustomFontTextView tvSubtotalLbl, @NonNull CustomFontTextView tvTax,
      @NonNull CustomFontTextView tvTaxLbl, @NonNull CustomFontTextView tvTotal,
      @NonNull CustomFontTextView tvTotalLbl) {
    // Plain assignments with no checks. The non-null guarantee comes from bind rejecting any
    // missing view before this runs.
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnPriceCheck = btnPriceCheck;
    this.btnScan = btnScan;
    this.btnSelectStore = btnSelectStore;
    this.btnSuspend = btnSuspend;
    this.btnVoid = btnVoid;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.rvCart = rvCart;
    this.selectStoreBG = selectStoreBG;
    this.totalBG = totalBG;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalLbl = tvSubtotalLbl;
    this.tvTax = tvTax;
    this.tvTaxLbl = tvTaxLbl;
    this.tvTotal = tvTotal;
    this.tvTotalLbl = tvTotalLbl;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers get drawer methods without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. When attachToParent is true, the root is added by hand
    // below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_self_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If btnScan and tvTax are both missing,
      // the block exits at btnScan and tvTax is never searched.
      id = R.id.btnCheckout;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // none of these ids can match the DrawerLayout.
      CustomFontButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnPriceCheck;
      CustomFontButton btnPriceCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceCheck == null) {
        break missingId;
      }

      id = R.id.btnScan;
      CustomFontButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSelectStore;
      CustomFontButton btnSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStore == null) {
        break missingId;
      }

      id = R.id.btnSuspend;
      CustomFontButton btnSuspend = ViewBindings.findChildViewById(rootView, id);
      if (btnSuspend == null) {
        break missingId;
      }

      id = R.id.btnVoid;
      CustomFontButton btnVoid = ViewBindings.findChildViewById(rootView, id);
      if (btnVoid == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast only after the seven lookups above succeed. With one of those missing, the
      // missing-view exception comes first. Otherwise a non-DrawerLayout root throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, a failed lookup reports its id only after the root has passed the
      // DrawerLayout cast.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.selectStoreBG;
      View selectStoreBG = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreBG == null) {
        break missingId;
      }

      id = R.id.totalBG;
      View totalBG = ViewBindings.findChildViewById(rootView, id);
      if (totalBG == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      CustomFontTextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalLbl;
      CustomFontTextView tvSubtotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalLbl == null) {
        break missingId;
      }

      id = R.id.tvTax;
      CustomFontTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxLbl;
      CustomFontTextView tvTaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLbl == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomFontTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLbl;
      CustomFontTextView tvTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. It cannot fail here, because the
      // same cast already passed before the left_drawer lookup.
      return new ActivitySelfCheckOutBinding((DrawerLayout) rootView, btnCheckout, btnPriceCheck,
          btnScan, btnSelectStore, btnSuspend, btnVoid, constraintLayout, drawerLayout, leftDrawer, rvCart,
          selectStoreBG, totalBG, tvSubtotal, tvSubtotalLbl, tvTax, tvTaxLbl, tvTotal,
          tvTotalLbl);
    }
    // Reached only through a break, with id set to the failed lookup. The message reads Missing
    // required view with ID: followed by the package:id/name form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
