/*
 * Shows one store's details: name, address, phone, map, weekly hours, flags and a button that
 * makes it the home store. onCreate inflates the binding, styles the static views, registers the
 * observer, and only then supplies the store. In multi-store mode the store comes from the
 * launching intent. In single-store mode it is looked up after the view model's fetch succeeds.
 * Each value posted to viewModel.detailStore reruns the observer, which fills the text views,
 * starts the map and asks the repository for hours. The hours rows are built on the UI thread when
 * the repository calls back.
 */
package valrara.cms.base.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import valrara.cms.base.R
import valrara.cms.base.databinding.StoreDetailLayoutRevisedBinding
import valrara.cms.base.models.StoreHours
import valrara.cms.base.models.Stores
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.StoreDetailViewModel
import valrara.cms.base.views.widgets.CustomFontTextView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import java.util.Locale

/**
 * Screen that works in either single-store or multi-store mode, chosen through
 * HomeStore.isSingleStore, and changes both its data source and its back navigation to match.
 */
class StoreDetailActivity : AppCompatActivity()
{
    /**
     * Assigned at the start of onCreate. setupUI, the observer and every callback read views
     * through it, so none of them may run earlier.
     */
    lateinit var binding : StoreDetailLayoutRevisedBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so detailStore, db and
     * storeRepo all come from one shared instance.
     */
    private val viewModel : StoreDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The content view must be set before setSupportActionBar, because the toolbar it installs
        // is taken from the inflated binding.
        binding = StoreDetailLayoutRevisedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply()
        {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            Utils.setCustomFontTitle(applicationContext, this@StoreDetailActivity, getString(R.string.store_detail_title))
        }

        // UI setup and the observer are registered before detailStore gets a value, so the first
        // store posted is rendered by the observer.
        setupUI()
        setupObservers()

