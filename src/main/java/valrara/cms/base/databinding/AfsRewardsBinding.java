/*
 * Gives typed access to the views of the rewards layout, whose root is a DrawerLayout, so callers
 * need not look each view up by id. Callers either use inflate, which builds the tree from the
 * layout resource and passes it to bind, or call bind on a tree they already hold. bind searches
 * for every required child in a fixed order. It either returns one instance holding all
 * twenty-seven view fields, one of them the root itself, or throws naming the first child it could
 * not find. All fields are final, so an instance never changes after bind returns it.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.AFSProgressDonut;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class AfsRewardsBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private so callers reach the root through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout availableCreditLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CustomFontTextView creditAvailabilityDisplay;

  @NonNull
  public final CustomFontTextView creditDisplay;

  @NonNull
  public final ImageView creditHelp;

  @NonNull
  public final AFSProgressDonut creditProgress;

  @NonNull
  public final CustomFontTextView creditST;

  @NonNull
  public final CustomFontTextView currentCouponCount;

  @NonNull
  public final CustomFontTextView currentPointsCount;

  @NonNull
  public final CustomFontTextView currentVisitCount;

  /**
   * Never searched for: bind fills this by casting the root, so it and getRoot always return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout lifeTimeTab;

  @NonNull
  public final ImageView lifetimeCreditHelp;

  @NonNull
  public final LinearLayout lifetimeCreditLayout;

  @NonNull
  public final CustomFontTextView lifetimeCreditText;

  @NonNull
  public final ListView lifetimeList;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ProgressBar rewardProgressBar;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ImageView statusHelp;

  /**
   * This and the next two fields use framework ids rather than app ids, because TabHost.setup
   * finds its TabWidget by android.R.id.tabs and its content frame by android.R.id.tabcontent.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final LinearLayout visitsLayout;

  @NonNull
  public final LinearLayout walletCreditLayout;

  /**
   * Private, so bind is the only way to build an instance, and every view it stores has already
   * passed a null check.
   */
  private AfsRewardsBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout availableCreditLayout, @NonNull LinearLayout couponLayout,
      @NonNull CustomFontTextView creditAvailabilityDisplay,
      @NonNull CustomFontTextView creditDisplay, @NonNull ImageView creditHelp,
      @NonNull AFSProgressDonut creditProgress, @NonNull CustomFontTextView creditST,
      @NonNull CustomFontTextView currentCouponCount,
      @NonNull CustomFontTextView currentPointsCount,
      @NonNull CustomFontTextView currentVisitCount, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull LinearLayout lifeTimeTab,
      @NonNull ImageView lifetimeCreditHelp, @NonNull LinearLayout lifetimeCreditLayout,
      @NonNull CustomFontTextView lifetimeCreditText, @NonNull ListView lifetimeList,
      @NonNull LinearLayout pointsLayout, @NonNull LinearLayout rewardLayout,
      @NonNull ProgressBar rewardProgressBar, @NonNull LinearLayout statusBar,
      @NonNull ImageView statusHelp, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull LinearLayout visitsLayout,
      @NonNull LinearLayout walletCreditLayout) {
    this.rootView = rootView;
    this.availableCreditLayout = availableCreditLayout;
    this.couponLayout = couponLayout;
    this.creditAvailabilityDisplay = creditAvailabilityDisplay;
    this.creditDisplay = creditDisplay;
    this.creditHelp = creditHelp;
    this.creditProgress = creditProgress;
    this.creditST = creditST;
    this.currentCouponCount = currentCouponCount;
    this.currentPointsCount = currentPointsCount;
    this.currentVisitCount = currentVisitCount;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.lifeTimeTab = lifeTimeTab;
    this.lifetimeCreditHelp = lifetimeCreditHelp;
    this.lifetimeCreditLayout = lifetimeCreditLayout;
    this.lifetimeCreditText = lifetimeCreditText;
    this.lifetimeList = lifetimeList;
    this.pointsLayout = pointsLayout;
    this.rewardLayout = rewardLayout;
    this.rewardProgressBar = rewardProgressBar;
    this.statusBar = statusBar;
    this.statusHelp = statusHelp;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.visitsLayout = visitsLayout;
    this.walletCreditLayout = walletCreditLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to build
   * LayoutParams from and are dropped; the caller must attach the view itself.
   */
  @NonNull
  public static AfsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams to the inflater; attaching is a separate addView call.
   * When attachToParent is true the parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AfsRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root itself; with true it would
    // return the parent, which bind would then search and cast in place of the layout root.
    View root = inflater.inflate(R.layout.afs_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Checks each required id below rootView in the order written, then builds the instance.
   * rootView must be a DrawerLayout carrying all twenty-six looked-up children, or the call
   * throws.
   */
  @NonNull
  public static AfsRewardsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block knows which view was missing. For example, if
    // availableCreditLayout is found but couponLayout is not, the break leaves id equal to
    // R.id.couponLayout and none of the later lookups run.
    missingId: {
      id = R.id.availableCreditLayout;
      LinearLayout availableCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableCreditLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.creditAvailabilityDisplay;
      CustomFontTextView creditAvailabilityDisplay = ViewBindings.findChildViewById(rootView, id);
      if (creditAvailabilityDisplay == null) {
        break missingId;
      }

      id = R.id.creditDisplay;
      CustomFontTextView creditDisplay = ViewBindings.findChildViewById(rootView, id);
      if (creditDisplay == null) {
        break missingId;
      }

      id = R.id.creditHelp;
      ImageView creditHelp = ViewBindings.findChildViewById(rootView, id);
      if (creditHelp == null) {
        break missingId;
      }

      id = R.id.creditProgress;
      AFSProgressDonut creditProgress = ViewBindings.findChildViewById(rootView, id);
      if (creditProgress == null) {
        break missingId;
      }

      id = R.id.creditST;
      CustomFontTextView creditST = ViewBindings.findChildViewById(rootView, id);
      if (creditST == null) {
        break missingId;
      }

      id = R.id.currentCouponCount;
      CustomFontTextView currentCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCouponCount == null) {
        break missingId;
      }

      id = R.id.currentPointsCount;
      CustomFontTextView currentPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsCount == null) {
        break missingId;
      }

      id = R.id.currentVisitCount;
      CustomFontTextView currentVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (currentVisitCount == null) {
        break missingId;
      }

      // The root is cast, not searched, so no id is set here. Because the cast comes after ten
      // lookups, a root of the wrong type still reports a missing view if one of those ten is
      // absent, and only otherwise fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.lifeTimeTab;
      LinearLayout lifeTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeTab == null) {
        break missingId;
      }

      id = R.id.lifetimeCreditHelp;
      ImageView lifetimeCreditHelp = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCreditHelp == null) {
        break missingId;
      }

      id = R.id.lifetimeCreditLayout;
      LinearLayout lifetimeCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCreditLayout == null) {
        break missingId;
      }

      id = R.id.lifetimeCreditText;
      CustomFontTextView lifetimeCreditText = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCreditText == null) {
        break missingId;
      }

      id = R.id.lifetimeList;
      ListView lifetimeList = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeList == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardProgressBar;
      ProgressBar rewardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgressBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusHelp;
      ImageView statusHelp = ViewBindings.findChildViewById(rootView, id);
      if (statusHelp == null) {
        break missingId;
      }

      // Framework ids go through the same findChildViewById call as app ids; a missing one is
      // reported by its android package resource name.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.visitsLayout;
      LinearLayout visitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitsLayout == null) {
        break missingId;
      }

      id = R.id.walletCreditLayout;
      LinearLayout walletCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletCreditLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root is cast a second time for the
      // private rootView field, so it and drawerLayout refer to one object.
      return new AfsRewardsBinding((DrawerLayout) rootView, availableCreditLayout, couponLayout,
          creditAvailabilityDisplay, creditDisplay, creditHelp, creditProgress, creditST,
          currentCouponCount, currentPointsCount, currentVisitCount, drawerLayout, leftDrawer,
          lifeTimeTab, lifetimeCreditHelp, lifetimeCreditLayout, lifetimeCreditText, lifetimeList,
          pointsLayout, rewardLayout, rewardProgressBar, statusBar, statusHelp, tabcontent, tabhost,
          tabs, visitsLayout, walletCreditLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing couponLayout yields a
    // message ending in id/couponLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw follows the block, so only a break can reach it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
