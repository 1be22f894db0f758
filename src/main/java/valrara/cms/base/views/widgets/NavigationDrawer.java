/*
 * Builds the app's side navigation drawer and routes taps on it to the right screen, web page or
 * outside app. The constructor picks one of three title arrays from resource flags and login
 * state, pairs each title with an icon by position, and adds a version row at the end. It binds
 * the list to the drawer's ListView and installs an ActionBarDrawerToggle that refreshes the
 * options menu and can swap the action bar title. Taps go to the inner DrawerItemClickListener,
 * which reads the tapped item's title text and walks one long if/else chain. Most branches also
 * depend on string resources equal to "1" or on the app_id resource. Screens are started from the
 * Application, which is why most intents carry FLAG_ACTIVITY_NEW_TASK, while dialogs use the
 * Activity context.
 */
package valrara.cms.base.views.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import valrara.cms.base.R;
import valrara.cms.base.adapters.NavDrawerListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.NavDrawerItem;
import valrara.cms.base.models.Operations;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.views.activities.AFSRewardActivity;
import valrara.cms.base.views.activities.AFSRewards;
import valrara.cms.base.views.activities.Account;
import valrara.cms.base.views.activities.CouponRewardRedemption;
import valrara.cms.base.views.activities.Coupons;
import valrara.cms.base.views.activities.CovidVaccinationActivity;
import valrara.cms.base.views.activities.CustomerService;
import valrara.cms.base.views.activities.EcomMultipleFlyerSelection;
import valrara.cms.base.views.activities.EmailEnrollment;
import valrara.cms.base.views.activities.FrqShopperDiscounts;
import valrara.cms.base.views.activities.ItemFinderActivity;
import valrara.cms.base.views.activities.Login;
import valrara.cms.base.views.activities.MainMenuActivity;
import valrara.cms.base.views.activities.PDFViewActivity;
import valrara.cms.base.views.activities.QuotientCouponActivity;
import valrara.cms.base.views.activities.RecipeLanding;
import valrara.cms.base.views.activities.RewardsActivity;
import valrara.cms.base.views.activities.SSOShoppingListLanding;
import valrara.cms.base.views.activities.SegmentSelection;
import valrara.cms.base.views.activities.SelfCheckOutActivity;
import valrara.cms.base.views.activities.ShopToCookFlyer;
import valrara.cms.base.views.activities.ShoppingList;
import valrara.cms.base.views.activities.StoreDetailActivity;
import valrara.cms.base.views.activities.StoreLocator;
import valrara.cms.base.views.activities.WebViewActivity;
import valrara.cms.base.views.activities.WeeklyAdActivity;
import valrara.cms.base.views.activities.WeeklyAdImageView;
import valrara.cms.base.views.activities.YoutechCouponClippingCategorized;

import java.util.ArrayList;

/**
 * Holds the drawer's views, data and toggle in public fields that any caller can read or replace.
 * An instance is tied to the one activity layout and the one activity context given to its
 * constructor.
 */
public class NavigationDrawer {

    /**
     * Database helper taken from the Application. It supplies login state for choosing the title
     * array and for the login-gated items, and it is passed to HomeStore.getHomeStore for the
     * home-store checks on weekly ads.
     */
    private final SQLDbHelper db;
    /**
     * Application used for resources, string flags and almost every startActivity call; because it
     * is not an Activity, the intents launched from it set FLAG_ACTIVITY_NEW_TASK.
     */
    public Application app;
    /**
     * Must be an Activity, since the toggle and the drawer callbacks cast it, and an
     * AppCompatActivity whenever change_title_when_using_nav_drawer is "1". AlertDialog.Builder is
     * given this context rather than app, because a dialog has to attach to an activity window.
     */
    public Context context;

    /**
     * Titles from whichever of the three string arrays the constructor picked; index i here
     * matches icon i in navMenuIcons and item i in navDrawerItems.
     */
    public String[] navDrawerTitles;
    /**
     * Icon resource ids read by position only, so their order must follow the title array; if the
     * icon array is shorter, the missing entries come back as -1.
     */
    public TypedArray navMenuIcons;

    /**
     * Root drawer layout found by id in the view given to the constructor; the toggle listens on
     * it and closeDrawer is called on it after each handled tap.
     */
    public DrawerLayout mDrawerLayout;
    /**
     * ListView that shows the items and is also the drawer view passed to closeDrawer; it must be
     * the drawer child of mDrawerLayout for that call to work.
     */
    public ListView mDrawerList;

    /**
     * Adapter backed by navDrawerItems, so a ListView position is also an index into that list,
     * which selectItem relies on.
     */
    public NavDrawerListAdapter adapter;

    /**
     * Drawer listener that keeps the action bar in step with the drawer; its subclass adds the
     * menu refresh and optional title change.
     */
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * One NavDrawerItem per title, in array order, plus a trailing version row when the package
     * version can be read.
     */
    public ArrayList<NavDrawerItem> navDrawerItems;

