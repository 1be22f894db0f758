/*
 * Shows a weekly ad flyer one page image at a time and turns taps on the image into detail screens
 * for the products drawn there. onCreate reads the ad from the intent and starts ProcessXMLTask,
 * whose background step processFlyer downloads and parses the ad's XML into adPages and
 * adSpaceHash, which holds ad-space rectangles keyed by page image name. onPostExecute then counts
 * the pages in the ad's Image keys and calls loadPage, which fetches that page's bitmap with
 * Picasso and records its key in currentImageName. Swipes seen in dispatchTouchEvent and the
 * toolbar arrows move through the pages with wrap-around. A single tap is mapped back to bitmap
 * pixels and matched against the current page's ad spaces, and a hit with more than two items
 * opens WeeklyAdEcomDetail; leaving for anything else finishes the activity.
 */
package valrara.cms.base.views.widgets;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.models.EcomAdPage;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.EcomValraRaAd;
import valrara.cms.base.models.EcomItem;
import valrara.cms.base.models.EcomStore;
import valrara.cms.base.utils.GestureHelper;
import valrara.cms.base.views.activities.WeeklyAdEcomDetail;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLAdView extends AppCompatActivity {
    private EcomValraRaAd currentAd;
    private String currentImageName;
    /**
     * Zero-based index into the ad's Image keys of the page being shown; previousImage and
     * nextImage keep it between 0 and currentFlyerPageNum - 1.
     */
    private int currentPage = 0;
    /**
     * Number of page images, counted from the Image keys in onPostExecute; it stays 0 until then,
     * and it is the bound for page wrap-around and the title's total.
     */
    private int currentFlyerPageNum = 0;
    private TouchImageView imageView;
    private View progressBar;
    /**
     * Filled by processFlyer with each page's ImageName attribute mapped to the ad spaces parsed
     * under that Page element, in document order.
     */
    private HashMap<String, List<EcomAdSpace>> adSpaceHash;
    /**
     * Static, so it is reachable without a reference to this activity; a tap sets it to null and
     * then to the cropped PICTURE region when the crop succeeds.
     */
    public static Bitmap currentDetailImage;
    private View noFlyerView;
    /**
     * Set just before the detail activity is started so that onStop does not finish this screen;
     * onResume clears it again.
     */
    private Boolean detailFlag = false;
    private android.view.GestureDetector gestureDetector;
    private GestureHelper gestureHelper;
    private NavigationDrawer NavDrawer;
    /**
     * One entry per Page element; onPostExecute only checks whether it is empty, while paging
     * itself follows the Image keys.
     */
    private List<EcomAdPage> adPages;
    /**
     * Kept in a field because Picasso holds targets weakly, and a target with no other
     * reference could be collected before the bitmap arrives.
     */
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.stc_view);

        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        Drawable b = getResources().getDrawable(R.drawable.navigationbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setBackgroundDrawable(b);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.stcProgress);
        imageView = (TouchImageView) findViewById(R.id.stcImageView);
        noFlyerView = findViewById(R.id.noFlyerView);

        gestureHelper = new GestureHelper();

        // The ad must arrive as a Parcelable extra under "currentAd", and it is read before the
        // task starts because processFlyer needs its ECommXML URL.
        currentAd = getIntent().getExtras().getParcelable("currentAd");

        Void[] params = new Void[0];
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the download run in parallel instead of
        // waiting behind other AsyncTasks on the default serial executor.
        new ProcessXMLTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        gestureDetector = new android.view.GestureDetector(this, new SingleTapConfirm());
        // Every touch is consumed by returning true, but the ad-space lookup runs only when the
        // detector reports a completed single tap.
        imageView.setOnTouchListener((v, event) -> {
            if (gestureDetector.onTouchEvent ( event ) )
            {
                if ( ! adSpaceHash.isEmpty() ) {
                    currentDetailImage = null;
                    // Page ImageName attributes are stored without an extension, so the Image key
                    // is cut at its last dot, for example "p3.jpg" becomes "p3".
                    List<EcomAdSpace> adSpaceList = adSpaceHash.get ( currentImageName.substring ( 0, currentImageName.lastIndexOf ( '.' ) ) );
                    if ( adSpaceList != null && ! adSpaceList.isEmpty () ) {
                        List<EcomAdSpace> candidatesList = new ArrayList<> ();
                        for ( EcomAdSpace adSpace : adSpaceList ) {
                            // The rectangle is rebuilt from the raw offset and size strings on
                            // each tap, for example OffsetX 40 and Width 100 give an X range of 40
                            // to 140 in bitmap pixels.
                            float minX = Integer.parseInt ( adSpace.OffsetX );
                            float maxX = Integer.parseInt ( adSpace.OffsetX ) + Integer.parseInt ( adSpace.Width );
                            float minY = Integer.parseInt ( adSpace.OffsetY );
                            float maxY = Integer.parseInt ( adSpace.OffsetY ) + Integer.parseInt ( adSpace.Height );
                            float[] coord = getImageXY ( event );
                            // isBetweenX and isBetweenY include both edges, so a tap landing
                            // exactly on a border counts as a hit.
                            if ( isBetweenX ( coord[ 0 ], minX, maxX ) && isBetweenY ( coord[ 1 ], minY, maxY ) ) {
                                if ( candidatesList.isEmpty () ) {
                                    candidatesList.add ( adSpace );
                                } else { // Make sure we only bring back the correct ads for the UPC
                                    if ( adSpace.UPC.equals ( candidatesList.get ( 0 ).UPC ) ) {
                                        candidatesList.add ( adSpace );
                                    }
                                }
                            }
                        }
                        if ( ! candidatesList.isEmpty () && candidatesList.size () > 0 ) {
                            EcomAdSpace adSpace = candidatesList.get ( 0 );
                            // Remembers the first hit's own item count so the merge below can be
                            // trimmed back. For example, 2 own items plus 3 from another hit with
                            // the same UPC give 5, which passes the more-than-two check, and
                            // subList(2, 5).clear() restores the original 2.
                            int ownItemCount = adSpace.itemList.size();
                            if (candidatesList.size() > 1) {
                                for (int i = 1; i < candidatesList.size(); i++) {
                                    // The other hits' items are appended to the first hit's own
                                    // itemList, which is the object stored in adSpaceHash; they
                                    // are removed again once this tap has been handled.
                                    adSpace.itemList.addAll(candidatesList.get(i).itemList);
                                }
                            }
                            if ( adSpace.itemList.size() > 2 ) { // Only open the detail view for ad spaces with more than two items
                                // Only the first PICTURE item is tried. After a failed crop,
                                // currentItem is set, so every later item is skipped, and a
                                // successful crop leaves the loop at once.
                                EcomItem currentItem = null;
                                for (EcomItem item : adSpace.itemList ) {
                                    if ( currentItem != null || ! item.ItemName.equals( "PICTURE" ) ) {
                                        continue;
                                    }
                                    // The crop uses the bitmap currently shown, so it is cut from
                                    // the page's own pixels in the same coordinates the XML gives.
                                    Bitmap flyerImage = ( (BitmapDrawable) imageView.getDrawable () ).getBitmap ();
                                    try {
                                    // createBitmap throws when the rectangle leaves the bitmap or
                                    // a size is not positive, and parseInt throws on a non-numeric
                                    // string; both end in the catch, which leaves no detail image.
                                    currentDetailImage = Bitmap.createBitmap ( flyerImage,
                                                                               Integer
                                                                               .parseInt ( item.OffsetX ),
                                                                               Integer
                                                                               .parseInt ( item.OffsetY ),
                                                                               Integer
                                                                               .parseInt ( item.Width ),
                                                                               Integer
                                                                               .parseInt ( item.Height ) );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        currentDetailImage = null;
                                    }
                                    if ( currentDetailImage != null ) {
                                        break;
                                    }
                                    currentItem = item;
                                }

                                // The flag is raised before startActivity so that the onStop
                                // triggered by the new screen keeps this activity alive.
                                detailFlag = true;
                                Intent intent = new Intent ( this, WeeklyAdEcomDetail.class );
                                intent.putExtra ( "adSpace", adSpace );
                                startActivity ( intent );
                            }
                            // Runs after startActivity whether or not the detail opened, so the
                            // merged items never stay in adSpaceHash between taps.
                            adSpace.itemList.subList(ownItemCount, adSpace.itemList.size()).clear();
                        }
                    }
                }
            }
            return true;
        });
    }

    /**
     * Only onSingleTapUp is overridden to return true, so the detector's return value marks a
     * finished single tap for the touch listener in onCreate.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Swipes are detected here, before any child view sees the event, so they work anywhere on the
     * screen; the event is still passed to super, so the image view gets it too.
     */
    @Override
    public boolean dispatchTouchEvent ( MotionEvent motionEvent ) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureHelper.logStart(motionEvent.getX(), motionEvent.getY());
                break;

            case MotionEvent.ACTION_UP:
                // The helper compares the up position with the one logged on ACTION_DOWN; a right
                // swipe goes back a page and a left swipe goes forward.
                String direction = gestureHelper.logEnd(motionEvent.getX(), motionEvent.getY());
                if (direction.equals("RightSwipe")) {
                    previousImage();
                } else if (direction.equals("LeftSwipe")) {
                    nextImage();
                }
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resource value of "1" rebuilds the drawer on each resume, so its contents are built
        // again when returning to the screen.
        if ( getString( R.string.dynamic_nav_drawer ).equals( "1" ) ) {
            NavDrawer = new NavigationDrawer ( getApplication (), this, findViewById ( R.id.drawer_layout ) );
        }
        // Coming back from the detail view lowers the flag, so a later onStop finishes the
        // activity again.
        if ( detailFlag ) {
            detailFlag = false;
        }
    }

    private class ProcessXMLTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            // The image view stays hidden while parsing; loadPage makes it visible again.
            imageView.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            processFlyer();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressBar.setVisibility(View.GONE);

            XMLAdView.this.adSpaceHash.values();

            // adPages is empty when the XML had no Page elements or could not be read, and then
            // the no-flyer view is shown instead of loading a page.
            if (XMLAdView.this.adPages.size() == 0) {
                XMLAdView.this.noFlyerView.setVisibility(View.VISIBLE);
            } else {
                // Counting happens only while currentFlyerPageNum is still 0, so it is not
                // repeated if the task runs again. For example, three Image keys give 3 pages.
                if (currentAd.Image.keys().hasNext() && (currentFlyerPageNum == 0)) {
                    Iterator<String> keys = currentAd.Image.keys();
                    while (keys.hasNext()) {
                        currentFlyerPageNum++;
                        keys.next();
                    }
                }
                loadPage(XMLAdView.this.currentPage);
            }
        }
    }

    /**
     * Steps back one page with wrap-around: from page 0 of 5 it goes to 4. Any exception from
     * loadPage resets to the first page and tries once more.
     */
    private void previousImage() {
        imageView.setImageDrawable(null);
        // The old bitmap is cleared first so the previous page is not shown while the next one
        // downloads.
        currentPage--;
        try {
            if (currentPage < 0) {
                currentPage = currentFlyerPageNum -1;
            }
            loadPage(currentPage);
        } catch (Exception e) {
            e.printStackTrace();
            currentPage = 0;
            loadPage(currentPage);

        }
    }

    /**
     * Steps forward one page with wrap-around: from page 4 of 5 the index reaches 5, which is not
     * less than the count, so it goes to 0.
     */
    private void nextImage() {
        imageView.setImageDrawable(null);
        try {
            currentPage++;
            if (currentPage >= currentFlyerPageNum) {
                currentPage = 0;
            }
            loadPage(currentPage);
        } catch (Exception e) {
            e.printStackTrace();
            currentPage = 0;
            loadPage(currentPage);
        }
    }

    /**
     * Turns a touch in view coordinates into bitmap pixel coordinates by applying the inverse of
     * the image matrix and then adding the view's scroll offset. For example, with a matrix that
     * scales by 2 and shifts by 10 in X, a touch at x = 110 maps to bitmap x = 50.
     */
    private float[] getImageXY(MotionEvent event) {
        // getActionIndex picks the pointer that caused this event, which matters when more than
        // one finger is down.
        int pointerIndex = event.getActionIndex();
        float[] coord = new float[]{event.getX(pointerIndex), event.getY(pointerIndex)};
        Matrix matrix = new Matrix();
        imageView.getImageMatrix().invert(matrix);
        matrix.postTranslate(imageView.getScrollX(), imageView.getScrollY());
        matrix.mapPoints(coord);
        return coord;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets first claim on the selection, so the home button opens the drawer
        // before the arrow cases are checked.
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.back_arrow:
                previousImage();
                return true;
            case R.id.forward_arrow:
                nextImage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate ( Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop that did not come from opening the detail view ends this screen, so it is never
        // left in the back stack.
        if ( ! detailFlag ) {
            this.finish();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Runs on the background thread. It replaces adSpaceHash and adPages with fresh collections
     * before parsing, so the UI-thread readers see either empty collections or the parsed results.
     * If the XML cannot be read or has no Store element, it finishes the activity.
     */
    private void processFlyer() {
        List<EcomStore> storeList = new ArrayList<EcomStore>();
        adSpaceHash = new HashMap<String, List<EcomAdSpace>>();
        adPages = new ArrayList<EcomAdPage>();

        Document xmlTree = null;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turning off DOCTYPE declarations stops the downloaded XML from defining entities
                // or loading external DTDs; a parser that lacks the feature raises
                // ParserConfigurationException, which leaves its defaults in place.
                builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // Parser does not support this feature; keep its defaults
            }
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            URL url = new URL(currentAd.ECommXML);
            // try-with-resources closes the network stream after parsing, even when parse throws.
            try (InputStream is = url.openStream()) {
                xmlTree = builder.parse(is);
            }
            // normalize merges adjacent text nodes so that later walks over child nodes see one
            // node per text run.
            xmlTree.getDocumentElement().normalize();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every failure above, from the URL to parsing, leaves xmlTree null and falls through to
        // the finish call at the end.
        if (xmlTree != null) {
            try {
                NodeList childList = xmlTree.getElementsByTagName("Store");
                for (int j = 0; j < childList.getLength(); j++) {
                    EcomStore storeObj = new EcomStore(((Element) childList.item(j)).getAttribute("Name"),
                                                       ((Element) childList.item(j)).getAttribute("AdDate"),
                                                       ((Element) childList.item(j)).getAttribute("StartDate"),
                                                       ((Element) childList.item(j)).getAttribute("EndDate"));
                    storeList.add(storeObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Store elements are parsed only to check that the feed is valid; with none, the
            // screen closes.
            if (storeList.size() == 0) {
                this.finish();
            } else {
                adSpaceHash = new HashMap<>();
                EcomAdSpace adSpace = null;
                // getElementsByTagName returns Page elements from the whole document in order, so
                // index i here matches index i in adPages.
                NodeList pageNodeList = xmlTree.getElementsByTagName("Page");
                for (int i = 0; i < pageNodeList.getLength(); i++) {
                    Element page = (Element) pageNodeList.item(i);
                    EcomAdPage ecomAdPage = new EcomAdPage(page.getAttribute("PageNumber"),
                                                           page.getAttribute("Section"),
                                                           page.getAttribute("ImageName"));
                    adPages.add(ecomAdPage);
                    NodeList adSpaceNodeList = pageNodeList.item(i).getChildNodes();
                    // Only direct children of the Page are checked, so an AdSpace element nested
                    // more deeply is not read.
                    for (int j = 0; j < adSpaceNodeList.getLength(); j++) {
                        Node adSpaceNode = adSpaceNodeList.item(j);
                        if (adSpaceNode.getNodeName().equals("AdSpace")) {
                            // The list is looked up each time because a page with several AdSpace
                            // children adds them to one shared list under its ImageName.
                            List<EcomAdSpace> valueList = adSpaceHash.get(adPages.get(i).ImageName);
                            if (valueList == null) {
                                valueList = new ArrayList<EcomAdSpace>();
                            }
                            Element adSpaceElement = (Element) adSpaceNode;

                            adSpace = new EcomAdSpace(adSpaceElement.getAttribute("brandName"),
                                                      adSpaceElement.getAttribute("AdSpaceID"),
                                                      adSpaceElement.getAttribute("UPC"),
                                                      adSpaceElement.getAttribute("StartDate"),
                                                      adSpaceElement.getAttribute("EndDate"),
                                                      adSpaceElement.getAttribute("Height"),
                                                      adSpaceElement.getAttribute("Width"),
                                                      adSpaceElement.getAttribute("OffsetX"),
                                                      adSpaceElement.getAttribute("OffsetY"),
                                                      adSpaceElement.getAttribute("Category"));

                            NodeList adSpaceInfoList = adSpaceNode.getChildNodes();

                            // Item elements are likewise read only as direct children of the
                            // AdSpace, and they keep their XML order in itemList.
                            for (int k = 0; k < adSpaceInfoList.getLength(); k++) {
                                Node itemNode = adSpaceInfoList.item(k);
                                if (itemNode.getNodeName().equals("Item")) {
                                    Element adItemElement = (Element) itemNode;
                                    EcomItem itemObj = new EcomItem(adItemElement.getAttribute("ItemName"),
                                                                    adItemElement.getAttribute("ItemValue"),
                                                                    adItemElement.getAttribute("Height"),
                                                                    adItemElement.getAttribute("Width"),
                                                                    adItemElement.getAttribute("OffsetX"),
                                                                    adItemElement.getAttribute("OffsetY"));

                                    adSpace.itemList.add(itemObj);
                                }
                            }

                            int height = Integer.parseInt(adSpace.Height);
                            int width = Integer.parseInt(adSpace.Width);

                            // Height or Width of 999 or less than 1 marks a space without its own
                            // rectangle.
                            if (height <= 0 || height == 999 || width <= 0 || width == 999) { // Non-grid ad space: look for the item reaching furthest right
                                EcomItem biggestOne = null;
                                for (EcomItem currentItem : adSpace.itemList) {
                                    if ((biggestOne == null) || (Integer.parseInt(biggestOne.OffsetX) + Integer.parseInt(biggestOne.Width) < Integer.parseInt(currentItem.OffsetX) + Integer.parseInt(currentItem.Width))) {
                                        biggestOne = currentItem;
                                    }
                                }
                            } else { // Grid ad space: bounds come straight from its offset and size
                                // Bounds are stored as strings; for example, OffsetX 40 and Width
                                // 100 give minX "40" and maxX "140".
                                adSpace.minX = adSpace.OffsetX;
                                adSpace.maxX = "" + (Integer.parseInt(adSpace.OffsetX) + (Integer.parseInt(adSpace.Width)));
                                adSpace.minY = adSpace.OffsetY;
                                adSpace.maxY = "" + (Integer.parseInt(adSpace.OffsetY) + Integer.parseInt(adSpace.Height));
                            }

                            valueList.add(adSpace);

                            adSpaceHash.put(adPages.get(i).ImageName, valueList);
                        }
                    }
                }
            }
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stc_menu, menu);
        return true;
    }

    /**
     * Shows page currentPage by walking the Image keys to that position, so pages follow the key
     * order and not the PageNumber attribute. The parameter shadows the currentPage field, so
     * callers decide which page is shown.
     */
    private void loadPage(int currentPage) {
        // This local shadows the field but finds the same view id, so the casts to TouchImageView
        // below act on the same widget.
        View imageView = findViewById(R.id.stcImageView);
        imageView.setVisibility(View.VISIBLE);
        String imageURL = "";

        Iterator<String> keys = currentAd.Image.keys();
        int pageNumber = 0;

        if (currentAd.Image.keys().hasNext()) {
            while (keys.hasNext()) {
                // The matching key is saved as currentImageName, which the tap handler uses to
                // find this page's ad spaces.
                if (pageNumber == currentPage) {
                    try {
                        currentImageName = keys.next();
                        imageURL = (String) currentAd.Image.get(currentImageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                } else {
                    keys.next();
                }
                pageNumber++;
            }

            // A new target replaces the old one on each load, and the field reference keeps it
            // alive until Picasso delivers the bitmap.
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.e("Bitmap Loaded", "");
                    ((TouchImageView) imageView).setImageBitmap(bitmap);
                    // With the resource flag set to "1", each new page opens at half the maximum
                    // zoom, anchored at the image's top-left corner.
                    if(getString(R.string.using_ecom_zoom).equals("1"))
                    {
                        ((TouchImageView) imageView).setZoom(((TouchImageView) imageView).getMaxZoom() / 2.0f, 0f, 0f);
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.e("Bitmap download failed", "");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.e("Prepare to Load", "");
                    ((TouchImageView) imageView).setZoom(((TouchImageView) imageView).getMinZoom());
                    ((TouchImageView) imageView).setImageDrawable(placeHolderDrawable);
                }
            };

            // Spaces in the URL are escaped as %20 before loading, and the logo is shown until the
            // download completes.
            Picasso.get().load(imageURL.replace(" ", "%20")).placeholder(getApplicationContext().getResources().getDrawable(R.drawable.logo)).into(target);


            if (getSupportActionBar() !=null) {
                // The page number is shown one-based, so index 0 of 5 pages gives the page label
                // followed by "1/5".
                getSupportActionBar().setTitle(getString(R.string.page) + " " + (currentPage + 1 ) + "/" + currentFlyerPageNum);
            }

        }
    }

    /**
     * Inclusive on both ends: with bounds 40 and 140, both x = 40 and x = 140 count as inside.
     */
    protected boolean isBetweenX(float x, float lower, float upper) {
        return x <= upper && x >= lower;
    }

    /**
     * The Y check follows the same inclusive rule as isBetweenX, applied to the vertical bounds.
     */
    protected boolean isBetweenY(float y, float lower, float upper) {
        return y <= upper && y >= lower;
    }
}
