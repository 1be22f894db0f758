package valrara.cms.base.views.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import valrara.cms.base.R
import valrara.cms.base.adapters.ItemFinderExpandableListAdapter
import valrara.cms.base.databinding.ActivityItemFinderBinding
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.ItemFinderViewModel
import valrara.cms.base.views.widgets.NavigationDrawer

import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Activity for querying items in a store database.
 */
class ItemFinderActivity : AppCompatActivity() {
    private lateinit var binding: ActivityItemFinderBinding
    private val viewModel: ItemFinderViewModel by viewModels()
    private lateinit var navDrawer: NavigationDrawer
    private var progressDialog: AlertDialog? = null

    /**
     * Receives barcode UPC contents from launched scanner Activity result.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        progressDialog?.dismiss()
        // A cancelled scan returns no contents
        val contents = result.contents ?: return@registerForActivityResult
        // Drops the last character, the UPC check digit: a 12-digit UPC-A "012345678905" becomes
        // the 11 digits "01234567890".
        var upc: StringBuilder = StringBuilder(contents.substring(0, contents.length - 1))

        // UPC-E values go through Utils.expandUPC and are searched without the 15-character
        // padding applied below.
        if (result.formatName == "UPC_E") {
            upc = StringBuilder(Utils.expandUPC(upc.toString()))
            itemSearch(upc.toString())
        } else {
            // Codes starting with "2" keep only their first six digits, and the remaining five are
            // zeroed. A "0" is then prepended, so "21234512345" becomes "021234500000".
            if (upc.length == 11 && upc.substring(0, 1) == "2") {
                upc = StringBuilder(upc.substring(0, 6) + "00000")
                upc.reverse().append("0").reverse()
            }
            // Scanned codes are left-padded with zeros to 15 characters, so "01234567890" is
            // searched as "000001234567890". Typed searches are sent unpadded.
            itemSearch(upc.toString().padStart(15, '0'))
        }
    }

    /**
     * Called when the item finder activity is created. Sets up the action bar drawer and initializes UI.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down,
     * then this Bundle contains the data it most recently supplied in [onSaveInstanceState].
     * If the activity was returning from the exit animation of a previous instance, and the
     * previous instance has exited, then passing `null` to this parameter can be used to
     * start the activity from scratch.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val drawerLayout: View = binding.drawerLayout
        navDrawer = NavigationDrawer(this.application, this, drawerLayout)

        setupActionBar()

        checkHomeStore()
        setupUI()
        setObservers()
    }

    /**
     * To function, the item finder activity requires a store to search on.
     * If the home store is null, a dialog pops up to prompt the user to set a store.
     */
    private fun checkHomeStore() {
        // The dialog cannot be cancelled, so the user must choose a button. Both buttons navigate
        // to another activity.
        if (!viewModel.hasHomeStore()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("No Home Store Selected")
                .setMessage("Please set a home store to use this feature!")
                .setCancelable(false)
                .setPositiveButton("Select Home Store") { dialog, which ->
                    startActivity(
                        Intent(
                            this,
                            StoreLocator::class.java
                        )
                    )
                }
                .setNegativeButton("Cancel") { dialog, which ->
                    startActivity(
                        Intent(
                            this,
                            MainMenuActivity::class.java
                        )
                    )
                }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Method for setting up input/search bar and scan button.
     */
    private fun setupUI() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button label doubles as the mode flag. The click handler compares against
                // the exact text "Scan", so both strings must stay in sync.
                binding.btnScan.text = if (binding.etSearch.text.toString() == "") "Scan" else "Search"
            }
        })

        binding.btnScan.setOnClickListener {
            if (binding.btnScan.text == "Scan") {
                val options = ScanOptions().setDesiredBarcodeFormats("UPC_A", "UPC_E")
                barcodeLauncher.launch(options)
            } else {
                itemSearch(binding.etSearch.text.toString())
            }
        }
    }

    /**
     * Sets up observers for item list LiveData.
     */
    private fun setObservers() {
        // Each emission builds a new adapter from the whole list. It also closes the progress
        // dialog opened by itemSearch.
        viewModel.items.observe(this) { newItemList ->
            progressDialog?.dismiss()
            val itemAdapter = ItemFinderExpandableListAdapter(this, newItemList)
            binding.elvItems.setAdapter(itemAdapter)
            //if no items found show msg
            if (newItemList.isEmpty()) {
                Snackbar.make(
                    binding.btnScan,
                    resources.getString(R.string.item_finder_no_items),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Calls viewmodel method to conduct item query.
     *
     * @param search the typed text or scanned UPC being searched
     */
    private fun itemSearch(search: String) {
        // The progress dialog is closed by the items observer when results arrive, or by the scan
        // callback.
        progressDialog = Utils.buildAlert(this)
        progressDialog?.show()
        viewModel.itemSearch(search)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the drawer indicator after state restoration so it matches the drawer's open or
        // closed state.
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggle
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       // The drawer toggle handles the home/up button first. Other menu items fall through to the
       // default handling.
       return navDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /**
     * Method for initializing top navigation action bar.
     */
    private fun setupActionBar() {
        val mActivity: Activity = this@ItemFinderActivity
        val upArrow = ContextCompat.getDrawable(mActivity, R.drawable.navigationbar)
        val actionBar = supportActionBar

        // Only the app_id "12" build shows a custom header view. Other builds use the drawable
        // background and Utils' title styling.
        if (getString(R.string.app_id) == "12" && actionBar != null) {
            actionBar.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            actionBar.setDisplayShowTitleEnabled(false) // we need to call this method
            actionBar.setDisplayShowCustomEnabled(true) // and this one to show our custom view in ActionBar
            val customView = LayoutInflater.from(mActivity)
                .inflate(R.layout.custom_activity_label, null)
            val lblHeader:TextView = customView.findViewById(R.id.title)
            lblHeader.text = resources.getString(R.string.item_finder)
            // "None" means no custom font. Any other value is used as an asset path for the
            // typeface.
            if(getString(R.string.custom_font) != "None"){
                val tf = Typeface.createFromAsset(assets, getString(R.string.custom_font))
                lblHeader.typeface = tf
            }
            actionBar.customView = customView

        } else {
            actionBar?.setBackgroundDrawable(upArrow)
            //Custom font stuff
            Utils.setCustomFontTitle(applicationContext, this, resources.getString(R.string.item_finder))
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
    }
}
