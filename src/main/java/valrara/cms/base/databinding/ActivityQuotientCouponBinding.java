/*
 * Binds the activity_quotient_coupon layout, rooted at a DrawerLayout, to a toolbar, a tab layout,
 * a ViewPager2, a SpringDotsIndicator, a sign-in message view and a list with id left_drawer.
 * Inflation runs through bind, which casts the root and finds each child by id in field order. It
 * throws a NullPointerException naming the first id that is absent, and otherwise builds the
 * immutable binding. drawerLayout and getRoot expose the same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityQuotientCouponBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind casts the root for it rather than looking it up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvSignInMsg;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityQuotientCouponBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvSignInMsg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.springDotsIndicator = springDotsIndicator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSignInMsg = tvSignInMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotientCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotientCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call; bind then runs on
    // the already attached root, so a missing view throws after the attach.
    View root = inflater.inflate(R.layout.activity_quotient_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotientCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The cast comes first and assigns no id; a root that is not a DrawerLayout throws
      // ClassCastException here, before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource ids here are left_drawer and, below, spring_dots_indicator, while the fields
      // use leftDrawer and springDotsIndicator.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      // findChildViewById is generic, so a view of another class at this id throws
      // ClassCastException on assignment, not the missing-view exception.
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSignInMsg;
      CustomFontTextView tvSignInMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInMsg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityQuotientCouponBinding((DrawerLayout) rootView, drawerLayout, leftDrawer,
          springDotsIndicator, tabLayout, toolbar, tvSignInMsg, viewPager);
    }
    // id holds the lookup that last broke out of the block, so the message names exactly the first
    // absent view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
