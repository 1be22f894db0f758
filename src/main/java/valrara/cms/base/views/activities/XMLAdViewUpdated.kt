package valrara.cms.base.views.activities

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import valrara.cms.base.R
import valrara.cms.base.databinding.StcViewBinding
import valrara.cms.base.models.CouponDisplayItem
import valrara.cms.base.models.EcomAdSpace
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.models.EcomItem
import valrara.cms.base.utils.GestureHelper
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.XMLAdViewVM
import valrara.cms.base.views.widgets.NavigationDrawer

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import org.json.JSONObject

/**
 * Shop the Circular activity that uses view binding and a view model.
 *
 * @see XMLAdViewVM for the activity's view model class
 */
class XMLAdViewUpdated : AppCompatActivity() {
    val viewModel: XMLAdViewVM by viewModels()
    private var detailFlag = false
    // used for the navigation drawer
    private lateinit var navDrawer: NavigationDrawer
    // used for detecting swipe, touch, and pinch events
    private lateinit var gestureDetector: GestureDetector
    private var gestureHelper: GestureHelper = GestureHelper()
    // view binding generated class for stc_view
    private lateinit var binding: StcViewBinding
    // the page target most recently created by this activity
    private var ownTarget: Target? = null
    /**
     * Initializes the activity by setting the content view and calling the UI setup and view model initializer methods.
     *
     * @param savedInstanceState saved instance object
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StcViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
        setupObservers()
        // Observers are registered first so that setting the ad starts the chain: coupons, then
        // flyer processing, then the ad space hash, then page loading. The Intent must carry
        // "currentAd", or the !! throws.
        viewModel._currentAd.value = intent.extras!!.getParcelable<EcomValraRaAd>("currentAd")
    }

    /**
     * Sets up the navigation drawer, the toolbar and the tap handling of the flyer image.
     */
    private fun setupUI() {
        // initialize a new navigation drawer
        navDrawer = NavigationDrawer(
            application,
            this,
            binding.drawerLayout
        )
        // set the tool bar and add the back button
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            it.setDisplayHomeAsUpEnabled(true)
            Utils.setCustomFontTitle(
                applicationContext,
                this,
                getString(R.string.app_name)
            )
        }
        val gestureListener: GestureDetector.OnGestureListener = SingleTapConfirm()
        gestureDetector = GestureDetector(this, gestureListener)
        binding.stcImageView.setOnTouchListener { v, event ->
            tapAdSpace(event)
            // Returns true so the image view's own touch handling does not run on this listener's
            // events.
            true
        }
    }

    /**
     * Initializes the use of the active gesture detector to check for single touch events that occur within
     * ecom ad spaces to pass the associated ecom item details to the details view.
     *
     * @param event the motion event that occurred
     */
    private fun tapAdSpace(event: MotionEvent?) {
        // check if the gesture detector detected a touch event
        if (event == null) return
        // SingleTapConfirm returns true only from onSingleTapUp, so only a confirmed single tap
        // gets past this check. Down, scroll and fling events fall through.
        if (gestureDetector.onTouchEvent(event)) {
            // reset the current pictorial display object
            viewModel.currentImageBitmap = null
            // initialize a list object and fill it with a list of ad spaces that map to the current image selected, if the hash is null then clear the list and set to an empty map
            var adSpaceList: List<EcomAdSpace>? = ArrayList()
            if (viewModel.currentImageName != null) {
                var adSpaceHash = viewModel.currentAdSpaceHash.value
                // Ad spaces are keyed by the image name without its extension, e.g. "page1.jpg"
                // looks up "page1".
                adSpaceList = if (adSpaceHash != null) adSpaceHash[viewModel.currentImageName.toString().substring(
                    0,
                    viewModel.currentImageName.toString().lastIndexOf('.')
                )] else null
                // A page with no ad spaces becomes an empty list, so the tap does nothing.
                if (adSpaceList == null) adSpaceList = ArrayList()
            }
            // check if the ad space list is not empty to proceed with clicking and parsing tap events
            if (!adSpaceList!!.isEmpty()) {
                // initialize a list to store the ad spaces that have been selected by the user
                val selectedTappedAdSpaceArrayList: MutableList<EcomAdSpace> =
                    ArrayList()
                // loop through the ad space list and for each one reference the offset and width of their image view to calculate their boundaries and
                // add it to the selected ad spaces list if it is within that boundaries and also that the ad space has the same upc as the ad spaces in the list, as it is important for the
                // same upc's to be grouped together
                for (adSpace in adSpaceList) {
                    // Offsets and sizes are cut to whole numbers before the bounds are built. For
                    // example, OffsetX 10.7 and Width 5.9 give the range 10 to 15.
                    val xMin = adSpace.OffsetX.toInt().toFloat()
                    val xMax =
                        (adSpace.OffsetX.toInt() + (adSpace.Width.toIntOrNull() ?: 0)).toFloat()
                    val yMin = adSpace.OffsetY.toInt().toFloat()
                    val yMax =
                        (adSpace.OffsetY.toInt() + (adSpace.Height.toIntOrNull() ?: 0)).toFloat()
                    // The tap is mapped into bitmap pixel coordinates, the same space the ad space
                    // offsets use.
                    val xY = getImageXY(event)
                    // test if the tap-event coordinates are between the min and max points in the xy plane
                    if (viewModel.isBetween(
                            xY[0],
                            xMin,
                            xMax
                        ) && viewModel.isBetween(xY[1], yMin, yMax)
                    ) {
                        //User clicked inside an ad space
                        if (selectedTappedAdSpaceArrayList.isEmpty()) selectedTappedAdSpaceArrayList.add(
                            adSpace
                        ) else if (adSpace.UPC == selectedTappedAdSpaceArrayList[0].UPC) selectedTappedAdSpaceArrayList.add(
                            adSpace
                        )
                    }
                }
                // initialize a master ad space and check if the tapped ad space list is not empty
                if (selectedTappedAdSpaceArrayList.size > 0) {
                    val masterTappedAdSpace = selectedTappedAdSpaceArrayList[0]
                    // check if the tapped adspaces have associations if so then add all the ecom items to the master ad space, otherwise skip it for now
                    if (selectedTappedAdSpaceArrayList.size > 1) {
                        for (i in 1 until selectedTappedAdSpaceArrayList.size) {
                            // Items from the other matching spaces that the first space's own
                            // itemList lacks are appended to it, which is the one sent to the detail screen.
                            masterTappedAdSpace.itemList.addAll(selectedTappedAdSpaceArrayList[i].itemList.filterNot { it in masterTappedAdSpace.itemList })
                        }
                    }
                    // check if the retrieved master ad space has more than 2 items associated with it, if not skip it
                    if (masterTappedAdSpace.itemList.size > 2) {
                        // cycle through the master ad space's items and crop the first picture to use on the details screen
                        var pictureItem: EcomItem? = null
                        for (ecomItem in masterTappedAdSpace.itemList) {
                            // Stops once a crop has been stored. A failed crop still sets
                            // pictureItem, so later PICTURE items are not tried.
                            if (viewModel.currentImageBitmap != null) break
                            if (pictureItem == null && ecomItem.ItemName == "PICTURE") {
                                val bitmap =
                                    (binding.stcImageView.drawable as BitmapDrawable).bitmap
                                // createBitmap throws when the item's rectangle falls outside the
                                // page bitmap. The detail screen then opens without an image.
                                try {
                                    viewModel.currentImageBitmap =
                                        Bitmap.createBitmap(
                                            bitmap,
                                            ecomItem.OffsetX.toInt(),
                                            ecomItem.OffsetY.toInt(),
                                            ecomItem.Width.toInt(),
                                            ecomItem.Height.toInt()
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    viewModel.currentImageBitmap = null
                                }
                                pictureItem = ecomItem
                            }
                        }
                        // Keeps onStop from finishing this activity while the detail screen is in
                        // front.
                        detailFlag = true
                        val intent = Intent(
                            this,
                            WeeklyAdEcomDetail::class.java
                        )
                        intent.putExtra("adSpace", masterTappedAdSpace)
                        if (viewModel.currentImageBitmap != null) {
                            val smallImage =
                                Bitmap.createScaledBitmap(viewModel.currentImageBitmap!!, 250, 250, false)
                            intent.putExtra("image", smallImage)
                        }
                        // Coupons are passed as one JSON object per line, separated by "\n".
                        val couponJSON = StringBuilder()
                        for (coupon in viewModel.getAssociatedCoupon(masterTappedAdSpace.UPC)) {
                            couponJSON.append(Gson().toJson(coupon))
                            couponJSON.append("\n")
                        }
                        intent.putExtra("coupons", couponJSON.toString())
                        startActivity(intent)
                        return
                    }
                }
            }
        }
    }

    /**
     * Initializes the observers of the view model's live data objects.
     * See the shop the circular view model class for details on each of the live data objects used.
     */
    private fun setupObservers() {
        // start loading the coupons once an ad has been selected
        viewModel.currentAd.observe(this) { xmlAd: EcomValraRaAd? ->
            if (xmlAd != null) {
                // show the progress indicator while the flyer is still processing
                binding.stcProgress.visibility = View.VISIBLE
                viewModel.loadCoupons()
            }
        }
        // parse the loaded coupons and then process the flyer
        viewModel.couponList.observe(this) { couponList: List<CouponDisplayItem> ->
            // parse out the coupons received
            for (couponItem in couponList) {
                viewModel.parseCoupon(couponItem)
            }
            // The flyer is processed only after every coupon in the list has been parsed.
            viewModel.processFlyer()
        }
        // load the current image view page
        viewModel.currentAdSpaceHash.observe(this) { ecomHashMap: HashMap<String, List<EcomAdSpace>>? -> // Check if there were no pages to load from the hash map.
            if (viewModel.adPages != null && viewModel.adPages!!.isEmpty()) {
                binding.noFlyerView.visibility = View.VISIBLE
            } else {
                // retrieve the ad image and update the flyer page number
                val currentFlyerJSON: JSONObject = viewModel._currentAd.value?.Image!!
                // The page number is set to the number of image keys only while it is still 0,
                // e.g. 3 keys give 3. Later hash updates therefore do not reset navigation.
                if (currentFlyerJSON.keys().hasNext() && viewModel.currentFlyerPageNum == 0) {
                    for (pageName in viewModel._currentAd.value?.Image!!.keys()) {
                        viewModel.currentFlyerPageNum = viewModel.currentFlyerPageNum + 1
                    }
                }
                // set the imageview to visible and load the current page of the selected flyer
                binding.stcImageView.visibility = View.VISIBLE
                viewModel.loadPage(viewModel.currentPage)
                // hide the progress indicator
                binding.stcProgress.visibility = View.GONE
            }
        }
        viewModel.actionBarTitle.observe(this) { title: String? ->
            if (title != null) Utils.setCustomFontTitle(
                applicationContext,
                this,
                getString(R.string.page) + " " + title
            )
        }
        viewModel.currentImageURL.observe(this) { imageURL: String? ->
            if (imageURL != null) loadAdImage(
                imageURL
            )
        }
    }

    /**
     * Method defines the behavior of the ellipsis menu, it loads the correct menu for the given activity.
     * This method is automatically called when the menu button is clicked.
     *
     * @param menu the menu object
     * @return true so that the menu is displayed
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.stc_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.back_arrow -> {
                previousImage()
                return true
            }
            R.id.forward_arrow -> {
                nextImage()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        detailFlag = false
    }

    override fun onStop() {
        super.onStop()
        // Leaving this screen for anything other than the detail view closes it. onResume clears
        // the flag when returning from details.
        if (!detailFlag) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ownTarget?.let {
            Picasso.get().cancelRequest(it)
            if (target === it) target = idleTarget
        }
        ownTarget = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // pass the configuration change on to the drawer toggle
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    private fun previousImage() {
        // The old page is cleared before paging, so it is neither shown nor tappable while the
        // next one loads.
        binding.stcImageView.setImageDrawable(null)
        viewModel.previousImage()
    }

    private fun nextImage() {
        binding.stcImageView.setImageDrawable(null)
        viewModel.nextImage()
    }

    /**
     * Load the newly selected image
     *
     * @param url the target url for the image
     */
    private fun loadAdImage(url: String) {
        target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                Log.e("Bitmap Loaded", "")
                binding.stcImageView.setImageBitmap(bitmap)
                // Zooming in to half of the maximum happens only when the using_ecom_zoom resource
                // is "1".
                if(getString(R.string.using_ecom_zoom) == "1")
                    binding.stcImageView.setZoom((binding.stcImageView.maxZoom / 2),0F, 0F)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                Log.e("Bitmap download failed", "")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                Log.e("Prepare to Load", "")
                // The placeholder is shown at minimum zoom, so a zoomed-in previous page does not
                // carry over.
                binding.stcImageView.setZoom(binding.stcImageView.minZoom)
                binding.stcImageView.setImageDrawable(placeHolderDrawable)
            }
        }

        ownTarget = target
        // load the image into the target
        Picasso.get().load(url)
            .placeholder(applicationContext.resources.getDrawable(R.drawable.logo))
            .into(target)
    }

    /**
     * Method used to determine the location of a specific coordinate that can be used to compare to existing locations stored in the ecom spaces class.
     *
     * @param event the motion event to test
     * @return float array with the x,y values of where the event occurred
     */
    private fun getImageXY(event: MotionEvent): FloatArray {
        // actionIndex selects the pointer that caused the event in multi-touch gestures.
        val point =
            floatArrayOf(event.getX(event.actionIndex), event.getY(event.actionIndex))
        val eventXYMatrix = Matrix()
        // Inverting the image matrix undoes the view's pan and zoom, turning view coordinates into
        // bitmap pixels. The view's scroll offset is then added.
        binding.stcImageView.getImageMatrix().invert(eventXYMatrix)
        val imageViewX = binding.stcImageView.scrollX.toFloat()
        eventXYMatrix.postTranslate(imageViewX, binding.stcImageView.scrollY.toFloat())
        eventXYMatrix.mapPoints(point)
        return point
    }

    /**
     * Tracks swipe gestures on the flyer to move to the previous or next page.
     * Note however, the flyer has to be on the first layer of zoom for the swipe gesture to be detected.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> gestureHelper.logStart(event.x.toDouble(), event.y.toDouble())
            MotionEvent.ACTION_UP -> {
                val direction = gestureHelper.logEnd(event.x.toDouble(), event.y.toDouble())
                // Swipes change pages only near minimum zoom, up to 15% above it. For example,
                // with a minimum of 1.0, swipes work up to 1.15, so panning a zoomed page does not
                // flip it.
                if (binding.stcImageView.currentZoom <= binding.stcImageView.minZoom * 1.15) {
                    if (direction == "RightSwipe") previousImage() else if (direction == "LeftSwipe") nextImage()
                }
            }
        }
        // Events are always passed on, so the image view still gets taps and pinches after swipe
        // tracking.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Private class used to implement the single touch interface
     *
     * @see GestureDetector.SimpleOnGestureListener
     */
    private class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Picasso keeps only a weak reference to a Target, so this field holds it strongly until
         * the load finishes. Each call to loadAdImage replaces it, so only the latest page load is
         * held.
         */
        lateinit var target: Target

        // holds no activity; stands in for a page target once its activity is destroyed
        private val idleTarget: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {}

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
        }
    }
}
