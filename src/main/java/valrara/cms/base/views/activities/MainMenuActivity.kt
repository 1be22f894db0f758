/*
 * Runs the app's home screen: it inflates one of six layouts based on the view model's menu flags,
 * then wires the toolbar and drawer, the menu entries and a rotating banner carousel with a
 * zoomed-image overlay. The onCreate order matters: the binding is inflated, then setupActionBar
 * and setupUI read views from it, and setupUI creates bannerRunnable before calling
 * viewModel.loadData. Only after that does setupObservers attach the LiveData callbacks that use
 * bannerRunnable. Every lookup goes through get(), which maps a view-name constant to the view of
 * the active binding, so all branch chains must test the menu flags in the same order. Banner
 * rotation shares one main-thread handler, the view model's imageSwitcherPos and the bannerList
 * LiveData, and a 5000 ms repost keeps the cycle going.
 */
package valrara.cms.base.views.activities

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import valrara.cms.base.R
import valrara.cms.base.adapters.MainMenuAFSListAdapter
import valrara.cms.base.adapters.MainMenuGridAdapter
import valrara.cms.base.databinding.EmployeeDateBinding
import valrara.cms.base.databinding.EmployeePassBinding
import valrara.cms.base.databinding.MainMenuGridBinding
import valrara.cms.base.databinding.MainMenuLayout4ItemBinding
import valrara.cms.base.databinding.MainMenuLayoutAfsBinding
import valrara.cms.base.databinding.MainMenuLayoutBinding
import valrara.cms.base.databinding.MainMenuLayoutFullScreenBinding
import valrara.cms.base.databinding.MainMenuLayoutRevisedBinding
import valrara.cms.base.utils.ValraRaAPI
import valrara.cms.base.utils.BarcodeGenerator
import valrara.cms.base.utils.Extensions
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.MainMenuViewModel
import valrara.cms.base.views.widgets.ImageSwitcherCounter
import valrara.cms.base.views.widgets.NavigationDrawer
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.reflect.Field

/**
 * Screen state lives partly here and partly in MainMenuViewModel, which supplies the menu flags,
 * shared preferences, database access, the banner list and the current banner index.
 */
class MainMenuActivity : AppCompatActivity() {

    /**
     * Typed only as ViewBinding because the concrete class depends on the menu type; each use
     * casts it back to the class picked in onCreate, and a cast that disagrees with that choice
     * throws ClassCastException.
     */
    private lateinit var binding: ViewBinding
    /**
     * Delegated to viewModels(), so the same MainMenuViewModel instance survives configuration
     * changes, and the carousel position and loaded banners are kept with it.
     */
    private val viewModel: MainMenuViewModel by viewModels()
    private lateinit var navDrawer: NavigationDrawer

    /**
     * X coordinate of the last ACTION_DOWN on the banner. The matching ACTION_UP compares against
     * it to tell a left swipe from a right swipe; null means no down event has been seen yet.
     */
    private var initialX: Float? = null
    /**
     * Advances the carousel one step forward. It is assigned near the end of setupUI, so every use
     * of it must come after setupUI has run.
     */
    private lateinit var bannerRunnable: Runnable

    /**
     * The handler lives on the main looper and is shared by every instance, so onPause's
     * removeCallbacksAndMessages(null) clears everything queued on it. The string constants are
     * the keys get() understands. Active is set true in setupUI and false in onDestroy, following
     * the same Active-flag pattern this screen reads from StoreLocator and RecipeLanding.
     */
    companion object {
        // Handler
        val handler = Handler(Looper.getMainLooper())

        // Request Code
        const val requestCode = 3

        // View IDs
        const val gridView = "gridView"
        const val imageSwitcher = "imageSwitcher"
        const val imageSwitcherText = "imageSwitcherText"
        const val bigImageContainer = "bigImageContainer"
        const val bigImage = "bigImage"
        const val bigImageClose = "bigImageClose"
        const val imageSwitcherCounter = "imageSwitcherCounter"
        const val mainMenuProgress = "mainMenuProgress"

        // Oddball IDs
        const val bannerLayout = "bannerLayout"
        const val banner = "banner"

        // Activity is active
        var Active = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The precedence order is menuType "Grid", "Full", "Four", then afsMainMenu, then
        // mainMenuRevision, then the default layout. setupActionBar, onResume and get() test the
        // flags in this same order, and their casts succeed only while all of these chains agree.
        binding = when {
            viewModel.menuType == "Grid" -> MainMenuGridBinding.inflate(layoutInflater)
            viewModel.menuType == "Full" -> MainMenuLayoutFullScreenBinding.inflate(layoutInflater)
            viewModel.menuType == "Four" -> MainMenuLayout4ItemBinding.inflate(layoutInflater)
            viewModel.afsMainMenu -> MainMenuLayoutAfsBinding.inflate(layoutInflater)
            viewModel.mainMenuRevision -> MainMenuLayoutRevisedBinding.inflate(layoutInflater)
            else -> MainMenuLayoutBinding.inflate(layoutInflater)
        }

        // The layout must be attached before the setup calls below, because they read views from
        // the binding and install the toolbar as the action bar.
        setContentView(binding.root)

        setupActionBar()
        setupUI()
        setupObservers()
    }

