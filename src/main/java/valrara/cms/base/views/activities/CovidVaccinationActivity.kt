/*
 * Shows a four-page swipeable pager, a set of expandable FAQ sections, and buttons that open web
 * links in another app. onCreate inflates the view binding, builds the navigation drawer around
 * its root, and then sets up the action bar and the UI. The drawer's toggle is later synced in
 * onPostCreate and receives configuration changes and menu selections. The app_id string resource
 * switches behaviour: "32" turns the first FAQ link into a two-choice dialog and hides question
 * 15, and "12" gives a white action bar with a custom-font title view. Back steps the pager back
 * one page before leaving the screen.
 */
package valrara.cms.base.views.activities

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import valrara.cms.base.R
import valrara.cms.base.databinding.ActivityCovidVaccinationBinding
import valrara.cms.base.utils.Utils
import valrara.cms.base.utils.ZoomOutPageTransformer
import valrara.cms.base.views.fragments.PagerScreenFragment
import valrara.cms.base.views.widgets.NavigationDrawer

class CovidVaccinationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything else reads it; every listener and onBackPressed rely on
     * that order.
     */
    private lateinit var binding: ActivityCovidVaccinationBinding
    /**
     * Must exist before onPostCreate, which is the first of three lifecycle methods that read its
     * mDrawerToggle.
     */
    private lateinit var navDrawer: NavigationDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCovidVaccinationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created after setContentView because it is handed binding.root, the already attached
        // view hierarchy.
        navDrawer = NavigationDrawer(application, this@CovidVaccinationActivity,  binding.root)

        setupActionBar()
        setupUI()
    }

    private fun setupUI() {
        // The indicator is attached last, to a pager that already has its adapter and transformer.
        binding.viewPager.adapter = CovidScreenPagerAdapter()
        binding.viewPager.setPageTransformer(ZoomOutPageTransformer())
        binding.springDotsIndicator.setViewPager2(binding.viewPager)

        binding.btnVaccineSupply.setOnClickListener {
            loadURL(getString(R.string.vaccine_supply_link))
        }

        binding.btnMoreQuestions.setOnClickListener {
            loadURL(getString(R.string.covid_more_qs_link))
        }

        // Each section button flips its layout between VISIBLE and GONE, so the content below
        // collapses when it is hidden; any state other than VISIBLE, including INVISIBLE, becomes
        // VISIBLE on the next click.
        binding.btnGeneralVaccineFAQ.setOnClickListener {
            binding.generalVaccineLayout.visibility =
                if (binding.generalVaccineLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnVaccineProcess.setOnClickListener {
            binding.vaccineProcessLayout.visibility =
                if (binding.vaccineProcessLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Questions 1 to 15 each follow the same toggle pattern with their own qNLayout.
        binding.btnQ1.setOnClickListener {
            binding.q1Layout.visibility =
                if (binding.q1Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ2.setOnClickListener {
            binding.q2Layout.visibility =
                if (binding.q2Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ3.setOnClickListener {
            binding.q3Layout.visibility =
                if (binding.q3Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ4.setOnClickListener {
            binding.q4Layout.visibility =
                if (binding.q4Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ5.setOnClickListener {
            binding.q5Layout.visibility =
                if (binding.q5Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ6.setOnClickListener {
            binding.q6Layout.visibility =
                if (binding.q6Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ7.setOnClickListener {
            binding.q7Layout.visibility =
                if (binding.q7Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ8.setOnClickListener {
            binding.q8Layout.visibility =
                if (binding.q8Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ9.setOnClickListener {
            binding.q9Layout.visibility =
                if (binding.q9Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ10.setOnClickListener {
            binding.q10Layout.visibility =
                if (binding.q10Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ11.setOnClickListener {
            binding.q11Layout.visibility =
                if (binding.q11Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ12.setOnClickListener {
            binding.q12Layout.visibility =
                if (binding.q12Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ13.setOnClickListener {
            binding.q13Layout.visibility =
                if (binding.q13Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ14.setOnClickListener {
            binding.q14Layout.visibility =
                if (binding.q14Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnQ15.setOnClickListener {
            binding.q15Layout.visibility =
                if (binding.q15Layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Only questions 1, 2, 3, 7 and 12 have link buttons wired here.
        binding.btnQ1Link.setOnClickListener {
            loadURL(getString(R.string.covid_faq_q1_link_utah))
        }
        binding.btnQ2Link.setOnClickListener {
            loadURL(getString(R.string.covid_faq_q2_link))
        }
        binding.btnQ3Link.setOnClickListener {
            loadURL(getString(R.string.covid_faq_q3_link))
        }
        binding.btnQ7Link.setOnClickListener {
            loadURL(getString(R.string.covid_faq_q7_link))
        }
        binding.btnQ12Link.setOnClickListener {
            loadURL(getString(R.string.covid_faq_q12_link))
        }

        //Let the user pick a state for the first link
        if (getString(R.string.app_id) == "32") {
            // A view holds a single click listener, so this replaces the one set above; with
            // app_id "32", tapping the Q1 link shows the dialog and never opens the Utah link
            // directly.
            binding.btnQ1Link.setOnClickListener {
                // The positive button opens the Idaho link and the negative button opens the
                // Wyoming link; dismissing the dialog opens nothing.
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.covid_broulims_dialog_title))
                builder.setPositiveButton(getString(R.string.idaho)) { _, _ ->
                    loadURL(getString(R.string.covid_faq_q1_link_idaho))
                }
                builder.setNegativeButton(getString(R.string.wyoming)) { _, _ ->
                    loadURL(getString(R.string.covid_faq_q1_link_wyoming))
                }
                builder.create().show()
            }
            //Hide the fifteenth question
            binding.btnQ15.visibility = View.GONE
        }
    }

    /**
     * Builds an ACTION_VIEW intent from the parsed string and lets the system choose the app that
     * displays it.
     */
    private fun loadURL(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Syncing after onPostCreate lets the toggle icon match the drawer state restored with the
     * activity.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration so the drawer toggle can update itself.
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item)
    }

    /**
     * navBarBg is loaded up front but is used only in the else branch.
     */
    private fun setupActionBar() {
        //Set the top navigation bar drawable
        val navBarBg = ContextCompat.getDrawable(this@CovidVaccinationActivity, R.drawable.navigationbar)
        //Set the action bar
        val aB: ActionBar? = supportActionBar

        //Custom font for action bar
        if (getString(R.string.app_id) == "12"
                && aB != null) {
            // Applies only when app_id is "12" and an action bar exists: it gets a white
            // background, the default title is hidden, and a custom title view is shown in its
            // place.
            aB.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            aB.setDisplayShowTitleEnabled(false)
            aB.setDisplayShowCustomEnabled(true)
            // Inflated with a null parent, so layout params from the XML root are not applied.
            val customNav = LayoutInflater.from(this@CovidVaccinationActivity)
                .inflate(R.layout.custom_activity_label, null)
            val title = customNav.findViewById<View>(R.id.title) as TextView
            title.text = resources.getString(R.string.covid_vaccine)
            // The font path comes from the custom_font string resource and is loaded from assets.
            title.typeface = Typeface.createFromAsset(assets, getString(R.string.custom_font))
            aB.setCustomView(customNav)
        } else {
            aB?.setBackgroundDrawable(navBarBg)
            // If supportActionBar is null, the background step is skipped but the title helper is
            // still called.
            Utils.setCustomFontTitle(applicationContext, this@CovidVaccinationActivity, resources.getString(R.string.covid_vaccine))
        }

        // Turns on the up button in both branches; its taps reach onOptionsItemSelected, where the
        // drawer toggle gets the first chance to handle them.
        if (aB != null) {
            //Enable the action back button
            aB.setDisplayHomeAsUpEnabled(true)
            aB.setHomeButtonEnabled(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From page 0, back runs the normal behaviour; otherwise it moves one page left. For
        // example, starting on the fourth page (index 3), three presses reach index 0 and the
        // fourth press goes to super.
        if (binding.viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    /**
     * An inner class so it can pass the outer activity to FragmentStateAdapter; the four page
     * fragments, with indexes 0 to 3, are built once when the adapter is constructed.
     */
    private inner class CovidScreenPagerAdapter : FragmentStateAdapter(this@CovidVaccinationActivity) {
        val step1Fragment = PagerScreenFragment.newInstance(0)
        val step2Fragment = PagerScreenFragment.newInstance(1)
        val step3Fragment = PagerScreenFragment.newInstance(2)
        val step4Fragment = PagerScreenFragment.newInstance(3)

        /**
         * Returns the prebuilt instance for each position; any position above 2 falls to
         * step4Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            //Return the prepared fragment for the page
            return when (position) {
                0 -> step1Fragment
                1 -> step2Fragment
                2 -> step3Fragment
                else -> step4Fragment
            }
        }

        /**
         * Matches the four fragments, so valid positions are 0 through 3.
         */
        override fun getItemCount(): Int {
            // Show 4 total pages.
            return 4
        }
    }
}
