/*
 * Shows a rewards screen with three tabs: available rewards, receipts and customer savings. The
 * activity and its three nested fragments share one RewardsViewModel scoped to the activity. The
 * activity calls loadData on every resume while the user is logged on, and each fragment observes
 * its own value from that model. Each fragment keeps a progress bar visible until its first
 * emission arrives. When the user is logged out, a sign-in dialog is shown instead. The navigation
 * drawer toggle is kept in step through the lifecycle and menu callbacks, and every screen that
 * opens a dialog dismisses its latest one in onStop.
 */
package valrara.cms.base.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import valrara.cms.base.R
import valrara.cms.base.adapters.ValraRaLoyaltyLifetimeListAdapter
import valrara.cms.base.adapters.InnerRewardsViewPagerAdapter
import valrara.cms.base.adapters.RewardsViewPagerAdapter
import valrara.cms.base.databinding.ActivityRewardsBinding
import valrara.cms.base.databinding.AlertLayoutBinding
import valrara.cms.base.databinding.AvailableTabLayoutBinding
import valrara.cms.base.databinding.CustomerSavingsTabLayoutBinding
import valrara.cms.base.databinding.ReceiptTabLayoutBinding
import valrara.cms.base.models.RewardHistory
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.RewardsViewModel
import valrara.cms.base.views.widgets.NavigationDrawer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

class RewardsActivity : AppCompatActivity() {

    /**
     * Same instance that the fragments get through activityViewModels, so data loaded here in
     * onResume reaches every tab.
     */
    private val viewModel by viewModels<RewardsViewModel>()
    private lateinit var binding: ActivityRewardsBinding
    private lateinit var navDrawer: NavigationDrawer

    /**
     * Holds the sign-in dialog so onStop can dismiss it; stays null while the user is logged on.
     */
    private var alert: AlertDialog? = null

    /**
     * The binding must be inflated before the drawer is built, because the drawer takes
     * binding.drawerLayout. The action bar is set up before setupUI, so the receipts-only branch
     * there can replace the title that setupActionBar sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardsBinding.inflate(layoutInflater)
        navDrawer = NavigationDrawer(application, this, binding.drawerLayout)
        setContentView(binding.root)
        setupActionBar()
        setupUI()
    }

    /**
     * Runs on every return to the foreground, so rewards are reloaded each time. A logged-out user
     * gets a fresh sign-in dialog each time, after onStop has dismissed the old one.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isLoggedOn()) {
            viewModel.loadData()
        } else {
            signInPrompt()
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar).also {
            val actionBar = supportActionBar
            if (actionBar != null) {
                // A value of "1" for this string resource uses the navigation bar drawable; any
                // other value falls back to a solid color from resources.
                val mToolbarBackground = if (getString(R.string.override_rewards_actionbar_color) == "1") {
                        ResourcesCompat.getDrawable(resources, R.drawable.navigationbar, null)
                    } else {
                        ColorDrawable(ResourcesCompat.getColor(resources, R.color.afs_current_reward_action_bar, null))
                    }
                actionBar.setBackgroundDrawable(mToolbarBackground)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                Utils.setCustomFontTitle(applicationContext, this, getString(R.string.rewards_title))
            }
        }
    }

    private fun setupUI() {

        binding.apply {
            // The tab titles map position 0 to available, 1 to receipts, and any other position to
            // customer savings.
            viewPager.adapter = RewardsViewPagerAdapter(this@RewardsActivity)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.available_tab_name)
                    1 -> getString(R.string.receipt_tab_name)
                    else -> getString(R.string.customer_savings)
                }
            }.attach()
            // Makes each page current in turn without animation, ending on position 0, so the
            // available tab is the one showing.
            viewPager.setCurrentItem(2, false)
            viewPager.setCurrentItem(1, false)
            viewPager.setCurrentItem(0, false)
            // "None" means no custom font; any other value is treated as an asset path for
            // Typeface.createFromAsset, and a new Typeface is built for each tab.
            if (getString(R.string.custom_font) != "None") {
                val tabsCount: Int = tabLayout.tabCount
                for (i in 0 until tabsCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        // the tab title is the second child of the tab view
                        val tabViewChild = (tab.view as ViewGroup).getChildAt(1) as TextView
                        if (getString(R.string.custom_font) != "None") {
                            tabViewChild.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.custom_font))
                        }
                    }
                }
            }

            // The extra defaults to false when absent. When set, the tab strip is hidden, the
            // receipts tab (index 1) is selected, the title becomes the receipts name and swiping
            // is turned off, so the user cannot leave receipts.
            if (intent.getBooleanExtra("receipts_only", false)) {
                tabLayout.visibility = View.GONE
                tabLayout.selectTab(tabLayout.getTabAt(1))
                Utils.setCustomFontTitle(applicationContext, this@RewardsActivity, getString(R.string.receipt_tab_name))
                binding.viewPager.isUserInputEnabled = false
            } 
        }
    }

    /**
     * Only the sign-in dialog is dismissed here; fragment dialogs are handled by each fragment's
     * own onStop.
     */
    override fun onStop() {
        super.onStop()
        alert?.dismiss()
    }