    /**
     * Set up the action bar and navigation drawer
     */
    private fun setupActionBar() {
        // Setup the Nav Drawer
        val toolbarDrawerLayout = when {
            viewModel.menuType == "Grid" -> (binding as MainMenuGridBinding).drawerLayout
            viewModel.menuType == "Full" -> (binding as MainMenuLayoutFullScreenBinding).drawerLayout
            viewModel.menuType == "Four" -> (binding as MainMenuLayout4ItemBinding).drawerLayout
            viewModel.afsMainMenu -> (binding as MainMenuLayoutAfsBinding).drawerLayout
            viewModel.mainMenuRevision -> (binding as MainMenuLayoutRevisedBinding).drawerLayout
            else -> (binding as MainMenuLayoutBinding).drawerLayout
        }
        // The drawer is built on the drawer layout of the binding that was actually inflated. The
        // cast chain must match the when in onCreate.
        navDrawer = NavigationDrawer(application, this, toolbarDrawerLayout)

        // Setup the navigation bar according to the main menu type in use
        val toolbar = when {
            viewModel.menuType == "Grid" -> (binding as MainMenuGridBinding).toolbar
            viewModel.menuType == "Full" -> (binding as MainMenuLayoutFullScreenBinding).toolbar
            viewModel.menuType == "Four" -> (binding as MainMenuLayout4ItemBinding).toolbar
            viewModel.afsMainMenu -> (binding as MainMenuLayoutAfsBinding).toolbar
            viewModel.mainMenuRevision -> (binding as MainMenuLayoutRevisedBinding).toolbar
            else -> (binding as MainMenuLayoutBinding).toolbar
        }
        // The toolbar is treated as required; a layout without one makes the !! throw before any
        // other setup runs.
        setSupportActionBar(toolbar!!)

        // Set custom action bar for AFS
        supportActionBar?.let {
            // Three action bar styles are possible: a custom view when the AFS flag resource is
            // "1", otherwise translucent black backgrounds for the revised menu, otherwise
            // (further down) one of two navigation bar drawables chosen by mainMenuCustomNavBar.
            if (getString(R.string.afs_using_custom_action_bar) == "1") {
                // Customize the action bar
                it.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
                it.setDisplayShowCustomEnabled(true)
                it.setCustomView(R.layout.afs_custom_action_bar)
            } else if (viewModel.mainMenuRevision) {
                // The leading byte of each ARGB string is alpha, so both backgrounds are partly
                // transparent black; the stacked one is a little more opaque than the main one.
                val backgroundColor = Color.parseColor("#33000000")
                val stackedBackgroundColor = Color.parseColor("#55000000")
                it.setBackgroundDrawable(ColorDrawable(backgroundColor))
                it.setStackedBackgroundDrawable(ColorDrawable(stackedBackgroundColor))
            }
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)

            // Posting syncState to the drawer layout's queue delays it until after the current
            // layout pass, so the toggle icon matches the drawer's real open or closed state.
            navDrawer.mDrawerLayout.post {
                navDrawer.mDrawerToggle.syncState()
            }

            // Set the background based on config flags
            if (viewModel.mainMenuRevision) {
                it.setDisplayShowTitleEnabled(false)
            } else {
                if (getString(R.string.mainMenuNoActionBarText) == "1") {
                    // Hide the action bar title
                    it.setDisplayShowTitleEnabled(false)
                }

                // The revised menu keeps the translucent background set above and hides its title.
                // The other layouts get a drawable background and a title set through
                // Utils.setCustomFontTitle.
                val background = when (getString(R.string.mainMenuCustomNavBar) == "1") {
                    true -> ResourcesCompat.getDrawable(resources, R.drawable.navigationbar_main_menu, null)
                    else -> ResourcesCompat.getDrawable(resources, R.drawable.navigationbar, null)
                }
                it.setBackgroundDrawable(background)
                //Set the action bar title
                Utils.setCustomFontTitle(applicationContext, this, getString(R.string.app_name))
            }
        }