        // Multi-store builds receive the chosen store as a Parcelable extra. Single-store builds
        // have no caller to pass one, so the store is fetched here instead.
        if (!HomeStore.isSingleStore(applicationContext))
        {
            // API 33 added the typed getParcelable overload. Older releases only have the untyped
            // generic form.
            if (Build.VERSION.SDK_INT >= 33)
            {
                viewModel.detailStore.value = intent.extras?.getParcelable("detailStore", Stores::class.java)
            }
            else
            {
                viewModel.detailStore.value = intent.extras?.getParcelable<Stores>("detailStore")
            }
        }
        else
        {
            // The callback may arrive off the main thread, so the result is handled inside
            // runOnUiThread. Only a Boolean true leads to the home store being posted. A false, a
            // non-Boolean model or an error leaves detailStore unset, and the screen keeps its
            // empty layout.
            viewModel.fetchStores(object : GenericCallback
            {
                override fun <T> handleResponse(model: T?, error: String?)
                {
                    runOnUiThread()
                    {
                        if (model is Boolean)
                        {
                            if (model)
                            {
                                // Setting the value on the main thread triggers the detailStore
                                // observer right away, because this activity is its lifecycle
                                // owner.
                                viewModel.detailStore.value = HomeStore.getHomeStore(applicationContext, viewModel.db)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * In single-store mode any menu item closes the screen. In multi-store mode only the Up button
     * (android.R.id.home) does, and other items go only to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (HomeStore.isSingleStore(applicationContext))
        {
            finish()
            super.onOptionsItemSelected(item)
        }
        else
        {
            when (item.itemId)
            {
                android.R.id.home ->
                {
                    finish()
                }
            }

            super.onOptionsItemSelected(item)
        }
    }

    private fun setupUI()
    {
        if (HomeStore.isSingleStore(applicationContext))
        {
            // With a single store there is nothing to choose between, so the home-store section
            // label is removed from layout entirely.
            binding.homeStoreST.visibility = View.GONE
        }

        // The string "None" means no custom font is configured. Any other value is treated as a
        // font file path under assets and applied to the static labels.
        if (getString(R.string.custom_font_2) != "None")
        {
            val tf = Typeface.createFromAsset(assets, getString(R.string.custom_font_2))

            binding.addressST.typeface = tf
            binding.storeDetailAddress.typeface = tf
            binding.storeDetailCityStateZip.typeface = tf
            binding.storeDetailPhone.typeface = tf
            binding.homeStoreST.typeface = tf
            binding.homeStoreButton.typeface = tf
            binding.storeHoursST.typeface = tf
            binding.amenitiesST.typeface = tf
        }
    }

    private fun setupObservers()
    {
        // The observer reruns for every store posted. It rebuilds the text, map marker, hours and
        // flags from that store alone.
        viewModel.detailStore.observe(this)
        { store ->

            setupMap(store)

            // Store Name
            var storeName = getString(R.string.store_locator_revised_app_name)

            // An empty app-name string means the store description is the whole title. For
            // example, an app name of "Foods" and a description of "Elm St" give "Foods Elm St".
            // If the description already appears inside the app name, the app name is used
            // unchanged.
            if (storeName.isEmpty())
            {
                storeName = store.description
            }
            else
            {
                if(!storeName.contains(store.description))
                {
                    storeName += " ${store.description}"
                }
            }

            binding.storeDetailName.text = storeName

            // Set Store Address Information
            binding.storeDetailAddress.text = store.address
            // The city, state and ZIP are joined as "city, state zip". For example, "Springfield",
            // "IL" and "62701" become "Springfield, IL 62701".
            binding.storeDetailCityStateZip.text = String.format("%s, %s %s", store.city, store.state, store.zip)

            // Set Store Phone Number
            binding.storeDetailPhone.text = if (Build.VERSION.SDK_INT >= 21)
            {
                // The country code of the default locale tells PhoneNumberUtils which national
                // format to apply to the raw number.
                PhoneNumberUtils.formatNumber(store.phone, Locale.getDefault().country)
            }
            else
            {
                PhoneNumberUtils.formatNumber(store.phone)
            }

            // Enable or Disable Home Store Ability
            if (HomeStore.isSingleStore(applicationContext))
            {
                // INVISIBLE keeps the button's space in the layout, whereas GONE on the label in
                // setupUI collapses it.
                binding.homeStoreButton.visibility = View.INVISIBLE
            }
            else
            {
                // The button is disabled and relabelled only when the saved home-store ID equals
                // this store's ID. With no saved ID, or a different one, it stays enabled.
                HomeStore.getHomeStoreID(applicationContext)?.let()
                {
                    if (it == store.storeID)
                    {
                        binding.homeStoreButton.isEnabled = false
                        binding.homeStoreButton.text = getString(R.string.store_home_store)
                    }
                }
            }

            // Set Home Store ID
            binding.homeStoreButton.setOnClickListener()
            {
                // Saving happens at most once per screen, because the button disables itself right
                // after setting the home store.
                if (binding.homeStoreButton.isEnabled)
                {
                    // Set Home Store ID
                    HomeStore.setHomeStore(applicationContext, store)

                    binding.homeStoreButton.isEnabled = false
                    binding.homeStoreButton.text = getString(R.string.store_home_store)

                    // Logged on and set as Home Store?
                    if (getString(R.string.using_valrara_api) == "1" && viewModel.db.isLoggedOn)
                    {
                        // The home store is already saved locally before this point. The server is
                        // told only when the API flag string is "1" and the user is logged on, and
                        // a server failure does not undo the local change.
                        viewModel.storeRepo.updateHomeStore(object : GenericCallback {
                            override fun <T> handleResponse(model: T?, error: String?) {
                                // Any model other than Boolean true, including null, shows the
                                // generic error message.
                                val message = if (model == true) getString(R.string.store_updated) else getString(R.string.generic_error)
                                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
                                    .setAction(getString(R.string.dismiss), null).show()
                            }
                        })
                    }
                }
            }

            // Get and display store hours
            viewModel.storeRepo.getStoreHours(store.storeID, object : GenericListCallback
            {
                // Only the first element's type is checked. An empty list or an error leaves the
                // hours views in their layout state.
                override fun <T> handleListResponse(list: MutableList<T>, error: String?)
                {
                    if (list.isNotEmpty())
                    {
                        // Store Hour Type?
                        if (list[0] is StoreHours)
                        {
                            // The views are touched inside runOnUiThread because the repository
                            // callback can run on another thread.
                            runOnUiThread()
                            {
                                binding.storeHoursST.visibility = View.VISIBLE
                                binding.storeHourLayout.visibility = View.VISIBLE
                                // Clearing first makes a repeat emission replace the rows instead
                                // of appending a second set.
                                binding.storeHourLayout.removeAllViews()

                                // Every StoreHours object in the list adds seven rows, Sunday
                                // through Saturday, so a list of two objects produces 14 rows.
                                for (obj in list)
                                {
                                    // Index i picks both the weekday label and the matching day
                                    // passed to getOpenHour and getCloseHour, so 0 pairs "Sunday"
                                    // with day 0.
                                    for (i in 0..6)
                                    {
                                        val ll = LinearLayout(applicationContext)
                                        ll.layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        ll.orientation = LinearLayout.HORIZONTAL

                                        // Week Day Column
                                        val weekDay = CustomFontTextView(applicationContext)
                                        weekDay.setTextColor(
                                            ResourcesCompat.getColor(
                                                resources,
                                                R.color.store_locator_detail_text,
                                                null
                                            )
                                        )
                                        weekDay.setTextSize(17F)
                                        // Both columns get weight 1.0, so each row splits its
                                        // width evenly between the day and the time.
                                        weekDay.layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0F
                                        )
                                        weekDay.text = when (i) {
                                            0 -> "Sunday"
                                            1 -> "Monday"
                                            2 -> "Tuesday"
                                            3 -> "Wednesday"
                                            4 -> "Thursday"
                                            5 -> "Friday"
                                            6 -> "Saturday"
                                            else -> ""
                                        }

                                        ll.addView(weekDay)

                                        // Opening Hours Column
                                        val time = CustomFontTextView(applicationContext)
                                        time.setTextColor(
                                            ResourcesCompat.getColor(
                                                resources,
                                                R.color.store_locator_detail_text,
                                                null
                                            )
                                        )
                                        time.setTextSize(17F)
                                        time.gravity = Gravity.END
                                        val params = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0F
                                        )

                                        // setMargins takes pixels, so the time column keeps a
                                        // 60-pixel gap on its right edge whatever the screen
                                        // density.
                                        params.setMargins(0, 0, 60, 0)

                                        time.layoutParams = params

                                        time.text = when (i) {
                                            // The opening and closing values are joined with a
                                            // hyphen. For example, open "8:00" and close "21:00"
                                            // on day 0 show "8:00-21:00" beside "Sunday".
                                            0 -> "${(obj as StoreHours).getOpenHour(0)}-${obj.getCloseHour(0)}"
                                            1 -> "${(obj as StoreHours).getOpenHour(1)}-${obj.getCloseHour(1)}"
                                            2 -> "${(obj as StoreHours).getOpenHour(2)}-${obj.getCloseHour(2)}"
                                            3 -> "${(obj as StoreHours).getOpenHour(3)}-${obj.getCloseHour(3)}"
                                            4 -> "${(obj as StoreHours).getOpenHour(4)}-${obj.getCloseHour(4)}"
                                            5 -> "${(obj as StoreHours).getOpenHour(5)}-${obj.getCloseHour(5)}"
                                            6 -> "${(obj as StoreHours).getOpenHour(6)}-${obj.getCloseHour(6)}"
                                            else -> ""
                                        }

                                        ll.addView(time)

                                        binding.storeHourLayout.addView(ll)
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // Display available flags for store
            if (getString(R.string.display_store_flags) == "1")
            {
                binding.storeFlagLayout.visibility = View.VISIBLE
                // The holder is emptied so a later store does not inherit flag views from the
                // previous one.
                binding.storeFlagHolder.removeAllViews()

                viewModel.db.getAllFlags().forEach()
                {
                    // The flags listed in the database are shown only if this store's flags
                    // contain the flag name. A null flags value makes the comparison false, so
                    // nothing is added for it.
                    if (store.flags?.contains(it.flagName) == true)
                    {
                        val textView = CustomFontTextView(this@StoreDetailActivity)
                        textView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )

                        textView.text = it.flagName
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.store_locator_detail_text, null
                            )
                        )
                        textView.setTextSize(17F)

                        binding.storeFlagHolder.addView(textView)
                    }
                }
            }
            // Special Flag for Store Offering WIC
            else if(getString(R.string.app_id) == "133")
            {
                // This branch runs only when the flag list is turned off and app_id matches this
                // single value. It adds one fixed image and one label rather than reading
                // store.flags.
                binding.storeFlagLayout.visibility = View.VISIBLE
                val iv = ImageView(this@StoreDetailActivity)

                // A fixed 100-pixel square with 5-pixel margins, which the label's 100-pixel
                // height below lines up with.
                val params = LinearLayout.LayoutParams(100, 100)
                params.setMargins(5, 5 ,5, 5)

                iv.layoutParams = params
                // Picasso loads the drawable asynchronously into the ImageView after it has been
                // added to the holder.
                Picasso.get().load(R.drawable.wic).into(iv)
                binding.storeFlagHolder.addView(iv)

                val textView = CustomFontTextView(this@StoreDetailActivity)

                val tvParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    100,
                )

                tvParams.setMargins(5, 5, 5, 0)
                textView.layoutParams = tvParams

                // One specific store ID gets the first label, and every other store gets the
                // second.
                if(store.storeID == "000005")
                {
                    textView.text = "Tribal Accepted"
                }
                else
                {
                    textView.text = "State & Tribal Accepted"
                }

                binding.storeFlagHolder.addView(textView)
            }
        }
    }

    /**
     * The map is drawn only when Google Play Services reports SUCCESS. Fixable failures show a
     * dialog, and any other status leaves the map fragment blank with no message.
     */
    private fun setupMap(store: Stores)
    {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(applicationContext)

        if (status == ConnectionResult.SUCCESS)
        {
            // getMapAsync delivers the GoogleMap later on the main thread, so the store passed in
            // is captured by the lambda for that call.
            val map = supportFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment
            map.getMapAsync()
            { googleMap ->

                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                )
                {
                    // The my-location layer is enabled only when fine or coarse location is
                    // already granted, since enabling it without either permission throws a
                    // SecurityException.
                    googleMap.isMyLocationEnabled = true
                }

                // The camera centres on the store's latitude and longitude at zoom 13, and a
                // marker is placed at the store's coordinates.
                val coordinates = LatLng(store.latitude, store.longitude)

                // Center, zoom and add marker to map
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 13.0F))
                googleMap.addMarker(MarkerOptions().position(store.coordinates))
            }
        }
        else
        {
            // These four statuses are ones the user can resolve by installing, updating or
            // enabling Play Services, which is why only they get a prompt.
            if (status == ConnectionResult.SERVICE_MISSING
                || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || status == ConnectionResult.SERVICE_DISABLED
                || status == ConnectionResult.SERVICE_INVALID
            )
            {
                // OK just dismisses the dialog. "Update Now" opens the Play Services listing in
                // the store app, and the status code in the message helps identify which failure
                // occurred.
                AlertDialog.Builder(this)
                    .setTitle("Google Play Services Required")
                    .setMessage("Google Play Services are required to view the map. \n\n Please install or update at your nearest convenience to view. \n\n Error Code $status")
                    .setPositiveButton(getString(R.string.ok), null)
                    .setNegativeButton("Update Now") { _, _ ->
                        try
                        {
                            // Without an app that handles the store link, startActivity throws.
                            // The exception is caught and printed, so the dialog closes without a
                            // crash.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.gms")
                                )
                            )
                        }
                        catch (e: Exception)
                        {
                            e.printStackTrace()
                        }
                    }
                    .setCancelable(true)
                    .show()
            }
        }
    }
}
