/*
 * Shows the charity selection screen. onCreate inflates the layout, and setupUI styles the action
 * bar and wires up the navigation drawer. Observers are then registered on the view model's
 * charity list and selection before the view model is asked to load screen data. The drawer toggle
 * is kept in step with the activity through the post-create, configuration and menu callbacks.
 */
package valrara.cms.base.views.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import valrara.cms.base.R
import valrara.cms.base.databinding.CharitySelectionBinding
import valrara.cms.base.models.Charity
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.CharitySelectionViewModel
import valrara.cms.base.views.widgets.NavigationDrawer

class CharitySelection : AppCompatActivity() {
    private lateinit var binding: CharitySelectionBinding
    private lateinit var navDrawer: NavigationDrawer
    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: CharitySelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CharitySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
    }

    private fun setupUI() {
        // Must be assigned before onPostCreate, which reads the drawer toggle; reading the
        // lateinit field earlier would throw.
        navDrawer = NavigationDrawer(application, this, binding.drawerLayout)

        val background = ContextCompat.getDrawable(getApplicationContext(), R.drawable.navigationbar)
        // The !! assumes the activity theme supplies an action bar; without one these calls throw.
        supportActionBar!!.setBackgroundDrawable(background)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        Utils.setCustomFontTitle(getApplicationContext(), this,
        getString(R.string.charity_selection_title))

        loadCharities()
    }

    private fun loadCharities() {
        // Observers are attached before the load so the screen is already listening when data is
        // requested.
        setupObservers()
        viewModel.loadScreenData()
    }

    private fun setupObservers() {
        // A null list from the view model is ignored and not passed on for display.
        viewModel.charityList.observe(this) { charities ->
            charities?.let { displayCharityList(it) }
        }

        viewModel.charitySelection.observe(this) { charityId ->
        }
    }

    private fun displayCharityList(charities: List<Charity>) {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the drawer indicator with the drawer's open or closed state once saved state has
        // been restored.
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new configuration to the toggle so its indicator matches the current drawer
        // state and screen.
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the home button to open or close the drawer; other items
        // fall through to the default handling.
        if (navDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
