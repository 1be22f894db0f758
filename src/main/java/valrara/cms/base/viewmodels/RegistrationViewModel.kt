/*
 * Holds the state of a multi-screen account sign-up wizard whose screen order and per-field status
 * come from the string array resource reg_flow. The constructor parses that array into three maps
 * (screen details, next screen, step number). It then turns each field's status into visibility
 * flags and label text, and starts background loads of stores, charities, security questions,
 * email programs and terms. Each screen writes entered values into the public fields, checks
 * areFieldsFilled, and asks getNextDirection for its navigation action, with getProgress and
 * getProgressMax giving the step count. Account linking fills accountDetails, which parseAccount
 * copies into the fields; registerAccount checks the passwords and then hands off to the imported
 * registerAccountFlow.
 */
package valrara.cms.base.viewmodels

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.Charity
import valrara.cms.base.models.EmailProgram
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.Stores
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.repositories.StoreRepository
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.views.fragments.AddressFragmentDirections
import valrara.cms.base.views.fragments.BirthdayFragmentDirections
import valrara.cms.base.views.fragments.EmailFragmentDirections
import valrara.cms.base.views.fragments.NameFragmentDirections
import valrara.cms.base.views.fragments.PhoneFragmentDirections
import valrara.cms.base.views.fragments.SecurityQAFragmentDirections

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valrara.cms.base.viewmodels.registerAccount as registerAccountFlow
import valrara.cms.base.viewmodels.handleRegistrationResults as handleRegistrationResultsFlow

/**
 * Extends AndroidViewModel so the Application is available for resources and repositories; every
 * coroutine here runs in viewModelScope, which is cancelled when the view model is cleared.
 */
class RegistrationViewModel(val app: Application) : AndroidViewModel(app) {
    // Registration
    var firstName: String? = null
    /**
     * These entry values start as null and stay null until a screen or parseAccount sets them;
     * isItemFilled only tests for null, so an empty string counts as filled.
     */
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    /**
     * Checked twice: isItemFilled needs it to equal password when it is required, and
     * registerAccount rejects any mismatch before sending.
     */
    var confirmPassword: String? = null
    var phoneNo: String? = null
    var secondaryPhoneNo: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var birthday: String? = null
    /**
     * Kept as a string; parseAccount fills it from the linked account's store number through
     * toString.
     */
    var homeStoreID: String? = null
    /**
     * parseAccount only ever sets this to one of two literal program names.
     */
    var rewardProgram: String? = null
    var charity: Charity? = null
    var securityQuestion: String? = null
    var securityAnswer: String? = null
    /**
     * Sent inverted as SuppressEmails in buildRegistrationBody; ITEM_DEALS counts as filled
     * whatever this holds.
     */
    var hasDeals = false
    /**
     * This is the only thing that decides whether a required ITEM_TERMS counts as filled.
     */
    var hasTerms = false
    /**
     * Filled in the background by loadTerms, so it is null until a response with a body arrives.
     */
    var terms: TermsResponse? = null

    // Visibility Controls
    var accountLinkingVisibility = View.VISIBLE
    private var firstNameVisibility = View.VISIBLE
    private var lastNameVisibility = View.VISIBLE
    var emailVisibility = View.VISIBLE
    var passwordVisibility = View.VISIBLE
    private var confirmPasswordVisibility = View.VISIBLE
    var phoneVisibility = View.VISIBLE
    var secondaryPhoneVisibility = View.VISIBLE
    var addressVisibility = View.VISIBLE
    var address2Visibility = View.VISIBLE
    var cityVisibility = View.VISIBLE
    var stateVisbility = View.VISIBLE
    var zipVisibility = View.VISIBLE
    var birthdayVisibility = View.VISIBLE
    /**
     * Written twice during init: generateFlow sets it from the flow, and loadFields may then force
     * GONE for a single-store setup. Because generateFlow runs first, the single-store rule wins.
     */
    var homeStoreVisibility = View.VISIBLE
    var rewardProgramVisibility = View.VISIBLE
    var charityVisibility = View.VISIBLE
    var securityVisibility = View.VISIBLE
    var dealsVisibility = View.VISIBLE
    var enrollmentVisibility = View.VISIBLE
    var termsVisibility = View.VISIBLE

