/*
 * Collects the form, checks it, builds a RegistrationBody and sends it through LoyaltyRepository,
 * then signs the shopper in on the device when the reply is a shopper number. The home store and
 * security question are picked in dialogs from pickFromList and held in homeStoreID and
 * securityQuestion until buildBody reads them. The Register menu action is the only entry to
 * register(), which runs fieldsValid() before buildBody(), so a body is built only from a form
 * that passed every check. showResult() then either finishes into the main menu or shows a failure
 * dialog with a message chosen from the reply. Active is true from onCreate until onDestroy.
 */
package valrara.cms.base.views.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import valrara.cms.base.R
import valrara.cms.base.adapters.RegistrationSecurityQuestionAdapter
import valrara.cms.base.adapters.RegistrationStoresAdapter
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.RegisterLayoutNewBinding
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.utils.Session
import valrara.cms.base.utils.Utils
import valrara.cms.base.views.widgets.NavigationDrawer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * The one-page registration screen (register_layout_new), opened from Login, Account and the terms
 * screen when new_registration_flow is not "1". It sends the same register call as the multi-step
 * flow. With the extra FRQ_SHOPPER_NO (a card linked on RegisterMembershipLanding) it completes
 * that card's account instead of creating a new one.
 */
class Register : AppCompatActivity() {
    companion object {
        /** Set by the screens that open this one; cleared when it closes. */
        @JvmField
        var Active = false
        /**
         * Intent extra key read twice: register() uses it to choose between register and
         * registerFromSkeleton, and showResult() to decide whether to also save the security
         * question and password.
         */
        const val FRQ_SHOPPER_NO = "frqShopperNo"
        /**
         * Item id of the one menu action added in onCreateOptionsMenu and matched in
         * onOptionsItemSelected.
         */
        private const val MENU_REGISTER = 1
    }

    private lateinit var binding: RegisterLayoutNewBinding
    private lateinit var navDrawer: NavigationDrawer
    /**
     * Lazy, so the repository and the database helper are created on first use, after the activity
     * has its application and context.
     */
    private val repo by lazy { LoyaltyRepository.invoke(application) }
    private val db by lazy { SQLDbHelper.getDbHelper(this) }
    /**
     * Null until a store is picked; buildBody sends it as RecentStore, so a form without a picked
     * store sends null.
     */
    private var homeStoreID: String? = null
    /**
     * Null until a question is picked; sent as SQ_Question unchanged.
     */
    private var securityQuestion: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterLayoutNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Active = true

