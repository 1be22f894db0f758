/*
 * Backs the main menu screen in two ways: it loads version, splash image, banner and terms data in
 * viewModelScope coroutines and exposes them as LiveData fields for the screen to observe, and it
 * turns a tapped grid label into the matching screen or web page. Network calls move to
 * Dispatchers.IO, and their results are set back on the coroutine's main dispatcher; banner
 * callbacks post their results instead. acceptTerms reads the version from the terms LiveData, so
 * fetchTerms must have loaded terms first or nothing is sent. Behaviour is mostly chosen by string
 * resources compared with "1", some read once at construction and others at each call. A failed
 * browser launch shows up as a displayMessage value and does not crash the app.
 */
package valrara.cms.base.viewmodels

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.Banner
import valrara.cms.base.models.Operations
import valrara.cms.base.models.SplashImage
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.networks.WebService
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.repositories.BannerRepository
import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.services.CMSFirebaseMessagingService
import valrara.cms.base.utils.ValraRaAPI
import valrara.cms.base.utils.Extensions.toAPIFormat
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.views.activities.AFSRewardActivity
import valrara.cms.base.views.activities.Account
import valrara.cms.base.views.activities.CouponRewardRedemption
import valrara.cms.base.views.activities.Coupons
import valrara.cms.base.views.activities.EcomMultipleFlyerSelection
import valrara.cms.base.views.activities.FrqShopperDiscounts
import valrara.cms.base.views.activities.Login
import valrara.cms.base.views.activities.MainMenuActivity
import valrara.cms.base.views.activities.PDFViewActivity
import valrara.cms.base.views.activities.QuotientCouponActivity
import valrara.cms.base.views.activities.RecipeLanding
import valrara.cms.base.views.activities.RewardsActivity
import valrara.cms.base.views.activities.SSOShoppingListLanding
import valrara.cms.base.views.activities.SegmentSelection
import valrara.cms.base.views.activities.ShopToCookFlyer
import valrara.cms.base.views.activities.ShoppingList
import valrara.cms.base.views.activities.StoreDetailActivity
import valrara.cms.base.views.activities.StoreLocator
import valrara.cms.base.views.activities.WebViewActivity
import valrara.cms.base.views.activities.WeeklyAdActivity
import valrara.cms.base.views.activities.YoutechCouponClippingCategorized
import valrara.cms.base.views.widgets.HTMLView
import valrara.cms.base.views.widgets.MiscImageView

import com.google.gson.Gson

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every Intent here is started through app, the application context, so each one carries
 * FLAG_ACTIVITY_NEW_TASK. The activity passed to redirect is only used to build intents, dialogs
 * and toasts, and to read some strings.
 */
class MainMenuViewModel(val app: Application) : AndroidViewModel(app) {

    init {
        // Runs once per ViewModel instance, before any of the loaders below can be called.
        CMSFirebaseMessagingService.setupChannel(app)
    }

    var employeeMode = false
    var imageSwitcherPos = 0

    /**
     * Holds the result of the version check. It is created on first access and set only by
     * loadData.
     */
    val versionNum: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Set by loadData after the version check has finished.
     */
    val splashImage: MutableLiveData<SplashImage> by lazy {
        MutableLiveData<SplashImage>()
    }

    /**
     * Filled by loadBannerImages through postValue from the repository callback. A callback that
     * delivers a null list leaves the previous value in place.
     */
    val bannerList: MutableLiveData<List<Banner>> by lazy {
        MutableLiveData<List<Banner>>()
    }

    /**
     * Holds user-facing messages, namely the banner load failure and the no-browser message from
     * redirect. Observers only see the latest value.
     */
    val displayMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Set by loadTerms. acceptTerms reads the version to accept from here.
     */
    val terms: MutableLiveData<TermsResponse> by lazy {
        MutableLiveData<TermsResponse>()
    }

    /**
     * Created on first use. redirect builds separate LoyaltyRepository instances for its log calls
     * and does not use this one.
     */
    private val loyaltyRepo by lazy {  LoyaltyRepository(app) }
    private val bannerRepo by lazy {  BannerRepository.getInstance(app) }
    /**
     * Supplies frqShopperNum and the isLoggedOn checks. It is first created when one of those
     * calls runs.
     */
    val db by lazy { SQLDbHelper.getDbHelper(app) }

