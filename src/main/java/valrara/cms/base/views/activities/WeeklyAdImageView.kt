/*
 * Shows a store's weekly ad as numbered full-page images and lets the user step through them with
 * toolbar arrows next to a navigation drawer. onResume asks the view model for the ad data, reads
 * the page total from the JSON response, resets to page one and loads it. changeImage then moves
 * the page index with wrap-around, loads that page's image with Picasso and shows "Page x of y" as
 * the title. The Picasso instance is built on first use and shut down in onDestroy.
 */
package valrara.cms.base.views.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import valrara.cms.base.R
import valrara.cms.base.databinding.WeeklyAdImageLayoutBinding
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.WeeklyAdViewModel
import valrara.cms.base.views.widgets.NavigationDrawer

import com.google.gson.JsonObject
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso

class WeeklyAdImageView : AppCompatActivity() {
    private lateinit var binding: WeeklyAdImageLayoutBinding
    private lateinit var navDrawer: NavigationDrawer
    private val viewModel: WeeklyAdViewModel by viewModels()
    /**
     * Stays null until a response with a readable total arrives. While it is null, changeImage
     * does nothing, so the arrows have no effect.
     */
    private var pageCount: Int? = null
    /**
     * One-based page number, kept within 1..pageCount by changeImage.
     */
    private var pageIndex = 1
    private var homeStore: String = ""
    private var picasso: Picasso? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WeeklyAdImageLayoutBinding.inflate(layoutInflater)
        // Drops the first three characters of the stored home store ID. An ID shorter than three
        // characters makes substring throw.
        homeStore = HomeStore.getHomeStoreID(applicationContext).substring(3)
        setContentView(binding.root)

        navDrawer = NavigationDrawer(this.application, this, binding.drawerLayout)

        setupActionBar()
    }

    private fun setupActionBar() {
        val bg = ContextCompat.getDrawable(this, R.drawable.navigationbar)
        supportActionBar?.setBackgroundDrawable(bg)
        Utils.setCustomFontTitle(
            applicationContext,
            this,
            resources.getString(R.string.weekly_ad_title)
        )
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen resets to page one once the response
        // arrives.
        viewModel.loadWesternBeefAds(homeStore, object: GenericCallback{
            override fun <T> handleResponse(model: T?, error: String?) {
                // Posting to the UI thread keeps the view updates on the main thread, whichever
                // thread calls back.
                runOnUiThread {
                    // Responses that are not a JsonObject, including error-only responses, leave
                    // the current page and count unchanged.
                    if(model is JsonObject){
                        val result = model.get("result")
                        val totalCount = result.asJsonObject.get("totalCount")
                        // A JSON number 12 becomes the text "12" and then pageCount 12. Text that
                        // does not parse as an Int gives null.
                        pageCount = totalCount.toString().toIntOrNull()
                        pageIndex = 1
                        changeImage(null)
                    }
                }
            }
        })
    }

    // Moves one page forward (true) or back (false), wrapping around at both ends; null keeps the page.
    private fun changeImage(direction: Boolean?) {
        pageCount?.let { totalCount ->
            direction?.let {
                // With totalCount 5, forward from page 5 goes to 6 and wraps to 1, and back from
                // page 1 goes to 0 and wraps to 5.
                if (direction) {
                    pageIndex++
                    if (pageIndex > totalCount) {
                        pageIndex = 1
                    }
                } else if (!direction) {
                    pageIndex--
                    if (pageIndex <= 0) {
                        pageIndex = totalCount
                    }
                }
            }

            // One instance per screen with no memory cache, so each page is downloaded again
            // rather than taken from memory.
            val picasso = this.picasso
                ?: Picasso.Builder(applicationContext).memoryCache(Cache.NONE)
                    .build().also { this.picasso = it }
            // The URL is built from the trimmed store ID and the page index, so page 3 ends in
            // page3-full.jpg, and it is passed through ServiceGenerator.redirect before loading.
            picasso.load(ServiceGenerator.redirect("https://grocer.example/assets/store$homeStore-page$pageIndex-full.jpg"))
                .into(binding.adImage)
            Utils.setCustomFontTitle(
                applicationContext,
                this,
                "Page $pageIndex of $totalCount"
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncing after onPostCreate makes the drawer toggle icon match the drawer state restored
        // during creation.
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The drawer toggle is told of configuration changes so its icon stays consistent with the
        // new configuration.
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Clearing the field after shutdown stops any later changeImage from reusing a shut-down
        // instance.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.weekly_ad_image_view_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance, so the home button opens or closes the drawer
        // before the page arrows are checked.
        if (navDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }

        return when (item.itemId) {
            R.id.back_arrow -> {
                changeImage(false)
                true
            }
            R.id.forward_arrow -> {
                changeImage(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
