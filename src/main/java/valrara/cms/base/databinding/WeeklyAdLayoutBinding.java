/*
 * Wraps the inflated weekly_ad_layout tree, a DrawerLayout root holding a toolbar, a main
 * container with store and "no ads" / "no store" texts, an expandable list, a loading view and a
 * left drawer list. Both inflate methods funnel into bind. bind checks each child ID in turn,
 * reuses the root for the drawerLayout field, and either returns a fully populated binding or
 * throws a NullPointerException naming the first ID it could not find. Every public field is
 * non-null once construction succeeds, so callers can use them without checks.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class WeeklyAdLayoutBinding implements ViewBinding {

  /**
   * Also assigned to drawerLayout by bind, so getRoot() and drawerLayout refer to the same view.
   */
  @NonNull private final DrawerLayout rootView;

  @NonNull public final LinearLayout adLoadView;

  @NonNull public final RelativeLayout contentFrame;

  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ExpandableListView expandListView;

  @NonNull public final ListView leftDrawer;

  @NonNull public final LinearLayout mainContainer;

  @NonNull public final CustomFontTextView noAdsText;

  @NonNull public final CustomFontTextView noStoreText;

  @NonNull public final CustomFontTextView pdfViewButton;

  @NonNull public final CustomFontTextView storeInfo;

  @NonNull public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all ten looked-up children and cast the
   * root.
   */
  private WeeklyAdLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout adLoadView, @NonNull RelativeLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView expandListView,
      @NonNull ListView leftDrawer, @NonNull LinearLayout mainContainer,
      @NonNull CustomFontTextView noAdsText, @NonNull CustomFontTextView noStoreText,
      @NonNull CustomFontTextView pdfViewButton, @NonNull CustomFontTextView storeInfo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adLoadView = adLoadView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.expandListView = expandListView;
    this.leftDrawer = leftDrawer;
    this.mainContainer = mainContainer;
    this.noAdsText = noAdsText;
    this.noStoreText = noStoreText;
    this.pdfViewButton = pdfViewButton;
    this.storeInfo = storeInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attachment is done explicitly by addView, so
    // passing attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.weekly_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // After a break, id holds the ID of the failed lookup, for example R.id.no_store_text if only
    // that view is missing, which the code after the block reports.
    missingId: {
      id = R.id.adLoadView;
      LinearLayout adLoadView = ViewBindings.findChildViewById(rootView, id);
      if (adLoadView == null) {
        break missingId;
      }

      // The resource ID is content_frame while the field is contentFrame. The same
      // underscore-to-camel-case pairing holds for left_drawer, no_ads_text and no_store_text
      // below.
      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is made for the drawer, because it is the root. A root of another type fails
      // this cast before the remaining lookups run.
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

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.no_ads_text;
      CustomFontTextView noAdsText = ViewBindings.findChildViewById(rootView, id);
      if (noAdsText == null) {
        break missingId;
      }

      id = R.id.no_store_text;
      CustomFontTextView noStoreText = ViewBindings.findChildViewById(rootView, id);
      if (noStoreText == null) {
        break missingId;
      }

      id = R.id.pdfViewButton;
      CustomFontTextView pdfViewButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewButton == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      CustomFontTextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new WeeklyAdLayoutBinding((DrawerLayout) rootView, adLoadView, contentFrame,
          drawerLayout, expandListView, leftDrawer, mainContainer, noAdsText, noStoreText,
          pdfViewButton, storeInfo, toolbar);
    }
    // The resource name, such as one ending in ":id/storeInfo", makes the message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