    /**
     * Replaces the screen background and shows a dialog whose two buttons both finish this
     * activity, so a logged-out user either goes on to sign in or leaves.
     */
    private fun signInPrompt() {
        binding.rewardsLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.notloggedbackground, null)
        val alertLayoutBinding = AlertLayoutBinding.inflate(layoutInflater)
        alertLayoutBinding.alertText.text = getString(R.string.reward_login_required)
        alertLayoutBinding.loginButton.setOnClickListener {
            // When using_valrara_api is "1", the button goes to Account instead of Login.
            val cls = if (getString(R.string.using_valrara_api) == "1") {
                Account::class.java
            } else
                Login::class.java
            val intent = Intent(this, cls)
            startActivity(intent)
            finish()
        }
        alertLayoutBinding.cancelButton.setOnClickListener {
            finish()
        }
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons end it.
        alert = AlertDialog.Builder(this).setView(alertLayoutBinding.root).setCancelable(false).show()
    }

    /**
     * Syncs the drawer toggle after state restore, so its icon matches whether the drawer is open.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * The drawer toggle gets the first chance at the home button; other items fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item) ||
                super.onOptionsItemSelected(item)
    }

    /**
     * Shows the overview as an inner tab pager once viewModel.overview emits, and opens points or
     * credit history dialogs when the inner adapter asks for them.
     */
    class AvailableTabFragment : Fragment(){

        private lateinit var binding: AvailableTabLayoutBinding
        val viewModel by activityViewModels<RewardsViewModel>()
        private var alert: AlertDialog? = null
        /**
         * Kept so the previous mediator can be detached before a new adapter and mediator are
         * attached on the next emission.
         */
        private var mediator: TabLayoutMediator? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = AvailableTabLayoutBinding.inflate(layoutInflater, container, false)
            binding.apply {
                pBar.visibility = View.VISIBLE
                pBar.bringToFront()
                // Only affects tabs that exist at inflation; the mediator later rebuilds the tabs,
                // and setupObservers applies the font again.
                if (getString(R.string.custom_font) != "None") {
                    val tabsCount: Int = tabLayout.tabCount
                    for (i in 0 until tabsCount) {
                        val tab = tabLayout.getTabAt(i)
                        if (tab != null) {
                            // the tab title is the second child of the tab view
                            val tabViewChild = (tab.view as ViewGroup).getChildAt(1) as TextView
                            if (getString(R.string.custom_font) != "None") {
                                tabViewChild.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.custom_font))
                            }
                        }
                    }
                }
                // With this flag set to "1", the first tab is dropped, and the mediator's labels
                // shift to match: level at position 0, instant at any other.
                if (getString(R.string.afs_rewards_no_points_no_credit) == "1") {
                    tabLayout.removeTabAt(0)
                }
            }
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupObservers()
        }

        private fun setupObservers() {
            // Every emission rebuilds the inner pager. A null response instead shows a
            // non-cancelable error dialog whose only button finishes the activity.
            viewModel.overview.observe(viewLifecycleOwner) { response ->
                binding.pBar.visibility = View.GONE
                if (response == null) {
                    alert = AlertDialog.Builder(requireActivity())
                        .setTitle("Error in retrieving account!")
                        .setMessage("Reward account not found! Please try again.")
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.exit)) { _, _ ->
                            requireActivity().finish()
                        }.show()
                } else {
                    binding.apply {
                        // The inner adapter calls this with a toggle. History is fetched
                        // asynchronously; a null or non-RewardHistory result shows a snackbar, and
                        // the error string is not used.
                        val listener = object : InnerRewardsViewPagerAdapter.Listener {
                            override fun showCreditAndPointsHistory(toggle: Boolean) {
                                viewModel.getRewardHistory(object : GenericCallback {
                                    override fun <T> handleResponse(model: T?, error: String?) {
                                        if (model == null || model !is RewardHistory) {
                                            Snackbar.make(root, getString(R.string.generic_error), Snackbar.LENGTH_SHORT).setAction(getString(R.string.dismiss), null).show()
                                        } else {
                                            rewardHistoryDialog(model, toggle)
                                        }
                                    }
                                })
                            }
                        }
                        mediator?.detach()
                        viewPager.adapter = InnerRewardsViewPagerAdapter(requireActivity(), viewModel.isGrocery, response, listener)
                        // Without the flag, positions map to progress at 0, level at 1, and
                        // instant for any other position.
                        mediator = TabLayoutMediator(tabLayout, viewPager) { tab, i ->
                            tab.text = if (getString(R.string.afs_rewards_no_points_no_credit) == "1") {
                                when (i) {
                                    0 -> getString(R.string.level_tab_name)
                                    else -> getString(R.string.instant_tab_name)
                                }
                            } else {
                                when (i) {
                                    0 -> getString(R.string.progress_tab_name)
                                    1 -> getString(R.string.level_tab_name)
                                    else -> getString(R.string.instant_tab_name)
                                }
                            }
                        }
                        mediator?.attach()
                        // Reapplied here because attaching the mediator recreated the tabs, which
                        // dropped the font set in onCreateView.
                        if (getString(R.string.custom_font) != "None") {
                            for (i in 0 until tabLayout.tabCount) {
                                val tab = tabLayout.getTabAt(i)
                                if (tab != null) {
                                    // the tab title is the second child of the tab view
                                    val tabViewChild = (tab.view as ViewGroup).getChildAt(1) as TextView
                                    tabViewChild.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.custom_font))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * A toggle of true starts with credits and false starts with points. If both lists are
         * empty, only a snackbar is shown. If the chosen list is empty, the method calls itself
         * with the other toggle; that list is then non-empty, so the recursion stops after one
         * step. For example, toggle true with no credits and three points entries shows "points
         * history" with three rows and no switch button. Otherwise the dialog offers a positive
         * button to switch lists only when the other list has entries.
         */
        fun rewardHistoryDialog(history: RewardHistory, toggle: Boolean) {
            val title = if (toggle) getString(R.string.wallet_credit_breakdown) else getString(R.string.points_history)
            val otherDialogTitle = if (toggle) getString(R.string.points_history) else getString(R.string.wallet_credit_breakdown)
            val list = if (toggle) history.creditsHistory else history.pointsHistory
            val otherList = if (toggle) history.pointsHistory else history.creditsHistory

            if (list.isEmpty() && otherList.isEmpty()) {
                Snackbar.make(binding.root, getString(R.string.no_credit_point_history_found), Snackbar.LENGTH_SHORT).setAction(getString(R.string.dismiss), null).show()
            } else if (list.isEmpty()) {
                rewardHistoryDialog(history, !toggle)
            } else {
                val positiveButtonAction = { _: DialogInterface, _: Int ->
                    rewardHistoryDialog(history, !toggle)
                }
                val builder = AlertDialog.Builder(requireActivity())
                    .setTitle(title)
                // Each row shows the entry's data text; with a null listener, tapping a row does
                // nothing.
                builder.setItems(list.map { it.data }.toTypedArray<CharSequence>(), null)
                builder.setNegativeButton(getString(R.string.dismiss), null)
                if (otherList.isNotEmpty()) {
                    builder.setPositiveButton(otherDialogTitle, positiveButtonAction)
                }
                // Overwrites any earlier reference, so onStop dismisses only the most recently
                // shown dialog.
                alert = builder.show()
            }
        }

        override fun onStop() {
            super.onStop()
            alert?.dismiss()
        }

        companion object {
            /**
             * Factory used to create this tab's fragment.
             */
            fun instance() = AvailableTabFragment()
        }
    }

    /**
     * Lists receipt headers from viewModel.receipts, shows a no-receipts message when the value is
     * null, and opens a receipt on tap.
     */
    class ReceiptTabFragment : Fragment() {

        private lateinit var binding: ReceiptTabLayoutBinding
        private val viewModel: RewardsViewModel by activityViewModels()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = ReceiptTabLayoutBinding.inflate(layoutInflater, container, false)
            binding.apply {
                pBar.visibility = View.VISIBLE
                pBar.bringToFront()
            }
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupObservers()
        }

        private fun setupObservers() {
            viewModel.receipts.observe(viewLifecycleOwner) { response ->
                binding.pBar.visibility = View.GONE
                if (response == null) {
                    binding.tvNoReceiptsFound.visibility = View.VISIBLE
                }
                if (response != null) {
                    binding.apply {
                        tvNoReceiptsFound.visibility = View.GONE
                        // List positions match indices in response.headers, which the click
                        // listener below relies on.
                        lifetimeList.adapter = ValraRaLoyaltyLifetimeListAdapter(requireContext(), response.headers)
                        // When generate_receipt_pdf is "1", the view model is asked for a PDF. A
                        // non-empty string result is opened as a URL in WebViewActivity with asPDF
                        // set. Any other result falls back to the detail screen, which receives
                        // the receipt for that header's id as Gson JSON. Every launch adds
                        // FLAG_ACTIVITY_NEW_TASK.
                        lifetimeList.setOnItemClickListener { _, _, position, _ ->
                            if (getString(R.string.generate_receipt_pdf) == "1") {
                                viewModel.generatePDF(response.headers[position], object : GenericCallback {
                                    override fun <T> handleResponse(model: T?, error: String?) {
                                        if (model is String && model.isNotEmpty()) {
                                            startActivity(Intent(requireActivity(), WebViewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .putExtra("URL", model).putExtra("asPDF", true))
                                        } else {
                                            startActivity(Intent(requireActivity(), AFSRewardDetailValraRaLoyalty::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .putExtra("receipt", Gson().toJson(response.getReceipt(response.headers[position].id))))
                                        }
                                    }
                                })
                            } else {
                                startActivity(Intent(requireActivity(), AFSRewardDetailValraRaLoyalty::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("receipt", Gson().toJson(response.getReceipt(response.headers[position].id))))
                            }
                        }
                    }
                }
            }
        }

        companion object {
            fun instance() = ReceiptTabFragment()
        }
    }

    /**
     * Shows customer savings amounts from viewModel.customerSavings, with a help dialog behind
     * each question-mark icon.
     */
    class SavingsTabFragment : Fragment() {

        private var alert: AlertDialog? = null
        private lateinit var binding: CustomerSavingsTabLayoutBinding
        private val viewModel: RewardsViewModel by activityViewModels()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = CustomerSavingsTabLayoutBinding.inflate(layoutInflater, container, false)
            binding.pBar.visibility = View.VISIBLE
            binding.pBar.bringToFront()
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupUI()
            setupObservers()
        }

        private fun setupUI() {
            binding.apply {

                // Each icon opens its own explanation dialog; the alert field keeps only the
                // latest one for onStop.
                walletCreditQuestionMark.setOnClickListener {
                    alert = AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.adjustment_value))
                        .setMessage(getString(R.string.wallet_credit_qm_msg))
                        .setNegativeButton(getString(R.string.dismiss), null)
                        .show()
                }
                digitalCouponQuestionMark.setOnClickListener {
                    alert = AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.digital_coupons_offer_value))
                        .setMessage(getString(R.string.digital_coupon_qm_msg))
                        .setNegativeButton(getString(R.string.dismiss), null)
                        .show()
                }
                instantOfferQuestionMark.setOnClickListener {
                    alert = AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.instant_offer_savings))
                        .setMessage(getString(R.string.instant_offer_qm_msg))
                        .setNegativeButton(getString(R.string.dismiss), null)
                        .show()
                }
                loyaltyOfferQuestionMark.setOnClickListener {
                    alert = AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.loyalty_offer_savings))
                        .setMessage(getString(R.string.loyalty_offer_qm_msg))
                        .setNegativeButton(getString(R.string.dismiss), null)
                        .show()
                }
                targetedOfferQuestionMark.setOnClickListener {
                    alert = AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.targeted_offer_savings))
                        .setMessage(getString(R.string.targeted_offer_qm_msg))
                        .setNegativeButton(getString(R.string.dismiss), null)
                        .show()
                }
            }
        }

        private fun setupObservers() {
            // A null value only hides the progress bar and leaves the amount fields unchanged.
            viewModel.customerSavings.observe(viewLifecycleOwner) { savings ->
                binding.pBar.visibility = View.GONE
                savings?.let { savings ->
                    NumberFormat.getCurrencyInstance(Locale.US).apply {
                        binding.tvAjustment.text = format(savings.adjustment)
                        binding.tvDigitalCoupon.text = format(savings.digitalCouponsOffer)
                        binding.tvInstant.text = format(savings.instantOfferSavings)
                        binding.tvLoyalty.text = format(savings.loyaltyOfferSavings)
                        binding.tvTargeted.text = format(savings.targetedOfferSavings)
                        // The total comes from savings.total() and is formatted the same way as
                        // the other amounts.
                        binding.tvTotal.text = format(savings.total())
                    }
                }
            }
        }

        /**
         * Dismisses whichever help dialog was opened last.
         */
        override fun onStop() {
            super.onStop()
            alert?.dismiss()
        }

        companion object {
            /**
             * Factory used to create this tab's fragment.
             */
            fun instance() = SavingsTabFragment()
        }
    }
}