        navDrawer = NavigationDrawer(application, this, binding.drawerLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        Utils.setCustomFontTitle(applicationContext, this, getString(R.string.reg_title))

        binding.stateSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.reg_states))
        // Months as two-digit strings 01 to 12, so buildBody can place the selected item straight
        // into the birthday, e.g. March as 03.
        binding.monthSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            (1..12).map { String.format(Locale.US, "%02d", it) })
        // Charity and reward program are chosen on the multi-step flow and the account screens.
        binding.charityLayout.visibility = View.GONE
        binding.rewardProgramSelection.visibility = View.GONE
        // The terms switch is shown, and fieldsValid requires it, only when using_terms is 1.
        binding.termsLayout.visibility = if (getString(R.string.using_terms) == "1") View.VISIBLE else View.GONE

        binding.homeStoreTV.setOnClickListener {
            // Stores are read from the local database on each tap; the pick callback indexes this
            // same list, so row i maps to stores[i].
            val stores = db.getAllStores()
            pickFromList(getString(R.string.reg_homestore), RegistrationStoresAdapter(this, stores)) { i ->
                homeStoreID = stores[i].StoreID
                binding.homeStoreTV.text = stores[i].Description
            }
        }
        binding.securityQuestionTV.setOnClickListener {
            // The questions come from a repository call made inside lifecycleScope; a null body
            // gives an empty list and an empty dialog.
            lifecycleScope.launch {
                val questions = repo.getSecurityQuestions().body ?: emptyList()
                // this@Register is needed because inside launch the receiver is the coroutine
                // scope, not the activity.
                pickFromList(getString(R.string.reg_securityq), RegistrationSecurityQuestionAdapter(this@Register, questions)) { i ->
                    securityQuestion = questions[i]
                    binding.securityQuestionTV.text = questions[i]
                }
            }
        }
    }

    /**
     * Shows the adapter in a ListView inside a dialog; tapping row i calls onPick with that
     * position and closes the dialog. Cancelling leaves the earlier choice unchanged.
     */
    private fun pickFromList(title: String, adapter: android.widget.ListAdapter, onPick: (Int) -> Unit) {
        val list = ListView(this)
        list.adapter = adapter
        val dialog = AlertDialog.Builder(this).setTitle(title).setView(list).create()
        list.setOnItemClickListener { _, _, i, _ ->
            onPick(i)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Every check and body value goes through this trim, so surrounding spaces never count toward
     * a length.
     */
    private fun text(field: EditText) = field.text.toString().trim()

    /** Marks the first invalid field and returns false, or returns true when all are valid. */
    private fun fieldsValid(): Boolean {
        // Required fields are checked in order, so only the first empty one is marked.
        for (field in listOf(binding.etFirstName, binding.etLastName, binding.etEmail)) {
            if (text(field).isEmpty()) {
                field.error = getString(R.string.reg_field_empty)
                return false
            }
        }
        // Each Triple holds the field to mark, whether it passed and the message; all conditions
        // are evaluated up front, but only the first failure is marked. The secondary phone may be
        // blank; if filled it must give 10 digits like the main one.
        val checks = listOf(
            Triple(binding.etEmail, Patterns.EMAIL_ADDRESS.matcher(text(binding.etEmail)).matches(), R.string.reg_invalid_email),
            Triple(binding.etPassword, text(binding.etPassword).length >= 4, R.string.reg_pass_length),
            Triple(binding.etPasswordConfirm, text(binding.etPassword) == text(binding.etPasswordConfirm), R.string.reg_passwords_not_same),
            Triple(binding.phoneNumber, phone(binding.phoneNumber).length == 10, R.string.reg_short_phone),
            Triple(binding.secondaryPhoneNumber, text(binding.secondaryPhoneNumber).isEmpty() || phone(binding.secondaryPhoneNumber).length == 10, R.string.reg_short_phone),
            Triple(binding.zipCode, text(binding.zipCode).length == 5, R.string.reg_zip_short)
        )
        checks.firstOrNull { !it.second }?.let {
            it.first.error = getString(it.third)
            return false
        }
        if (binding.termsLayout.visibility == View.VISIBLE && !binding.termsSwitch.isChecked) {
            Toast.makeText(this, getString(R.string.reg_terms_req), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /** Digits of a phone field; an 11-digit number loses its leading 1. */
    private fun phone(field: EditText): String {
        val digits = text(field).filter { it.isDigit() }
        // For example "+1 (555) 123-4567" filters to 15551234567, 11 digits, and returns
        // 5551234567, which passes the 10-digit check; 12 digits stay 12 and fail.
        return if (digits.length == 11) digits.substring(1) else digits
    }

    private fun buildBody(): RegistrationBody {
        // For example month 03, day 7 and year 1990 give 03/07/1990; if the year or the day is
        // blank the birthday is null, whatever the month spinner shows.
        val year = text(binding.yearET)
        val day = text(binding.dayET)
        return RegistrationBody(
            StoreEmail = text(binding.etEmail),
            Password = text(binding.etPassword),
            SQ_Question = securityQuestion,
            SQ_Answer = text(binding.securityQuestionAnswer).ifEmpty { null },
            DeliveryAddress = text(binding.addressLine1),
            DeliveryAddress2 = text(binding.addressLine2),
            DeliveryZipCode = text(binding.zipCode),
            Phone = phone(binding.phoneNumber),
            PhoneTwo = phone(binding.secondaryPhoneNumber).ifEmpty { null },
            FirstName = text(binding.etFirstName),
            LastName = text(binding.etLastName),
            Birthday = if (year.isEmpty() || day.isEmpty()) null
                else "${binding.monthSpinner.selectedItem}/${day.padStart(2, '0')}/$year",
            RecentStore = homeStoreID,
            SuppressEmails = (!binding.emailOptSwitch.isChecked).toString(),
            CreationDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
            PhoneTwoValidated = "True",
            StoreEmailInterests = ArrayList()
        )
    }

    private fun register() {
        if (!fieldsValid()) return
        val body = buildBody()
        // The progress dialog stays up until the callback arrives, whichever repository call was
        // made.
        val progress = Utils.progressAlert(this)
        progress.show()
        val callback = object : GenericCallback {
            // Any model that is not a String becomes null and is shown as the generic error.
            override fun <T> handleResponse(model: T?, error: String?) {
                progress.dismiss()
                showResult(model as? String, body)
            }
        }
        // A missing or empty extra means a new account; otherwise the card's number is passed to
        // registerFromSkeleton.
        val frq = intent.getStringExtra(FRQ_SHOPPER_NO)
        lifecycleScope.launch {
            if (frq.isNullOrEmpty()) repo.register(body, callback) else repo.registerFromSkeleton(frq, body, callback)
        }
    }

    /** A reply of three characters or fewer is the server's error code, a longer one the new shopper number. */
    private fun showResult(reply: String?, body: RegistrationBody) {
        // Success path: the reply is stored as the signed-in shopper and the session gets the
        // email and password just sent.
        if (reply != null && reply.length > 3) {
            db.login(reply)
            Session.updateSession(body.StoreEmail, body.Password)
            // A linked card has no password or security answer yet: save them as the multi-step flow does.
            if (!intent.getStringExtra(FRQ_SHOPPER_NO).isNullOrEmpty()) lifecycleScope.launch {
                repo.updateSecurityQuestion(SecurityQuestionBody(body.SQ_Question, body.SQ_Answer))
                repo.changePassword(UpdatePasswordBody(body.StoreEmail, "", body.Password))
            }
            // Stores current_terms_version as an Int under TermsVersion; toInt throws if that
            // resource is not a number.
            getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit()
                .putInt("TermsVersion", getString(R.string.current_terms_version).toInt()).apply()
            // Not cancelable, so Continue is the only way on: it opens the main menu with
            // CLEAR_TOP and finishes this screen.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_account_created))
                .setMessage(getString(R.string.new_account_created_long))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.account_continue)) { _, _ ->
                    startActivity(Intent(this, MainMenuActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }.show()
            return
        }
        // For example "419" shows the phone error, "14" and "400" share one message, and any other
        // short reply gets the fixed English text.
        val message = when (reply) {
            null -> getString(R.string.generic_error)
            "419" -> getString(R.string.account_creation_phone_error)
            "23" -> getString(R.string.account_creation_23_error)
            "24" -> getString(R.string.account_creation_24_error)
            "14", "400" -> getString(R.string.account_creation_14_error)
            else -> "Unknown error has occurred, please try again!"
        }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.account_creation_failure))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), null)
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_REGISTER, Menu.NONE, getString(R.string.register))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle sees the item first, so the home button works the drawer before the
        // register action is checked.
        if (navDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        if (item.itemId == MENU_REGISTER) {
            register()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, so Active stays true for as long as this instance lives.
        Active = false
    }
}
