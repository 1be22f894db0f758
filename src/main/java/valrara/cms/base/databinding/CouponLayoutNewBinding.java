/*
 * Binds the views of the coupon_layout_new layout: a DrawerLayout root that holds a sliding
 * barcode drawer, a content frame, an expandable list, a left list drawer, three LinearLayout
 * status panels and three custom-font text views. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass a tree they have already inflated
 * straight to bind. bind looks up each child id once and gives the results to the private
 * constructor, so every public field stays fixed for the life of the binding.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

public final class CouponLayoutNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind has already proven it is a DrawerLayout, and it is the same
   * object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SlidingDrawer barcodeDrawer;

  @NonNull
  public final CustomFontTextView barcodeText;

  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * Not found by id: bind fills this field by casting the root, so it never differs from rootView
   * or from getRoot.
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CouponLayoutNewBinding(@NonNull DrawerLayout rootView,
      @NonNull SlidingDrawer barcodeDrawer, @NonNull CustomFontTextView barcodeText,
      @NonNull RelativeLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView expandListView, @NonNull ListView leftDrawer,
      @NonNull LinearLayout loadingCouponLayout, @NonNull LinearLayout noCouponView,
      @NonNull LinearLayout noStoreView, @NonNull CustomFontTextView slidingDrawerText,
      @NonNull CustomFontTextView storeInfo) {
    this.rootView = rootView;
    this.barcodeDrawer = barcodeDrawer;
    this.barcodeText = barcodeText;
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
  public static CouponLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than parent. Attaching is then done by hand so that bind still receives that root.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.coupon_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in field order, and findChildViewById searches only the descendants of
      // rootView, never the root itself.
      id = R.id.barcodeDrawer;
      SlidingDrawer barcodeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeDrawer == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      CustomFontTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is the drawer layout itself, so it is cast instead of searched for. A root of any
      // other type fails here with ClassCastException, after the first three ids have passed and
      // before the rest are checked.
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

      // Every local is non-null by this point, which matches the @NonNull fields the constructor
      // fills.
      return new CouponLayoutNewBinding((DrawerLayout) rootView, barcodeDrawer, barcodeText,
          contentFrame, drawerLayout, expandListView, leftDrawer, loadingCouponLayout, noCouponView,
          noStoreView, slidingDrawerText, storeInfo);
    }
    // Example: if the layout lacks storeInfo, all nine earlier lookups succeed, id still holds
    // R.id.storeInfo at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