    // Field Text
    var firstNameText = app.resources.getString(R.string.reg_first_name)
    var lastNameText = app.resources.getString(R.string.reg_last_name)
    var emailText = app.resources.getString(R.string.reg_email)
    var passwordText = app.resources.getString(R.string.reg_password)
    var confirmPasswordText = app.resources.getString(R.string.reg_passwordconfirm)
    var phoneText = app.resources.getString(R.string.reg_phone)
    var secondaryText = app.resources.getString(R.string.reg_secondaryphone)
    var addressText = app.resources.getString(R.string.reg_address)
    var zipText = app.resources.getString(R.string.reg_zip)
    var birthdayText = app.resources.getString(R.string.reg_birthday)
    var homeStoreText = app.resources.getString(R.string.reg_homestore)
    var rewardProgramText = app.resources.getString(R.string.reg_rewardprogram)
    var charityText = app.resources.getString(R.string.reg_charity)
    var securityText = app.resources.getString(R.string.reg_securityq)

    // Flexible Registration Control
    internal val currentMap = HashMap<String, FragmentInfo>()
    /**
     * Maps each screen name to the screen that follows it in reg_flow order; the last screen has
     * no entry, so getNextDirection returns null for it.
     */
    private val nextMap = HashMap<String, FragmentInfo>()
    /**
     * Maps a screen name to its 1-based position in reg_flow; its size is the progress maximum.
     */
    private val progressMap = HashMap<String, Int>()

    /**
     * One field of a screen. The status string "0" means required, "1" optional and "2" hidden;
     * any other value matches none of the checks, so the field shows with its optional label and
     * is never required.
     */
    data class ItemInfo(val name: String, var status: String) {
        fun isOptional(): Boolean {
            return status == "1"
        }

        fun isRequired(): Boolean {
            return status == "0"
        }

        fun isGone(): Boolean {
            return status == "2"
        }
    }

    /**
     * Items keep the order given in reg_flow. generateFlow and loadFields read them by fixed
     * index, so each resource entry must list its fields in the order those methods expect.
     */
    data class FragmentInfo(val name: String, var items: List<ItemInfo>)

    companion object {
        // Permission Request Code
        const val PERMISSION_CAMERA = 1

        // Field Names
        var FRAGMENT_NAME = "Name"
        var FRAGMENT_EMAIL = "Email"
        var FRAGMENT_PHONE = "Phone"
        var FRAGMENT_ADDRESS = "Address"
        var FRAGMENT_BIRTHDAY = "Birthday"
        var FRAGMENT_SECURITY = "SecurityQA"
        var FRAGMENT_EMAILSELECTION = "EmailSelection"

        /**
         * Item names must match the text before "_" in each field of reg_flow; isItemFilled only
         * recognises these names.
         */
        var ITEM_FIRSTNAME = "FirstName"
        var ITEM_LASTNAME = "LastName"
        var ITEM_EMAIL = "Email"
        var ITEM_PASSWORD = "Password"
        var ITEM_CONFIRMPW = "ConfirmPassword"
        var ITEM_PHONE = "Phone"
        var ITEM_SECONDARY = "Secondary"
        var ITEM_ADDRESS1 = "Address"
        var ITEM_ADDRESS2 = "Address2"
        var ITEM_CITY = "City"
        var ITEM_STATE = "State"
        var ITEM_ZIP = "Zip"
        var ITEM_BIRTHDAY = "Birthday"
        var ITEM_HOMESTORE = "HomeStore"
        var ITEM_REWARD = "RewardProgram"
        var ITEM_CHARITY = "Charity"
        var ITEM_SECURITYQ = "SecurityQ"
        var ITEM_SECURITYA = "SecurityA"
        var ITEM_DEALS = "Deals"
        var ITEM_SELECTION = "Selection"
        var ITEM_TERMS = "Terms"
    }

    // APIs
    private val storeRepo = StoreRepository.invoke(app)
    internal val repo by lazy { LoyaltyRepository.invoke(app) }