    /**
     * These three values are read once when the ViewModel is built. The first two compare the
     * resource text with "1", so any other text, such as "true", counts as off.
     */
    val afsMainMenu = app.getString(R.string.afs_main_menu) == "1"
    val mainMenuRevision = app.getString(R.string.using_main_menu_revision) == "1"
    val menuType = app.getString(R.string.main_menu_style)
    /**
     * This one preferences file holds both the stored SplashID and the serialized terms.
     */
    val sharedPref = app.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
    /**
     * Builds a banner folder path under the app's external files dir, with one folder per app_id.
     * A File object is only a path, so nothing is created on disk here.
     */
    val dir = File(app.getExternalFilesDir(null)?.absolutePath + "/CmsData/Banners/CMSDATA${app.getString(R.string.app_id)}")

    /**
     * The steps run in order inside one coroutine: version check, then splash image, then the
     * launch log. Each IO call finishes before the next one starts, and an exception from any of
     * them ends the coroutine and skips the remaining steps.
     */
    fun loadData() = viewModelScope.launch {
        // The token is expired before the first suspension, so while still in onCreate: the
        // calls below run off the main thread, and a token fetched from onResume stays cached.
        ValraRaAPI.expireToken(app)
        // withContext returns the web service result and resumes on the main dispatcher, which is
        // why value is set directly here rather than posted.
        versionNum.value = withContext(Dispatchers.IO) { WebService.checkVersionWebService(app.getString(R.string.app_id)) }
        splashImage.value = withContext(Dispatchers.IO) { WebService.getSplashImagesWS(app.getString(R.string.app_id)) }
        // A failed ANDROID_ID lookup is caught. The launch log is still sent, with an empty device
        // id, rather than skipped.
        val deviceID = try { Settings.Secure.getString(app.contentResolver,Settings.Secure.ANDROID_ID) } catch (ex: Exception) { ex.printStackTrace(); "" }
        // Records the app launch against the current frqShopperNum, using the log_app_launch text
        // as the activity name.
        withContext(Dispatchers.IO) { WebService.logActivity(app, app.getString(R.string.app_id), deviceID, db.frqShopperNum, app.getString(R.string.log_app_launch)) }
    }

    /**
     * Does nothing unless using_terms is "1". loadTerms starts its own coroutine on
     * viewModelScope, so the Job returned here completes before the terms arrive.
     */
    fun fetchTerms() = viewModelScope.launch {
        if (app.getString(R.string.using_terms) == "1") {
            loadTerms()
        }
    }

    fun refreshToken() = viewModelScope.launch {
        loyaltyRepo.refreshToken()
    }

    /**
     * Picks one of three banner sources. All three report through the same callback, so the
     * results are handled identically whichever source answered.
     */
    fun loadBannerImages() = viewModelScope.launch {
        val callback = object : GenericListCallback {
            // postValue works from any thread, so this handler is correct whatever thread the
            // repository calls back on.
            override fun <T> handleListResponse(list: List<T?>?, error: String?) {
                // An error and a list can arrive together: in that case the message is posted and
                // the list is still published. Example: error "timeout" with a null list posts
                // only the message and leaves bannerList as it was.
                if (!error.isNullOrEmpty()) {
                    displayMessage.postValue(app.getString(R.string.unable_load_banner_img))
                }
                // Drops any element that is not a Banner, including nulls. Example: a list of
                // [Banner, null] publishes a one-item list.
                val banners: List<Banner> = list?.filterIsInstance<Banner>().orEmpty()
                // A non-null but empty list still clears the banners, while a null list keeps the
                // previous ones.
                if (list != null) {
                    bannerList.postValue(banners)
                }
            }
        }
        // Order matters here: using_mro_banner takes precedence over the app_id check below.
        if (app.getString(R.string.using_mro_banner) == "1") {
            loyaltyRepo.loadAFSBannerImages(callback)
        } else {
            val appId = app.getString(R.string.app_id)
            // For these two app ids, banners are requested for today's date in API format, with
            // null as the second argument. Every other app loads them from the URL-based source.
            if (listOf("12", "96").contains(appId)) {
                bannerRepo.getBannerImages(Date().toAPIFormat(), null, callback)
            } else {
                bannerRepo.loadBannerImagesFromUrl(callback)
            }
        }
    }


