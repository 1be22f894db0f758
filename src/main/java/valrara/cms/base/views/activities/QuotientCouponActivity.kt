/*
 * Shows coupons in a three-tab pager with a navigation drawer and a toolbar search box, and all of
 * it shares one QuotientCouponViewModel scoped to the activity. On each resume the activity asks
 * the view model for coupons and for the item-to-coupon map. The nested fragments observe its
 * LiveData (coupon lists, item map and filter) and push the results into their list adapters.
 * Search text flows from the toolbar into viewModel.filter, and each fragment observing filter
 * narrows or clears its own adapter. Clipping a coupon from either fragment goes through
 * viewModel.activateCoupons, and the reply drives a Snackbar and a reload of the affected data.
 */
package valrara.cms.base.views.activities

import android.app.SearchManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SearchView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import valrara.cms.base.R
import valrara.cms.base.adapters.CouponListAdapter
import valrara.cms.base.adapters.QuotientCouponAdapter
import valrara.cms.base.adapters.QuotientViewPagerAdapter
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.ActivityQuotientCouponBinding
import valrara.cms.base.databinding.FragmentCouponItemMapBinding
import valrara.cms.base.databinding.FragmentCouponPageBinding
import valrara.cms.base.models.ActivateCouponResponse
import valrara.cms.base.models.CouponDisplayItem
import valrara.cms.base.models.QuotientCoupon
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.QuotientCouponViewModel
import valrara.cms.base.views.widgets.NavigationDrawer

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

class QuotientCouponActivity : AppCompatActivity() {
    // region Variables

    private lateinit var navDrawer: NavigationDrawer
    private lateinit var binding: ActivityQuotientCouponBinding
    /**
     * Scoped to the activity, so the fragments' activityViewModels() delegates get this same
     * instance and share its LiveData.
     */
    val viewModel: QuotientCouponViewModel by viewModels()

    // endregion Variables

