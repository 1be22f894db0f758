/*
 * Shows a weekly flyer as a zoomable image, one page at a time, where tapping an item region opens
 * its detail screen and swiping or the menu arrows change page. When a home store exists, a
 * background task fetches circulars and stores from WebService, drops circulars by date and by the
 * store's circular group, and fills pageListing (circular id to pages) and groupListing (circular
 * id to matched group). When that finishes, a picker dialog opens if more than one circular has
 * pages; otherwise the page at currentPage is loaded. currentCircularID and currentPage are the
 * shared position that page loads, swipes, arrows and tap hit-tests all read. onResume refetches
 * from scratch when the home store has changed.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.adapters.STCFlyerListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ShopToCookCircular;
import valrara.cms.base.models.ShopToCookGroupPages;
import valrara.cms.base.models.ShopToCookGroups;
import valrara.cms.base.models.ShopToCookItem;
import valrara.cms.base.models.ShopToCookPages;
import valrara.cms.base.models.ShopToCookStore;
import valrara.cms.base.models.Stores;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;
import valrara.cms.base.views.widgets.TouchImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ShopToCookFlyer extends AppCompatActivity {

    /**
     * Tap hit-testing reads this view's current image matrix, so item bounds follow its zoom and
     * pan.
     */
    private TouchImageView image;
    private GestureDetector gestureDetector;
    /**
     * Pages of the circular being shown, assigned only in loadPage; the touch handler indexes it
     * with currentPage, so a page must be loaded before taps are handled.
     */
    private List<ShopToCookPages> pageList;
    /**
     * X position at ACTION_DOWN, compared with the ACTION_UP position to detect a horizontal
     * swipe.
     */
    private float initialX;
    /**
     * Zero-based index into the current circular's page list; nextImage and previousImage wrap it
     * at both ends.
     */
    private int currentPage = 0;
    /**
     * Key into pageListing and groupListing; set to the first surviving circular after a fetch, or
     * to the one picked in the dialog.
     */
    private String currentCircularID = "";
    /**
     * Copied onto each tapped item before the detail screen opens; taken from the matched group in
     * loadPage, or from the picked circular when grouping is ignored.
     */
    private String fromDate,toDate;
    private List<ShopToCookCircular> circularList;
    /**
     * Its size decides whether the picker opens, whether a page loads directly, and whether the
     * selection menu item shows.
     */
    private HashMap<String,List<ShopToCookPages>> pageListing;
    /**
     * Read by loadPage for the active and termination dates of the current circular.
     */
    private HashMap<String,ShopToCookGroups> groupListing;
    /**
     * Home store id used for the last fetch; onResume compares it with the saved home store to
     * decide whether to refetch.
     */
    private String currentHomeStoreID;
    private NavigationDrawer NavDrawer;
    /**
     * Circular group id of the store matched to the home store; empty until a match is found.
     */
    private String circularID = "";
    /**
     * When true, the first group of every circular is accepted whatever its id.
     */
    private Boolean singleCircularFlag = false;
    /**
     * Picasso holds targets weakly, so this field keeps the current one alive until its bitmap
     * arrives.
     */
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.stc_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            Utils.setCustomFontTitle(getApplicationContext(),this,getString(R.string.weekly_ad_title));
        }

        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        image = findViewById(R.id.stcImageView);
        pageListing = new HashMap<>();
        groupListing = new HashMap<>();

        // Nothing is fetched without a home store; the dialog either opens the store locator or
        // closes this screen.
        if(HomeStore.haveHomeStore(getApplicationContext())){
            currentHomeStoreID = HomeStore.getHomeStoreID(getApplicationContext());
            new ShopToCookFetchAd().execute();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.store_selection_req));
            builder.setMessage(getResources().getString(R.string.store_selc_det));
            builder.setCancelable(false);

            builder.setPositiveButton(
                    getResources().getString(R.string.ok),
                    (dialog, id) -> {
                        Intent StoreLocatorIntent = new Intent(getApplicationContext(), StoreLocator.class);
                        // If a StoreLocator is already running, the existing instance is brought
                        // forward instead of stacking a new one.
                        if (StoreLocator.Active) StoreLocatorIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(StoreLocatorIntent);
                        finish();
                    });

            builder.setNegativeButton(
                    getResources().getString(R.string.cancel),
                    (dialog, id) -> finish());

            builder.create().show();
        }

        // SingleTapConfirm returns true only for a single tap-up, so the touch listener can tell
        // taps from swipes and pinches.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());

        image.setOnTouchListener((v, event) -> {
            if (gestureDetector.onTouchEvent(event)) {
                // Every item whose rectangle contains the tap starts a detail screen, so
                // overlapping items each open one.
                for (ShopToCookItem item : pageList.get(currentPage).items) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);

                    // Item bounds arrive as strings in image-pixel space; isBetweenX and
                    // isBetweenY map them into view space before comparing.
                    int leftBound = Integer.parseInt(item.x);
                    int rightBound = Integer.parseInt(item.x) + Integer.parseInt(item.width);
                    int upperBound = Integer.parseInt(item.y);
                    int lowerBound = Integer.parseInt(item.y) + Integer.parseInt(item.height);
                    // Raw screen coordinates minus the view's screen origin give a view-relative
                    // point, e.g. raw x 400 with the view's left edge at 100 gives 300.
                    float newX = event.getRawX() - location[0];
                    float newY = event.getRawY() - location[1];


                    if (isBetweenX(newX, leftBound, rightBound) && isBetweenY(newY, upperBound, lowerBound)) {
                        Intent amtDetailActivityIntent = new Intent(getApplicationContext(), WeeklyAdSTCDetail.class);
                        item.fromDate = fromDate;
                        item.toDate = toDate;
                        amtDetailActivityIntent.putExtra("stcItem",item);
                        amtDetailActivityIntent.putExtra("source", "ad");
                        startActivity(amtDetailActivityIntent);
                    }
                }
                return true;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float finalX = event.getX();
                        // More than 500 px of leftward finger travel goes to the next page, e.g.
                        // down at 900 and up at 300 (900 > 800); the same rightward travel goes
                        // back; anything shorter does nothing.
                        if (initialX > finalX + 500) {
                            nextImage();
                        } else if (initialX < finalX - 500) {
                            previousImage();
                        }
                        break;
                    default:
                        break;
                }
            }
            // Returning false leaves non-tap events to the image view's own touch handling, which
            // keeps pinch and pan working.
            return false;
        });

        // Shown after the picker is cancelled or a fetch gives nothing: reopens the picker when
        // pages exist, otherwise fetches again.
        findViewById(R.id.noFlyerView).setOnClickListener(v -> {
            if(!pageListing.isEmpty()){
                launchCircularSelection();
            }else{
                new ShopToCookFetchAd().execute();
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();

        // When this resource flag is "1", the drawer is rebuilt on every resume.
        if (getString(R.string.dynamic_nav_drawer).equals("1"))
            NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        // Only apps that are not single-store refetch, and only when the saved home store differs
        // from the one last fetched.
        if(HomeStore.haveHomeStore(getApplicationContext()) && !getString(R.string.single_store).equals("1")){
            if(!currentHomeStoreID.equals(HomeStore.getHomeStoreID(getApplicationContext()))){
                // All per-store state is reset before the fetch so circulars of the previous store
                // cannot be shown or picked.
                image.setImageDrawable(null);
                getSupportActionBar().setTitle(getResources().getString(R.string.weekly_ad_title));
                pageListing.clear();
                groupListing.clear();
                circularID = "";
                singleCircularFlag = false;
                currentPage = 0;
                currentHomeStoreID = HomeStore.getHomeStoreID(getApplicationContext());
                new ShopToCookFetchAd().execute();
            }
        }

    }

    /**
     * Maps image-pixel X bounds into view coordinates through the image matrix, scale then
     * translation, and tests the point inclusively; e.g. bounds 100..300 at scale 2 with
     * translation -50 become 150..550, so x 200 is inside.
     */
    protected boolean isBetweenX(float newX, float leftBorder, float rightBorder) {
        float[] f = new float[9];
        image.getImageMatrix().getValues(f);

        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        final float scaleX = f[Matrix.MSCALE_X];

        // Get the X translation
        final float translationX = f[Matrix.MTRANS_X];

        // Scale accordingly
        leftBorder = leftBorder * scaleX + translationX;
        rightBorder = rightBorder * scaleX + translationX;

        return newX <= rightBorder && newX >= leftBorder;
    }

    /**
     * Same mapping on the Y axis; e.g. bounds 40..90 at scale 0.5 with translation 10 become
     * 30..55, so y 60 is outside.
     */
    protected boolean isBetweenY(float newY, float upperBorder, float lowerBorder) {
        float[] f = new float[9];
        image.getImageMatrix().getValues(f);

        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        final float scaleY = f[Matrix.MSCALE_Y];

        // Get the Y translation
        final float translationY = f[Matrix.MTRANS_Y];

        // Scale accordingly
        upperBorder = upperBorder * scaleY + translationY;
        lowerBorder = lowerBorder * scaleY + translationY;

        return newY <= lowerBorder && newY >= upperBorder;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate Layout
        getMenuInflater().inflate(R.menu.stc_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The circular-selection item shows only when more than one circular has pages.
        final MenuItem selection_menu = menu.findItem(R.id.selection_button);

        try {
            if(pageListing.size() > 1) {
                selection_menu.setVisible(true);
            }else {
                selection_menu.setVisible(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Steps back, wrapping to the last page, e.g. page 0 of 3 becomes 2; if the page-list lookup
     * throws, the page resets to 0 and nothing loads.
     */
    private void previousImage() {
        // The old page is cleared first so it is not left visible while the next one downloads.
        image.setImageDrawable(null);
        currentPage--;
        try {
            if (currentPage < 0) {
                currentPage = pageListing.get(currentCircularID).size() - 1;
            }
            loadPage(currentPage);
        }catch(Exception e){
            e.printStackTrace();
            currentPage = 0;
        }
    }

    /**
     * Steps forward, wrapping past the last page, e.g. page 2 of 3 becomes 0; if the lookup
     * throws, page 0 is loaded instead, and loadPage returns early when the circular has no list.
     */
    private void nextImage() {
        image.setImageDrawable(null);
        try {
            currentPage++;
            if (currentPage >= pageListing.get(currentCircularID).size()) {
                currentPage = 0;
            }
            loadPage(currentPage);
        }catch(Exception e){
            e.printStackTrace();
            currentPage = 0;
            loadPage(currentPage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance, so the home icon opens the drawer.
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) return true;

        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.back_arrow) {
            // Show the previous page
            previousImage();
            return true;
        } else if (itemId == R.id.forward_arrow) {
            // Show the next page
            nextImage();
            return true;
        } else if (itemId == R.id.selection_button) {
            // Let the user pick another circular
            launchCircularSelection();
            return true;
        } else {
            // If we got here, the user's action was not recognized.
            // Invoke the superclass to handle it.
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Only onSingleTapUp is overridden, so the detector reports true for a completed single tap
     * and false for the other gestures it sees.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Shows one page of the current circular; returns early with title and dates unchanged when
     * the circular has no page list or an empty one. position must be within the list's range.
     */
    private void loadPage(int position){

        findViewById(R.id.stcImageView).setVisibility(View.VISIBLE);
        // This is the list the touch handler later reads for item regions.
        pageList = pageListing.get(currentCircularID);

        if(pageList == null){
            return;
        }

        if(!pageList.isEmpty()){
            if(pageList.get(position).items.isEmpty()){
            }
        }


        if(pageList.isEmpty()){
            return;
        }

        String imageURL = pageList.get(position).image_full;

        // Paths without "http" are treated as relative and get the configured flyer image base URL
        // in front.
        if(!imageURL.contains("http")) imageURL = getResources().getString(R.string.shoptocook_flyer_image_url) + imageURL;

        target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                //Set it in the ImageView
                image.setImageBitmap(bitmap);
                // Each downloaded page opens at half of the image view's maximum zoom.
                image.setZoom(image.getMaxZoom()/2, 0, 0);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.e("Bitmap download failed", "" );
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The placeholder logo is shown at minimum zoom while the page downloads.
                image.setZoom(image.getMinZoom());
                image.setImageDrawable(placeHolderDrawable);
            }
        };

        // Only spaces are escaped in the URL, as %20; other characters pass through unchanged.
        Picasso.get()
                .load(imageURL.replace(" ","%20"))
                .placeholder(getApplicationContext().getResources().getDrawable( R.drawable.logo ) )
                .error(getApplicationContext().getResources().getDrawable( R.drawable.logo ) )
                .into(target);

        // The title counts from one and uses currentPage, e.g. currentPage 0 of 4 pages shows the
        // page label then "1/4", so callers pass currentPage as position.
        getSupportActionBar().setTitle(getString(R.string.page) + " " + (currentPage+1) + "/" + pageList.size());
        // In grouped mode groupListing has an entry for every circular that got pages, since it is
        // filled before pageListing in the fetch.
        if(getString(R.string.shoptocook_ignore_grouping).equals("0")){
            fromDate = groupListing.get(currentCircularID).active_date;
            toDate = groupListing.get(currentCircularID).termination_date;
        }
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
        // Forwarded so the drawer toggle icon matches the new configuration.
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Writes circularList, circularID, singleCircularFlag, pageListing, groupListing and
     * currentCircularID from the background thread; onPostExecute and later UI handlers read them
     * after it ends.
     */
    private class ShopToCookFetchAd extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Only the progress indicator shows while fetching.
            findViewById(R.id.stcProgress).setVisibility(View.VISIBLE);
            findViewById(R.id.noFlyerView).setVisibility(View.GONE);
            findViewById(R.id.stcImageView).setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            circularList = WebService.fetchShopToCookCircular(getApplicationContext());

            // With future ads hidden, circulars whose active_date is after now are dropped. Dates
            // that fail "MM/dd/yyyy hh:mm a" leave the circular in the list.
            if(getString(R.string.shoptocook_show_future_ads).equals("0")){
                Date c = Calendar.getInstance(Locale.US).getTime();
                DateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a",Locale.US);
                for(Iterator<ShopToCookCircular> circularIterator = circularList.iterator(); circularIterator.hasNext(); ){
                    ShopToCookCircular item = circularIterator.next();
                    try{
                        Date circularDate = fmt.parse(item.active_date);

                        if(c.before(circularDate)){
                            circularIterator.remove();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Walks the store feed to find the circular group id belonging to the home store.
            List<ShopToCookStore> storeList = WebService.fetchShopToCookStores(getApplicationContext());
            SQLDbHelper dbHelper = SQLDbHelper.getDbHelper(getApplicationContext());

            Stores currentHomeStore = HomeStore.getHomeStore(getApplicationContext(), dbHelper);

            for(ShopToCookStore store: storeList){
                String storeNumber = store.storeNumber;

                if(store.circularGroupName != null){
                    // For this app id, stores are matched by circular group name rather than store
                    // number.
                    if(getString(R.string.app_id).equals("12"))
                        storeNumber = store.circularGroupName;
                }

                // With no home store record or no store number, only a single-store app takes the
                // group of that store, the first such one; otherwise the store is skipped.
                if(currentHomeStore == null || storeNumber == null){
                    if(HomeStore.isSingleStore(getApplicationContext())){
                        circularID = store.circularGroupID;
                        if(store.singleCircularFlag.equals("1")){
                            singleCircularFlag = true;
                        }
                        break;
                    }
                }
                else if (storeNumber.equals(currentHomeStore.StoreID.replaceFirst("^0+(?!$)", ""))) {
                    circularID = store.circularGroupID;
                    if(store.singleCircularFlag.equals("1")){
                        singleCircularFlag = true;
                    }
                    break;
                }
            }

            // A feed with zero or one store puts every circular in single-circular mode.
            if(storeList.isEmpty() || storeList.size() == 1){
                singleCircularFlag = true;
            }

            List<ShopToCookCircular> currentList = new ArrayList<>();

            // Without circulars, or with no matched group outside single-circular mode, nothing is
            // added, so currentList stays empty.
            if(!circularList.isEmpty() && (singleCircularFlag || !circularID.isEmpty())){
                // currentList starts as a full copy; circulars without a usable group are removed
                // from it, and what is left becomes the picker's list.
                currentList.addAll(circularList);

                for(int i = 0; i < circularList.size(); i++){
                    if(!getString(R.string.shoptocook_ignore_grouping).equals("1")){

                        boolean removedItem = false;
                        // Only the first matching group of a circular counts; every branch that
                        // matches breaks out of this loop.
                        for(ShopToCookGroups groups: circularList.get(i).groups){
                            List<ShopToCookPages> newPageList = new ArrayList<>();

                            // Sets up the items in the correct group
                            if(groups.group_id.equals(circularID) || singleCircularFlag){
                                circularList.get(i).group_title = groups.title;
                                circularList.get(i).fromDate = groups.active_date;
                                circularList.get(i).toDate = groups.termination_date;

                                //Check if group is in active date window
                                boolean newItem;
                                try {

                                    // The end date is parsed day-only and moved to 23:59 so the
                                    // last day still counts; the start date carries a time. With
                                    // future ads shown only the end date matters; any parse
                                    // failure makes the group inactive.
                                    DateFormat fmtShort = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                    DateFormat fmtLong = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);

                                    Date endDate = fmtShort.parse(circularList.get(i).toDate);
                                    endDate.setHours(23);
                                    endDate.setMinutes(59);
                                    Date startDate = fmtLong.parse(circularList.get(i).fromDate);
                                    Date today = new Date();
                                    if (getString(R.string.shoptocook_show_future_ads).equals("1")) {
                                        newItem = today.before(endDate);
                                    } else {
                                        newItem = today.after(startDate) && today.before(endDate);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    newItem = false;
                                }

                                // The group is recorded even when its circular is dropped just
                                // below.
                                groupListing.put(circularList.get(i).circular_id,groups);

                                // A matching group with no pages, or outside its date window,
                                // drops the circular from currentList and gives it no page list.
                                if(groups.group_pages.isEmpty() || !newItem){
                                    for (Iterator<ShopToCookCircular> iterator = currentList.iterator(); iterator.hasNext(); ) {
                                        ShopToCookCircular circular = iterator.next();
                                        if (circular.circular_id.equals(circularList.get(i).circular_id)) {
                                            // Remove the current element from the iterator and the list.
                                            iterator.remove();
                                        }
                                    }
                                    removedItem = true;
                                    break;
                                }

                                // Pages are kept in the group's page order, matched by page_id; a
                                // page id that matches several pages adds each of them.
                                for(ShopToCookGroupPages pages: groups.group_pages){
                                    for(ShopToCookPages page: circularList.get(i).pages){
                                        if(page.page_id.equals(pages.page_id)){
                                            newPageList.add(page);
                                        }
                                    }
                                }

                                pageListing.put(circularList.get(i).circular_id,newPageList);
                                // Here the flag just marks that a group matched, so the check
                                // below keeps the circular.
                                removedItem = true;
                                break;
                            }

                        }
                        // No group of this circular matched, so it is dropped.
                        if(!removedItem) {
                            for (Iterator<ShopToCookCircular> iterator = currentList.iterator(); iterator.hasNext(); ) {
                                ShopToCookCircular circular = iterator.next();
                                if (circular.circular_id.equals(circularList.get(i).circular_id)) {
                                    // Remove the current element from the iterator and the list.
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    else{
                        // With grouping ignored, each circular keeps all its own pages, no date
                        // window is checked here and groupListing is not filled.
                        pageListing.put(circularList.get(i).circular_id,circularList.get(i).pages);
                    }
                }
            }

            // From here on circularList holds only the surviving circulars; picker positions index
            // it.
            circularList = currentList;

            try{
                // An empty list throws here and is caught, leaving currentCircularID at its
                // previous value.
                currentCircularID = circularList.get(0).circular_id;
            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if(pageListing.size() > 0){
                findViewById(R.id.stcProgress).setVisibility(View.GONE);

                // Several circulars open the picker; a single one loads straight at currentPage.
                if(pageListing.size() > 1){
                    launchCircularSelection();
                }else{
                    loadPage(currentPage);
                }

                // Refreshes the menu so the selection item's visibility matches the new
                // pageListing size.
                invalidateOptionsMenu();
            }else{
                // no flyers available
                try{
                    // With no pages at all, a non-cancelable dialog closes the screen on OK.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShopToCookFlyer.this);
                    builder.setTitle(getString(R.string.shop_to_cook_no_flyers));
                    builder.setMessage(getString(R.string.shop_to_cook_no_flyers_long));
                    builder.setCancelable(false);

                    builder.setPositiveButton(
                            getResources().getString(R.string.ok),
                            (dialog, id) -> {
                                finish();
                            });

                    builder.create().show();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Lists circularList in a dialog; picking one resets to its first page, makes it current and
     * loads it. Cancelling the dialog shows noFlyerView, whose click opens this picker again.
     */
    private void launchCircularSelection(){
        findViewById(R.id.noFlyerView).setVisibility(View.GONE);

        Dialog dialog = new Dialog(ShopToCookFlyer.this);
        dialog.setContentView(R.layout.stc_flyer_selection);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                findViewById(R.id.noFlyerView).setVisibility(View.VISIBLE);
            }
        });
        ((ListView)dialog.findViewById(R.id.stcFlyerList)).setAdapter(new STCFlyerListAdapter(this.getApplicationContext(),circularList));

        ((ListView)dialog.findViewById(R.id.stcFlyerList)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPage = 0;
                image.setImageDrawable(null);
                // position indexes circularList, the same list given to the adapter.
                currentCircularID = circularList.get(position).circular_id;
                // Only in ignore-grouping mode are dates taken from the circular; otherwise
                // loadPage takes them from its group.
                if(getString(R.string.shoptocook_ignore_grouping).equals("1")){
                    fromDate = circularList.get(position).fromDate;
                    toDate = circularList.get(position).toDate;
                }
                loadPage(currentPage);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