        // Set RTL
        if (getString(R.string.app_id) ==  "731") {
            // When the app_id resource equals "731", the drawer layout is switched to
            // right-to-left. onMenuOpened checks that direction to move overflow items to the end
            // edge.
            navDrawer.mDrawerLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Force the overflow menu icons to show up
     */
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Only runs for the action bar menu when its class is named MenuBuilder, since the
        // reflective calls below target members of that class.
        if (getString(R.string.app_id) ==  "731" && featureId == Window.FEATURE_ACTION_BAR
                && menu.javaClass.simpleName == "MenuBuilder") {
            try {
                // Calls the non-public setOptionalIconsVisible(true) so overflow items show their
                // icons. Any reflection failure is swallowed and the menu opens without icons.
                val method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", java.lang.Boolean.TYPE)
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Exception) {
            }

            // In a right-to-left drawer, the private mGravity field is set to Gravity.END. If the
            // field cannot be found or written, the exception is ignored and the default gravity
            // stays.
            if (ViewCompat.getLayoutDirection(findViewById<View>(R.id.drawer_layout)) == View.LAYOUT_DIRECTION_RTL) {
                try {
                    val gravity: Field = menu.javaClass.getDeclaredField("mGravity")
                    gravity.isAccessible = true
                    gravity.set(menu, Gravity.END)
                } catch (e: Exception) {
                }
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * Set up any additional UI elements for the different menu types.
     */
    private fun setupUI() {
        // When the counter is turned off, it is hidden up front. get() returns null for layouts
        // without a counter, so the safe call makes this a no-op there.
        if (getString(R.string.usingImageSwitchCounter) == "0") {
            get(imageSwitcherCounter)?.visibility = View.GONE
        }

        // Set up the grid view
        if (viewModel.menuType == "Grid") {
            val gv = get(gridView)

            // Initialize the adapter to the grid view
            if (gv != null) {
                // Grid cells come from MainMenuGridAdapter. A tap at position i looks up the i-th
                // entry of main_menu_grid_names and hands it to viewModel.redirect, so the adapter
                // order must match that array.
                val gridViewMainMenu = gv as GridView
                val adapter = MainMenuGridAdapter(this)
                gridViewMainMenu.adapter = adapter

                // Click Listener
                gridViewMainMenu.setOnItemClickListener { _, _, i, _ ->
                    viewModel.redirect(
                        resources.getStringArray(R.array.main_menu_grid_names)[i],
                        this
                    )
                }

                // Column count depends on the number of cells. Exactly four cells make a 2×2 grid;
                // otherwise, if the grid banner is on, three columns are used; if neither applies,
                // the layout's own setting stays.
                if (adapter.count == 4) {
                    gridViewMainMenu.numColumns = 2
                } else if (getString(R.string.grid_banner) == "1") {
                    gridViewMainMenu.numColumns = 3
                }
            }

            // Set up any big logo stuff for the logo.
            if (getString(R.string.app_id) == "553" || getString(R.string.app_id) == "522") {
                val bannerView = get(banner)
                bannerView?.background = ResourcesCompat.getDrawable(resources, R.color.primary, null)
            } else if (getString(R.string.app_id) == "64") {
                val view = get(banner)
                if (view != null) {
                    with(Extensions) { (view as ImageView).cropBackgroundBitmap() }
                }
            } else if(getString(R.string.app_id) == "129"){
                // For this app_id the banner image is hidden and the constraints are rewritten.
                // bannerLayout is pinned to the top of mainLayout with its bottom constraint
                // cleared, and the grid is stretched from the bottom of bannerLayout to the bottom
                // of mainLayout.
                val view = binding
                if(view is MainMenuGridBinding){
                    view.ivBanner.visibility = View.GONE
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(view.mainLayout)
                    constraintSet.connect(R.id.bannerLayout, ConstraintSet.TOP, R.id.mainLayout, ConstraintSet.TOP)
                    constraintSet.clear(R.id.bannerLayout, ConstraintSet.BOTTOM)
                    constraintSet.connect(R.id.gvMainMenu, ConstraintSet.TOP, R.id.bannerLayout, ConstraintSet.BOTTOM)
                    constraintSet.connect(R.id.gvMainMenu, ConstraintSet.BOTTOM, R.id.mainLayout, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(view.mainLayout)
                }

            }

            // Will the AFS menu be using Customer Navigation bar?
            if (getString(R.string.afs_using_custom_action_bar) == "1") {
                // If so we no longer need an extra view for the banner
                get(banner)?.visibility = View.GONE
            }

            // Will the menu be using grid banner?
            if (getString(R.string.grid_banner) == "1") {
                get(bannerLayout)?.visibility = View.VISIBLE
            }
        } else if (viewModel.afsMainMenu) {
            // Set up the list view adapter
            val adapter = MainMenuAFSListAdapter(application)
            (binding as MainMenuLayoutAfsBinding).subListView.adapter = adapter
            // Does the AFS menu use a classic banner style?
            if (getString(R.string.afs_main_menu_classic_banners) == "1") {
                // Height 0 with weight 3 lets the progress view and the image switcher take a
                // weighted share of their LinearLayout parent instead of a fixed height. Both
                // views receive this same params object.
                val linearParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 3f
                )
                linearParams.setMargins(0, 0, 0, 0)
                get(mainMenuProgress)?.layoutParams = linearParams
                get(imageSwitcher)?.layoutParams = linearParams
            }
        } else if(viewModel.mainMenuRevision){
            // Set up the banner counter
            (binding as MainMenuLayoutRevisedBinding).imageSwitcherCounter.setup(applicationContext)

            (binding as MainMenuLayoutRevisedBinding).revisedAdBar.setOnClickListener {
                // The weekly ad bar opens the ad in one of three ways, checked in this order: an
                // external browser, the in-app image viewer, or WebViewActivity with the ad URL
                // and a fixed title.
                if(getString(R.string.weekly_ad_url_launch_external) == "1"){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.weekly_ad_url))))
                }else if(getString(R.string.weekly_ad_image_view) == "1"){
                    // The image viewer needs a home store. Without one, the user gets an alert
                    // whose OK button opens StoreLocator, brought to the front if it is already
                    // running.
                    if(HomeStore.getHomeStore(this, viewModel.db) != null){
                        startActivity(Intent(this, WeeklyAdImageView::class.java))
                    }else{
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(getString(R.string.store_selection_req))
                        builder.setMessage(getString(R.string.store_selection_required_message))
                        builder.setPositiveButton(getString(R.string.ok)) { _: DialogInterface, _: Int ->
                            val storeLocIntent = Intent(this, StoreLocator::class.java)
                            if (StoreLocator.Active) {
                                storeLocIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                            startActivity(storeLocIntent)
                        }
                        builder.setNegativeButton(getString(R.string.cancel), null)
                        builder.show()
                    }
                }else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("URL", getString(R.string.weekly_ad_url))
                    intent.putExtra("Title", "Weekly Ads")
                    startActivity(intent)
                }
            }

            (binding as MainMenuLayoutRevisedBinding).revisedRecipeBar.setOnClickListener {
                val recipeIntent = Intent(this, RecipeLanding::class.java)
                if (RecipeLanding.Active) {
                    recipeIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(recipeIntent)
            }

            (binding as MainMenuLayoutRevisedBinding).revisedSlBar.setOnClickListener {
                startActivity(Intent(this, StoreLocator::class.java))
            }

            (binding as MainMenuLayoutRevisedBinding).revisedAccountBar.setOnClickListener {
                // The account bar opens Account when the ValraRa API is in use and Login
                // otherwise.
                val intent = when {
                    getString(R.string.using_valrara_api) == "1" -> Intent(this, Account::class.java)
                    else -> Intent(this, Login::class.java)
                }
                startActivity(intent)
            }

        } else {
            (binding as MainMenuLayoutBinding).imageSwitcherCounter.setup(applicationContext)
        }

        // Finally set the activity to active and continue
        Active = true

        // Push Notifications first time setup.
        if(viewModel.sharedPref.getBoolean("firstrun", true)) {
            // The first-run flag is cleared only when a push topic is configured. With "No Topic",
            // the flag stays true and this check runs again on every create.
            if (getString(R.string.topic_name) != "No Topic") {
                viewModel.sharedPref.edit().putBoolean("firstrun", false).apply()
                // Create an alert box asking if they want to receive notifications.
                pushNotificationAlert()
            }
        }

        // Check if we have permission to write to the file system, and if not request it.
        val permissionCheckStorage = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // The storage permission result comes back to onRequestPermissionsResult under requestCode
        // 3, which then either loads banners or leaves the banner area empty.
        if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this@MainMenuActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        }

        // Grab the image switcher and set it up
        val imageSwitchView = get(imageSwitcher)
        if (imageSwitchView != null) {
            val imageSwitch = imageSwitchView as ImageSwitcher
            // The factory makes the two ImageViews the ImageSwitcher swaps between. Each fills its
            // parent; the app_id "12" build keeps the aspect ratio with FIT_CENTER, and all others
            // stretch with FIT_XY.
            imageSwitch.setFactory {
                val imageView = ImageView(this);

                if (getString(R.string.app_id) == "12") {
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER;
                } else {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY;
                }

                imageView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                imageView
            }

            // Left to right transition
            imageSwitch.inAnimation =
                AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
            imageSwitch.outAnimation =
                AnimationUtils.loadAnimation(this, R.anim.slide_out_right)

            // Big Image stuff
            val closeButton = this@MainMenuActivity.get(bigImageClose)
            closeButton?.setOnClickListener { customZoomImage(null) }
        }