    /**
     * Started from fetchTerms as a separate coroutine. The response body is stored in terms and
     * then saved as JSON under "termsResponse".
     */
    private fun loadTerms() = viewModelScope.launch {
        val response = loyaltyRepo.getTerms(db.frqShopperNum)

        // Without a body the stored terms are left untouched
        terms.value = response.body ?: return@launch
        // Serializes the terms.value set on the line above, so it cannot be null at this point.
        sharedPref.edit().putString("termsResponse", Gson().toJson(terms.value)).apply()
    }

    /**
     * Sends nothing unless the user is logged on and terms has been loaded with a non-empty
     * currentTermsList. The version accepted is the currentVersion of the first entry.
     */
    fun acceptTerms() = viewModelScope.launch {
        if (db.isLoggedOn()) {
            val termsVersion = terms.value?.let {
                // getOrNull(0) keeps an empty list from throwing. The elvis then ends the
                // coroutine quietly, and a null currentVersion ends it the same way.
                it.currentTermsList.getOrNull(0)?.currentVersion
            } ?: return@launch
            loyaltyRepo.acceptTerms(db.frqShopperNum, termsVersion)
        }
    }

    /**
     * Reports whether id differs from the last stored SplashID, storing it when it does, so each
     * new id returns true once. Example: with 5 stored, a call with 7 stores 7 and returns true,
     * and a second call with 7 returns false. On a fresh install the default -1 makes any id
     * except -1 return true.
     */
    fun checkSpotlightImage(id: Int): Boolean {
        var retval = false
        if (id != sharedPref.getInt("SplashID", -1)) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next call already sees the new id.
            sharedPref.edit().putInt("SplashID", id).apply()
            retval = true
        }