    // Data Sources
    lateinit var storeList: List<Stores>
    lateinit var rewardSubList: List<RewardSubscription>
    lateinit var charityList: List<Charity>
    /**
     * Nullable rather than lateinit: isItemFilled treats null or empty as not filled for
     * ITEM_SELECTION, and updateEmailEnrollments sends nothing while it is null.
     */
    var emailEnrollmentList: List<EmailProgram>? = null
    lateinit var securityQuestions: List<String>

    // Information Holders
    val accountDetails by lazy { MutableLiveData<ValraRaAPIAccountDetails>() } // Account Linking

    /**
     * The order matters: generateFlow and loadFields both read the maps that parseRegistrationFlow
     * fills, and loadFields must follow generateFlow so its single-store override of
     * homeStoreVisibility is not overwritten.
     */
    init {
        // Generate Flexible Registration Flow
        val cArray = app.resources.getStringArray(R.array.reg_flow)
        parseRegistrationFlow(cArray.toList())
        generateFlow()
        loadFields()
    }

    /**
     * Each lookup fetches data only when its screen is in the flow and the field at a fixed index
     * is not hidden. The Birthday screen must list at least four fields (index 1 is the home
     * store, index 3 the charity), and EmailSelection at least two, or the index throws.
     */
    private fun loadFields() = viewModelScope.launch {
        val db = SQLDbHelper.getDbHelper(app.applicationContext)
        // getItems returns an empty list for a screen that is not in the flow, so the check
        // becomes null and the load is skipped.
        val homeStoreCheck = if (getItems(FRAGMENT_BIRTHDAY).isNotEmpty()) getItems(FRAGMENT_BIRTHDAY)[1] else null

        // Check if Home Store is Available and Not Removed
        if (homeStoreCheck != null && !homeStoreCheck.isGone()) {
            if (HomeStore.isSingleStore(app.applicationContext)) {
                // Do Not Show Home Store Selection if Registration is for a Single Store
                homeStoreVisibility = View.GONE
            } else {
                // Load List of Home Stores
                storeRepo.loadStores(callback = StoreListCallback(db, this@RegistrationViewModel))
            }
        }

        // Check if Charity is Available and Not Removed
        val charityCheck = if (getItems(FRAGMENT_BIRTHDAY).isNotEmpty()) getItems(FRAGMENT_BIRTHDAY)[3] else null
        if (charityCheck != null && !charityCheck.isGone()) {
            // Load List of Charities
            repo.loadCharities(callback = CharityListCallback(this@RegistrationViewModel))
        }

        // Check if Security Questions is Available and Not Removed
        val securityCheck = if (getItems(FRAGMENT_SECURITY).isNotEmpty()) getItems(FRAGMENT_SECURITY)[0] else null
        if (securityCheck != null && !securityCheck.isGone()) {
            // Load List of Security Questions
            repo.getSecurityQuestions(callback = SecurityQuestionListCallback(this@RegistrationViewModel))
        }

        // Check if Email Programs is Available and Not Removed
        val emailEnrollmentCheck = if (getItems(FRAGMENT_EMAILSELECTION).isNotEmpty()) getItems(FRAGMENT_EMAILSELECTION)[1] else null
        if (emailEnrollmentCheck != null && !emailEnrollmentCheck.isGone()) {
            // Load List of Email Programs
            repo.loadEmailPrograms(callback = EmailEnrollmentCallback(this@RegistrationViewModel))
        }

        // Load Reward Terms and Conditions
        loadTerms()
    }

    /**
     * Asks for terms with no customer number. terms changes only when the result is a
     * ResponseWrapper with a non-null body; otherwise it keeps its earlier value. It is public, so
     * a screen can run it again.
     */
    fun loadTerms() = viewModelScope.launch {
        val repoWork = repo.getTerms(customerNum = null)
        if (repoWork is ResponseWrapper<*>) {
            val result = repoWork.body
            result?.let {
                terms = result
            }
        }
    }