        // Set up the grid view
        if (viewModel.menuType == "Icons" || viewModel.menuType == "Four") {
            val gv = get(gridView)

            // Initialize the adapter to the grid view
            if (gv != null) {
                val gridViewMainMenu = gv as GridView
                val adapter = MainMenuGridAdapter(this)
                gridViewMainMenu.adapter = adapter

                // Click Listener
                gridViewMainMenu.setOnItemClickListener { _, _, i, _ ->
                    viewModel.redirect(
                        resources.getStringArray(R.array.main_menu_grid_names)[i],
                        this
                    )
                }
                if (getString(R.string.main_menu_grid_white_background) == "1") {
                    gridViewMainMenu.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            android.R.color.white,
                            null
                        )
                    )
                }
            }
        }

        // Reports single taps on the banner
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        }
        // The listener's onSingleTapUp returns true, so detector.onTouchEvent returns true only on
        // the up event of a tap. A down event, or the up event that ends a swipe, falls through to
        // the swipe tracking below.
        val detector = GestureDetector(this@MainMenuActivity, gestureListener)

        val imageSwitchView2 = get(imageSwitcher)
        // Touches are ignored until bannerList has a value. The listener always returns true, so
        // the switcher keeps receiving the whole gesture, including the later ACTION_UP.
        imageSwitchView2?.setOnTouchListener { _, motionEvent ->
            val bannerList = viewModel.bannerList.value
            if (bannerList != null) {

                // A tap on the current banner (index imageSwitcherPos) opens its splash image in
                // the zoom overlay and advances the carousel. Otherwise it opens the RedirectUrl
                // in a browser, skipping empty values and the literal string "null" and prefixing
                // afs_link_url when the URL has no "http".
                if (detector.onTouchEvent(motionEvent)) {
                    // Single Tap happened
                    if (bannerList.isNotEmpty()) {
                        // Direct to the large image if one is set.
                        if (!bannerList[viewModel.imageSwitcherPos].splashImage.isNullOrEmpty()) {
                            // Check for a 'Big Picture' link
                            customZoomImage(bannerList[viewModel.imageSwitcherPos].splashImage);

                            this.nextImage(
                                true,
                                this.get(imageSwitcher) as ImageSwitcher,
                                this.get(imageSwitcherText) as TextView?,
                                this.get(imageSwitcherCounter) as ImageSwitcherCounter?
                            )
                        }

                        // Otherwise direct to the banner page based on the RedirectUrl variable.
                        else if (!bannerList[viewModel.imageSwitcherPos].RedirectUrl.isNullOrEmpty()
                            && bannerList[viewModel.imageSwitcherPos].RedirectUrl != "null") {
                            var url = bannerList[viewModel.imageSwitcherPos].RedirectUrl!!

                            if (!url.contains("http")) {
                                // Add the base URL if we don't have it already
                                url = getString(R.string.afs_link_url) + url
                            }
                            // Open the banner redirect up in the web browser
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                } else {
                    // Track the swipe direction from the down and up events.
                    when (motionEvent.action) {
                        // Only the down position is stored here; the direction is decided on
                        // ACTION_UP, and movement events are ignored.
                        MotionEvent.ACTION_DOWN -> {
                            initialX = motionEvent.x
                        } //Record initial location, later used to detect direction of swipe.


                        MotionEvent.ACTION_UP -> {
                            //If we have more than one image we will do the carousel action.
                            if (bannerList.size > 1) {
                                // A finger that moves left means forward. For example, down at
                                // x=300 and up at x=120 gives true (next banner), while down at
                                // 100 and up at 250 gives false (previous). With no recorded down,
                                // the default is false.
                                val swipeDirection = when {
                                    initialX == null -> false
                                    initialX!! > motionEvent.x -> true
                                    else -> false
                                }

                                //We have performed a swipe! Now we can turn to the next/previous image.
                                nextImage(
                                    swipeDirection,
                                    this.get(imageSwitcher) as ImageSwitcher,
                                    this.get(imageSwitcherText) as TextView?,
                                    this.get(imageSwitcherCounter) as ImageSwitcherCounter?
                                )
                            }
                        }
                    }
                }
            }
            // Consumes every event so the gesture's later events keep arriving here.
            true
        }

        // Rate App Prompt
        if (getString(R.string.using_app_rating_suggestion) == "1" && !viewModel.sharedPref.getBoolean("Rated", false)) {
            // The launch counter is incremented on each create, but only while rating prompts are
            // enabled and the user has not rated or declined.
            var numLaunches = viewModel.sharedPref.getInt("NumLaunches", 0)
            numLaunches++

            val num = getString(R.string.app_ratings_minimum_launches).toIntOrNull()
            val ctx = this

            // If app_ratings_minimum_launches is not an integer, nothing is counted or shown. With
            // a minimum of 5, the fifth counted launch and every one after it show the prompt
            // until a button changes the stored values.
            if (num != null) {
                // show() does not block, so the counter write below runs before any button is
                // tapped. "Remind me later" then writes 0 over it, while "Rate" and "No thanks"
                // set Rated so this block is skipped from then on.
                if (numLaunches >= num) {
                    val alertDialog = AlertDialog.Builder(ctx)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.app_ratings_text))
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.rate)) { _, _ ->
                            viewModel.sharedPref.edit().putBoolean("Rated", true).apply()
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + ctx.packageManager.getPackageInfo(
                                            packageName,
                                            0
                                        ).packageName)
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        .setNegativeButton(getString(R.string.remind_me_later)) { _, _ ->
                            viewModel.sharedPref.edit().putInt("NumLaunches", 0).apply()
                        }
                        .setPositiveButton(getString(R.string.no_thanks)) { _, _ ->
                            viewModel.sharedPref.edit().putBoolean("Rated", true).apply()
                        }
                        .show()
                }

                // The incremented count is saved every time, whether or not the prompt was shown.
                viewModel.sharedPref.edit().putInt("NumLaunches", numLaunches).apply()
            }
        }

        // Each run moves the carousel forward one step. nextImage cancels pending runs of this
        // runnable and queues the next one, which keeps the rotation going.
        bannerRunnable = Runnable {
            nextImage(
                true,
                get(imageSwitcher) as ImageSwitcher?,
                this.get(imageSwitcherText) as TextView?,
                this.get(imageSwitcherCounter) as ImageSwitcherCounter?
            )
        }
        // Starts the view model's loading, whose results reach the LiveData observers registered
        // right after setupUI returns.
        viewModel.loadData()
    }

    /**
     * Called to setup observers.
     */
    private fun setupObservers() {
        // Each message from the view model is shown as a short Snackbar on the root view; its
        // Dismiss action has no listener and only closes the bar.
        viewModel.displayMessage.observe(this) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).setAction("Dismiss", null).show()
        }

        // If the installed versionCode is below the required version, a modal dialog appears. Both
        // of its buttons finish the activity, and the Play Store one tries to open this package's
        // store page first. A null version throws inside the try and is only logged.
        viewModel.versionNum.observe(this) { ver ->
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                val version = pInfo.versionCode

                if (version < ver!!) {
                    AlertDialog.Builder(this@MainMenuActivity)
                        .setTitle(getString(R.string.update_req))
                        .setMessage(getString(R.string.update_req_msg))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.nav_to_playstore)) { _, _ ->
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + pInfo.packageName)
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            finish()
                        }
                        .setNegativeButton(getString(R.string.exit)) { _, _ -> finish() }
                        .show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The splash image opens in the zoom overlay only when viewModel.checkSpotlightImage
        // approves its SplashID.
        viewModel.splashImage.observe(this) { image ->
            if (image != null) {
                if (viewModel.checkSpotlightImage(image.SplashID)) {
                    // Check for a 'Big Picture' link
                    customZoomImage(image.Image);
                }
            }
        }

        // A new banner list hides the progress view. A non-empty list advances the carousel, while
        // an empty one hides the counter. The next rotation is queued for 5000 ms, and when
        // enabled the counter is given the list and the current index.
        viewModel.bannerList.observe(this) { list ->
            toggleProgress(false)

            if (list.isNotEmpty()) {
                nextImage(
                    true,
                    this.get(imageSwitcher) as ImageSwitcher,
                    this.get(imageSwitcherText) as TextView?,
                    this.get(imageSwitcherCounter) as ImageSwitcherCounter?
                )
            } else {
                get(imageSwitcherCounter)?.visibility = View.GONE
            }
            handler.postDelayed(bannerRunnable, 5000)

            if (getString(R.string.usingImageSwitchCounter) == "1") {
                // The safe cast returns null for layouts without an ImageSwitcherCounter, so only
                // layouts that have one are updated.
                val counter = get(imageSwitcherCounter) as? ImageSwitcherCounter
                if (counter != null) {
                    counter.setBannerList(list)
                    counter.changeHighlight(viewModel.imageSwitcherPos)
                }
            }
        }

        viewModel.terms.observe(this) { data ->
            val termObj = data.currentTermsList.getOrNull(0)
            // Only the first terms entry counts. A logged-on customer sees the dialog when there
            // is no accepted version or the accepted one is lower, for example accepted 2 against
            // current 3.
            if (termObj != null) {
                val version = termObj.currentVersion
                val customerVersion = data.customerTermsInfo?.getOrNull(0)?.acceptedVersion

                Log.i("Current Terms Version", version.toString())
                Log.i("Accepted Terms Version", customerVersion.toString())

                // Decline only closes the dialog. onResume calls fetchTerms each time, so the
                // dialog returns on the next resume until acceptTerms is called.
                if (viewModel.db.isLoggedOn && (customerVersion == null || customerVersion < version)) {

                    var localContext = this@MainMenuActivity
                    Toast.makeText(
                        localContext,
                        "Our terms and conditions have been updated, please accept the latest " +
                                "terms to participate in all offers in the program.",
                        Toast.LENGTH_LONG
                    ).show()

                    // Setting a plain WebViewClient keeps link loads inside this WebView, so the
                    // terms content shows inside the dialog.
                    var webView = WebView(localContext)
                    webView.webViewClient = object : WebViewClient() {} // To use current webview instead of launching chrome
                    webView.loadUrl(termObj.termsContent)

                    AlertDialog.Builder(localContext)
                        .setTitle(getString(R.string.terms_and_conditions))
                        .setCancelable(false)
                        .setView(webView)
                        .setPositiveButton(getString(R.string.accept)) { _, _ ->
                            viewModel.acceptTerms()
                        }
                        .setNegativeButton(getString(R.string.decline)) { _, _ ->
                        }
                        .show()
                }
            }
        }
    }

    /**
     * On activity resuming again.
     */
    override fun onResume() {
        super.onResume()

        // Terms are fetched again on every resume, which re-runs the terms observer.
        viewModel.fetchTerms()
        // With dynamic_nav_drawer on, the drawer is rebuilt on each resume from the current
        // binding so its contents are refreshed. The branch order follows onCreate except that
        // "Grid" is not tested here.
        if (viewModel.menuType == "Full") {
            if (getString(R.string.dynamic_nav_drawer) == "1") {
                val drawer = (binding as MainMenuLayoutFullScreenBinding).drawerLayout
                navDrawer =
                    NavigationDrawer(application, this, drawer)
            }
        } else if (viewModel.menuType == "Four") {
            if (getString(R.string.dynamic_nav_drawer) == "1") {
                val drawer = (binding as MainMenuLayout4ItemBinding).drawerLayout
                navDrawer =
                    NavigationDrawer(application, this, drawer)
            }
        } else if (viewModel.afsMainMenu) {
            if (getString(R.string.dynamic_nav_drawer) == "1") {
                val drawer = (binding as MainMenuLayoutAfsBinding).drawerLayout
                navDrawer =
                    NavigationDrawer(application, this, drawer)
            }
        } else if (viewModel.mainMenuRevision) {
            if (getString(R.string.dynamic_nav_drawer) == "1") {
                val drawer = (binding as MainMenuLayoutRevisedBinding).drawerLayout
                navDrawer =
                    NavigationDrawer(application, this, drawer)
            }
        }  else {
            if (getString(R.string.dynamic_nav_drawer) == "1") {
                val drawer = (binding as MainMenuLayoutBinding).drawerLayout
                navDrawer =
                    NavigationDrawer(application, this, drawer)
            }
        }

        // Rotation restarts after onPause cleared the handler. Banners are reloaded only when none
        // are held yet, so the list kept in the view model across pauses is reused.
        handler.postDelayed(bannerRunnable, 5000)
        val bannerList = viewModel.bannerList.value
        if (bannerList == null || bannerList.isEmpty()) {
            this.loadBannerImages()
        }

        // A logged-on user on the revised layout sees a barcode image generated from
        // frqShopperNum.
        if (viewModel.mainMenuRevision && viewModel.db.isLoggedOn) {
            (binding as MainMenuLayoutRevisedBinding).mainMenuBarcode.visibility = View.VISIBLE
            // Render the shopper barcode
            (binding as MainMenuLayoutRevisedBinding).mainMenuBarcode.setImageBitmap(
                BarcodeGenerator.generateBarcode(viewModel.db.frqShopperNum)
            )
        }

        // Check if we're employee mode still and start that back up if so.
        val employeeTestingDate = viewModel.sharedPref.getString("employeedate", " ")

        // Employee mode stays on only when the employee flag is set and a non-blank testing date
        // is stored. A missing date reads as the default " ", which is blank, so both prefs are
        // cleared and the mode is turned off.
        if (viewModel.sharedPref.getBoolean("employee", false) && employeeTestingDate != null && !employeeTestingDate.isBlank()) {
            viewModel.employeeMode = true
        } else {
            viewModel.sharedPref.edit().putBoolean("employee", false).apply()

            viewModel.sharedPref.edit().putString("employeedate", "")
                .apply()
            viewModel.employeeMode = false
        }

        // The API token is refreshed on resume only when the ValraRa API is in use and the token
        // has expired.
        if(getString(R.string.using_valrara_api) == "1" && ValraRaAPI.isValraRaAPITokenExpired(this)) {
            // The token is refreshed only when the ValraRa API is in use and ValraRaAPI reports
            // the token as expired.
            viewModel.refreshToken()
        }
    }

    /**
     * On activity being paused close the zoomed image and stop the banner rotation.
     */
    override fun onPause() {
        super.onPause()
        // Passing null closes the zoom overlay if it is open; since nothing is visible to show, it
        // never opens one.
        customZoomImage(null)
        // Clears every pending callback on the shared handler, which stops rotation until onResume
        // or nextImage posts again.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * State that the activity has been destroyed.
     */
    override fun onDestroy() {
        // Marks the screen as no longer alive before the superclass tears it down.
        Active = false
        super.onDestroy()
    }

    /**
     * Sync the drawer toggle state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        // Re-syncs the drawer toggle once the activity has finished its own post-create work.
        navDrawer.mDrawerToggle.syncState()
    }

    /**
     * Pass the configuration change on to the drawer toggle.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onRequestPermissionsResult(
        reqCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // requestCode is the one used when asking for storage permission in setupUI.
        if (reqCode == requestCode) {
            // Granted: the progress view is hidden and banners are loaded. Denied:
            // toggleProgress(true) hides the switcher, and then the progress view and counter are
            // made invisible, which leaves the banner area blank.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toggleProgress(false)
                this.loadBannerImages()
            } else {
                // toggleProgress(true) hides the image switcher and shows the progress view, which
                // the next line then makes invisible.
                toggleProgress(true)
                get(mainMenuProgress)?.visibility = View.INVISIBLE
                get(imageSwitcherCounter)?.visibility = View.INVISIBLE
            }
        } else {
            super.onRequestPermissionsResult(reqCode, permissions, grantResults)
        }
    }

    /**
     * Set the home menu to the correct menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The developer menu is used while the stored employee flag is on. Because
        // onCreateOptionsMenu usually runs once, a flag changed later takes effect only when the
        // menu is created again.
        if (viewModel.sharedPref.getBoolean("employee", false)) {
            menuInflater.inflate(R.menu.login_menu_developer, menu)
        } else {
            menuInflater.inflate(R.menu.login_menu, menu)
        }

        return true
    }

    /**
     * Configure the menu options before inflating them, and dynamically hiding ones as needed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Employee mode and troubleshooting entries are shown only when their resource flags are
        // "1". The push notifications entry is hidden when no topic is configured. All other items
        // keep the visibility set in the menu XML.
        if (getString(R.string.using_employee_mode) == "1" && getString(R.string.employeeModeMainMenu) == "1") {
            menu.findItem(R.id.employeeMode).isVisible = true
        }

        if (getString(R.string.show_troubleshooting) == "1") {
            menu.findItem(R.id.troubleshooting).isVisible = true
        }

        if (getString(R.string.topic_name) == "No Topic") {
            menu.findItem(R.id.pushNotifications).isVisible = false
        }

        return true
    }

    /**
     * Open up the proper menu option when an item is clicked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (navDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }

        // The drawer toggle has already been given the event; ids listed here return true, and
        // anything else goes to the superclass.
        when (item.itemId) {
            R.id.troubleshooting -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.troubleshooting))
                builder.setMessage(getString(R.string.troubleshooting_text)).show()
            }

            R.id.employeeMode -> {
                val employeeDialog = Dialog(this)
                employeeDialog.setCancelable(true)
                employeeDialog.setTitle("Enter Employee Password")
                val employeeDialogView = EmployeePassBinding.inflate(layoutInflater)
                employeeDialog.setContentView(employeeDialogView.root)

                employeeDialogView.employeeContinueButton.setOnClickListener {
                    val tstTxt = employeeDialogView.employeePass.text.toString()
                    // The entered password is checked against the employee_mode_pass string
                    // resource. A match opens the date picker, and an empty entry is always
                    // rejected.
                    if (tstTxt.isNotEmpty() && tstTxt == getString(R.string.employee_mode_pass)) {
                        setEmployeeDate()
                        employeeDialog.dismiss()
                    } else {
                        Toast.makeText(
                            this@MainMenuActivity,
                            "Employee password incorrect!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                employeeDialogView.employeeCancelButton.setOnClickListener { employeeDialog.dismiss() }

                employeeDialog.show()
                val employeePassWindow = employeeDialog.window
                // Setting the window layout after show() widens the dialog to the full screen
                // width, with height fitting its content.
                employeePassWindow?.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            R.id.changeDateOption -> setEmployeeDate()

            R.id.exitEmployee -> {
                viewModel.employeeMode = false

                viewModel.sharedPref.edit().putBoolean("employee", false).putString("employeedate", "")
                    .apply()
            }

            R.id.pushNotifications -> pushNotificationAlert()

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Open up the dialog box and set the employee mode date.
     */
    private fun setEmployeeDate() {
        // The dialog cannot be cancelled, so it closes only through its set-date button. Tapping
        // that button turns on the employee flag, stores the date and enables employee mode.
        val employeeDateDialog = Dialog(this@MainMenuActivity)
        employeeDateDialog.setCancelable(false)
        employeeDateDialog.setTitle("Enter Testing Date")
        val employeeDateView = EmployeeDateBinding.inflate(layoutInflater)
        employeeDateDialog.setContentView(employeeDateView.root)

        employeeDateView.employeeSetDateButton.setOnClickListener {
            viewModel.sharedPref.edit().putBoolean("employee", true).apply()

            // The DatePicker month starts at 0, so 1 is added and single digits are zero-padded.
            // Month index 2 becomes "03" and day 7 becomes "07", so the stored value is
            // year-MM-DD.
            val month1 = employeeDateView.employeeDate.month + 1
            var month = month1.toString()

            if (month1 < 10)
                month = "0$month"

            val day1 = employeeDateView.employeeDate.dayOfMonth
            var day = day1.toString()

            if (employeeDateView.employeeDate.dayOfMonth < 10) {
                day = "0$day"
            }

            // The date goes in a separate edit from the employee flag, so the two values are saved
            // by two separate apply calls.
            viewModel.sharedPref.edit()
                .putString("employeedate", employeeDateView.employeeDate.year.toString() + "-" + month + "-" + day)
                .apply()

            viewModel.employeeMode = true
            employeeDateDialog.dismiss()
        }
        employeeDateDialog.show()
    }

    /**
     * Have the user accept or decline push notifications.
     */
    private fun pushNotificationAlert() : AlertDialog {
        // Accept subscribes and decline unsubscribes from the configured topic, after making sure
        // the Firebase app is initialized. With "No Topic", both buttons do nothing. The returned
        // dialog is already shown.
        return AlertDialog.Builder(this@MainMenuActivity)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.push_notifications_first_time))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.accept)) { _, _ ->
                if (getString(R.string.topic_name) != "No Topic") {
                    FirebaseApp.initializeApp(this)
                    FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.topic_name))
                }
            }.setNegativeButton(getString(R.string.decline)) { _, _ ->
                if (getString(R.string.topic_name) != "No Topic") {
                    FirebaseApp.initializeApp(this)
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic(getString(R.string.topic_name))
                }
            }.show()
    }

    /**
     * Bring up a image in a zoomed fashion.
     */
    private fun customZoomImage(currentPic: Any?) {
        // Acts as a toggle. If the overlay is open, it is closed regardless of the argument, the
        // counter is shown again if enabled and the carousel advances; that step is skipped on
        // layouts that have no counter view.
        if (this.get(bigImageContainer)?.visibility == View.VISIBLE) {
            this.get(bigImageContainer)?.visibility = View.GONE
            val imageCounterView = this.get(imageSwitcherCounter)

            if (imageCounterView != null) {
                if (getString(R.string.usingImageSwitchCounter) == "1") {
                    imageCounterView.visibility = View.VISIBLE
                }

                this.nextImage(
                    true,
                    this.get(imageSwitcher) as ImageSwitcher,
                    this.get(imageSwitcherText) as TextView?,
                    this.get(imageSwitcherCounter) as ImageSwitcherCounter?
                )
            }
        } else {
            // A Drawable is shown as is. A String is treated as an image path: without "http" it
            // gets the CMS base address, and spaces become %20. A null argument only makes sure
            // the overlay is hidden.
            if (currentPic != null) {
                this.get(bigImageContainer)?.visibility = View.VISIBLE
                val imageCounterView = get(imageSwitcherCounter)
                if (imageCounterView != null && getString(R.string.usingImageSwitchCounter) == "1") {
                    imageCounterView.visibility = View.GONE
                }

                if (currentPic is Drawable) {
                    val imageBG: ImageView = this.get(bigImage) as ImageView
                    imageBG.setImageDrawable(currentPic)
                } else if (currentPic is String) {
                    val picLocation =
                        (if (currentPic.contains("http")) currentPic else "https://cms.storefront.example/$currentPic").replace(
                            " ",
                            "%20"
                        )

                    // The logo drawable is the error image Picasso shows if the download fails. If
                    // the logo cannot be loaded, no request is made and the overlay stays open
                    // with its previous content.
                    val placeHolderDrawable =
                        ResourcesCompat.getDrawable(resources, R.drawable.logo, null)
                    if (placeHolderDrawable != null) {
                        val imageBG: ImageView? = this.get(bigImage) as ImageView?
                        Picasso.get()
                            .load(picLocation)
                            .error(placeHolderDrawable)
                            .into(imageBG as ImageView?)
                    }
                }
            } else {
                this.get(bigImageContainer)?.visibility = View.GONE
            }
        }
    }

    /**
     * Switch to the image previous or after the current image being displayed.
     *
     * @param direction       True will go to the next image, false will revert to the previous image.
     * @param imageSwitcher   The overall reference to the holder for the image.
     * @param imageSwitcherText The text view being overlayed on top of the image.
     * @param imageSwitcherCounter The counter highlighting the current image.
     */
    private fun nextImage(
        direction: Boolean = true,
        imageSwitcher: ImageSwitcher?,
        imageSwitcherText: TextView?,
        imageSwitcherCounter: ImageSwitcherCounter?
    ) {
        // Stop the handler from figuring it out longer than we need to.
        handler.removeCallbacks(bannerRunnable)

        // Position arithmetic and loading happen only when a switcher exists; the runnable is
        // re-posted at the end in either case. Exceptions here are logged and do not stop the
        // rotation.
        if (imageSwitcher != null) {
            try {
                // Forward slides the new image in from the right and the old one out to the left;
                // backward uses the opposite pair, matching the finger's direction.
                if (direction) {
                    // Transition for right to left
                    imageSwitcher.inAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
                    imageSwitcher.outAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_out_left)

                    // Increase the position
                    viewModel.imageSwitcherPos++

                    // If we exceed the pos check size, just reset the pos to 0 to start it over.
                    if (viewModel.imageSwitcherPos >= (viewModel.bannerList.value?.size ?: 0)) {
                        // Wraps forward past the end. With 3 banners, index 2 plus 1 gives 3,
                        // which is at least the size, so it resets to 0. If there is no list, the
                        // size counts as 0 and the index resets to 0.
                        viewModel.imageSwitcherPos = 0
                    }
                } else {
                    // Transition for left to right
                    imageSwitcher.inAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
                    imageSwitcher.outAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.slide_out_right)

                    // Decrease the position
                    viewModel.imageSwitcherPos--

                    // If we flow under the size check, just automatically reset back to end of array.
                    if (viewModel.imageSwitcherPos < 0) {
                        // Wraps backward. With 3 banners, index 0 minus 1 gives -1 and resets to
                        // 2, the last index; with no list, it resets to 0.
                        viewModel.imageSwitcherPos = viewModel.bannerList.value?.size?.minus(1) ?: 0
                    }
                }

                viewModel.bannerList.value?.apply {
                    if (this.isNotEmpty()) {
                        // MRO banner paths are used as given. Other paths get %20 for spaces, the
                        // CMS base address when they lack "http", and, with custom AFS banners,
                        // "http" upgraded to "https" when "https" is missing.
                        val picLocation: String = when (getString(R.string.using_mro_banner) == "1") {
                            true -> this[viewModel.imageSwitcherPos].image
                            else ->this[viewModel.imageSwitcherPos].image.replace(" ", "%20").let {
                                var localString = it
                                if (!localString.contains("http")) {
                                    localString = "https://cms.storefront.example/$localString"
                                }

                                if (getString(R.string.using_afs_custom_banners)=="1") {
                                    if (!localString.contains("https")) {
                                        localString = localString.replace("http", "https")
                                    }
                                }
                                localString
                            }
                        }

                        picLocation.replace(" ", "%20")

                        // The description is rendered as compact HTML into the overlay text, if
                        // the layout has one. An empty description leaves the previous banner's
                        // text in place.
                        val imageDescription = this[viewModel.imageSwitcherPos].Description!!

                        if (imageDescription.isNotEmpty()) {
                            imageSwitcherText?.let {
                                imageSwitcherText.text =  HtmlCompat.fromHtml(imageDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            }
                        }

                        // Show the loaded bitmap in the image switcher
                        Picasso.get().load(picLocation).into(object : Target {
                            // Loading through a Target lets the result go through the
                            // ImageSwitcher, so its in and out animations play. If the load fails,
                            // the current image stays.
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                imageSwitcher.setImageDrawable(BitmapDrawable(imageSwitcher.resources, bitmap))
                            }

                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        })
                    } else {
                        Log.e("No Images to Load", "Whinneee")
                    }
                    // The counter is highlighted at the new index, even when the list was empty
                    // and the index was reset to 0.
                    if (getString(R.string.usingImageSwitchCounter) == "1") {
                        imageSwitcherCounter?.changeHighlight(viewModel.imageSwitcherPos)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Runtime Error", "Next Image 3")
            }
        }

        // Restart the handler for the next call.
        handler.postDelayed(bannerRunnable, 5000)
    }

    /**
     * Load in the banner images.
     */
    private fun loadBannerImages() {
        // The progress view stays on until the bannerList observer calls toggleProgress(false)
        // when data arrives.
        this.toggleProgress(true)
        viewModel.loadBannerImages()
    }

    /**
     * Toggle the visibility of the the progress indicator and banner images based on the passed in
     * toggle.
     *
     * @param toggle True to view the progress indicator and false to view the banner images.
     */
    private fun toggleProgress(toggle: Boolean) {
        // The switcher and progress view are shown in turn; the overlay text is switched with them
        // only for AFS custom banners. Views missing from the current layout are skipped by the
        // safe calls.
        if (toggle) {
            this.get(imageSwitcher)?.visibility = View.GONE

            if (getString(R.string.using_afs_custom_banners) == "1") {
                this.get(imageSwitcherText)?.visibility = View.GONE
            }

            this.get(mainMenuProgress)?.visibility = View.VISIBLE
        } else {
            this.get(imageSwitcher)?.visibility = View.VISIBLE

            if (getString(R.string.using_afs_custom_banners) =="1") {
                this.get(imageSwitcherText)?.visibility = View.VISIBLE
            }

            this.get(mainMenuProgress)?.visibility = View.GONE
        }
    }

    /**
     * Get the desired view based on the passed constant off the base layouts.
     *
     * @param choice The view to grab.
     * @return The correct view, or null if the layout has none.
     */
    private fun get(choice: String): View? {
        // Returns null when the current layout has no view for the key. For example, the grid
        // layout has no progress view or zoom overlay, and the full-screen layout has no counter
        // or grid, so callers must handle null.
        var response: View? = null
        // The branches follow the same precedence as onCreate, so each cast matches the binding
        // that was inflated.
        if (viewModel.menuType == "Grid") {
            when (choice) {
                gridView -> response = (binding as MainMenuGridBinding).gvMainMenu
                imageSwitcher -> response = (binding as MainMenuGridBinding).imageswitcher
                imageSwitcherCounter -> response = (binding as MainMenuGridBinding).imageSwitcherCounter
                imageSwitcherText -> response = (binding as MainMenuGridBinding).imageSwitcherText
                banner -> response = (binding as MainMenuGridBinding).ivBanner
                bannerLayout -> response = (binding as MainMenuGridBinding).bannerLayout
            }
        } else if (viewModel.menuType == "Full") {
            when (choice) {
                bigImageContainer -> response = (binding as MainMenuLayoutFullScreenBinding).bigImageContainer
                bigImage -> response = (binding as MainMenuLayoutFullScreenBinding).bigImage
                imageSwitcher -> response = (binding as MainMenuLayoutFullScreenBinding).imageswitcher
                mainMenuProgress -> response =
                    (binding as MainMenuLayoutFullScreenBinding).mainMenuProgress
                imageSwitcherText -> response = (binding as MainMenuLayoutFullScreenBinding).imageSwitcherText
                bigImageClose -> response = (binding as MainMenuLayoutFullScreenBinding).bigImageClose
            }
        } else if (viewModel.menuType == "Four") {
            when (choice) {
                bigImageContainer -> response = (binding as MainMenuLayout4ItemBinding).bigImageContainer
                bigImage -> response = (binding as MainMenuLayout4ItemBinding).bigImage
                gridView -> response = (binding as MainMenuLayout4ItemBinding).gridview
                imageSwitcher -> response = (binding as MainMenuLayout4ItemBinding).imageswitcher
                imageSwitcherCounter -> response = (binding as MainMenuLayout4ItemBinding).imageSwitcherCounter
                imageSwitcherText -> response = (binding as MainMenuLayout4ItemBinding).imageSwitcherText
                mainMenuProgress -> response = (binding as MainMenuLayout4ItemBinding).mainMenuProgress
                bigImageClose -> response = (binding as MainMenuLayout4ItemBinding).bigImageClose
            }
        } else if (viewModel.afsMainMenu) {
            when (choice) {
                bigImageContainer -> response = (binding as MainMenuLayoutAfsBinding).bigImageContainer
                bigImage -> response = (binding as MainMenuLayoutAfsBinding).bigImage
                imageSwitcher -> response = (binding as MainMenuLayoutAfsBinding).imageswitcher
                imageSwitcherCounter -> response = (binding as MainMenuLayoutAfsBinding).imageSwitcherCounter
                imageSwitcherText -> response = (binding as MainMenuLayoutAfsBinding).imageSwitcherText
                mainMenuProgress -> response = (binding as MainMenuLayoutAfsBinding).mainMenuProgress
                bigImageClose -> response = (binding as MainMenuLayoutAfsBinding).bigImageClose
            }
        } else if (viewModel.mainMenuRevision) {
            when (choice) {
                bigImageContainer -> response = (binding as MainMenuLayoutRevisedBinding).bigImageContainer
                bigImage -> response = (binding as MainMenuLayoutRevisedBinding).bigImage
                imageSwitcher -> response = (binding as MainMenuLayoutRevisedBinding).imageswitcher
                imageSwitcherCounter -> response = (binding as MainMenuLayoutRevisedBinding).imageSwitcherCounter
                mainMenuProgress -> response = (binding as MainMenuLayoutRevisedBinding).mainMenuProgress
                bigImageClose -> response = (binding as MainMenuLayoutRevisedBinding).bigImageClose
            }
        } else {
            when (choice) {
                bigImageContainer -> response = (binding as MainMenuLayoutBinding).bigImageContainer
                bigImage -> response = (binding as MainMenuLayoutBinding).bigImage
                gridView -> response = (binding as MainMenuLayoutBinding).gridview
                imageSwitcher -> response = (binding as MainMenuLayoutBinding).imageswitcher
                imageSwitcherCounter -> response = (binding as MainMenuLayoutBinding).imageSwitcherCounter
                imageSwitcherText -> response = (binding as MainMenuLayoutBinding).imageSwitcherText
                mainMenuProgress -> response = (binding as MainMenuLayoutBinding).mainMenuProgress
                bigImageClose -> response = (binding as MainMenuLayoutBinding).bigImageClose
            }
        }
        return response
    }
}