        return retval
    }

    /**
     * Maps a grid label to a destination by exact, case-sensitive string match, including the
     * label that contains a newline. Labels that match no branch are only logged. Within a branch,
     * flags are tested top to bottom and the first one equal to "1" decides.
     */
    fun redirect(gridName: String, activity: MainMenuActivity) {
        // Coupon flags are tested in this order and the first "1" wins. If none is set, the app-id
        // check runs next, and the plain Coupons screen is the final default.
        if (gridName == "Extreme Coupons" || gridName == "Coupons" || gridName == "Specials" || gridName == "Offers" || gridName == "Digital Coupons" || gridName == "Deals" || gridName == "Ad Specials") {
            if (app.getString(R.string.using_youtech_coupons) == "1") {
                val couponIntent = Intent(activity, YoutechCouponClippingCategorized::class.java)
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(couponIntent)
            } else if (app.getString(R.string.coupon_page_to_frq_shopper) == "1") {
                // The discounts screen needs a signed-in user. Otherwise a dialog offers the Login
                // screen, and Cancel just closes it.
                if (db.isLoggedOn()) {
                    val couponIntent = Intent(activity, FrqShopperDiscounts::class.java)
                    couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(couponIntent)
                } else {
                    // The dialog is built on the activity because a dialog needs an activity
                    // window; the application context cannot host it.
                    val dialogBuilder =
                        AlertDialog.Builder(activity)
                    dialogBuilder.setTitle(app.getString(R.string.sign_in_required))
                    dialogBuilder
                        .setMessage(app.getString(R.string.coupon_login_required))
                        .setCancelable(true)
                        .setPositiveButton(
                            app.getString(R.string.ok)
                        ) { _, _ ->
                            val signInIntent =
                                Intent(
                                    activity,
                                    Login::class.java
                                )
                            signInIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            app.startActivity(signInIntent)
                        }
                        .setNegativeButton(
                            app.getString(R.string.cancel),
                            null
                        )
                    val alert = dialogBuilder.create()
                    alert.show()
                }
            } else if (app.getString(R.string.using_quotient_coupons) == "1") {
                val couponIntent = Intent(app, QuotientCouponActivity::class.java)
                couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(couponIntent)
            } else if (app.getString(R.string.coupon_page_navigate_to_webpage) == "1") {
                // coupon_page_url either opens in an external app or is shown inside
                // WebViewActivity with a Title extra.
                if (app.getString(R.string.coupon_page_url_launch_externally) == "1") {
                    val couponIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(app.getString(R.string.coupon_page_url))
                    )
                    couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // startActivity throws when no installed app can handle ACTION_VIEW. The error
                    // is turned into the no_web_browser message instead of a crash.
                    try {
                        app.startActivity(couponIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        displayMessage.value = app.getString(R.string.no_web_browser)
                    }
                } else {
                    val couponIntent =
                        Intent(activity, WebViewActivity::class.java)
                    couponIntent.putExtra(
                        "URL",
                        app.getString(R.string.coupon_page_url)
                    )
                    couponIntent.putExtra("Title", app.getString(R.string.coupons_title))
                    couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(couponIntent)
                }
            } else if (app.resources.getString(R.string.app_id) == "19") {
                val couponIntent = Intent(activity, WebViewActivity::class.java)
                couponIntent.putExtra("URL", "http://www.coupons.example/digital-coupons.html")
                couponIntent.putExtra("Title", "Coupons")
                couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(couponIntent)
            } else {
                val couponIntent = Intent(activity, Coupons::class.java)
                couponIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(couponIntent)
            }
        } else if (gridName == "Interests") {
            // Interests need a signed-in user. Otherwise only a toast is shown and nothing opens.
            if (db.isLoggedOn()) {
                val interestsIntent =
                    Intent(activity, SegmentSelection::class.java)
                interestsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(interestsIntent)
            } else {
                Toast.makeText(activity, "Please sign in to manage Interests!", Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (gridName == "Catering Menu" || gridName == "Lunch Menus" || gridName == "Freezer/Grill Packages" || gridName == "Advertisements, Specials") {
            // Only Catering Menu can go to an external link, and only when catering_menu_from_link
            // is "1". The other three labels, and Catering Menu without the flag, open
            // PDFViewActivity.
            if (gridName == "Catering Menu" && app.getString(R.string.catering_menu_from_link) == "1") {
                val cateringIntent = Intent(
                    Intent.ACTION_VIEW,
                     Uri.parse(app.getString(R.string.catering_menu_link))
                )
                cateringIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    app.startActivity(cateringIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    displayMessage.value = app.getString(R.string.no_web_browser)
                }

            } else {
                val cateringIntent = Intent(activity, PDFViewActivity::class.java)
                // ccPriority and title both come from the label: Catering Menu gives 1, Lunch
                // Menus 2, Freezer/Grill Packages 3 and Advertisements, Specials 4, all passed as
                // strings. Example: Lunch Menus sends ccPriority "2".
                when (gridName) {
                    "Freezer/Grill Packages" -> {
                        cateringIntent.putExtra("ccPriority", "3")
                        cateringIntent.putExtra("title", "Freezer/Grill Packages")
                    }
                    "Catering Menu" -> {
                        cateringIntent.putExtra("ccPriority", "1")
                        cateringIntent.putExtra("title", "Catering Menu")
                    }
                    "Advertisements, Specials" -> {
                        cateringIntent.putExtra("ccPriority", "4")
                        cateringIntent.putExtra("title", "Advertisements, Specials")
                    }
                    "Lunch Menus" -> {
                        cateringIntent.putExtra("ccPriority", "2")
                        cateringIntent.putExtra("title", "Lunch Menus")
                    }
                }
                cateringIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(cateringIntent)
            }

        } else {
            if (gridName == "Website" || gridName == "Directions" || gridName == "Skip") {
                var url = ""
                try {
                    url = activity.getString(R.string.website_url)
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (url.isNotEmpty()) {
                    val websiteIntent = Intent(Intent.ACTION_VIEW)
                    websiteIntent.data = Uri.parse(url)
                    websiteIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        app.startActivity(websiteIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        displayMessage.value = app.getString(R.string.no_web_browser)
                    }
                }
            } else if (gridName == "IGA Better Choices" || gridName == "Pharmacy" || gridName == "Prescription Refills") {
                // The pharmacy operation is logged before the link is checked, so the log happens
                // even when website_4 is "0" and nothing opens.
                LoyaltyRepository(app).log(Operations.PHARMACY)
                var url = ""
                try {
                    url = activity.getString(R.string.website_4)
                    // "0" marks a disabled link and is left as it is
                    if (url != "0" && !url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // One app id opens the link in an external browser. Every other app shows it in
                // WebViewActivity, titled website_4_title.
                if (url != "0") {
                    if (app.getString(R.string.app_id) == "48") {
                        val pharmacyIntent = Intent(Intent.ACTION_VIEW)
                        pharmacyIntent.data = Uri.parse(url)
                        pharmacyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            app.startActivity(pharmacyIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            displayMessage.value = app.getString(R.string.no_web_browser)
                        }
                    } else {
                        val pharmacyIntent = Intent(app, WebViewActivity::class.java)
                        pharmacyIntent.putExtra("URL", url)
                        pharmacyIntent.putExtra("Title", activity.getString(R.string.website_4_title))
                        pharmacyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(pharmacyIntent)
                    }
                }

            } else if (gridName == "Weekend Blowouts") {
                // This label always opens WeeklyAdActivity, with none of the flag checks used for
                // the other ad labels.
                val adIntent = Intent(app, WeeklyAdActivity::class.java)
                adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(adIntent)
            } else if (gridName == "Weekly Ads" || gridName == "Bi-Weekly Ad" || gridName == "Monthly Ads" || gridName == "Weekly Ad" || gridName == "What's Fresh?" || gridName == "Especiales" || gridName == "Weekly Bulletin") {
                // Logs the ads operation, then tries these in order: weekly_ad_to_url (external or
                // in-app), the HTML view flag or one app id, the shop-to-cook flyer flag, the ecom
                // flag, and finally the default WeeklyAdActivity.
                LoyaltyRepository(app).log(Operations.ADS)
                if (app.resources.getString(R.string.weekly_ad_to_url) == "1") {
                    if (app.getString(R.string.weekly_ad_url_launch_external) == "1") {
                        val adIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(app.getString(R.string.weekly_ad_url))
                        )
                        adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            app.startActivity(adIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            displayMessage.value = app.getString(R.string.no_web_browser)
                        }

                    } else {
                        val adIntent = Intent(app, WebViewActivity::class.java)
                        adIntent.putExtra("URL", activity.getString(R.string.weekly_ad_url))
                        adIntent.putExtra(
                            "Title",
                            activity.getString(R.string.ad_activity_url_title)
                        )
                        adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(adIntent)
                    }
                } else if (activity.getString(R.string.weekly_ad_to_html_view) == "1" || app.getString(
                        R.string.app_id) == "19") {
                    val adIntent = Intent(app, HTMLView::class.java)
                    adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(adIntent)
                } else if (app.resources.getString(R.string.using_shoptocook_flyer) == "1") {
                    val adIntent = Intent(app, ShopToCookFlyer::class.java)
                    adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(adIntent)
                } else if (activity.getString(R.string.using_ecom) == "1") {
                    // Ecom flyers need a home store unless the app has a single store. Without
                    // one, a dialog sends the user to StoreLocator and the flyer does not open.
                    if (HomeStore.getHomeStore(activity, db) == null && !HomeStore.isSingleStore(
                            activity.applicationContext
                        )
                    ) {
                        val builder = android.app.AlertDialog.Builder(activity)
                        builder.setTitle("Store Selection Required")
                        builder.setMessage(activity.getString(R.string.store_selection_required_message))
                        builder.setCancelable(true)
                        builder.setPositiveButton(
                            "OK"
                        ) { _, _ ->
                            val storeLocatorIntent =
                                Intent(
                                    activity,
                                    StoreLocator::class.java
                                )
                            storeLocatorIntent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            app.startActivity(storeLocatorIntent)
                        }
                        builder.setNegativeButton("Cancel", null)
                        val alert = builder.create()
                        alert.show()
                    } else {
                        val adIntent = Intent(app, EcomMultipleFlyerSelection::class.java)
                        adIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(adIntent)
                    }
                } else {
                    val adIntent = Intent(activity, WeeklyAdActivity::class.java)
                    // REORDER_TO_FRONT brings a running WeeklyAdActivity forward instead of
                    // stacking a new one. NEW_TASK is then added with or, so the first flag is
                    // kept.
                    adIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    adIntent.flags = adIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(adIntent)
                }
            } else if (gridName == "Store Locator" || gridName == "Store Locations" || gridName == "Store Info" || gridName == "Store Information" || gridName == "Encuentra tu tienda") {
                // A single-store app goes straight to that store's details. Otherwise the locator
                // lets the user pick a store.
                if (HomeStore.isSingleStore(app)) {
                    val storeIntent =
                        Intent(activity, StoreDetailActivity::class.java)
                    storeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(storeIntent)
                } else {
                    val storeIntent =
                        Intent(activity, StoreLocator::class.java)
                    storeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(storeIntent)
                }
            } else if (gridName == "Shopping List" || gridName == "Grocery List" || gridName == "Mi Lista" || gridName == "My List") {
                // The API-backed list is used when using_valrara_api_shopping_list is "1", and the
                // local ShoppingList otherwise.
                if (activity.getString(R.string.using_valrara_api_shopping_list) == "1") {
                    val myListIntent =
                        Intent(activity, SSOShoppingListLanding::class.java)
                    myListIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(myListIntent)
                } else {
                    val myListIntent = Intent(activity, ShoppingList::class.java)
                    myListIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(myListIntent)
                }
            } else if (gridName == "My Rewards") {
                // My Rewards opens the redemption screen, which is a different screen from the one
                // the Receipts and Rewards labels use.
                val rewardsIntent = Intent(activity, CouponRewardRedemption::class.java)
                rewardsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(rewardsIntent)
            } else if (gridName == "Receipts" || gridName == "Receipts/Redemptions") {
                val receiptsIntent = Intent(activity, RewardsActivity::class.java)
                receiptsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Setting the receipts_only extra to true is what separates this launch from the
                // Rewards label below, which opens the same activity without it.
                receiptsIntent.putExtra("receipts_only", true)
                app.startActivity(receiptsIntent)
            } else if (gridName == "Deli Menu") {
                var url = ""
                try {
                    // Deli Menu applies the same "0" and scheme handling as the pharmacy link, and
                    // website_3_launch_external chooses between browser and web view.
                    url = activity.getString(R.string.website_3)
                    if (url != "0" && !url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (url != "0") {
                    if (app.getString(R.string.website_3_launch_external) == "1") {
                        val deliIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        deliIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            app.startActivity(deliIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            displayMessage.value = app.getString(R.string.no_web_browser)
                        }
                    } else {
                        val deliIntent = Intent(activity, WebViewActivity::class.java)
                        deliIntent.putExtra("URL", url)
                        deliIntent.putExtra("Title", app.resources.getString(R.string.website_3_title))
                        deliIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(deliIntent)
                    }
                }
            } else if (gridName == "Rewards" || gridName == "PLUS & Coupons" || gridName == "Diorio's Perks" || gridName == "Perks & Coupons") {
                // One app id gets only a toast. Other apps go by the loyalty rewards flag, then
                // the reward redesign flag, and finally website_3 in WebViewActivity.
                if (activity.getString(R.string.app_id) == "133") {
                    Toast.makeText(app, "Feature coming soon!", Toast.LENGTH_SHORT).show()
                } else if (app.getString(R.string.using_valrara_loyalty_rewards) == "1") {
                    val rewardsIntent = Intent(activity, RewardsActivity::class.java)
                    rewardsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(rewardsIntent)
                } else if (app.getString(R.string.using_afs_reward_redesign) == "1") {
                    val rewardIntent = Intent(activity, AFSRewardActivity::class.java)
                    rewardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(rewardIntent)
                } else {
                    var url = ""
                    try {
                        url = activity.getString(R.string.website_3)
                        if (url != "0" && !url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://$url"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (url != "0") {
                        val rewardsIntent = Intent(activity, WebViewActivity::class.java)
                        rewardsIntent.putExtra("URL", url)
                        rewardsIntent.putExtra("Title", "Rewards")
                        rewardsIntent.putExtra("Title", app.resources.getString(R.string.website_3_title))
                        rewardsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(rewardsIntent)
                    }
                }
            } else if (gridName == "Online Shopping" || gridName == "Online Ordering" || gridName == "Online \nShopping" || gridName == "Shopping" || gridName == "Asian Island" || gridName == "Curbside") {
                // All six labels use website_2 with the same "0" and scheme rules.
                // website_2_launch_external chooses between browser and in-app web view.
                var url = ""
                try {
                    url = activity.getString(R.string.website_2)
                    if (url != "0" && !url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (url != "0") {
                    if (app.getString(R.string.website_2_launch_external) == "1") {
                        val onlineIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        onlineIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            app.startActivity(onlineIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            displayMessage.value = app.getString(R.string.no_web_browser)
                        }
                    } else {
                        val onlineIntent = Intent(activity, WebViewActivity::class.java)
                        onlineIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        onlineIntent.putExtra("URL", url)
                        onlineIntent.putExtra("Title", app.resources.getString(R.string.website_2_title))
                        app.startActivity(onlineIntent)
                    }
                }
            } else if (gridName == "Recipes" || gridName == "Alfredo's Recipes") {
                // Logs the recipes operation. recipe_navigate_to_url then chooses between the web
                // view with recipe_url and the RecipeLanding screen.
                LoyaltyRepository(app).log(Operations.RECIPES)
                if (app.getString(R.string.recipe_navigate_to_url) == "1") {
                    val recipeIntent = Intent(app, WebViewActivity::class.java)
                    recipeIntent.putExtra("URL", activity.getString(R.string.recipe_url))
                    recipeIntent.putExtra("Title", activity.getString(R.string.recipes_title))
                    recipeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(recipeIntent)
                } else {
                    val recipeIntent = Intent(activity, RecipeLanding::class.java)
                    recipeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(recipeIntent)
                }
            } else if (gridName == "What's for Dinner?" || gridName == "Seminars" || gridName == "Bonus Coupons") {
                // Three labels share MiscImageView and pass no extra, so this intent does not tell
                // the screen which label was tapped.
                val dinnerIntent = Intent(activity, MiscImageView::class.java)
                dinnerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(dinnerIntent)
            } else if (gridName == "News" || gridName == "Online Floral") {
                val newsIntent = Intent(activity, WebViewActivity::class.java)
                // website_5 is passed as it is, without the scheme prefix applied to the other
                // links.
                newsIntent.putExtra("URL", app.getString(R.string.website_5))
                newsIntent.putExtra("Title", app.getString(R.string.website_5_title))
                newsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(newsIntent)
            } else if (gridName == "Richmond Bottle Shop") {
                // Opens HTMLView, the same screen that one of the weekly ad paths uses.
                val bottleIntent = Intent(activity, HTMLView::class.java)
                bottleIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(bottleIntent)
            } else if (gridName == "Login" || gridName == "Log In" || gridName == "Ingresar") {
                val loginIntent = Intent(activity, Login::class.java)
                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(loginIntent)
            } else if (gridName == "Account" || gridName == "My Account") {

                // When using_valrara_api is not "1", Account falls back to the Login screen.
                if (app.getString(R.string.using_valrara_api) == "1") {
                    val accountIntent = Intent(activity, Account::class.java)
                    accountIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(accountIntent)
                } else {
                    val accountIntent = Intent(activity, Login::class.java)
                    accountIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(accountIntent)
                }
            } else if (gridName == "Email Sign-up") {
                // email_signup always opens in an external app; there is no in-app web view option
                // for this label.
                val signupIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(app.getString(R.string.email_signup))
                )
                signupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    app.startActivity(signupIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    displayMessage.value = app.getString(R.string.no_web_browser)
                }

            } else if (gridName == "Coupon Finder") {
                val couponner = Intent(app, QuotientCouponActivity::class.java)
                couponner.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Opens the same activity as one of the coupon paths, marked with CouponFinder set
                // to true.
                couponner.putExtra("CouponFinder", true)
                app.startActivity(couponner)
            } else if (gridName == "Careers") {
                val url = app.getString(R.string.careers_url)

                // An empty careers_url makes this label do nothing. If the external launch fails,
                // the error is only printed and no message is shown.
                if (url.isNotEmpty()) {
                    if (app.getString(R.string.careers_launch_externally) == "1") {
                        val careerIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        careerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            app.startActivity(careerIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        val careerIntent = Intent(app, WebViewActivity::class.java)
                        careerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        careerIntent.putExtra("URL", url)
                        careerIntent.putExtra("Title", app.getString(R.string.careers))
                        app.startActivity(careerIntent)
                    }
                }
            } else {
                // Labels that match no branch end here and are logged under the tag Redirect
                // Failure. Nothing is shown to the user.
                Log.e("Redirect Failure", gridName)
            }
        }
    }
}