    /**
     * The layout must contain views with ids drawer_layout and left_drawer, or the later
     * setAdapter and addDrawerListener calls fail on a null view. Items are built before the
     * adapter, and the click listener and toggle are attached after it.
     */
    public NavigationDrawer(Application app, Context context, View layout_for_main_menu) {

        this.app = app;
        this.context = context;
        // The helper is fetched first because the choice of title array below depends on whether a
        // user is logged on.
        db = SQLDbHelper.getDbHelper(this.app);

        // get the navigation drawer array
        if (db.isLoggedOn() && this.app.getString(R.string.dynamic_nav_drawer).equals("1")) {
            // The logged-in array is used only when dynamic_nav_drawer is "1" as well;
            // db.isLoggedOn() is called first either way, since it is the left side of the &&.
            this.navDrawerTitles = this.app.getResources().getStringArray(R.array.nav_drawer_array_logged);
        } else if (this.app.getString(R.string.app_id).equals("12") && HomeStore.haveHomeStore(this.app) &&
                HomeStore.getHomeStoreID(this.app).equals("000041")) {
            // Reached only when the logged-in case did not apply: app_id "12" with a saved home
            // store whose id is "000041" gets the online-shopping array. haveHomeStore is tested
            // before getHomeStoreID is compared.
            this.navDrawerTitles = this.app.getResources().getStringArray(R.array.nav_drawer_array_online_shopping);
        } else {
            // Default array for every other case, including a logged-on user when
            // dynamic_nav_drawer is not "1".
            this.navDrawerTitles = this.app.getResources().getStringArray(R.array.nav_drawer_array);
        }

        // get the navigation drawer icons
        this.navMenuIcons = this.app.getResources().obtainTypedArray(R.array.navigation_drawer_icons);

        // drawerLayout is the layout for the navigation drawer
        this.mDrawerLayout = layout_for_main_menu.findViewById(R.id.drawer_layout);
        // findViewById searches only within the given view, so a layout without left_drawer leaves
        // this null.
        this.mDrawerList = layout_for_main_menu.findViewById(R.id.left_drawer);

        this.navDrawerItems = new ArrayList<>();

        // adding nav drawer items to array
        for (int i = 0; i < this.navDrawerTitles.length; i++) {
            // Titles and icons are paired by index. With 8 titles and 6 icons, items 0 to 5 get
            // real icons, and items 6 and 7 get -1 from the default argument of getResourceId.
            this.navDrawerItems.add(new NavDrawerItem(this.navDrawerTitles[i], this.navMenuIcons.getResourceId(i, -1)));
        }

        //Get the application version and add it to the drop down
        try {
            // The label is "Ver. " followed by the package versionName, read through the
            // PackageManager for this package with no extra flags.
            String versionLabel = "Ver. " + this.app.getPackageManager().getPackageInfo(this.app.getPackageName(), 0).versionName;
            // Icon -1 marks a row with no icon. Its title matches no branch in selectItem, so
            // tapping it only logs under "Redirect Failure" and closes the drawer.
            this.navDrawerItems.add(new NavDrawerItem(versionLabel, -1));
        } catch (Exception e) {
            // If the version cannot be read, the catch prints the trace and the list keeps only
            // the titles, so the constructor still finishes.
            e.printStackTrace();
        }

        // The adapter is created only after every item, the version row included, has been added,
        // so the list shows the full set from the start.
        this.adapter = new NavDrawerListAdapter(this.app, this.navDrawerItems);
        // From here on, list position n in mDrawerList maps to navDrawerItems.get(n), which the
        // click listener depends on.
        this.mDrawerList.setAdapter(this.adapter);

        // Set the list's click listener
        this.mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // The two 0 arguments are the open and close description resource ids. The cast to
        // Activity throws ClassCastException if the constructor was given a non-activity context.
        this.mDrawerToggle = new ActionBarDrawerToggle((Activity) this.context, this.mDrawerLayout, 0, 0) {

            // Runs when the drawer has fully closed; calling super first lets the toggle update
            // its own indicator before the menu and title are changed.
            @Override
            public void onDrawerClosed(View view) {
                // After the toggle's own work, the activity's menu is invalidated so the action
                // items can be rebuilt for the closed state.
                super.onDrawerClosed(view);
                ((Activity) NavigationDrawer.this.context).invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

                // Only when change_title_when_using_nav_drawer is "1" is the title put back to
                // app_name; this cast needs an AppCompatActivity, a stricter type than the
                // Activity cast above.
                if (NavigationDrawer.this.app.getString(R.string.change_title_when_using_nav_drawer).equals("1")) {
                    ((AppCompatActivity) NavigationDrawer.this.context).getSupportActionBar().setTitle(NavigationDrawer.this.app.getString(R.string.app_name));
                }
            }

            // Mirror of onDrawerClosed for the opened state: super, a menu refresh, then the title
            // set to the "menu" string under the same flag.
            @Override
            public void onDrawerOpened(View drawerView) {
                // super runs first here too, so the toggle updates its indicator before the menu
                // is invalidated.
                super.onDrawerOpened(drawerView);
                ((Activity) NavigationDrawer.this.context).invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

                // Same flag as on close, so the two titles always switch as a pair; with the flag
                // off the action bar title is left as the activity set it.
                if (NavigationDrawer.this.app.getString(R.string.change_title_when_using_nav_drawer).equals("1")) {
                    ((AppCompatActivity) NavigationDrawer.this.context).getSupportActionBar().setTitle(NavigationDrawer.this.app.getString(R.string.menu));
                }
            }

        };

        // Set the drawer toggle as the DrawerListener
        this.mDrawerLayout.addDrawerListener(this.mDrawerToggle);

        // A dotted divider replaces the default list divider only when using_shoptocook_recipes is
        // "1"; otherwise the ListView keeps its theme divider.
        if (this.app.getResources().getString(R.string.using_shoptocook_recipes).equals("1")) {
            this.mDrawerList.setDivider(this.app.getResources().getDrawable(R.drawable.dotted_line)); // TO set the dotted line drawable
            // setDividerHeight takes pixels, so the dotted line is drawn 5 pixels tall whatever
            // the screen density.
            this.mDrawerList.setDividerHeight(5);
        }
    }

