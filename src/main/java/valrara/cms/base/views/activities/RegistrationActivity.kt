/*
 * Hosts the registration flow in a navigation host and shares one RegistrationViewModel scoped to
 * the navigation graph. It also sets up a toolbar whose up button opens Account. onCreate sets the
 * layout first, and then loadNavGraph creates the view model through the graph's store owner and
 * configures the action bar.
 */
package valrara.cms.base.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import valrara.cms.base.R
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.RegistrationViewModel

class RegistrationActivity : AppCompatActivity() {
    private var viewModel: RegistrationViewModel? = null
    /**
     * Lazy, so the lookup runs only after setContentView has added the nav host. Resolving it
     * earlier would fail.
     */
    private val navController by lazy { findNavController(R.id.navHostFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_registration)
        loadNavGraph()
    }

    private fun loadNavGraph() {
        try {
            // Scoped to the navigation graph, so fragments that ask the same owner get this one
            // instance. Any failure is only printed and leaves viewModel null, while the toolbar
            // setup below still runs.
            viewModel = ViewModelProvider(
                navController.getViewModelStoreOwner(R.id.navigation),
                ViewModelProvider.AndroidViewModelFactory(application)
            ).get(RegistrationViewModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            Utils.setCustomFontTitle(
                applicationContext,
                this,
                resources.getString(R.string.reg_title)
            )
        }
    }

    /**
     * Every item is reported as handled, including items not matched here. Home starts Account as
     * a new activity instead of popping back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> startActivity(Intent(this, Account::class.java))
        }
        return true
    }
}