    // region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuotientCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupUI runs here in onCreate, which initialises navDrawer before onPostCreate and
        // onConfigurationChanged read its toggle.
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Requests coupons and the item-to-coupon map on every resume, not only on first creation,
        // so returning to the screen refreshes the data.
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.youtech_search_menu, menu)

        val searchManager: SearchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.ytSearch)
        val searchViewx = searchMenuItem.actionView as SearchView

        searchViewx.apply {
            // The searchable configuration is looked up by this activity's component name, which
            // ties the SearchView to the activity's searchable setup.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            isSubmitButtonEnabled = false
        }

        // Tapping the menu item de-iconifies the SearchView so its text field opens at once;
        // returning false lets the normal menu handling run as well.
        searchMenuItem.setOnMenuItemClickListener {
            if (it.itemId == R.id.ytSearch) {
                searchViewx.isIconified = false
            }
            return@setOnMenuItemClickListener false
        }

        searchViewx.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning true marks submit as handled, so pressing enter neither dispatches a
                // search intent nor changes the filter; filtering happens only as the text
                // changes.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Empty or null text becomes a null filter, which the observing fragments
                    // treat as clearing the filter; for example, deleting the last character of
                    // "milk" sends null rather than an empty string.
                    if (!newText.isNullOrEmpty()) {
                        viewModel.filter(newText)
                    } else viewModel.filter(null)
                    // Returning false lets the SearchView apply its own default handling of the
                    // change.
                    return false
                }
            }
        )
        searchViewx.queryHint = resources.getString(R.string.search)
        // Closing collapses both the view and its menu item; returning true tells the SearchView
        // the close is handled, so it skips its own clear-and-iconify step.
        searchViewx.setOnCloseListener {
            searchViewx.onActionViewCollapsed()
            searchMenuItem.collapseActionView()
            true
        }

        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the drawer indicator with the drawer's open state once the activity's own state
        // restore has finished.
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle needs the new configuration so its indicator can refresh.
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the home button first; any other item falls through to the
        // default handling.
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(
            item
        )
    }

    // endregion Override Methods

    // region Private Methods

    private fun setupUI() {
        navDrawer = NavigationDrawer(application, this, binding.drawerLayout)

        val adapter = QuotientViewPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.springDotsIndicator.setViewPager2(binding.viewPager)

        // Swiping between pages is enabled only for a logged-on user; the flag is read once here
        // during onCreate, so logging on later does not change it for this instance.
        binding.viewPager.isUserInputEnabled =
            SQLDbHelper.getDbHelper(this).isLoggedOn()

        // Tab clicks follow the same logged-on rule, so a logged-out user cannot leave the current
        // page by tapping tabs. Labels go by position, and any position past 1 gets the finder
        // title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.view.isClickable = SQLDbHelper.getDbHelper(this).isLoggedOn()
            tab.text = when (position) {
                0 -> getString(R.string.quotient_coupons)
                1 -> getString(R.string.quotient_activated)
                else -> getString(R.string.finder)
            }
        }.attach()

        // An intent extra CouponFinder set to true opens the third page directly; a false value, a
        // missing key or no extras leave the pager on its first page. Passing false skips the
        // scroll animation.
        if (intent.extras?.getBoolean("CouponFinder", false) == true)
            binding.viewPager.setCurrentItem(2, false)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            Utils.setCustomFontTitle(
                applicationContext,
                this,
                getString(R.string.coupons_title)
            )
        }

        binding.tvSignInMsg.apply {
            // The sign-in prompt shows only when the view model reports no logged-on user, again
            // evaluated only during setup.
            visibility = if (viewModel.isLoggedOn()) View.GONE else View.VISIBLE
        }
    }

    private fun loadData() {
        viewModel.loadCoupons()
        viewModel.loadItemCouponMap()
    }
    // endregion Private Methods

    // region Fragment Class(es)
    class CouponItemMapFragment : Fragment() {
        // region Variables
        lateinit var binding: FragmentCouponItemMapBinding
        val viewModel: QuotientCouponViewModel by activityViewModels()
        /**
         * Local copy of the latest map from the view model, which the observer replaces wholesale;
         * keys are matched against the UPC by substring, and each value holds that key's coupons.
         */
        private val itemMap: MutableMap<String, List<CouponDisplayItem>> = mutableMapOf()

        // endregion Variables
        private val barcodeLauncher =
            registerForActivityResult(ScanContract()) { result ->
                if (result != null) {

                    // A QR result restarts the scanner instead of searching; every other result
                    // with contents is written into the UPC field, whose TextWatcher then runs the
                    // search.
                    if (result.formatName == "QR_CODE") {
                        launchScanner()
                    } else if (result.contents != null) {
                        //from a UPCE scan, extend the UPC to standard UPCA format before searching
                        if (result.formatName == "UPC_E") {
                            val expanded = Utils.expandUPC(result.contents ?: "")
                            // Setting the text also fires the TextWatcher, which runs the search
                            // for this text.
                            searchFromScan = true
                            binding.textUPC.editText?.setText(expanded)
                        }

                        else {
                            // other formats: drop the last character before searching
                            var trimmed = result.contents
                            // For example, contents "036000291452" become "03600029145"; empty
                            // contents stay empty and still trigger a search, which with an empty
                            // UPC matches every key.
                            if (trimmed.isNotEmpty()) trimmed = trimmed.dropLast(1)
                            searchFromScan = true
                            binding.textUPC.editText?.setText(trimmed ?: "")
                        }

                    }
                }
            }

        companion object {
            /**
             * Creates the finder page with no arguments; all of its state comes from the shared
             * view model.
             */
            fun instance(): CouponItemMapFragment = CouponItemMapFragment()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The binding is reassigned each time the view is recreated, so the listeners and
            // observers below always act on the current view.
            binding = FragmentCouponItemMapBinding.inflate(layoutInflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // setupUI must install the adapter before setupObserver runs, since the observers cast
            // rvItems.adapter to CouponListAdapter.
            setupUI()
            setupObserver()
        }

        // region Override Method

        override fun onResume() {
            super.onResume()
            // Logs an access to the finder each time this page resumes, which includes coming back
            // from the scanner screen.
            viewModel.logCouponFinderAccess()
        }

        // endregion Override Method

        // region Private Method

        private var upc = ""

        /**
         * Set just before a scan writes into the text field, so the search that write triggers
         * knows it came from the scanner.
         */
        private var searchFromScan = false

        /**
         * Collects the coupons of every map key that contains the UPC as a substring, then shows
         * them or an empty state. For example, upc "0123" matches keys "001234" and "01239" but
         * not "012", and an empty upc matches every key.
         */
        private fun getAssociatedCoupons(upc: String) {
            // The scan flag is read and cleared before anything else, so only the single search
            // fired by the scanner's setText can reopen the scanner; later typed searches and
            // observer reruns see false.
            val fromScan = searchFromScan
            searchFromScan = false
            val outputList = mutableListOf<CouponDisplayItem>()
            // Remembered so the itemMap observer can rerun this same search when the map reloads.
            this.upc = upc
            for (key in itemMap.keys) {
                if (key.contains(upc)) {
                    itemMap[key]?.let { outputList.addAll(it) }
                }
            }
            // distinct() drops a coupon listed under several matching keys, judged by
            // CouponDisplayItem equality.
            val distinctList = outputList.distinct().toMutableList()
            // Hides the spinner shown during a clip, since after a successful clip the reloaded
            // map reaches this method through the observer.
            toggleProgress(false)

            if (distinctList.isEmpty()) {
                binding.itemFinderTV.visibility = View.VISIBLE
                binding.rvItems.visibility = View.GONE
                Snackbar.make(
                    binding.root,
                    getString(R.string.no_coupons_found),
                    Snackbar.LENGTH_SHORT
                )
                    .setAction("Dismiss", null)
                    .show()
                // No match puts the empty-state text back and, after a scan, reopens the scanner
                // for another try.
                if (fromScan) launchScanner()
            } else {
                binding.itemFinderTV.visibility = View.GONE
                binding.rvItems.visibility = View.VISIBLE
                (binding.rvItems.adapter as CouponListAdapter).submitCoupons(distinctList)
            }

        }

        private fun toggleProgress(isVisible: Boolean) {
            // Brought to the front so the spinner draws above the list.
            binding.progressBar.bringToFront()
            if (isVisible) binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.GONE
        }

        private fun setupUI() {

            // Clipping sends just this one coupon to the view model. On success the spinner stays
            // up until the refreshed item map arrives and the observer hides it.
            val adapter = CouponListAdapter(object : CouponListAdapter.Listener {
                override fun clip(coupon: CouponDisplayItem) {
                    toggleProgress(true)

                    viewModel.activateCoupons(
                        listOf(coupon.coupon),
                        object : GenericCallback {
                            override fun <T : Any?> handleResponse(model: T?, error: String?) {
                                val body = (model as? ResponseWrapper<*>)?.body
                                // A body of any type other than ActivateCouponResponse, including
                                // a null model, counts as a failure; the error string is never
                                // read.
                                if (body is ActivateCouponResponse) {
                                    // The message comes from whether the response lists
                                    // any failures.
                                    val message =
                                        if (body.failure?.isNotEmpty() == true) "Unable to clip coupon!"
                                        else "Coupon Clipped!"

                                    Snackbar.make(
                                        binding.root,
                                        message,
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .setAction("Dismiss", null)
                                        .show()

                                    // Reloading the map lets the observer hide the spinner and
                                    // rerun the current UPC search against the updated coupons.
                                    viewModel.loadItemCouponMap()
                                } else {
                                    toggleProgress(false)
                                    Snackbar.make(
                                        binding.root,
                                        "Unable to clip coupon!",
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .setAction("Dismiss", null)
                                        .show()
                                }
                            }
                        })
                }
            })
            adapter.setHasStableIds(false)
            // Passing true also removes and recycles the views held for the previous adapter.
            binding.rvItems.swapAdapter(adapter, true)

            binding.btnSearch.setOnClickListener {
                // The button opens the scanner only when the field is empty; with text present it
                // does nothing, since the text watcher has already searched for that text.
                val args = "${binding.textUPC.editText?.text}"
                if (args.isEmpty()) {
                    launchScanner()
                }
            }
            binding.textUPC.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit, whether typed or written by a scan, reruns the search with the
                    // whole field text.
                    getAssociatedCoupons("$s")
                }
            })
        }

        private fun setupObserver() {
            // Each new map replaces the local copy and, once a UPC has been searched, refreshes
            // the results for it.
            viewModel.itemMap.observe(viewLifecycleOwner) {
                toggleProgress(false)
                itemMap.clear()
                itemMap.putAll(it)
                if (upc.isNotEmpty()) getAssociatedCoupons(upc)
            }
            viewModel.filter.observe(viewLifecycleOwner) {

                // A null value from the search box clears the adapter filter; any other value
                // applies it.
                if (it == null) clearFilter()
                it?.let { filter(it); }

            }
        }

        private fun filter(newText: String?) {
            (binding.rvItems.adapter as CouponListAdapter).filterText = newText
            (binding.rvItems.adapter as CouponListAdapter).filter()

        }

        private fun clearFilter() {
            (binding.rvItems.adapter as CouponListAdapter).filterText = null
            (binding.rvItems.adapter as CouponListAdapter).clearFiltering()

        }

        private fun launchScanner() {
            //the following is what the ScanContract() launcher wants as input
            val options = ScanOptions().setDesiredBarcodeFormats("UPC_A", "UPC_E")
            // Results come back through barcodeLauncher, which is registered as a field so that it
            // exists before the fragment starts, as registerForActivityResult requires.
            barcodeLauncher.launch(options)
        }

        // endregion Private Method
    }

    /**
     * Lists either the available or the clipped coupons, depending on the isActivated argument,
     * with a category spinner and the shared search filter.
     */
    class CouponPageFragment : Fragment() {
        // region Variables
        private var isActivated: Boolean = false
        val viewModel: QuotientCouponViewModel by activityViewModels()
        /**
         * Working copy of the coupons shown on this page; loadCouponList refills it in place, and
         * a clip replaces it with a copy that lacks the clipped coupon.
         */
        private var couponList: MutableList<QuotientCoupon> = mutableListOf()

        companion object {
            // The page kind travels in the fragment arguments under "isActivated", so it survives
            // the system recreating the fragment.
            fun instance(isActivated: Boolean): CouponPageFragment {
                val arg = Bundle()

                arg.putBoolean("isActivated", isActivated)
                val fragment = CouponPageFragment()
                fragment.arguments = arg

                return fragment
            }
        }

        private lateinit var binding: FragmentCouponPageBinding
        // endregion Variables

        // region Override Methods
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentCouponPageBinding.inflate(layoutInflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Without arguments or without the isActivated key, no adapter or observers are set up
            // and isActivated stays false.
            arguments?.let {
                if (it.containsKey("isActivated")) {
                    isActivated = it.getBoolean("isActivated")
                    val adapter = QuotientCouponAdapter(
                        requireContext(),
                        object : QuotientCouponAdapter.QuotientCouponClickListener {
                            override fun onClick(coupon: QuotientCoupon, context: Context) {
                                // Clipping works only from the available page and only for a
                                // logged-on user; on the activated page a tap does nothing.
                                if (!isActivated && SQLDbHelper.getDbHelper(context).isLoggedOn()) {
                                    // The coupon is removed locally by equality, and the success
                                    // message is shown before the request is sent; a failure
                                    // restores the list through displayMessage, which reloads the
                                    // coupons.
                                    couponList =
                                        couponList.toMutableList()
                                            .filter { it != coupon }
                                            .toMutableList()
                                    loadData()
                                    displayMessage(getString(R.string.clipped_coupon_toast_success))
                                    viewModel.activateCoupons(
                                        listOf(coupon),
                                        object : GenericCallback {
                                            override fun <T : Any?> handleResponse(
                                                model: T?,
                                                error: String?
                                            ) {
                                                val body = (model as? ResponseWrapper<*>)?.body
                                                // Only a failed or refused clip gets a second message.
                                                // Success was already shown before the request.
                                                if (body !is ActivateCouponResponse || body.failure?.isNotEmpty() == true) {
                                                    displayMessage(getString(R.string.clipped_coupon_failed))
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                    adapter.setHasStableIds(false)
                    binding.rvCoupons.swapAdapter(adapter, true)
                    // The available page shows the spinner until the first couponList update
                    // arrives; the activated page starts without it.
                    if (!isActivated) binding.progressBar.visibility = View.VISIBLE
                    setupObservers()
                }

            }
        }

        override fun onResume() {
            super.onResume()
            // the activated page reloads coupons on every resume
            if (isActivated) loadCoupons()
            // Both pages rebuild the list and the category spinner from the current couponList,
            // which stays empty until an observer fills it.
            loadData()
            // The warning shows only on the available page and only when the app_id string
            // resource equals the compared value.
            binding.tvWarning.visibility =
                if (!isActivated && getString(R.string.app_id) == "142") View
                    .VISIBLE else View.GONE

        }

        // endregion Override Methods

        // region Private Methods
        private fun loadCoupons() {
            toggleProgress(true)
            viewModel.loadCoupons()
        }

        private fun loadCouponList(coupons: List<QuotientCoupon>) {
            couponList.clear()
            couponList.addAll(coupons)
            // Every list, empty or not, rebuilds the adapter and spinner.
            loadData()
        }

        /**
         * Pushes the full couponList to the adapter and rebuilds the category spinner from the
         * same list.
         */
        private fun loadData() {
            (binding.rvCoupons.adapter as QuotientCouponAdapter).submitCoupons(couponList)

            val uniqueIds: MutableSet<String> = mutableSetOf()
            val couponByCategory: MutableList<QuotientCoupon> = mutableListOf()

            // Keeps the first coupon of each category name, because uniqueIds.add returns false
            // for a name already seen.
            couponList.forEach {
                if (uniqueIds.add(it.categoryName)) couponByCategory.add(it)
            }

            val items: MutableList<String> = couponByCategory.map {
                it.categoryName
            }.toMutableList()

            // For example, the categories Snacks, Dairy, Snacks give Dairy, Snacks after sorting,
            // and then All Coupons is put in front at index 0.
            items.sort()
            items.add(0, "All Coupons")
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item, items
            ).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // A new spinner adapter and a new listener are installed on every rebuild.
            binding.spinCategories.adapter = adapter
            binding.spinCategories.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The selected text is compared, so a category actually named All Coupons
                        // would also clear the category. Both branches resubmit the full
                        // couponList, and only the adapter's category differs between them.
                        if (adapterView?.selectedItem == "All Coupons") {
                            (binding.rvCoupons.adapter as QuotientCouponAdapter).category = null
                            (binding.rvCoupons.adapter as QuotientCouponAdapter).submitCoupons(couponList)
                        } else {
                            (binding.rvCoupons.adapter as QuotientCouponAdapter).category =
                                adapterView?.selectedItem.toString()
                            (binding.rvCoupons.adapter as QuotientCouponAdapter).submitCoupons(couponList)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }

            binding.clearFilterButton.setOnClickListener {
                // Selecting position 0 picks All Coupons, which fires onItemSelected only if a
                // different entry was selected before.
                binding.spinCategories.setSelection(0)
            }
        }

        private fun toggleProgress(isVisible: Boolean) {
            // Brought to the front so the spinner draws above the coupon list.
            binding.progressBar.bringToFront()
            if (isVisible) binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.GONE
        }

        private fun setupObservers() {
            // Both pages observe both lists and hide the spinner on either update, but only the
            // matching page loads the data; a null list of available coupons is ignored.
            viewModel.couponList.observe(viewLifecycleOwner) {
                toggleProgress(false)
                if (it != null && !isActivated)
                    loadCouponList(it)
            }

            viewModel.activatedList.observe(viewLifecycleOwner) {
                toggleProgress(false)
                if (isActivated)
                    loadCouponList(it)
            }

            // A null value from the search box clears the adapter filter; any other value applies
            // it.
            viewModel.filter.observe(viewLifecycleOwner) {
                if (it == null) clearFilter()
                it?.let { filter(it); }
            }
        }

        private fun filter(newText: String?) {
            (binding.rvCoupons.adapter as QuotientCouponAdapter).filterText = newText
            (binding.rvCoupons.adapter as QuotientCouponAdapter).filter()

        }

        private fun clearFilter() {
            (binding.rvCoupons.adapter as QuotientCouponAdapter).filterText = null
            (binding.rvCoupons.adapter as QuotientCouponAdapter).clearFiltering()

        }

        fun displayMessage(msg: String) {
            Snackbar.make(
                binding.root,
                msg,
                Snackbar.LENGTH_SHORT
            )
                .setAction("Dismiss", null).show()
            // A failed-clip message also reloads the coupons, which restores the coupon the clip
            // handler removed beforehand. The check compares text, so any message equal to that
            // string has the same effect.
            if (msg == getString(R.string.clipped_coupon_failed)) loadCoupons()
        }
        // endregion Private Methods
    }

    // endregion Fragment Class(es)
}
