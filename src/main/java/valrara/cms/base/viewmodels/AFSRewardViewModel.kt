/*
 * Fetches a loyalty customer's account, reward overview and receipts from LoyaltyRepository and
 * exposes them as LiveData for the UI, with displayMessage carrying user-facing error text.
 * loadData makes the three repository calls one after another inside viewModelScope, then posts
 * whichever bodies arrived. A partial failure still updates the views that got data.
 * changePassword takes the email held in Session and reloads everything when it succeeds.
 */
package valrara.cms.base.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.R
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.models.ReceiptsResponse
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.utils.Session

import kotlinx.coroutines.launch

class AFSRewardViewModel(private val app: Application): AndroidViewModel(app) {

    val accountDetails: MutableLiveData<ValraRaAPIAccountDetails> by lazy {
        MutableLiveData<ValraRaAPIAccountDetails>()
    }

    val rewardOverview: MutableLiveData<ValraRaLoyaltyOverviewResponse> by lazy {
        MutableLiveData<ValraRaLoyaltyOverviewResponse>()
    }

    val receiptList: MutableLiveData<ReceiptsResponse> by lazy {
        MutableLiveData<ReceiptsResponse>()
    }

    val displayMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val repo: LoyaltyRepository by lazy {
        LoyaltyRepository(app)
    }

    /**
     * Set from whether the first reward subscription's name contains "grocery", ignoring case. It
     * keeps its previous value when the account body or the subscription list is empty.
     */
    var isGrocery = true

    fun loadData() = viewModelScope.launch {
        val accountResult = repo.getCustomer()
        val accountBody = accountResult.body
        accountBody?.let { account ->
            account.RewardSubscriptions.getOrNull(0)?.let { subscription ->
                isGrocery = subscription.name.lowercase().contains("grocery")
            }
        }
        val overviewResult = repo.getCustomerOverview()
        val receiptResult = repo.getReceipts()

        // One generic message covers a failure in any of the three calls, and the successful
        // bodies below are still posted.
        if (
            accountResult.error != null ||
            overviewResult.error != null ||
            receiptResult.error != null
        ) {
            displayMessage.value = app.getString(R.string.generic_error)
        }

        accountBody?.let {
            accountDetails.value = it
        }

        overviewResult.body?.let {
            rewardOverview.value = it
        }

        receiptResult.body?.let {
            receiptList.value = it
        }
    }

    fun changePassword(oldPw: String, newPw: String) = viewModelScope.launch {
        val body = UpdatePasswordBody(Session.email, oldPw, newPw)
        val resp = repo.changePassword(body)
        // Only an explicit true body counts as success; null or false shows the failure message.
        if (resp.body == true) {
            loadData()
        } else {
            displayMessage.value = app.getString(R.string.password_change_fail)
        }
    }
}