    /**
     * Each entry has the form Screen=Field_status+Field_status. For example,
     * "Email=Email_0+Password_0+ConfirmPassword_1" as the second entry gives screen Email with two
     * required fields and one optional field, progress 2, and makes it the next screen of the
     * first entry. An entry with no "=" or a field with no "_" throws IndexOutOfBoundsException.
     */
    private fun parseRegistrationFlow(registrationFlow: List<String>) {
        var last: FragmentInfo? = null
        var index = 1 // Track Screen Index
        registrationFlow.forEach { item ->
            val parts = item.split("=")
            val name = parts[0]
            val innerParts = parts[1].split("+")
            // Parse Items
            val list = ArrayList<ItemInfo>()
            innerParts.forEach { inner ->
                val ps = inner.split("_")
                val fieldName = ps[0]
                val visibility = ps[1]
                val info = ItemInfo(fieldName, visibility)
                list.add(info)
            }
            // Track next item
            val current = FragmentInfo(name, list)
            currentMap[current.name] = current
            // If a screen name repeats, the later entry replaces the earlier one here and in
            // currentMap, but index still advances, so getProgressMax ends up below the highest
            // step number.
            progressMap[current.name] = index
            index += 1
            // Links the previous screen to this one, building a one-way chain in array order; the
            // first screen never appears as a value in nextMap.
            last?.let {
                nextMap[it.name] = current
            }
            last = current
        }
    }

