/*
 * Lists the weekly ad for the home store, or for the single configured store, as an expandable
 * list grouped under special-offer and category headers, with action-bar search that filters it.
 * onResume decides whether to load: it refreshes the store line through adjustStoreInfo, then
 * starts a WeeklyAdWebService task unless the user is back from the detail screen or, in
 * multi-store mode, no home store is known. The task fetches ad groups, buildListArrays turns them
 * into an ordered header list plus a map from header title to its groups, and the adapter is built
 * from both. The static Active flag is true from onCreate until onDestroy.
 */
package valrara.cms.base.views.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.WeeklyAdAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.Header;
import valrara.cms.base.models.Stores;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WeeklyAdActivity extends AppCompatActivity implements SearchView.OnQueryTextListener{
	/**
	 * Static and public, so other classes can read it; set in onCreate and cleared in onDestroy.
	 */
	public static Boolean Active = false;
	/**
	 * Stays null until adjustStoreInfo finds a saved home store.
	 */
	private Stores homeStore;
	private SQLDbHelper db;
	private NavigationDrawer NavDrawer;
	/**
	 * Set when the detail screen opens, so the next onResume skips the reload once and clears the
	 * flag.
	 */
	private Boolean detailFlag = false;
	private TextView storeInfo;
	ExpandableListView expandListView;
	List<AdGroup> adGroupList;
	/**
	 * Keyed by header title; a child position in the list indexes the list stored under its
	 * group's header title.
	 */
	HashMap<String, List<AdGroup>> categorizedArray;
	List<Header> headerArray;
	List<Header> backupArray;
	WeeklyAdAdapter listAdapter;
	/**
	 * Static so that the static animateListChild can use it; it is null until onCreate loads it.
	 */
	protected static Animation addToListAnim;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_ad_layout);
		
		Active = true;
		
		headerArray = new ArrayList<>();
		backupArray = new ArrayList<>();
		categorizedArray = new HashMap<>();

        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.weekly_ad_title));
		}
		
		db = SQLDbHelper.getDbHelper(this);
		
		storeInfo = findViewById(R.id.storeInfo);
		if (getResources().getString(R.string.single_store).equals("1")) {
			storeInfo.setVisibility(View.GONE);
		} else {
			storeInfo.setOnClickListener(v -> {
				Intent toRunStoreLocator = new Intent(getApplicationContext(), StoreLocator.class);
				toRunStoreLocator.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(toRunStoreLocator);
				finish();
			});
		}
		
		expandListView = findViewById(R.id.expandListView);
		// The group position picks the header, whose title is the map key, and the child position
		// picks the AdGroup from that key's list. Returning false marks the click as not consumed.
		expandListView.setOnChildClickListener((arg0, arg1, groupPosition, childPosition, arg4) -> {
			if (getResources().getString(R.string.using_ad_group_detail_screen).equals("1")) {
				Intent toRunAdDetail = new Intent(getApplicationContext(), WeeklyAdDetail.class);
				String groupTitle = headerArray.get(groupPosition).getTitle();
				toRunAdDetail.putExtra("adGroup", categorizedArray.get(groupTitle).get(childPosition));
				startActivity(toRunAdDetail);
				detailFlag = true;
			}
			return false;
		});
		
		addToListAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.listview_add_to_list_anim); 

		// The PDF opens when a home store is saved or in single-store mode; otherwise only a toast
		// is shown.
		findViewById(R.id.pdfViewButton).setOnClickListener(view -> {
            if (HomeStore.haveHomeStore(getApplicationContext())) {
                Intent toRunPDFViewAct = new Intent(getApplicationContext(), PDFViewActivity.class);
                startActivity(toRunPDFViewAct);
            } else {
                if (getResources().getString(R.string.single_store).equals("1")) {
                    Intent toRunPDFViewAct = new Intent(getApplicationContext(), PDFViewActivity.class);
                    startActivity(toRunPDFViewAct);
                } else{
                    Toast.makeText( getApplicationContext(),"Please select a Home Store!", Toast.LENGTH_SHORT).show();
                }
            }
        });

		// Calling finish() inside onCreate skips onStart and onResume, so no ad fetch starts and
		// the user lands straight on the PDF screen.
		if (getResources().getString(R.string.ad_navigate_directly_to_pdf).equals("1")) {
			Intent toRunPDFViewAct = new Intent(getApplicationContext(), PDFViewActivity.class);
			startActivity(toRunPDFViewAct);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With the dynamic drawer flag the drawer is rebuilt on each resume, so changes made
		// elsewhere show up.
		if (getString(R.string.dynamic_nav_drawer).equals("1")) {
            NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
		}
		if (getResources().getString(R.string.single_store).equals("0")) {
			adjustStoreInfo(storeInfo);
		}
		// Traces: back from detail means detailFlag is true, so it is cleared and nothing loads;
		// multi-store mode with no saved store leaves homeStore null, so nothing loads;
		// single-store mode loads unless detailFlag is set.
		if (detailFlag || (homeStore == null && !(getResources().getString(R.string.single_store).equals("1")))) {
			detailFlag = false;
		} else {
			new WeeklyAdWebService().execute();
		}
	}
	
	public static void animateListChild(View theView) {
		if (theView != null) {
			theView.startAnimation(addToListAnim);
		}
	}
	
	@Override
	protected void onDestroy() {
		Active = false;
		super.onDestroy();
	}
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle's indicator once the activity has restored its state, using the
        // drawer built in onCreate.
        NavDrawer.mDrawerToggle.syncState();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.action_bar_search, menu);
		// Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search_widget);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit is off and onQueryTextSubmit does nothing, so filtering happens only as the text
        // changes.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setSubmitButtonEnabled(false);
        // Tapping the menu item expands the search field; returning false lets the default menu
        // handling go on.
        searchItem.setOnMenuItemClickListener(item -> {
			searchView.setIconified(false);
            return false;
        });
		searchView.setOnQueryTextListener(this);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle consumes home and drawer presses first; anything else goes to the
		// default handling.
		return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Updates the store line from the saved home store and caches it in homeStore. When a store
	 * was already cached and the saved store ID differs, detailFlag is cleared so onResume reloads.
	 */
	public void adjustStoreInfo(View theView) {
		Stores currentHomeStore = HomeStore.getHomeStore(getApplicationContext(), db);
		if (currentHomeStore != null) {
			findViewById(R.id.no_store_text).setVisibility(View.GONE);
		}
		// Example: cached store ID "12" and saved store ID "15" clear detailFlag, and the branch
		// below then replaces homeStore with the saved store.
		if (homeStore != null) {
			if (currentHomeStore != null) {
				if (!(homeStore.getStoreID().equals(currentHomeStore.getStoreID()))) {
					detailFlag = false;
				}
			}
		}
		// With no saved store the line shows a red prompt, and homeStore keeps any earlier value.
		if (currentHomeStore == null) {
			((TextView) theView).setText("No Home Store! Click here to set.");
			((TextView) theView).setTextColor(Color.RED);
		} else {
			if (homeStore == null) {
				homeStore = currentHomeStore;
				((TextView) theView).setText("Store: " + homeStore.getAddress() + ", " + homeStore.getCity() + ", " + homeStore.getState());
				((TextView) theView).setTextColor(getResources().getColor(R.color.shoppinglisttext));
			} else {
				if (!(currentHomeStore.getStoreID().equals(homeStore.getStoreID()))) {
					homeStore = currentHomeStore;
					((TextView) theView).setText("Store: " + homeStore.getAddress() + ", " + homeStore.getCity() + ", " + homeStore.getState());
					((TextView) theView).setTextColor(getResources().getColor(R.color.shoppinglisttext));
				} else {
					((TextView) theView).setText("Store: " + homeStore.getAddress() + ", " + homeStore.getCity() + ", " + homeStore.getState());
					((TextView) theView).setTextColor(getResources().getColor(R.color.shoppinglisttext));
				}
			}
		}
		// Forces a redraw so the new text and colour show right away.
		theView.invalidate();
		theView.refreshDrawableState();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		try {
			// Before the first load sets listAdapter this call throws, and the catch only prints
			// the trace; returning false leaves the SearchView's default behaviour in place.
			listAdapter.getFilter().filter(newText);
			listAdapter.notifyDataSetChanged();
		} catch (Exception thrower) {
			thrower.printStackTrace();
		}
		return false;
	}

	/**
	 * Fetching runs off the main thread. Grouping, building the adapter and attaching it run in
	 * onPostExecute.
	 */
	private class WeeklyAdWebService extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before the fetch: the list and the empty message are hidden
			// while the loading view shows.
			findViewById(R.id.expandListView).setVisibility(View.GONE);
			findViewById(R.id.adLoadView).setVisibility(View.VISIBLE);
			findViewById(R.id.no_ads_text).setVisibility(View.GONE);
		}
		@Override
		protected Void doInBackground(Void... params) {
			// Single-store mode uses the configured store ID; otherwise the cached homeStore
			// supplies it, which onResume guarantees by not starting the task while homeStore is
			// null.
			if (getResources().getString(R.string.single_store).equals("1")) {
				adGroupList = WebService.fetchAdsWebService(getApplicationContext(), getResources().getString(R.string.app_id), HomeStore.getSingleStoreID(getApplicationContext()), db);
			} else {
				adGroupList = WebService.fetchAdsWebService(getApplicationContext(), getResources().getString(R.string.app_id), homeStore.getStoreID(), db);
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// buildListArrays starts a fresh headerArray on each load. Its contains() checks
			// keep each header once, as far as Header.equals matches them.
			buildListArrays(adGroupList);
			backupArray.addAll(headerArray);
			listAdapter = new WeeklyAdAdapter(getApplicationContext(), headerArray, categorizedArray);
			findViewById(R.id.adLoadView).setVisibility(View.GONE);
			// An empty result hides the list and shows the no-ads message instead.
			if (headerArray.size() > 0) {
				findViewById(R.id.expandListView).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.expandListView).setVisibility(View.GONE);
				findViewById(R.id.no_ads_text).setVisibility(View.VISIBLE);
			}
			expandListView.setAdapter(listAdapter);
		}
	}

	/**
	 * Each ad group can be filed under up to two headers, its special header and its category, and
	 * appears in both lists. Example: A with special header "Hot Deals" and category "Meat", then
	 * B with no category, gives headers [special_offers, Hot Deals, categories, Meat, misc] and
	 * map entries Hot Deals→[A], Meat→[A], misc→[B].
	 */
	private void buildListArrays(List<AdGroup> adGroupList) {
		this.adGroupList = adGroupList;
		categorizedArray = new HashMap<>();
		headerArray = new ArrayList<>();
		for (AdGroup adGroup: this.adGroupList) {
			// Giving a missing category the misc string means the category branch below runs for
			// every group.
			if (adGroup.getCategory() == null) {
				adGroup.setCategory(getResources().getString(R.string.misc));
			}
			
			
			if (adGroup.getSpecialHeader() != null) {
				Header header = new Header(adGroup.getSpecialHeader(),"Special",false);
				// The header is already listed, so the group is only appended to that title's
				// list.
				if (headerArray.contains(header)) {
					if (categorizedArray.containsKey(adGroup.getSpecialHeader())) {
						List<AdGroup> adGroups = categorizedArray.get(adGroup.getSpecialHeader());
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getSpecialHeader(),adGroups);
					} else {
						List<AdGroup> adGroups = new ArrayList<>();
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getSpecialHeader(),adGroups);
					}
				} else {
					// On the first new special header, the special_offers section header is added
					// once, ahead of it.
					Header specialHeader = new Header(getResources().getString(R.string.special_offers),"Special",false);
					if (!headerArray.contains(specialHeader)) {
						headerArray.add(specialHeader);
					}
					headerArray.add(header);
					if (categorizedArray.containsKey(adGroup.getSpecialHeader())) {
						List<AdGroup> adGroups = categorizedArray.get(adGroup.getSpecialHeader());
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getSpecialHeader(),adGroups);
					} else {
						List<AdGroup> adGroups = new ArrayList<>();
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getSpecialHeader(),adGroups);
					}
				}
			}
			if (adGroup.getCategory() != null) {
				Header header = new Header(adGroup.getCategory(),"Category",false);
				if (headerArray.contains(header)) {
					if (categorizedArray.containsKey(adGroup.getCategory())) {
						List<AdGroup> adGroups = categorizedArray.get(adGroup.getCategory());
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getCategory(),adGroups);
					} else {
						List<AdGroup> adGroups = new ArrayList<>();
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getCategory(),adGroups);
					}
				} else {
					// Likewise, the categories section header is added once, ahead of the first
					// category header.
					Header categoryHeader = new Header(getResources().getString(R.string.categories),"Category",false);
					if (!headerArray.contains(categoryHeader)) {
						headerArray.add(categoryHeader);
					}
					headerArray.add(header);
					if (categorizedArray.containsKey(adGroup.getCategory())) {
						List<AdGroup> adGroups = categorizedArray.get(adGroup.getCategory());
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getCategory(),adGroups);
					} else {
						List<AdGroup> adGroups = new ArrayList<>();
						adGroups.add(adGroup);
						categorizedArray.put(adGroup.getCategory(),adGroups);
					}
				}
			}
		}
		// Ranks are 0 for the title "Special Offers", 1 for other Special headers and 2 for the
		// rest. Collections.sort is stable, so headers of equal rank keep their insertion order.
		// Example: insertion order [categories, Meat, Special Offers, Hot Deals] ranks [2, 2, 0,
		// 1] and sorts to [Special Offers, Hot Deals, categories, Meat].
		Collections.sort(headerArray, new Comparator<Header>() {
			public int compare(Header one, Header other) {
				return Integer.compare(rank(one), rank(other));
			}
			private int rank(Header header) {
				if (header.getTitle().equals("Special Offers")) {
					return 0;
				}
				return header.getType().equals("Special") ? 1 : 2;
			}});
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
