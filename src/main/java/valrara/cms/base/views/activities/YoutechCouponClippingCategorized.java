/*
 * Shows coupons grouped under headers in an expandable list that can be searched, and keeps it
 * behind a login check. onCreate wires up the list's child-click handling, an adapter that starts
 * with empty group and child collections, the database helper and the toolbar. onResume checks
 * login on every return: logged-on users of two app ids get a white background, and anyone else
 * gets a dialog that can only leave the screen. Each change to the action-bar search text goes to
 * the adapter's filter, and the drawer toggle is given post-create sync, configuration changes and
 * option selections.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.YoutechCouponClippingExpandableListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.YoutechCoupon;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YoutechCouponClippingCategorized extends AppCompatActivity implements android.widget.SearchView.OnQueryTextListener {

    private SharedPreferences appSettings;
    private String zipCode;
    private ExpandableListView couponLV;
    public YoutechCouponClippingExpandableListAdapter listAdapter;
    private SQLDbHelper db;

    private NavigationDrawer NavDrawer;
    private android.widget.SearchView searchView;
    private String searchTerm;
    final String PREFS_NAME = "ConnectPreferences";
    private RelativeLayout background;
    private final Boolean activatedMode = false;
    /**
     * Group and child index of the last unclipped coupon tapped while logged on; being static,
     * they are shared by every instance of this screen.
     */
    private static int tempCouponPos;
    private static int tempCouponPos2;
    /**
     * Shared static list that each onCreate replaces with a new empty list.
     */
    public static List<YoutechCoupon> couponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtech_coupon_clipping_categorized);
        background = findViewById(R.id.coupon_clipping);
        appSettings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        couponLV = findViewById(R.id.couponList);
        // i is the group position and i1 the child position; db is assigned later in onCreate, but
        // the listener only runs on a click, after onCreate has finished.
        couponLV.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
        YoutechCoupon coupon = (YoutechCoupon) expandableListView.getExpandableListAdapter().getChild(i, i1);
            // A missing or already clipped coupon is ignored, yet the click still counts as
            // consumed.
            if (coupon == null || coupon.isClipped()) {
//        Don't need to handle anything
            } else {
                // Only a logged-on user has the tapped positions stored; otherwise the login
                // dialog is shown and nothing is stored.
                if (db.isLoggedOn()) {
                    tempCouponPos = i;
                    tempCouponPos2 = i1;
                } else {
                    needsLoginAlert();
                }
            }
            // Returning true marks the click as handled, so the list does no default child
            // handling.
            return true;
        });

        couponList = new ArrayList<>();
        // Nothing in the app serves Youtech coupons, so the list starts, and stays, empty.
        listAdapter = new YoutechCouponClippingExpandableListAdapter(this, new ArrayList<>(), new HashMap<>());
        couponLV.setAdapter(listAdapter);
        db = SQLDbHelper.getDbHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.coupons_title));
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // onResume runs after onCreate and on every return to this screen, so login is checked
        // again each time, not just once.
        if(db.isLoggedOn()){
            // Only app ids "73" and "71" switch to white; other ids keep the layout's background.
            if(getString(R.string.app_id).equals("73") || getString(R.string.app_id).equals("71")) {
                background.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }else {
            needsLoginAlert();
        }
    }

    private void needsLoginAlert(){
        // The not-logged-in background is set before the dialog appears, so it shows behind it.
        background.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.notloggedbackground));
        AlertDialog.Builder firstLaunchAlert = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        final View loginView = inflater.inflate(R.layout.alert_layout, null);
        firstLaunchAlert.setView(loginView);
        // Not cancelable, so back or an outside tap can't dismiss it; both buttons finish the
        // activity instead.
        firstLaunchAlert.setCancelable(false);

        View loginBtn = loginView.findViewById(R.id.loginButton);
        loginBtn.setOnClickListener(view -> {
            // A using_valrara_api value of exactly "1" opens Account. Any other value opens Login.
            if(getString(R.string.using_valrara_api).equals("1")) {
                Intent intent = new Intent(getApplicationContext(), Account.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), Login.class);
                startActivity(intent);
            }
            // Finishing after starting the login screen takes this screen off the back stack, so
            // the user doesn't come back to it by pressing back.
            finish();
        });

        View cancelBtn = loginView.findViewById(R.id.cancelButton);
        cancelBtn.setOnClickListener(view -> {
//            Just exit out of activity and return user to previous screen.
            finish();
        });
        firstLaunchAlert.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.youtech_search_menu, menu);

// Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.ytSearch);
        // The action view must be an android.widget.SearchView, or this cast throws.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // With no submit button, searching happens only through text changes.
        searchView.setSubmitButtonEnabled(false);

        // Tapping the item expands the search field; returning false lets the default menu
        // handling go on.
        searchMenuItem.setOnMenuItemClickListener(menuItem -> {
            if(menuItem.getItemId() == R.id.ytSearch) {
                searchView.setIconified(false);
            }
            return false;
        });

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.search));
        //        Allow the search view to be collapsable again.
        searchView.setOnCloseListener(() -> {
            // Collapsing the view and then the menu item puts the icon back; returning true
            // replaces the SearchView's own close behavior.
            searchView.onActionViewCollapsed();
            searchMenuItem.collapseActionView();
            return true;
        });
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to NavDrawer, if returns true, then it has handled
        return NavDrawer.mDrawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters on every keystroke, an empty string included when the field is cleared.
        listAdapter.getFilter().filter(s);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // search action.
        return true;
    }
}
