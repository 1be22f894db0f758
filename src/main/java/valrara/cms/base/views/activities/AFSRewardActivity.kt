/*
 * Shows a loyalty-rewards screen with account details, perks progress, level and instant rewards,
 * and a lifetime order history. onCreate inflates the binding, then wires the action bar, the tabs
 * and the observers, and only then asks the view model to load data. Each LiveData observer writes
 * its slice of data into views when the view model posts it. The action-bar spinner switches
 * between the account, perks and order-history sections, and the tab layout switches panes inside
 * perks. getProgramInformation turns a point total into points-to-next-reward and a progress
 * fraction using tiers chosen by the app_id string resource.
 */
package valrara.cms.base.views.activities

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import valrara.cms.base.R
import valrara.cms.base.adapters.AFSLevelPromotionValraRaLoyaltyAdapter
import valrara.cms.base.adapters.AFSRewardInstantListValraRaLoyaltyAdapter
import valrara.cms.base.adapters.ValraRaLoyaltyLifetimeListAdapter
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.ActivityAfsrewardBinding
import valrara.cms.base.databinding.UpdatePasswordLayoutBinding
import valrara.cms.base.models.AFSRewardListObject
import valrara.cms.base.models.ValraRaLoyaltyOffer
import valrara.cms.base.models.ValraRaLoyaltyProgramHelper
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Session
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.AFSRewardViewModel
import valrara.cms.base.views.widgets.NavigationDrawer

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Activity that owns the binding, the drawer toggle and the observers; every view update in it
 * runs on the main thread through LiveData callbacks or view listeners.
 */
class AFSRewardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member touches it, so every later use relies on
     * onCreate having run first.
     */
    lateinit var binding: ActivityAfsrewardBinding

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes and may
     * already hold values when the observers attach.
     */
    private val viewModel: AFSRewardViewModel by viewModels()

    /**
     * Lazy so that binding.drawerLayout is read only on first use, in onPostCreate or a menu
     * callback, after onCreate has set binding.
     */
    private val navDrawer by lazy { NavigationDrawer(application, this, binding.drawerLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAfsrewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The setup steps read binding, so they must follow setContentView; observers are
        // registered before loadData so the results of the request have somewhere to land.
        setupActionBar()
        setupUI()
        setupObservers()
        loadData()
    }

    private fun setupActionBar() {
        // Loaded up front but used only in the else branch.
        val logo = ContextCompat.getDrawable(this, R.drawable.navigationbar)
        val mActionBar = supportActionBar
        title = ""

        // Compares the app_id string resource with the literal "12": a match gets a plain white
        // bar with a custom view and no title, and any other value uses the navigationbar drawable
        // as background.
        if (getString(R.string.app_id) == "12") {
            mActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            mActionBar?.setDisplayShowTitleEnabled(false)
            mActionBar?.setDisplayShowCustomEnabled(true)
        } else {
            mActionBar?.setBackgroundDrawable(logo)
        }

        // Enables the home/up affordance that the drawer toggle intercepts in
        // onOptionsItemSelected.
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setHomeButtonEnabled(true)
    }

    private fun setupUI() {
        // Only selection events matter: unselect and reselect are no-ops, so tapping the current
        // tab again leaves the panes as they are.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Matches on the tab's visible text against literal strings, so a tab whose
                    // label differs from these three (for example after translation) switches no
                    // pane; exactly one of the three panes is made visible per match.
                    when {
                        it.text == "Perks"  -> {
                            binding.perkTabLayout.isVisible = true
                            binding.levelTabLayout.isVisible = false
                            binding.instantTabLayout.isVisible = false
                        }
                        it.text == "Level Rewards"  -> {
                            binding.perkTabLayout.isVisible = false
                            binding.levelTabLayout.isVisible = true
                            binding.instantTabLayout.isVisible = false
                        }
                        it.text == "Instant Rewards"  -> {
                            binding.perkTabLayout.isVisible = false
                            binding.levelTabLayout.isVisible = false
                            binding.instantTabLayout.isVisible = true
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupObservers() {
        // Account data arrival is the signal that the initial load finished, so the progress bar
        // is hidden here rather than in loadData.
        viewModel.accountDetails.observe(this) {
            toggle(false)

            binding.tfName.editText?.setText("${it.FirstName} ${it.LastName}")
            binding.tfEmail.editText?.setText(it.Email)
            // The password field is prefilled only when Session holds a non-empty value; otherwise
            // whatever the field already contains stays.
            if (!Session.password.isNullOrEmpty()) {
                binding.tfPassword.editText?.setText(Session.password)
            }
            // Registered again on each new account emission, replacing the earlier listener rather
            // than adding another one.
            binding.tfPassword.setEndIconOnClickListener {
                val dialogBinding = UpdatePasswordLayoutBinding.inflate(layoutInflater)
                if (!Session.password.isNullOrEmpty()) {
                    dialogBinding.oldPass.setText(Session.password)
                }
                // The positive button gets a null listener here so that the real handler can be
                // attached after show; a listener passed to setPositiveButton would close the
                // dialog even when validation fails.
                val alertDialog: AlertDialog =
                    AlertDialog.Builder(this).setTitle(getString(R.string.change_password)).setView(dialogBinding.root)
                        .setPositiveButton(getString(R.string.confirm), null).create()

                // getButton returns the button only once the dialog is shown, which is why the
                // click handler is installed from the show listener.
                alertDialog.setOnShowListener { dialog ->
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        // All three checks run even after one fails, so every bad field gets its
                        // error; the last failing field ends up with focus.
                        var cancel = false

                        if (dialogBinding.oldPass.text.toString().isEmpty()) {
                            dialogBinding.oldPass.error = getString(R.string.password_empty)
                            dialogBinding.oldPass.requestFocus()
                            cancel = true
                        }
                        // New password must have at least 4 characters; an empty one fails the
                        // same test.
                        if (dialogBinding.newPass.text.toString().length < 4 || dialogBinding.newPass.text.toString().isEmpty()) {
                            dialogBinding.newPass.error = getString(R.string.password_error)
                            dialogBinding.newPass.requestFocus()
                            cancel = true
                        }
                        // Plain string comparison, so a difference only in case or trailing spaces
                        // also fails the confirmation.
                        if (dialogBinding.newPass.text.toString() != dialogBinding.confirmPass.text.toString()) {
                            dialogBinding.confirmPass.error = getString(R.string.password_confirm_error)
                            dialogBinding.confirmPass.requestFocus()
                            cancel = true
                        }

                        // On success the dialog is dismissed straight away; the outcome of the
                        // change arrives later through displayMessage.
                        if (!cancel) {
                            changePassword(oldPw = dialogBinding.oldPass.text.toString(), newPw = dialogBinding.newPass.text.toString())
                            dialog.dismiss()
                        }
                    }
                }
                alertDialog.show()
            }

            binding.tfBirthday.editText?.setText(it.Birthday)
            // Builds a single-line address such as street, optional second line, then city,
            // trimmed state and zip separated by commas.
            val address =
                StringBuilder().apply {
                    append(it.Address1)
                    if (!it.Address2.isNullOrEmpty()) {
                        append(" ${it.Address2}")
                    }
                    append(", ${it.City}, ${it.State.trim()}, ${it.ZipCode}")
                }
            binding.tfAddress.text = address.toString()

            // Reads the stored home store from the local database; a null result leaves the store
            // title and details unchanged.
            val homeStoreMap =
                HomeStore.getHomeStore(
                    applicationContext,
                    SQLDbHelper.getDbHelper(applicationContext)
                )

            homeStoreMap?.let { map ->
                binding.tvStoreTitle.text = map.Description
                // Reuses the same builder for the store address, so it is cleared first to drop
                // the customer address already written to tfAddress.
                address.clear()
                address.apply {
                    append(map.address)
                    if (!map.address2.isNullOrEmpty()) {
                        append(" ${map.address2}")
                    }
                    append(", ${map.city}, ${map.state.trim()}, ${map.zip}")
                }
                binding.tvStoreDetails.text = address.toString()
            }
        }

        // Rebuilds both reward lists, the perk summary and the info buttons on every overview
        // emission; unlike accountDetails, this observer never hides the progress bar.
        viewModel.rewardOverview.observe(this) {
            // Instant-rewards list starts with all premiums, and non-accumulated offers are
            // appended after them in their received order.
            val mapData = mutableListOf<AFSRewardListObject>()
            mapData.addAll(it.Premiums)

            val offers = mutableListOf<ValraRaLoyaltyOffer>()
            // Offers whose QualifierLevel is exactly "Accumulated" go to the level-rewards list;
            // every other offer, including one with a null or differently cased level, goes to the
            // instant list.
            it.Offers.forEach { offer ->
                if (offer.QualifierLevel == "Accumulated") {
                    offers.add(offer)
                } else {
                    mapData.add(offer)
                }
            }

            binding.lvLevels.adapter = AFSLevelPromotionValraRaLoyaltyAdapter(this, offers, viewModel.isGrocery)
            binding.availableGrid.adapter =
                AFSRewardInstantListValraRaLoyaltyAdapter(this, mapData)


            // Only the first points entry is used; an empty list counts as 0 points, which every
            // tier table maps to its first tier.
            val points = it.Points.getOrNull(0)?.Points ?: 0
            val perkData = getProgramInformation(points)

            binding.perkPointsEarned.text = "$points"

            // Grocery mode selects the green colour, text strings, border and progress drawable,
            // and fuel mode the red ones; all of these choices follow viewModel.isGrocery.
            val perkColor =
                ResourcesCompat.getColor(resources, if (viewModel.isGrocery) R.color.olivegreen else R.color.fuelRed, null)

            binding.perkAvailableWalletCredit.setTextColor(perkColor)
            binding.perkPointsNeeded.setTextColor(perkColor)

            binding.tvFirstBox.text =
                if (viewModel.isGrocery) getString(R.string.reward_grocery_walletCredit) else getString(R.string.reward_fuel_walletCredit)
            binding.tvSecondBox.text =
                if (viewModel.isGrocery) getString(R.string.reward_grocery_pointsEarned) else getString(R.string.reward_fuel_pointsEarned)
            binding.tvThirdBox.text =
                if (viewModel.isGrocery) getString(R.string.reward_grocery_pointsNeeded) else getString(R.string.reward_fuel_pointsNeeded)
            binding.perkAsteriskMessage.text =
                if (viewModel.isGrocery) getString(R.string.reward_grocery_asteriskMsg) else getString(R.string.reward_fuel_asteriskMsg)

            binding.perkPointsEarned.background =
                ResourcesCompat.getDrawable(
                    resources,
                    if (viewModel.isGrocery) R.drawable.green_border_text else R.drawable.red_border_text,
                    null
                )
            binding.ivProgressBar.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (viewModel.isGrocery) R.drawable.progress_grocery else R.drawable.progress_fuel,
                    null
                )
            )


            // Only the first credit entry is read, and a null Balance shows as zero; an empty list
            // leaves the credit text as it was.
            val credit = it.Credits.getOrNull(0)

            // Inside this block it refers to the credit, not the overview; grocery shows the
            // balance as wallet credit, fuel shows it in the points-needed box.
            credit?.let {
                if (viewModel.isGrocery) {
                    binding.perkAvailableWalletCredit.text = Utils.currencyFormat(it.Balance ?: 0f)
                } else {
                    binding.perkPointsNeeded.text = Utils.currencyFormat(it.Balance ?: 0f)
                }
            }

            if (viewModel.isGrocery) {
                // Drawable levels run from 0 to 10000, so the fraction is scaled twice:
                // percentFill 0.45 becomes 45, then level 4500. Rounding to a whole percent first
                // means the bar moves in steps of 100.
                binding.ivProgressBar.drawable.setLevel((perkData.percentFill * 100).roundToInt() * 100)

                // Grocery only; for fuel this box already holds the credit balance written above.
                binding.perkPointsNeeded.text = perkData.pointsToNextReward.toString()
            } else {
                // it here is still the overview; inside the following let block it becomes the
                // fuel reward entry.
                val fuelReward = it.FuelRewards.getOrNull(0)

                fuelReward?.let {
                    val totalCreditFromSubs = 1.0F
                    // Parses the cents-per-gallon text, treating unparsable text as 0, and caps
                    // the result at 1.0 before formatting; an input of 1.25 shows as the formatted
                    // 1.0 with "/gal" appended.
                    val subsAvail = min(it.RewardSubscriptionAvailableCentsPerGallon.toFloatOrNull() ?: 0F, totalCreditFromSubs)
                    binding.perkAvailableWalletCredit.text =
                        "%s/gal".format(
                            Utils.currencyFormat(
                                subsAvail
                            )
                        )
                }
            }

            // Info buttons are rebound on each emission so the level message follows the current
            // grocery or fuel mode.
            binding.btnLevelInfo.setOnClickListener {
                val msg =
                    if (viewModel.isGrocery) getString(R.string.reward_grocery_levelMsg) else getString(R.string.reward_fuel_levelMsg)

                AlertDialog.Builder(this).setTitle("Additional Information").setMessage(msg).setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), null).show()
            }
            binding.btnInstantInfo.setOnClickListener {
                AlertDialog.Builder(this).setTitle("Additional Information").setMessage(getString(R.string.reward_instantMsg))
                    .setCancelable(false).setNegativeButton(getString(R.string.cancel), null).show()
            }
        }

        viewModel.receiptList.observe(this) {
            // Replaces the lifetime list adapter with one built from the latest headers each time
            // receipts arrive.
            binding.lifetimeList.adapter = ValraRaLoyaltyLifetimeListAdapter(this, it.headers)
        }

        // Any message from the view model, whether an error or a password-change result, hides the
        // progress bar and shows a short snackbar.
        viewModel.displayMessage.observe(this) {
            binding.progressBar.isGone = true
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).setAction("Dismiss", null).show()
        }
    }

    /**
     * Shows the progress bar before requesting data; it is hidden again only by account details or
     * a message.
     */
    private fun loadData() {
        toggle(true)
        viewModel.loadData()
    }

    /**
     * Same progress pattern as loadData; the result of the change is reported through
     * displayMessage.
     */
    private fun changePassword(oldPw: String, newPw: String) {
        toggle(true)
        viewModel.changePassword(oldPw, newPw)
    }

    private fun toggle(progress: Boolean) {
        binding.progressBar.isVisible = progress
    }

    /**
     * The spinner lives in the menu item's action view and is filled from rewardTypeArray;
     * returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_spinner_menu, menu)

        val version = menu.findItem(R.id.spinner)
        val spinner = version.actionView as Spinner

        // createFromResource yields an adapter of CharSequence, and the unchecked cast lets it be
        // stored as ArrayAdapter<Any>.
        val mAdapter: ArrayAdapter<Any> = ArrayAdapter.createFromResource(
            this,
            R.array.rewardTypeArray, R.layout.menu_spinner_item
        ) as ArrayAdapter<Any>
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = mAdapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Compares the selected entry's text with string resources, so the array entries
                // must match those strings exactly for any section to show; a non-matching entry
                // leaves visibility unchanged.
                val selected = spinner.selectedItem.toString()

                when {
                    selected == getString(R.string.my_account_info) -> {
                        binding.accountInfoLayout.isVisible = true
                        binding.perksLayout.isVisible = false
                        binding.orderHistoryLayout.isVisible = false
                    }
                    selected == getString(R.string.my_perks) -> {
                        binding.accountInfoLayout.isVisible = false
                        binding.perksLayout.isVisible = true
                        binding.orderHistoryLayout.isVisible = false
                    }
                    selected == getString(R.string.order_history) -> {
                        binding.accountInfoLayout.isVisible = false
                        binding.perksLayout.isVisible = false
                        binding.orderHistoryLayout.isVisible = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        return true
    }

    // Points left to the next reward and progress fill, by the app's reward tiers
    private fun getProgramInformation(currentPoints: Int): ValraRaLoyaltyProgramHelper {

        // Builds a fresh helper and fills pointsToNextReward and percentFill in place; every
        // branch sets both fields, and negative points fall through to the range branches' else
        // case, reporting 0 needed and a full bar.
        return ValraRaLoyaltyProgramHelper().apply {
            // The tier table is picked by the app_id string resource; any id not listed uses the
            // final else table.
            when (resources.getString(R.string.app_id)) {
                "32" -> {
                    when {
                        // Fixed thresholds: each band measures progress from zero to its upper
                        // bound, so 300 points gives 300 needed and fill 300/600 = 0.5, and 600
                        // gives 400 needed and fill 0.6 toward 1000.
                        currentPoints in 0..599 -> {
                            pointsToNextReward = 600 - currentPoints
                            percentFill = currentPoints / 600f
                        }
                        currentPoints in 600..999 -> {
                            pointsToNextReward = 1000 - currentPoints
                            percentFill = currentPoints / 1000f
                        }
                        currentPoints in 1000..1499 -> {
                            pointsToNextReward = 1500 - currentPoints
                            percentFill = currentPoints / 1500f
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "33" -> {
                    // Repeats every 100 points: 250 gives 50 needed and fill 0.5, while an exact
                    // multiple such as 300 gives 100 needed and fill 0.
                    pointsToNextReward = 100 - (currentPoints % 100)
                    percentFill = (currentPoints % 100).toFloat() / 100
                }
                "48" -> {
                    when {
                        currentPoints in 0..199 -> {
                            pointsToNextReward = 200 - currentPoints
                            percentFill = currentPoints / 200f
                        }
                        currentPoints in 200..4999 -> {
                            // Rounds up to the next multiple of 100 with integer arithmetic: 250
                            // becomes (349/100)*100 = 300, so 50 needed.
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            // An exact multiple rounds to itself and would give 0 needed; it is
                            // treated as the start of a new 100-point step, so 300 gives 100
                            // needed and fill 0.
                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            // Fill is the share of the current 100-point step already earned: 50
                            // needed gives (100-50)/100 = 0.5.
                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "62" -> {
                    when {
                        currentPoints in 0..299 -> {
                            pointsToNextReward = 300 - currentPoints
                            percentFill = currentPoints / 300f
                        }
                        currentPoints in 300..1499 -> {
                            // Same round-up step as above, from 300 up to 1499 points; 1499 gives
                            // 1 needed and fill 0.99.
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "63" -> {
                    when {
                        currentPoints in 0..199 -> {
                            pointsToNextReward = 200 - currentPoints
                            percentFill = currentPoints / 200f
                        }
                        currentPoints in 200..399 -> {
                            pointsToNextReward = 400 - currentPoints
                            percentFill = currentPoints / 400f
                        }
                        currentPoints in 400..1499 -> {
                            // Here the 100-point steps start at 400 after two fixed bands; 400
                            // itself gives 100 needed and fill 0.
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "64" -> {
                    when {
                        currentPoints in 0..299 -> {
                            pointsToNextReward = 300 - currentPoints
                            percentFill = currentPoints / 300f
                        }
                        currentPoints in 300..1499 -> {
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "67" -> {
                    when {
                        // Six fixed bands with uneven widths, each filling from zero toward its
                        // own bound: 250 points gives 50 needed and fill 250/300, about 0.83; 1300
                        // or more falls to the full bar.
                        currentPoints in 0..199 -> {
                            pointsToNextReward = 200 - currentPoints
                            percentFill = currentPoints / 200f
                        }
                        currentPoints in 200..299 -> {
                            pointsToNextReward = 300 - currentPoints
                            percentFill = currentPoints / 300f
                        }
                        currentPoints in 300..399 -> {
                            pointsToNextReward = 400 - currentPoints
                            percentFill = currentPoints / 400f
                        }
                        currentPoints in 400..499 -> {
                            pointsToNextReward = 500 - currentPoints
                            percentFill = currentPoints / 500f
                        }
                        currentPoints in 500..799 -> {
                            pointsToNextReward = 800 - currentPoints
                            percentFill = currentPoints / 800f
                        }
                        currentPoints in 800..1299 -> {
                            pointsToNextReward = 1300 - currentPoints
                            percentFill = currentPoints / 1300f
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "68" -> {
                    // Same repeating 100-point cycle as the earlier modulo branch.
                    pointsToNextReward = 100 - (currentPoints % 100)
                    percentFill = (currentPoints % 100).toFloat() / 100
                }
                "69" -> {
                    when {
                        currentPoints in 0..399 -> {
                            pointsToNextReward = 400 - currentPoints
                            percentFill = currentPoints / 400f
                        }
                        currentPoints in 400..1499 -> {
                            // 100-point steps apply from 400 to 1499; below 400 the bar fills
                            // toward 400.
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "71" -> {
                    when {
                        currentPoints in 0..299 -> {
                            pointsToNextReward = 300 - currentPoints
                            percentFill = currentPoints / 300f
                        }
                        currentPoints in 300..1999 -> {
                            // The widest stepped range, from 300 to 1999 points, before the full
                            // bar.
                            pointsToNextReward = (((currentPoints + 99) / 100) * 100) - currentPoints

                            if (pointsToNextReward == 0) {
                                pointsToNextReward = 100
                            }

                            percentFill = (100 - pointsToNextReward).toFloat().div(100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                "74" -> {
                    when {
                        currentPoints in 0..399 -> {
                            pointsToNextReward = 400 - currentPoints
                            percentFill = currentPoints / 400f
                        }
                        currentPoints in 400..1499 -> {
                            // Uses ceil instead of the integer round-up and has no zero
                            // adjustment: 450 gives ceil(4.5)*100 - 450 = 50, while 400 gives 0
                            // needed.
                            pointsToNextReward = ceil(currentPoints / 100.0).toInt() * 100 - currentPoints
                            // Fill is points over the rounded-up target rather than the share of
                            // the current step, so 450 gives 450/500 = 0.9 and 400 gives 1.0.
                            percentFill = currentPoints / (ceil(currentPoints / 100.0).toFloat() * 100)
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
                else -> {
                    // Default table: 0 to 299 fills toward 300, then bands of 100 points up to
                    // 899, each measured from zero toward its upper bound (650 gives 50 needed,
                    // fill 650/700); 900 or more shows a full bar.
                    when {
                        currentPoints in 0..299 -> {
                            pointsToNextReward = 300 - currentPoints
                            percentFill = currentPoints / 300f
                        }
                        currentPoints in 300..399 -> {
                            pointsToNextReward = 400 - currentPoints
                            percentFill = currentPoints / 400f
                        }
                        currentPoints in 400..499 -> {
                            pointsToNextReward = 500 - currentPoints
                            percentFill = currentPoints / 500f
                        }
                        currentPoints in 500..599 -> {
                            pointsToNextReward = 600 - currentPoints
                            percentFill = currentPoints / 600f
                        }
                        currentPoints in 600..699 -> {
                            pointsToNextReward = 700 - currentPoints
                            percentFill = currentPoints / 700f
                        }
                        currentPoints in 700..799 -> {
                            pointsToNextReward = 800 - currentPoints
                            percentFill = currentPoints / 800f
                        }
                        currentPoints in 800..899 -> {
                            pointsToNextReward = 900 - currentPoints
                            percentFill = currentPoints / 900f
                        }
                        else -> {
                            pointsToNextReward = 0
                            percentFill = 1f
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncing in onPostCreate lets the toggle icon reflect the drawer's restored open or closed
     * state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new configuration to the toggle so its icon follows rotation and similar
        // changes.
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance at the home button; other items fall back to the
        // default handling.
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }
}
