/*
 * Holds the state of an Android account screen and fills it from the loyalty repository,
 * publishing results through LiveData that the UI observes. loadData refreshes the cached reward
 * subscriptions and security questions. It then fetches the customer, either through a
 * callback-based call or through a direct user-details call, chosen by a string resource flag.
 * getReward reads only the cached list, so it finds nothing until loadData has filled it. The
 * write operations run in viewModelScope and report through displayMessage or their own Boolean
 * LiveData, and updateRewardSubscription reloads everything afterwards.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.models.UserDetail
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * A {@link ViewModel}
 *
 * @constructor Create Account details view model
 */
class AccountDetailsViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Account details
     */
    val accountDetails : MutableLiveData<ValraRaAPIAccountDetails> by lazy {
        MutableLiveData<ValraRaAPIAccountDetails>()
    }
    /**
     * User details
     */
    val userDetails : MutableLiveData<UserDetail> by lazy {
        MutableLiveData<UserDetail>()
    }
    /**
     * Display message
     */
    val displayMessage : MutableLiveData<String> by lazy {
        // Shared by loading, deletion, password, reward and security-question operations for both
        // error and success text, so a later result replaces an earlier one.
        MutableLiveData<String>()
    }
    /**
     * Save response
     */
    val saveResponse : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Delete account
     */
    val deleteAccount : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Repo
     */
    private val repo: LoyaltyRepository by lazy {
        // Created on first use from the application, so the view model holds no activity
        // reference.
        LoyaltyRepository.invoke(app)
    }
    /**
     * Db
     */
    val db : SQLDbHelper by lazy {
        // Supplies the frequent shopper number that the reward subscription calls need.
        SQLDbHelper.getDbHelper(app)
    }
    /**
     * Reward subscription list
     */
    private val rewardSubscriptionList = mutableListOf<RewardSubscription>()

    /**
     * Security questions
     */
    val securityQuestions : MutableList<String> = mutableListOf()
    /**
     * Load data
     *
     */
    fun loadData() = viewModelScope.launch {
        // Both lists are cleared before refilling, so repeated calls, including the reload after a
        // reward update, do not duplicate entries.
        rewardSubscriptionList.clear()
        securityQuestions.clear()
        // Requires a stored shopper number, because the non-null assertion throws otherwise and
        // ends the coroutine before any LiveData is set. A null body leaves the list empty.
        rewardSubscriptionList.addAll(
            repo.getRewardSubscriptionList(
                db.getFrqShopperNum()!!
            ).body ?: mutableListOf()
        )

        securityQuestions.addAll(
            repo.getSecurityQuestions().body ?: mutableListOf()
        )

        // Only the exact resource value "1" selects the callback-based customer call.
        if (app.getString(R.string.using_valrara_api) == "1") {
            repo.getCustomer(object : GenericCallback{
                override fun <T> handleResponse(
                    model: T?,
                    error: String?
                ) {
                    // The generic model is cast unchecked; a null model posts the generic error,
                    // and only a non-null one updates accountDetails.
                    val item = model as ValraRaAPIAccountDetails?
                    if (item == null) {
                        displayMessage.value = app.getString(R.string.generic_error)
                    }
                    item?.let {
                        accountDetails.value = it
                    }
                }
            })
        } else {
            val item = repo.userDetails()
            if (item == null) {
                displayMessage.value = app.getString(R.string.generic_error)
            }
            item?.let {
                userDetails.value = it
            }
        }

    }
    /**
     * Delete this account
     *
     */
    fun deleteAccount() = viewModelScope.launch {
        // deleteAccount is only ever set to true, because it is written only when the response
        // reports success; otherwise the generic error is shown.
        val delWrapper = repo.deleteCustomer()
        val del = delWrapper.body
        if (
            del != null && del.isSuccessful
        ) {
            deleteAccount.value = del.isSuccessful
        } else {
            displayMessage.value = app.getString(R.string.generic_error)
        }
    }

    /**
     * Save
     *
     * @param body
     */
    fun save(body: RegistrationBody) = viewModelScope.launch {
        repo.updateCustomer(
            body, object : GenericCallback {
                override fun <T> handleResponse(model: T?, error: String?) {
                    // A null model interpolates to "null", which is non-empty, so this is false
                    // only when the model's string form is empty.
                    saveResponse.value = "$model".isNotEmpty()
                }
            }
        )
    }
    /**
     * Change password
     *
     * @param body
     */
    fun changePW(body: UpdatePasswordBody) = viewModelScope.launch {
        displayMessage.value =
            app.getString(
                if (repo.changePassword(body).body == true) {
                    R.string.password_change_success
                } else {
                    R.string.password_change_fail
                }
            )
    }
    /**
     * Get reward
     *
     * @param isGrocery
     */
    fun getReward(isGrocery: Boolean = true): RewardSubscription? {
        // Matching is case-insensitive under Locale.US, so a subscription named "GROCERY REWARDS"
        // matches; the first match wins.
        val name : String = if (isGrocery) {
            "Grocery Rewards"
        } else {
            "Fuel Rewards"
        }

        return rewardSubscriptionList.find {
            it.name.lowercase(Locale.US) == name.lowercase(Locale.US)
        }
    }

    /**
     * Update reward subscription
     *
     * @param body
     */
    fun updateRewardSubscription(body: RewardSubBody) = viewModelScope.launch {
        repo.updateRewardSubscription(
            db.getFrqShopperNum()!!, body, object : GenericCallback {
                override fun <T> handleResponse(model: T?, error: String?) {
                    if (error != null) {
                        displayMessage.value = app.getString(R.string.generic_error)
                    }
                    // Reloads whether or not an error occurred, so the cached subscriptions
                    // reflect the server after every update.
                    loadData()
                }
            }
        )
    }

    /**
     * Whether the registration flow enables security questions
     * (its "SecurityQA" entry has a second "+" value other than "2")
     */
    fun usingSecurityQuestions() : Boolean {
        // For an entry "SecurityQA=1+3", splitting on "=" gives "1+3", and splitting that on "+"
        // gives a second value "3", which is not "2", so the result is true. For "SecurityQA=1",
        // there is no second "+" value, so the result is false.
        val securityRegistrationField = app.resources.getStringArray(R.array.reg_flow)
            .firstOrNull { it.contains("SecurityQA") }

        return if (securityRegistrationField != null) {
            val split: List<String> = securityRegistrationField.split("=")
            if (split.size > 1) {
                split[1].split("+").getOrNull(1).let { it != null && it != "2" }
            } else {
                false
            }
        } else {
            false
        }
    }
    /**
     * Update security question
     *
     * @param question
     * @param answer
     */
    fun updateSecurityQuestion(question: String, answer: String) = viewModelScope.launch {
        // A null or false body shows the generic error instead of the success text.
        displayMessage.value =
            app.getString(
                if (repo.updateSecurityQuestion(
                        SecurityQuestionBody(question, answer)
                    ).body == true) {
                    R.string.security_question_updated
                } else {
                    R.string.generic_error
                }
            )
    }
}