    /**
     * For each screen present in the flow, reads its fields by fixed position and sets the
     * matching visibility and label. get(n) throws if an entry lists too few fields; the !! only
     * covers the map lookup. Only the Name screen's third field, the account-linking switch, may
     * be left out.
     */
    private fun generateFlow() {
        // Set Name Visibility and Required Data
        if (currentMap[FRAGMENT_NAME] != null) {
            val firstNameInfo = currentMap[FRAGMENT_NAME]?.items?.get(0)
            val lastNameInfo = currentMap[FRAGMENT_NAME]?.items?.get(1)
            val linkInfo = currentMap[FRAGMENT_NAME]?.items?.getOrNull(2)

            firstNameVisibility = if (firstNameInfo!!.isGone()) View.GONE else View.VISIBLE
            firstNameText = if (firstNameInfo.isRequired()) app.resources.getString(R.string.reg_first_name) else app.resources.getString(R.string.reg_first_name_opt)
            lastNameVisibility = if (lastNameInfo!!.isGone()) View.GONE else View.VISIBLE
            lastNameText = if (lastNameInfo.isRequired()) app.resources.getString(R.string.reg_last_name) else app.resources.getString(R.string.reg_last_name_opt)
            // A missing third field on the Name screen hides account linking, just as a hidden
            // status does.
            accountLinkingVisibility = if (linkInfo == null || linkInfo.isGone()) View.GONE else View.VISIBLE
        }

        // Set Email Visibility and Required Data
        if (currentMap[FRAGMENT_EMAIL] != null) {
            val emailInfo = currentMap[FRAGMENT_EMAIL]?.items?.get(0)
            val passwordInfo = currentMap[FRAGMENT_EMAIL]?.items?.get(1)
            val confirmInfo = currentMap[FRAGMENT_EMAIL]?.items?.get(2)

            emailVisibility = if (emailInfo!!.isGone()) View.GONE else View.VISIBLE
            emailText = if (emailInfo.isRequired()) app.resources.getString(R.string.reg_email) else app.resources.getString(R.string.reg_email_opt)
            passwordVisibility = if (passwordInfo!!.isGone()) View.GONE else View.VISIBLE
            passwordText = if (passwordInfo.isRequired()) app.resources.getString(R.string.reg_password) else app.resources.getString(R.string.reg_password_opt)
            confirmPasswordVisibility = if (confirmInfo!!.isGone()) View.GONE else View.VISIBLE
            confirmPasswordText = if (confirmInfo.isRequired()) app.resources.getString(R.string.reg_passwordconfirm) else app.resources.getString(R.string.reg_passwordconfirm_opt)
        }

        // Set Phone Visibility and Required Data
        if (currentMap[FRAGMENT_PHONE] != null) {
            val phoneInfo = currentMap[FRAGMENT_PHONE]?.items?.get(0)
            val secondaryInfo = currentMap[FRAGMENT_PHONE]?.items?.get(1)

            phoneVisibility = if (phoneInfo!!.isGone()) View.GONE else View.VISIBLE
            phoneText = if (phoneInfo.isRequired()) app.resources.getString(R.string.reg_phone) else app.resources.getString(R.string.reg_phone_opt)
            secondaryPhoneVisibility = if (secondaryInfo!!.isGone()) View.GONE else View.VISIBLE
            secondaryText = if (secondaryInfo.isRequired()) app.resources.getString(R.string.reg_secondaryphone) else app.resources.getString(R.string.reg_secondaryphone_opt)
        }

        // Set Address Visibility and Required Data
        if (currentMap[FRAGMENT_ADDRESS] != null) {
            val addressInfo = currentMap[FRAGMENT_ADDRESS]?.items?.get(0)
            val addressTwoInfo = currentMap[FRAGMENT_ADDRESS]?.items?.get(1)
            val cityInfo = currentMap[FRAGMENT_ADDRESS]?.items?.get(2)
            val stateInfo = currentMap[FRAGMENT_ADDRESS]?.items?.get(3)
            val zipInfo = currentMap[FRAGMENT_ADDRESS]?.items?.get(4)

            addressVisibility = if (addressInfo!!.isGone()) View.GONE else View.VISIBLE
            addressText = if (addressInfo.isRequired()) app.resources.getString(R.string.reg_address) else app.resources.getString(R.string.reg_address_opt)
            address2Visibility = if (addressTwoInfo!!.isGone()) View.GONE else View.VISIBLE
            // Address2, city and state only change visibility; their labels are not switched
            // between required and optional.
            cityVisibility = if (cityInfo!!.isGone()) View.GONE else View.VISIBLE
            stateVisbility = if (stateInfo!!.isGone()) View.GONE else View.VISIBLE
            zipVisibility = if (zipInfo!!.isGone()) View.GONE else View.VISIBLE
            zipText = if (zipInfo.isRequired()) app.resources.getString(R.string.reg_zip) else app.resources.getString(R.string.reg_zip_opt)
        }

        // Set Birthday Visibility and Required Data
        if (currentMap[FRAGMENT_BIRTHDAY] != null) {
            val birthdayInfo = currentMap[FRAGMENT_BIRTHDAY]?.items?.get(0)
            val homeInfo = currentMap[FRAGMENT_BIRTHDAY]?.items?.get(1)
            val programInfo = currentMap[FRAGMENT_BIRTHDAY]?.items?.get(2)
            val charityInfo = currentMap[FRAGMENT_BIRTHDAY]?.items?.get(3)

            birthdayVisibility = if (birthdayInfo!!.isGone()) View.GONE else View.VISIBLE
            birthdayText = if (birthdayInfo.isRequired()) app.resources.getString(R.string.reg_birthday) else app.resources.getString(R.string.reg_birthday_opt)
            homeStoreVisibility = if (homeInfo!!.isGone()) View.GONE else View.VISIBLE
            homeStoreText = if (homeInfo.isRequired()) app.resources.getString(R.string.reg_homestore) else app.resources.getString(R.string.reg_homestore_opt)
            rewardProgramVisibility = if (programInfo!!.isGone()) View.GONE else View.VISIBLE
            rewardProgramText = if (programInfo.isRequired()) app.resources.getString(R.string.reg_rewardprogram) else app.resources.getString(R.string.reg_rewardprogram_opt)
            charityVisibility = if (charityInfo!!.isGone()) View.GONE else View.VISIBLE
            charityText = if (charityInfo.isRequired()) app.resources.getString(R.string.reg_charity) else app.resources.getString(R.string.reg_charity_opt)
        }

        // Set Security Questions Visibility and Required Data
        if (currentMap[FRAGMENT_SECURITY] != null) {
            val securityInfo = currentMap[FRAGMENT_SECURITY]?.items?.get(0)

            securityVisibility = if (securityInfo!!.isGone()) View.GONE else View.VISIBLE
            securityText = if (securityInfo.isRequired()) app.resources.getString(R.string.reg_securityq) else app.resources.getString(R.string.reg_securityq_opt)
        }

        // Set Email Selection Visibility and Required Data
        if (currentMap[FRAGMENT_EMAILSELECTION] != null) {
            // The EmailSelection screen has no labels to switch, only three visibility flags, for
            // deals, enrollment and terms in that order.
            dealsVisibility = if (currentMap[FRAGMENT_EMAILSELECTION]?.items?.get(0)!!.isGone()) View.GONE else View.VISIBLE
            enrollmentVisibility = if (currentMap[FRAGMENT_EMAILSELECTION]?.items?.get(1)!!.isGone()) View.GONE else View.VISIBLE
            termsVisibility = if (currentMap[FRAGMENT_EMAILSELECTION]?.items?.get(2)!!.isGone()) View.GONE else View.VISIBLE
        }
    }

