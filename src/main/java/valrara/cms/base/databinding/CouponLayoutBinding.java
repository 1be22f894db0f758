/*
 * Binds the coupon_layout screen, rooted in a DrawerLayout, to typed fields covering an image, a
 * SlidingDrawer, a RelativeLayout, an ExpandableListView, a ListView, three LinearLayouts and two
 * text views. inflate builds the hierarchy and passes its root to bind. bind resolves ten children
 * by ID, takes the root itself as drawerLayout, and only then constructs the binding. The first
 * missing child stops binding with a NullPointerException naming its resource.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class CouponLayoutBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the cast root into both
   * parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final SlidingDrawer barcodeDrawer;

  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * This is the root itself rather than a child, set from a cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout loadingCouponLayout;

  @NonNull
  public final LinearLayout noCouponView;

  @NonNull
  public final LinearLayout noStoreView;

  @NonNull
  public final CustomFontTextView slidingDrawerText;

  @NonNull
  public final CustomFontTextView storeInfo;

  private CouponLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ImageView barcode,
      @NonNull SlidingDrawer barcodeDrawer, @NonNull RelativeLayout contentFrame,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView expandListView, @NonNull ListView leftDrawer,
      @NonNull LinearLayout loadingCouponLayout, @NonNull LinearLayout noCouponView,
      @NonNull LinearLayout noStoreView, @NonNull CustomFontTextView slidingDrawerText,
      @NonNull CustomFontTextView storeInfo) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeDrawer = barcodeDrawer;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.expandListView = expandListView;
    this.leftDrawer = leftDrawer;
    this.loadingCouponLayout = loadingCouponLayout;
    this.noCouponView = noCouponView;
    this.noStoreView = noStoreView;
    this.slidingDrawerText = slidingDrawerText;
    this.storeInfo = storeInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the DrawerLayout rather than parent, which bind needs for
    // its cast. The manual addView keeps attaching optional.
    View root = inflater.inflate(R.layout.coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break at the first null, with id holding that view's
    // ID. If barcode and barcodeDrawer resolve but content_frame does not, the message names
    // content_frame and nothing after it is searched or cast.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcodeDrawer;
      SlidingDrawer barcodeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeDrawer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only beneath the root, so it
      // is cast directly. A different root type throws ClassCastException here, after the first
      // three lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expandListView;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.loadingCouponLayout;
      LinearLayout loadingCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingCouponLayout == null) {
        break missingId;
      }

      id = R.id.noCouponView;
      LinearLayout noCouponView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponView == null) {
        break missingId;
      }

      id = R.id.noStoreView;
      LinearLayout noStoreView = ViewBindings.findChildViewById(rootView, id);
      if (noStoreView == null) {
        break missingId;
      }

      id = R.id.slidingDrawerText;
      CustomFontTextView slidingDrawerText = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerText == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      CustomFontTextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so both fields refer to one
      // DrawerLayout.
      return new CouponLayoutBinding((DrawerLayout) rootView, barcode, barcodeDrawer, contentFrame,
          drawerLayout, expandListView, leftDrawer, loadingCouponLayout, noCouponView, noStoreView,
          slidingDrawerText, storeInfo);
    }
    // id is always the ID of the first unresolved view, never one that was found. It is
    // overwritten before each lookup and left unchanged by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
