/*
 * Shows stores on a map and in a sorted list, with distances measured from the device location, a
 * tapped location or a searched address. onCreate wires things in a fixed order: views and the
 * view model first, then the location permission request, the data observer, the map request and
 * finally the data load. Store data arrives through the view model's isDataLoaded LiveData, whose
 * observer adds markers, computes distances and fills the list; the map arrives separately through
 * onMapReady, which stores it in the view model. Every list refresh goes through populateAdapter,
 * which sorts the view model's store list and rebuilds the adapter.
 */
package valrara.cms.base.views.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import valrara.cms.base.R;
import valrara.cms.base.adapters.StoreLocatorCustomMapMarkerAdapter;
import valrara.cms.base.adapters.StoresAdapter;
import valrara.cms.base.models.StoreFlag;
import valrara.cms.base.models.Stores;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.viewmodels.StoreLocatorViewModel;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The store locator activity.
 */
public class StoreLocator extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Set true in onCreate and false in onDestroy; public and static, so it can be read from
     * anywhere as a sign that an instance exists.
     */
    public static boolean Active = false;
    private NavigationDrawer NavDrawer;
    /**
     * Holds the map, the store list, distances and the chosen coordinates; obtained through
     * ViewModelProviders, so it outlives configuration changes.
     */
    private StoreLocatorViewModel viewModel;
    private ListView storeListView;
    private ProgressBar progressBar;
    /**
     * Looked up once in loadGoogleMaps; while it is null no map is requested and onMapReady does
     * not run.
     */
    private SupportMapFragment mapFragment;

    /**
     * Request code for the location permission request; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int requestCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Active = true;

        setContentView(R.layout.store_layout);
        setupActionBar();
        viewModel = ViewModelProviders.of(this).get(StoreLocatorViewModel.class);
        setupUIElements();
        // The permission dialog's answer arrives later, so onMapReady checks the permission
        // itself, and a grant recreates the activity so that check runs again.
        getPermissions();
        setObservers();
        loadGoogleMaps();
        // Runs last, so the progress bar, observer and map request are in place before loading
        // starts.
        loadData();
    }

    private void loadData(){
        // Without a connection nothing is loaded, and the dialog cannot be cancelled, so its
        // button is the only way out.
        if(viewModel.isOnline()) {
            loadLocatorData();
        }else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("No internet connection");
            alertDialog.setMessage("Cannot connect to web. Please check network settings and try again.");
            alertDialog.setCancelable(false);
            alertDialog.setNegativeButton("Return to Main Menu", (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                // CLEAR_TOP reuses an existing MainMenuActivity in the task and closes activities
                // above it; finish() then removes this screen too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            });
            alertDialog.create().show();
        }
    }

    private void setupActionBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.store_locator_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    private void setupUIElements(){
        NavDrawer = new NavigationDrawer(getApplication(), this,findViewById(R.id.drawer_layout));
        storeListView = findViewById(R.id.mapListView);
        progressBar = findViewById(R.id.mapProgressBar);
        // The clicked position indexes straight into the view model's store list, which lines up
        // because populateAdapter builds the adapter from getStoreList() right after sortStores.
        storeListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(getApplicationContext(), StoreDetailActivity.class);
            intent.putExtra("detailStore", viewModel.getStoreList().get(i));
            startActivity(intent);
        });
    }

    private void getPermissions(){
        // Handle for Marshmallow permissions after opening the map
        if ((ContextCompat.checkSelfPermission(
                getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_DENIED) {
            // When Android says a rationale should be shown, meaning the user already declined
            // once, no request is made and location features stay off; otherwise fine and coarse
            // location are requested together.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(StoreLocator.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(StoreLocator.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
            }
        }
    }

    private void loadGoogleMaps(){
        // Only the four listed failure codes show a dialog; any other non-success result leaves
        // the screen without a map and without a message.
        int googlePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        // Google Play Services are up to date
        if (googlePlayServices == ConnectionResult.SUCCESS) {
            // The fragment is looked up and the map requested only once per instance; getMapAsync
            // later calls onMapReady on this activity.
            if (mapFragment == null) {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
            }
        } else if (googlePlayServices == ConnectionResult.SERVICE_INVALID |         // Google Play Services are invalid
                googlePlayServices == ConnectionResult.SERVICE_DISABLED |               // Google Play Services are disabled
                googlePlayServices == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED |// Google Play Services are out of date
                googlePlayServices == ConnectionResult.SERVICE_MISSING) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Google Play Services Required");
            alert.setMessage("Google Play Services are required to view the map. \n\n" +
                    " Please install or update at your nearest convenience to view. \n\n" +
                    " Error Code " + googlePlayServices);

            alert.setPositiveButton(getResources().getString(R.string.ok), null);
            // "Update Now" opens the Play Store page for Google Play Services through a market
            // URI; if nothing can handle it, the exception is printed and the dialog just closes.
            alert.setNegativeButton("Update Now", (dialog, which) -> {
                try {
                    StoreLocator.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });

            alert.setCancelable(true);
            alert.create().show();
        }
    }

    /**
     * Method is used to check when the map finishes loading to
     * enable some of the MyLocation features
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so the observer and search can use the map even when location features stay
        // off.
        viewModel.setMap(googleMap);
        //Only enable the location features if the permission is granted
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
            // Runs only with fine location granted; without it the my-location layer stays off and
            // myCords is not set here.
            viewModel.getMap().setMyLocationEnabled(true);

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (null != lm) {
                // The last known location can be null, for example when no provider has produced a
                // fix yet.
                Location loc = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (loc != null) {
                    LatLng coords = new LatLng(loc.getLatitude(), loc.getLongitude());
                    // Zoom 13 gives a close view around the device, and these coordinates also
                    // become the origin for store distances.
                    viewModel.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 13));
                    viewModel.setMyCords(coords);
                } else {
                    //Centered at the US at zoom 3 globally
                    LatLng coords = new LatLng(39.3922, -96.5);
                    // Zoom 3 shows a whole continent; these fallback coordinates still become the
                    // distance origin, so distances are measured from them until the user supplies
                    // a location.
                    viewModel.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 3));
                    viewModel.setMyCords(coords);
                }

            }
        }

        // Set whether or not permission is granted, but the handler acts only with fine location.
        // It re-reads the last known location, and if one exists and the device is online it moves
        // the distance origin there and re-sorts the list; otherwise it shows a toast.
        viewModel.getMap().setOnMyLocationButtonClickListener(() -> {
            if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
                LocationManager cm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (null != cm) {
                    Location loc = cm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    // A non-short-circuit |, so isOnline() is evaluated even when loc is null;
                    // either condition alone triggers the toast.
                    if (loc == null | !viewModel.isOnline()) {
                        Toast.makeText(StoreLocator.this, "Enable GPS to use this button!", Toast.LENGTH_SHORT).show();
                    } else {
                        LatLng coords = new LatLng(loc.getLatitude(), loc.getLongitude());
                        viewModel.setMyCords(coords);
                        viewModel.setDistances(coords);
                        populateAdapter();
                    }
                }
            }
            return false; // Keep the default behavior of moving to the current location
        });
    }

    private void setObservers(){
        // Runs on each emitted value; the Boolean itself is ignored, so any emission refreshes
        // markers, distances and the list.
        viewModel.isDataLoaded().observe(this, aBoolean -> {
            // The info-window adapter and its click handler are set only when this string resource
            // is "1" and the map is already available.
            if (getString(R.string.using_store_locator_detail_revsion).equals("1")) {
                if (viewModel.getMap() != null) {
                    viewModel.getMap().setInfoWindowAdapter(new StoreLocatorCustomMapMarkerAdapter(getApplicationContext(), viewModel.getStoreList(), viewModel.getStoreFlags()));

                    viewModel.getMap().setOnInfoWindowClickListener(marker -> {
                        Stores s = null;
                        if (!viewModel.getStoreList().isEmpty()) {
                            for (Stores currStore : viewModel.getStoreList()) {
                                // A marker is matched back to a store by exact LatLng equality,
                                // taking the first store at that position; a marker with no
                                // matching store opens nothing.
                                if (currStore.getCoordinates().equals(marker.getPosition())) {
                                    s = currStore;
                                    break;
                                }
                            }
                            if (s != null) {
                                Intent i = new Intent(getApplicationContext(), StoreDetailActivity.class);
                                i.putExtra("detailStore", s);
                                startActivity(i);
                            }
                        }
                    });
                }
            }
            // Distances use whatever origin the view model holds at this point, which onMapReady
            // sets only when location permission is granted.
            viewModel.setDistances(viewModel.getMyCords());

            // Markers are built and added only if the map is already set by onMapReady: without
            // the map's services their icons cannot be made.
            if (viewModel.getMap() != null) {
                for (MarkerOptions marker : viewModel.addStoreMarkers()) {
                    viewModel.getMap().addMarker(marker);
                }
            }

            populateAdapter();

            // Hides the bar shown by loadLocatorData each time results are displayed.
            progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] n, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, n, grantResults);
        // Location Permissions Granted
        if (requestCode == StoreLocator.requestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // recreate() rebuilds the activity, so onCreate and the map setup run again with
                // the permission in place.
                this.recreate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With this flag on, the drawer is rebuilt on every resume, replacing the one made in
        // setupUIElements.
        if (getString(R.string.dynamic_nav_drawer).equals("1"))
            NavDrawer = new NavigationDrawer(getApplication(),this,findViewById(R.id.drawer_layout));

        // When the view model is not busy, the list is rebuilt on resume from the current sort and
        // distances.
        if (!viewModel.isRunning()) {populateAdapter();}
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle icon with the drawer state after restoration.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    protected void onDestroy() {
        Active = false;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the drawer toggle so its icon keeps in step.
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The search text box and its features
     *
     * @param menu the menu
     * @return the result of the superclass
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_search, menu);

        // Get the SearchView. Set the SearchableInfo, show submit button, and set a listener.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchOption = menu.findItem(R.id.search_widget);
        SearchView sv = (SearchView) searchOption.getActionView();

        // The SearchableInfo comes from this activity's own component.
        sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        sv.setSubmitButtonEnabled(true);
        // Tapping the menu item expands the search field; returning false lets the normal menu
        // handling carry on.
        searchOption.setOnMenuItemClickListener(item -> {
            sv.setIconified(false);
            return false;
        });

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                String searchText = sv.getQuery().toString();
                // The submitted text is geocoded by the view model; a null result leaves the map
                // and list unchanged.
                LatLng coords = viewModel.getLocationFromAddress(searchText);
                if (coords != null) {
                    // Moves the camera without changing zoom and recomputes distances from the
                    // searched point, while myCords keeps its previous value, so a later data
                    // reload measures from the old origin.
                    viewModel.getMap().moveCamera(CameraUpdateFactory.newLatLng(coords));
                    viewModel.setDistances(coords);
                    populateAdapter();
                }
                sv.clearFocus();
                // Returning false lets the SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        sv.setQueryHint("Search Map...");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item, including the home button; only if
        // it declines does the default handling run.
        return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void loadLocatorData() {
        // The bar stays visible until the isDataLoaded observer hides it.
        progressBar.setVisibility(View.VISIBLE);
        viewModel.loadLocatorData();
    }

    /**
     * Sorts the stores and populates the store list adapter.
     * Runs every time a query is detected and/or the current location is updated
     */
    private void populateAdapter() {
        List<StoreFlag> storeFlags = viewModel.getStoreFlags();
        // sortStores runs before the adapter is built, so the list shows the sorted order and
        // click positions index that same order.
        viewModel.sortStores();
        // A new adapter is created on each call rather than the existing one being updated.
        storeListView.setAdapter(new StoresAdapter(this, R.layout.store_list_item, viewModel.getStoreList(), viewModel.getDistanceList(), storeFlags));
    }
}