    // Determine Next Screen Based on the Registration Flow
    fun getNextDirection(title: String): NavDirections? {
        val nextFragment = nextMap[title]
        val next = nextFragment?.name
        var action: NavDirections? = null

        when (title) {
            FRAGMENT_NAME -> {
                when (next) {
                    FRAGMENT_EMAIL -> {
                        action = NameFragmentDirections.actionNameFragmentToEmailFragment()
                    }
                    FRAGMENT_PHONE -> {
                        action = NameFragmentDirections.actionNameFragmentToPhoneFragment()
                    }
                    FRAGMENT_ADDRESS -> {
                        action = NameFragmentDirections.actionNameFragmentToAddressFragment()
                    }
                    FRAGMENT_BIRTHDAY -> {
                        action = NameFragmentDirections.actionNameFragmentToBirthdayFragment()
                    }
                    FRAGMENT_SECURITY -> {
                        action = NameFragmentDirections.actionNameFragmentToSecurityQAFragment()
                    }
                    FRAGMENT_EMAILSELECTION -> {
                        action = NameFragmentDirections.actionNameFragmentToEmailSelectionFragment()
                    }
                }
            }
            FRAGMENT_EMAIL -> {
                when (next) {
                    FRAGMENT_PHONE -> {
                        action = EmailFragmentDirections.actionEmailFragmentToPhoneFragment()
                    }
                    FRAGMENT_ADDRESS -> {
                        action = EmailFragmentDirections.actionEmailFragmentToAddressFragment()
                    }
                    FRAGMENT_BIRTHDAY -> {
                        action = EmailFragmentDirections.actionEmailFragmentToBirthdayFragment()
                    }
                    FRAGMENT_SECURITY -> {
                        action = EmailFragmentDirections.actionEmailFragmentToSecurityQAFragment()
                    }
                    FRAGMENT_EMAILSELECTION -> {
                        action = EmailFragmentDirections.actionEmailFragmentToEmailSelectionFragment()
                    }
                }
            }
            FRAGMENT_PHONE -> {
                when (next) {
                    FRAGMENT_ADDRESS -> {
                        action = PhoneFragmentDirections.actionPhoneFragmentToAddressFragment()
                    }
                    FRAGMENT_BIRTHDAY -> {
                        action = PhoneFragmentDirections.actionPhoneFragmentToBirthdayFragment()
                    }
                    FRAGMENT_SECURITY -> {
                        action = PhoneFragmentDirections.actionPhoneFragmentToSecurityQAFragment()
                    }
                    FRAGMENT_EMAILSELECTION -> {
                        action = PhoneFragmentDirections.actionPhoneFragmentToEmailSelectionFragment()
                    }
                }
            }
            FRAGMENT_ADDRESS -> {
                when (next) {
                    FRAGMENT_BIRTHDAY -> {
                        action = AddressFragmentDirections.actionAddressFragmentToBirthdayFragment()
                    }
                    FRAGMENT_SECURITY -> {
                        action = AddressFragmentDirections.actionAddressFragmentToSecurityQAFragment()
                    }
                    FRAGMENT_EMAILSELECTION -> {
                        action = AddressFragmentDirections.actionAddressFragmentToEmailSelectionFragment()
                    }
                }
            }
            FRAGMENT_BIRTHDAY -> {
                when (next) {
                    FRAGMENT_SECURITY -> {
                        action = BirthdayFragmentDirections.actionBirthdayFragmentToSecurityQAFragment()
                    }
                    FRAGMENT_EMAILSELECTION -> {
                        action = BirthdayFragmentDirections.actionBirthdayFragmentToEmailSelectionFragment()
                    }
                }
            }
            FRAGMENT_SECURITY -> {
                when (next) {
                    FRAGMENT_EMAILSELECTION -> {
                        action = SecurityQAFragmentDirections.actionSecurityQAFragmentToEmailSelectionFragment()
                    }
                }
            }
        }
        return action
    }