    /**
     * Non-static inner class, so it can read the outer app, context, db, navDrawerItems and drawer
     * fields directly.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        /**
         * Shared across clicks: most branches overwrite it before use, so it only ever holds the
         * intent of the last launch made through it.
         */
        Intent launchIntent;

        /**
         * Entry point for a tap; only the position is used, and the view, parent and row id are
         * ignored.
         */
        @Override
        public void onItemClick(AdapterView adapterView, View view, int i, long l) {
            // The position goes straight through as an index into navDrawerItems, because the
            // adapter is backed by that same list.
            selectItem(i);
        }

        /**
         * Launches the screen that matches the selected drawer item
         */
        private void selectItem(int i) {

            // Launch the screen for the selected item, then close the drawer
            if (i < NavigationDrawer.this.navDrawerItems.size()) {

                // Routing is by exact, case-sensitive title text. Renaming an entry in a string
                // array breaks its route unless the literal here changes too, which is why Spanish
                // titles such as "Inicio" have their own checks.
                String title = NavigationDrawer.this.navDrawerItems.get(i).getTitle();

                // Coupon providers are tried in order: the Youtech flag, the frequent-shopper flag
                // (which needs a login), the quotient flag, the coupon web page flag, app_id "19",
                // and finally the Coupons screen.
                if (title.equals("Extreme Coupons") | title.equals("Coupons")) {
                    if (app.getString(R.string.using_youtech_coupons).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, YoutechCouponClippingCategorized.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (NavigationDrawer.this.app.getString(R.string.coupon_page_to_frq_shopper).equals("1")) {
                        // When the frequent-shopper route is on and nobody is logged on, a sign-in
                        // prompt is shown instead of opening FrqShopperDiscounts.
                        if (!db.isLoggedOn()) {
                            // The builder gets the activity context, not app, because an
                            // AlertDialog has to be shown from an activity window.
                            AlertDialog.Builder couponLoginRequiredDialog = new AlertDialog.Builder(context);
                            couponLoginRequiredDialog.setTitle(NavigationDrawer.this.app.getString(R.string.sign_in_required));
                            couponLoginRequiredDialog.setMessage(NavigationDrawer.this.app.getString(R.string.coupon_login_required));
                            couponLoginRequiredDialog.setCancelable(true);
                            // OK opens the Login screen. Its intent is built inside the lambda, so
                            // the shared launchIntent field is left unchanged.
                            couponLoginRequiredDialog.setPositiveButton(NavigationDrawer.this.app.getString(R.string.ok),
                                    (dialog, id) -> {
                                        Intent storeIntent = new Intent(NavigationDrawer.this.app, Login.class);
                                        storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        NavigationDrawer.this.app.startActivity(storeIntent);
                                    });
                            // A null listener on Cancel just dismisses the dialog, and
                            // setCancelable(true) lets the back button dismiss it the same way.
                            couponLoginRequiredDialog.setNegativeButton(NavigationDrawer.this.app.getString(R.string.cancel), null);

                            AlertDialog couponLoginRequired = couponLoginRequiredDialog.create();
                            couponLoginRequired.show();
                        } else {
                            launchIntent = new Intent(NavigationDrawer.this.app, FrqShopperDiscounts.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        }
                    } else if (app.getString(R.string.using_quotient_coupons).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, QuotientCouponActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (NavigationDrawer.this.app.getString(R.string.coupon_page_navigate_to_webpage).equals("1")) {
                        // When coupon_page_url_launch_externally is "1", coupon_page_url goes to
                        // any app that can view it; otherwise it loads in WebViewActivity with the
                        // coupons_title text.
                        if (NavigationDrawer.this.app.getString(R.string.coupon_page_url_launch_externally).equals("1")) {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(NavigationDrawer.this.app.getString(R.string.coupon_page_url)));
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The try keeps a device with no viewer for the URL from ending the
                            // click handler with an ActivityNotFoundException; the failure is only
                            // printed.
                            try {
                                NavigationDrawer.this.app.startActivity(launchIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            launchIntent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.coupon_page_url));
                            launchIntent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.coupons_title));
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        }
                    } else if (app.getResources().getString(R.string.app_id).equals("19")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        launchIntent.putExtra("URL", "http://www.shops-three.example/digital-coupons.html");
                        launchIntent.putExtra("Title", "Coupons");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        // With no coupon flag set and no app_id match, the Coupons screen opens.
                        launchIntent = new Intent(NavigationDrawer.this.app, Coupons.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Specials") | title.equals("Offers") | title.equals("Digital Coupons")
                        | title.equals("Deals")   | title.equals("Ad Specials")) {
                    // Same provider chain as the coupon titles above, branch for branch, so a
                    // change to one chain has to be made in the other too.
                    if (app.getString(R.string.using_youtech_coupons).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, YoutechCouponClippingCategorized.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }else if (NavigationDrawer.this.app.getString(R.string.coupon_page_to_frq_shopper).equals("1")) {
                        if (!db.isLoggedOn()) {
                            AlertDialog.Builder couponLoginRequiredDialog = new AlertDialog.Builder(context);
                            couponLoginRequiredDialog.setTitle(NavigationDrawer.this.app.getString(R.string.sign_in_required));
                            couponLoginRequiredDialog.setMessage(NavigationDrawer.this.app.getString(R.string.coupon_login_required));
                            couponLoginRequiredDialog.setCancelable(true);
                            couponLoginRequiredDialog.setPositiveButton(NavigationDrawer.this.app.getString(R.string.ok),
                                    (dialog, id) -> {
                                        Intent storeIntent = new Intent(NavigationDrawer.this.app, Login.class);
                                        storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        NavigationDrawer.this.app.startActivity(storeIntent);
                                    });
                            couponLoginRequiredDialog.setNegativeButton(NavigationDrawer.this.app.getString(R.string.cancel), null);

                            AlertDialog couponLoginRequired = couponLoginRequiredDialog.create();
                            couponLoginRequired.show();
                        } else {
                            launchIntent = new Intent(NavigationDrawer.this.app, FrqShopperDiscounts.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        }
                    } else if (app.getString(R.string.using_quotient_coupons).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, QuotientCouponActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (NavigationDrawer.this.app.getString(R.string.coupon_page_navigate_to_webpage).equals("1")) {
                        if (NavigationDrawer.this.app.getString(R.string.coupon_page_url_launch_externally).equals("1")) {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(NavigationDrawer.this.app.getString(R.string.coupon_page_url)));
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                NavigationDrawer.this.app.startActivity(launchIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            launchIntent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.coupon_page_url));
                            launchIntent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.coupons_title));
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        }
                    } else if (app.getResources().getString(R.string.app_id).equals("19")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        launchIntent.putExtra("URL", "http://www.shops-three.example/digital-coupons.html");
                        launchIntent.putExtra("Title", "Coupons");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, Coupons.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Home") | title.equals("Inicio")) {
                    // Both the English and Spanish home titles open MainMenuActivity.
                    launchIntent = new Intent(NavigationDrawer.this.app, MainMenuActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Coupon Finder")) {
                    // Opens QuotientCouponActivity like the coupon route, but the boolean
                    // CouponFinder extra set to true lets that screen tell the two entry points
                    // apart.
                    launchIntent = new Intent(NavigationDrawer.this.app, QuotientCouponActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("CouponFinder", true);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("What's for Dinner?") | title.equals("Seminars")  | title.equals("Bonus Coupons")) {
                    // For app_id "5" all three titles open the same fixed page with the title
                    // "What's for Dinner?"; for every other app they open MiscImageView.
                    if (NavigationDrawer.this.app.getResources().getString(R.string.app_id).equals("5")) {
                        Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        intent.putExtra("Title", "What's for Dinner?");
                        intent.putExtra("URL", "http://www.grocer-one.example/news/whats-for-dinner");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(intent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, MiscImageView.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("My Rewards") ) {
                    // Opens CouponRewardRedemption directly, with no login or flag check here.
                    launchIntent = new Intent(NavigationDrawer.this.app, CouponRewardRedemption.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Email Subscriptions")) {
                    // Opens EmailEnrollment directly, with no login or flag check here.
                    launchIntent = new Intent(NavigationDrawer.this.app, EmailEnrollment.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Contact Us") && NavigationDrawer.this.app.getString(R.string.app_id).equals("133")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market-two.example/contact/"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // The try keeps a device with no browser for the fixed contact page from
                        // ending the click handler; the failure is only printed.
                        NavigationDrawer.this.app.startActivity(intent);
                    } catch  (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else if (title.equals("News") | title.equals("Online Floral")) {
                    // website_6 is used only for "News" in app_id "48". "Online Floral" in any
                    // app, and "News" in other apps, use website_5 and its title.
                    if (NavigationDrawer.this.app.getString(R.string.app_id).equals("48") && title.equals("News")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        launchIntent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.website_6));
                        launchIntent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.website_6_title));
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        launchIntent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.website_5));
                        launchIntent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.website_5_title));
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Survey") | title.equals("Feedback")) {

                    // A bare ACTION_VIEW intent is made first; all branches except app_id "132"
                    // then fill in its data URI.
                    launchIntent = new Intent(Intent.ACTION_VIEW);

                    // For app_id "33" or "69", website_6 opens in an outside viewer. The URL and
                    // Title extras ride along on the view intent, and a launch failure is caught
                    // and printed.
                    if (app.getString(R.string.app_id).equals("33") || app.getString(R.string.app_id).equals("69")) {

                        launchIntent.setData(Uri.parse(app.getString(R.string.website_6)));
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("URL", app.getString(R.string.website_6));
                        launchIntent.putExtra("Title", app.getString(R.string.website_6_title));
                        try {
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (app.getString(R.string.app_id).equals("132")) {

                        // Fallback store-listing URI for the package named in the code, used only
                        // when that app is not installed.
                        String url = "market://details?id=com.surveymonkey";
                        PackageManager pm = app.getPackageManager();
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher activity, which picks the branch below.
                        Intent smIntent = pm.getLaunchIntentForPackage("com.surveymonkey");

                        // Installed: the app's own launcher activity opens. Not installed: the
                        // store-listing URI opens, with any launch failure caught and printed.
                        if (smIntent != null) {
                            smIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            app.startActivity(smIntent);
                        } else {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                NavigationDrawer.this.app.startActivity(launchIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (app.getString(R.string.app_id).equals("48")) {
                        // app_id "48" opens a fixed survey URI in an outside viewer, with
                        // "Feedback" as the Title extra.
                        launchIntent.setData(Uri.parse("https://www.surveymonkey.com/r/MPQLC5P"));
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("URL", app.getString(R.string.website_5));
                        launchIntent.putExtra("Title", "Feedback");
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        // Every other app opens website_5 in an outside viewer, carrying website_5
                        // and its title as extras.
                        launchIntent.setData(Uri.parse(app.getString(R.string.website_5)));
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("URL", app.getString(R.string.website_5));
                        launchIntent.putExtra("Title", app.getString(R.string.website_5_title));
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Interests")) {
                    // Interests requires a logged-on user; without one a short toast asks the user
                    // to sign in, and nothing is launched.
                    if (db.isLoggedOn()) {
                        launchIntent = new Intent(NavigationDrawer.this.app, SegmentSelection.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        Toast.makeText(NavigationDrawer.this.app, "Please sign in to manage Interests!", Toast.LENGTH_SHORT).show();
                    }
                } else if (title.equals("Catering Menu") | title.equals("Lunch Menus") |
                        title.equals("Freezer/Grill Packages") | title.equals("Advertisements, Specials")) {
                    // With catering_menu_from_link "1", "Catering Menu" opens catering_menu_link
                    // in an outside viewer. The other three titles, and "Catering Menu" with the
                    // flag off, go to PDFViewActivity.
                    if (title.equals("Catering Menu") && app.getString(R.string.catering_menu_from_link).equals("1")) {
                        launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.catering_menu_link)));
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, PDFViewActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Each title maps to a ccPriority string: Catering Menu "1", Lunch Menus
                        // "2", Freezer/Grill Packages "3", and Advertisements, Specials "4". The
                        // title extra here uses the lowercase key "title", unlike the "Title" key
                        // sent to WebViewActivity.
                        switch (title) {
                            case "Lunch Menus":
                                launchIntent.putExtra("ccPriority", "2");
                                launchIntent.putExtra("title", "Lunch Menus");
                                break;
                            case "Catering Menu":
                                launchIntent.putExtra("ccPriority", "1");
                                launchIntent.putExtra("title", "Catering Menu");
                                break;
                            case "Advertisements, Specials":
                                launchIntent.putExtra("ccPriority", "4");
                                launchIntent.putExtra("title", "Advertisements, Specials");
                                break;
                            case "Freezer/Grill Packages":
                                launchIntent.putExtra("ccPriority", "3");
                                launchIntent.putExtra("title", "Freezer/Grill Packages");
                                break;
                        }

                        // Launched after the switch, so the extras for the matched title are
                        // already on the intent.
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Weekend Blowouts")) {
                    if (WeeklyAdActivity.Active) {
                        launchIntent = new Intent(NavigationDrawer.this.app, WeeklyAdActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, WeeklyAdActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Weekly Ads") | title.equals("Bi-Weekly Ad") | title.equals("Monthly Ads")
                        |title.equals("Weekly Ad")| title.equals("What's Fresh?") | title.equals("Especiales")
                        | title.equals("Jons Promos")|title.equals("Weekly Bulletin")) {

                    // The ADS operation is logged before any route is chosen, so it is recorded
                    // even when a store-selection dialog is shown instead of an ad.
                    LoyaltyRepository.INSTANCE.invoke(NavigationDrawer.this.app).log(Operations.ADS);

                    // Ad routes are tried in order: HTML view (flag or app_id "19"), image view,
                    // ad URL, flyer, multi-flyer selection, and finally WeeklyAdActivity.
                    if (app.getString(R.string.weekly_ad_to_html_view).equals("1") || app.getString(R.string.app_id).equals("19")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, HTMLView.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (app.getString(R.string.weekly_ad_image_view).equals("1")) {
                        // The image view needs a home store. When getHomeStore returns null, a
                        // dialog offers to open StoreLocator instead.
                        if (HomeStore.getHomeStore(NavigationDrawer.this.app, db) != null) {
                            launchIntent = new Intent(NavigationDrawer.this.app, WeeklyAdImageView.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        } else {
                            // The dialog text is hard-coded apart from the message resource. OK
                            // opens StoreLocator, while Cancel or the back button only dismisses
                            // it.
                            AlertDialog.Builder storeSelectionRequiredDialog = new AlertDialog.Builder(context);
                            storeSelectionRequiredDialog.setTitle("Store Selection Required");
                            storeSelectionRequiredDialog.setMessage(R.string.store_selection_required_message);
                            storeSelectionRequiredDialog.setCancelable(true);
                            storeSelectionRequiredDialog.setPositiveButton("OK",
                                    (dialog, id) -> {
                                        Intent storeIntent = new Intent(NavigationDrawer.this.app, StoreLocator.class);
                                        storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        NavigationDrawer.this.app.startActivity(storeIntent);
                                    });
                            storeSelectionRequiredDialog.setNegativeButton("Cancel", null);

                            AlertDialog storeSelectionRequiredAlert = storeSelectionRequiredDialog.create();
                            storeSelectionRequiredAlert.show();
                        }
                    } else if (NavigationDrawer.this.app.getResources().getString(R.string.weekly_ad_to_url).equals("1")) {
                        // weekly_ad_url_launch_external picks between an outside viewer and
                        // WebViewActivity titled with ad_activity_url_title; both use
                        // weekly_ad_url.
                        if (NavigationDrawer.this.app.getString(R.string.weekly_ad_url_launch_external).equals("1")) {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(NavigationDrawer.this.app.getString(R.string.weekly_ad_url)));
                        } else {
                            launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            launchIntent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.weekly_ad_url));
                            launchIntent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.ad_activity_url_title));
                        }

                        // The flag is set after either intent is built, so both the outside-viewer
                        // and web view paths get FLAG_ACTIVITY_NEW_TASK.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (app.getResources().getString(R.string.using_shoptocook_flyer).equals("1")) {
                        // With using_shoptocook_flyer "1", the ShopToCookFlyer screen is the ad
                        // route.
                        launchIntent = new Intent(NavigationDrawer.this.app, ShopToCookFlyer.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (app.getResources().getString(R.string.using_ecom).equals("1")) {
                        // The multi-flyer selection opens when there is a home store or the app is
                        // single-store; otherwise the same store-selection dialog as above is
                        // shown.
                        if (HomeStore.getHomeStore(NavigationDrawer.this.app, db) != null || HomeStore.isSingleStore(NavigationDrawer.this.app)) {
                            launchIntent = new Intent(NavigationDrawer.this.app, EcomMultipleFlyerSelection.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(launchIntent);
                        } else {
                            AlertDialog.Builder storeSelectionRequiredDialog = new AlertDialog.Builder(context);
                            storeSelectionRequiredDialog.setTitle("Store Selection Required");
                            storeSelectionRequiredDialog.setMessage(R.string.store_selection_required_message);
                            storeSelectionRequiredDialog.setCancelable(true);
                            storeSelectionRequiredDialog.setPositiveButton("OK",
                                    (dialog, id) -> {
                                        Intent storeIntent = new Intent(NavigationDrawer.this.app, StoreLocator.class);
                                        storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        NavigationDrawer.this.app.startActivity(storeIntent);
                                    });
                            storeSelectionRequiredDialog.setNegativeButton("Cancel", null);

                            AlertDialog storeSelectionRequiredAlert = storeSelectionRequiredDialog.create();
                            storeSelectionRequiredAlert.show();
                        }

                    } else {
                        // With no ad flag set, WeeklyAdActivity is the default ad screen.
                        launchIntent = new Intent(NavigationDrawer.this.app, WeeklyAdActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Store Locator") | title.equals("Store Locations") |
                        title.equals("Store Information") | title.equals("Store Info")
                        |title.equals("Encuentra tu tienda") | title.equals("Locator")) {
                    // A single-store app goes straight to StoreDetailActivity; otherwise the
                    // locator opens so the user can choose among stores.
                    if (HomeStore.isSingleStore(app)) {
                        launchIntent = new Intent(NavigationDrawer.this.app, StoreDetailActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, StoreLocator.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Shopping List") | title.equals("Mi Lista") | title.equals("My List")) {
                    // The ValraRa API flag switches to the SSO shopping list. Otherwise the local
                    // shopping list opens.
                    if (NavigationDrawer.this.app.getString(R.string.using_valrara_api_shopping_list).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, SSOShoppingListLanding.class);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, ShoppingList.class);
                    }

                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Recipes") | title.equals("Recetas de Mimi") |  title.equals("Mimi's Recipes") | title.equals("Alfredo's Recipes") ) {
                    // The RECIPES operation is logged before the flag check, so it is recorded on
                    // both routes.
                    LoyaltyRepository.INSTANCE.invoke(NavigationDrawer.this.app).log(Operations.RECIPES);
                    // With recipe_navigate_to_url "1", recipe_url opens in WebViewActivity titled
                    // with recipes_title; otherwise the RecipeLanding screen opens.
                    if (NavigationDrawer.this.app.getString(R.string.recipe_navigate_to_url).equals("1")) {
                        Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        intent.putExtra("URL", NavigationDrawer.this.app.getString(R.string.recipe_url));
                        intent.putExtra("Title", NavigationDrawer.this.app.getResources().getString(R.string.recipes_title));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(intent);
                    } else {
                        launchIntent = new Intent(NavigationDrawer.this.app, RecipeLanding.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Website") | title.equals("Directions") | title.equals("Skip")) {
                    // Starts empty so that a failed resource read leaves nothing to open; the
                    // isEmpty test below then skips the launch.
                    String url = "";

                    try {
                        url = NavigationDrawer.this.app.getResources().getString(R.string.website_url);
                        if (!url.startsWith("https://") && !url.startsWith("http://")){
                            url = "http://" + url;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // An empty website_url means no page is opened, but the drawer still closes
                    // below.
                    if (!url.isEmpty()) {
                        Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("URL", url);

                        // "0" in website_title means no Title extra is sent, so WebViewActivity
                        // gets only the URL.
                        if (!app.getString(R.string.website_title).equals("0")) {
                            intent.putExtra("Title", app.getString(R.string.website_title));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        NavigationDrawer.this.app.startActivity(intent);
                    }
                } else if (title.equals("Instagram") | title.equals("Instacart Home Delivery") | title.equals("Deli Menu")) {
                    String url;
                    // The Instagram item opens website_3 through the outside app; the other two
                    // titles treat website_3 as a web page.
                    if (title.equals("Instagram")) {
                        Uri uri = Uri.parse(NavigationDrawer.this.app.getString(R.string.website_3));
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                        // setPackage limits the view intent to that one app, so when it is not
                        // installed startActivity throws ActivityNotFoundException.
                        likeIng.setPackage("com.instagram.android");

                        try {
                            app.startActivity(likeIng);
                        } catch (ActivityNotFoundException e) {
                            // Fallback when the app is missing: the same URI goes to any handler
                            // that can view it.
                            app.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    } else {
                        try {
                            // The same scheme fixing as for website_url; the catch sets url to
                            // empty, so a missing resource skips the launch below.
                            url = NavigationDrawer.this.app.getResources().getString(R.string.website_3);
                            if (!url.startsWith("https://") && !url.startsWith("http://")){
                                url = "http://" + url;
                            }
                        } catch (Exception ex) {
                            url = "";
                            ex.printStackTrace();
                        }
                        if (!url.isEmpty()) {
                            // website_3_launch_external picks between an outside viewer, with
                            // failures caught and printed, and WebViewActivity titled with
                            // website_3_title.
                            if (NavigationDrawer.this.app.getString(R.string.website_3_launch_external).equals("1")) {
                                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    NavigationDrawer.this.app.startActivity(launchIntent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                                launchIntent.putExtra("URL", url);
                                launchIntent.putExtra("Title", NavigationDrawer.this.app.getResources().getString(R.string.website_3_title));
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                NavigationDrawer.this.app.startActivity(launchIntent);
                            }
                        }
                    }
                } else if (title.equals("Facebook")) {
                    // website_2 is wrapped in the app's deep-link form, so the page opens inside
                    // the outside app when that scheme is handled.
                    String FACEBOOK_URL = "fb://facewebmodal/f?href=" + app.getString(R.string.website_2);
                    Intent facebook = new Intent(Intent.ACTION_VIEW);
                    facebook.setData(Uri.parse(FACEBOOK_URL));

                    try {
                        app.startActivity(facebook);
                    } catch (ActivityNotFoundException e) {
                        // When nothing handles the deep link, the plain website_2 URI is opened in
                        // any viewer.
                        app.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(app.getString(R.string.website_2))));
                    }
                } else if (title.equals("YouTube")) {
                    // youtube_url goes to any handler for it; a launch failure is caught and
                    // printed rather than escaping the handler.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(NavigationDrawer.this.app.getString(R.string.youtube_url)));

                    try {
                        NavigationDrawer.this.app.startActivity(intent);
                    } catch  (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (title.equals("Receipts") | title.equals("Receipts/Redemptions")) {
                    // Opens RewardsActivity with the receipts_only extra set to true, so the
                    // rewards screen can limit itself to receipts.
                    launchIntent = new Intent(NavigationDrawer.this.app, RewardsActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("receipts_only", true);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Rewards") | title.equals("Diorio's Perks") | title.equals("PLUS & Coupons") | title.equals("Perks & Coupons") | title.equals("Instacart Home Delivery")) {
                    // The rewards providers are checked in this order: Accelitec AFS, then ValraRa
                    // loyalty, then the AFS redesign. If none is enabled, website_3 opens in the
                    // web view.
                    if (NavigationDrawer.this.app.getString(R.string.afs_rewards_accelitec).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, AFSRewards.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                    else if(NavigationDrawer.this.app.getString(R.string.using_valrara_loyalty_rewards).equals("1")){
                        launchIntent = new Intent(NavigationDrawer.this.app, RewardsActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    } else if (NavigationDrawer.this.app.getString(R.string.using_afs_reward_redesign).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, AFSRewardActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                    else {
                        // Used when none of the three rewards flags is "1": website_3, fixed up
                        // with a scheme, opens in WebViewActivity. A missing or empty value opens
                        // nothing.
                        String url = "";
                        try {
                            url = NavigationDrawer.this.app.getResources().getString(R.string.website_3);
                            if (!url.startsWith("https://") && !url.startsWith("http://")){
                                url = "http://" + url;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (!url.isEmpty()) {
                            Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            intent.putExtra("URL", url);
                            intent.putExtra("Title", NavigationDrawer.this.app.getResources().getString(R.string.website_3_title));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(intent);
                        }
                    }
                } else if (title.equals("Online Shopping") | title.equals("Online Ordering") | title.equals("Asian Island") | title.equals("Classes and Events Calendar") |
                          title.equals("Shop Online") | title.equals("Curbside") | title.equals("Hometown Fresh")) {

                    // When the flag checked here is "1", the link resource opens in
                    // WebViewActivity with an empty title. The try stops a missing resource or
                    // failed launch from escaping the handler.
                    if (NavigationDrawer.this.app.getString(R.string.online_shopping_launch_instacart).equals("1")) {
                        try {
                            Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            // Parsing and turning the result back into a string hands the resource
                            // text on as the URL extra.
                            intent.putExtra("URL", Uri.parse(app.getString(R.string.instacart_link)).toString());
                            intent.putExtra("Title", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(intent);
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Unlike website_3, website_2 gets no scheme fix-up, so it must already be
                        // a complete URL; an empty value opens nothing.
                        String url = NavigationDrawer.this.app.getResources().getString(R.string.website_2);
                        if (!url.isEmpty()) {
                            // website_2_launch_external picks between an outside viewer, with
                            // failures caught and printed, and WebViewActivity titled with
                            // website_2_title.
                            if (NavigationDrawer.this.app.getString(R.string.website_2_launch_external).equals("1")) {
                                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                try {
                                    NavigationDrawer.this.app.startActivity(launchIntent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                launchIntent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                                launchIntent.putExtra("URL", url);
                                launchIntent.putExtra("Title", NavigationDrawer.this.app.getResources().getString(R.string.website_2_title));
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                NavigationDrawer.this.app.startActivity(launchIntent);
                            }
                        }
                    }
                } else if (title.equals("Careers")) {

                        // A non-empty careers_url opens either externally or in WebViewActivity,
                        // depending on careers_launch_externally; an empty one falls back to the
                        // fixed careers page below.
                        String url = NavigationDrawer.this.app.getString(R.string.careers_url);
                        if (!url.isEmpty()) {
                            if (NavigationDrawer.this.app.getString(R.string.careers_launch_externally).equals("1")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    NavigationDrawer.this.app.startActivity(intent);
                                }catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("URL", url);
                                intent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.careers));
                                NavigationDrawer.this.app.startActivity(intent);
                            }
                        } else {
                            // Fallback when careers_url is empty: a fixed careers page opens in
                            // WebViewActivity, titled with the careers string.
                            Intent intent = new Intent(NavigationDrawer.this.app, WebViewActivity.class);
                            intent.putExtra("URL", "https://clients.hrscreening.com/jobapplication/careerspage.aspx?cid=1931&uname=careers_user");
                            intent.putExtra("Title", NavigationDrawer.this.app.getString(R.string.careers));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            NavigationDrawer.this.app.startActivity(intent);
                        }

                } else if (title.equals("IGA Better Choices") | title.equals("Pharmacy") | title.equals("Prescription Refills") | title.equals("Lunch Specials")) {
                    // The PHARMACY operation is logged for all four titles before the URL is read,
                    // even when nothing is then opened.
                    LoyaltyRepository.INSTANCE.invoke(NavigationDrawer.this.app).log(Operations.PHARMACY);
                    String url = "";

                    try {
                        url = NavigationDrawer.this.app.getResources().getString(R.string.website_4);
                        if (!url.equals("0") && !url.startsWith("https://") && !url.startsWith("http://")){
                            url = "http://" + url;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Any value other than "0" opens in an outside viewer, for app_id "48" and for
                    // every other app alike, with launch failures caught and printed.
                    if (!url.equals("0") && NavigationDrawer.this.app.getString(R.string.app_id).equals("48")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));

                        try {
                            app.startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (!url.equals("0")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url));

                            try {
                                app.startActivity(intent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                } else if (title.equals("Account") | title.equals("My Account")) {
                    // With using_revised_account_screen "1", account titles open the Login screen;
                    // otherwise they open the Account screen.
                    if (NavigationDrawer.this.app.getString(R.string.using_revised_account_screen).equals("1")) {
                        launchIntent = new Intent(NavigationDrawer.this.app, Login.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                    else {
                        launchIntent = new Intent(NavigationDrawer.this.app, Account.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NavigationDrawer.this.app.startActivity(launchIntent);
                    }
                } else if (title.equals("Login") | title.equals("Log In") | title.equals("My Card") | title.equals("Ingresar")) {
                    // All four sign-in titles, Spanish included, open the Login screen.
                    launchIntent = new Intent(NavigationDrawer.this.app, Login.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Richmond Bottle Shop")) {
                    // Opens HTMLView like the ad route, but the boolean "Bottle Shop" extra set to
                    // true lets that screen tell this entry apart.
                    launchIntent = new Intent(NavigationDrawer.this.app, HTMLView.class);
                    launchIntent.putExtra("Bottle Shop", true);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Self Checkout")) {
                    // Self Checkout, Item Finder, Customer Service and Covid-19 Vaccination each
                    // open one fixed screen, with no flag or login check.
                    launchIntent = new Intent(NavigationDrawer.this.app, SelfCheckOutActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Item Finder")) {
                    launchIntent = new Intent(NavigationDrawer.this.app, ItemFinderActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Customer Service")) {
                    launchIntent = new Intent(NavigationDrawer.this.app, CustomerService.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else if (title.equals("Covid-19 Vaccination")) {
                    launchIntent = new Intent(NavigationDrawer.this.app, CovidVaccinationActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NavigationDrawer.this.app.startActivity(launchIntent);
                } else{
                    // Any title with no branch, such as the version row, is logged twice under
                    // "Redirect Failure", once with the title and once with the Application's
                    // toString.
                    Log.e("Redirect Failure", title);
                    Log.e("Redirect Failure", NavigationDrawer.this.app.toString());
                }

                // Runs after whichever branch was taken, even when only a dialog or toast was
                // shown or nothing was launched, so the drawer closes on every in-range tap.
                NavigationDrawer.this.mDrawerLayout.closeDrawer(NavigationDrawer.this.mDrawerList);
            }
        }

    }

}