    /**
     * Returns an empty list rather than null for a screen not in the flow, which loadFields relies
     * on.
     */
    fun getItems(name: String): List<ItemInfo> {
        val fragment = currentMap[name]
        return fragment?.items ?: emptyList()
    }

    /**
     * Returns false for a screen that is not in the flow. Only required fields are checked, and
     * the first one not filled ends the loop. For example, with ConfirmPassword_0 on the Email
     * screen, the screen passes only when confirmPassword equals password.
     */
    fun areFieldsFilled(name: String): Boolean {
        val fragment = currentMap[name] ?: return false

        fragment.items.forEach { item ->
            if (item.isRequired()) {
                if (!isItemFilled(item.name)) return false
            }
        }
        return true
    }

    /**
     * Any name not listed falls through to false, so a required field with an unrecognised name
     * keeps its screen from ever counting as filled.
     */
    private fun isItemFilled(name: String): Boolean {
        when (name) {
            ITEM_FIRSTNAME -> { if (firstName != null) { return true } }
            ITEM_LASTNAME -> { if (lastName != null) { return true } }
            ITEM_EMAIL -> { if (email != null) { return true } }
            ITEM_PASSWORD -> { if (password != null) { return true } }
            ITEM_CONFIRMPW -> { if (confirmPassword != null && confirmPassword == password) { return true } }
            ITEM_PHONE -> { if (phoneNo != null) { return true } }
            ITEM_SECONDARY -> { if (secondaryPhoneNo != null) { return true } }
            ITEM_ADDRESS1 -> { if(address1 != null) { return true } }
            ITEM_ADDRESS2 -> { if (address2 != null) { return true } }
            ITEM_CITY -> { if (city != null) { return true } }
            ITEM_STATE -> { if (state != null) { return true } }
            ITEM_ZIP -> { if (zipCode != null) { return true } }
            ITEM_BIRTHDAY -> { if (birthday != null) { return true } }
            ITEM_HOMESTORE -> { if (homeStoreID != null) { return true } }
            ITEM_REWARD -> { if (rewardProgram != null) { return true } }
            ITEM_CHARITY -> { if (charity != null) { return true } }
            ITEM_SECURITYQ -> { if (securityQuestion != null) { return true } }
            ITEM_SECURITYA -> { if (securityAnswer != null) { return true } }
            // Deals is backed by a Boolean that defaults to false, so it always counts as
            // answered.
            ITEM_DEALS -> { return true }
            // Needs the email program list to be loaded and to hold at least one program.
            ITEM_SELECTION -> {
                if (emailEnrollmentList != null) {
                    if (emailEnrollmentList!!.isNotEmpty()) {
                        return true
                    }
                }
            }
            // Returns hasTerms directly, so unchecked terms fail a required terms field.
            ITEM_TERMS -> { return hasTerms }
        }
        return false
    }

    /**
     * Strips only parentheses, spaces and hyphens, so "(123) 456-7890" becomes "1234567890";
     * characters such as "+" or "." are kept.
     */
    fun filterPhoneNo(phoneNo: String): String {
        return phoneNo.replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")
    }

    /**
     * The number of distinct screen names parsed from reg_flow.
     */
    fun getProgressMax(): Int {
        return progressMap.size
    }

    /**
     * The 1-based step number of a screen, or 0 when the name is not in the flow.
     */
    fun getProgress(fragment: String): Int {
        val result = progressMap[fragment]
        return result ?: 0
    }

    /**
     * Only the fields passed below go into the body; city, state, reward program and charity are
     * not part of it, and the interests list is always empty.
     */
    internal fun buildRegistrationBody(): RegistrationBody {
        // Set Subscriptions
        val interests: ArrayList<String> = ArrayList()

        return RegistrationBody(
                StoreEmail = email,
                Password = password,
                SQ_Question = securityQuestion,
                SQ_Answer = securityAnswer,
                DeliveryAddress = address1,
                DeliveryAddress2 = address2,
                DeliveryZipCode = zipCode,
                Phone = phoneNo,
                PhoneTwo = secondaryPhoneNo,
                FirstName = firstName,
                LastName = lastName,
                Birthday = birthday,
                RecentStore = homeStoreID,
                SuppressEmails = (!hasDeals).toString(),
                CreationDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                PhoneTwoValidated = "True",
                StoreEmailInterests = interests
        )
    }

    private fun buildSecurityBody(): SecurityQuestionBody {
        return SecurityQuestionBody(securityQuestion, securityAnswer)
    }

    private fun buildPasswordBody(): UpdatePasswordBody {
        return UpdatePasswordBody(email, "", password)
    }

    // Account Linking
    fun linkAccount(membershipText: String, phoneText: String) = viewModelScope.launch {
        // Look Up Existing Customer
        val repoWork = repo.lookupCustomer(membershipText, phoneText)
        if (repoWork is ResponseWrapper<*>) {
            val result = repoWork.body
            accountDetails.value = result
        }
    }

    // Prefill Fields
    fun parseAccount() {
        val accountDetails = accountDetails.value
        if (accountDetails != null) {
            if (accountDetails.FirstName.isNotEmpty()) {
                firstName = accountDetails.FirstName
            }
            if (accountDetails.LastName.isNotEmpty()) {
                lastName = accountDetails.LastName
            }
            if (!accountDetails.Email.isNullOrEmpty()) {
                email = accountDetails.Email
            }
            if (accountDetails.Phone.isNotEmpty()) {
                phoneNo = accountDetails.Phone
            }
            if (accountDetails.SecondaryPhone.isNotEmpty()) {
                secondaryPhoneNo = accountDetails.SecondaryPhone
            }
            if (accountDetails.Address1.isNotEmpty()) {
                address1 = accountDetails.Address1
            }
            if (accountDetails.Address2.isNotEmpty()) {
                address2 = accountDetails.Address2
            }
            if (accountDetails.City.isNotEmpty()) {
                city = accountDetails.City
            }
            if (accountDetails.State.isNotEmpty()) {
                state = accountDetails.State
            }
            if (accountDetails.ZipCode.isNotEmpty()) {
                zipCode = accountDetails.ZipCode
            }
            // Birthday, and Email on a card without an account, may be null, hence the null-or-empty checks.
            if (!accountDetails.Birthday.isNullOrEmpty()) {
                birthday = accountDetails.Birthday
            }
            // Sets the home store only when the account has both store info and a store number.
            accountDetails.MyStoreInfo?.storeNumber?.let { homeStoreID = it.toString() }
            // If any subscription is named "Grocery Rewards", that name is chosen; otherwise the
            // program is "Fuel Rewards". For example, ["Fuel Rewards", "Grocery Rewards"] gives
            // "Grocery Rewards", while ["Other"] gives "Fuel Rewards".
            if (!accountDetails.RewardSubscriptions.isNullOrEmpty()) {
                accountDetails.RewardSubscriptions.let {
                    val id = it.map { reward -> reward.name }
                    rewardProgram = if (id.contains("Grocery Rewards")) "Grocery Rewards" else "Fuel Rewards"
                }
            }
        }
    }

    // Get User Token
    internal suspend fun getUserToken(context: Context, frqShopperNum: String, appSettings: SharedPreferences): String? = withContext(Dispatchers.IO) {
        requestUserToken(this@RegistrationViewModel, context, frqShopperNum, appSettings)
    }

    // Set Charity
    internal suspend fun updateCharity() = viewModelScope.launch {
        charity?.let {
            repo.updateCharity(it)
        }
    }

    // Update Email Enrollment Status
    internal suspend fun updateEmailEnrollments() = viewModelScope.launch {
        emailEnrollmentList?.let {
            repo.updateEmailPrograms(it)
        }
    }

    // Create New Account
    fun registerAccount(fragment: Fragment) = viewModelScope.launch {
        // Check Password
        if (password != confirmPassword) {
            Toast.makeText(fragment.view?.context, app.resources.getString(R.string.reg_passworderror), Toast.LENGTH_LONG).show()
            return@launch
        }
        // Send Registration
        registerAccountFlow(fragment)
    }

    /**
     * The parameters are passed on in a different order, with the shopper number first and this
     * view model second.
     */
    internal fun handleRegistrationResults(fragment: Fragment, progress: AlertDialog, frqShopperNo: String) = viewModelScope.launch {
        handleRegistrationResultsFlow(frqShopperNo, this@RegistrationViewModel, fragment, progress)
    }
}
