/*
 * Loads a loyalty customer's receipts, rewards overview and savings through LoyaltyRepository and
 * publishes each into its own LiveData for observers. loadData first reads the customer to set
 * isGrocery, then fetches the three results one after another on the IO dispatcher and assigns
 * each back on the viewModelScope context. PDF and reward-history requests go straight to the
 * repository, which answers through the caller's callback.
 */
package valrara.cms.base.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.models.CustomerSavings
import valrara.cms.base.models.ReceiptHeader
import valrara.cms.base.models.ReceiptsResponse
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardsViewModel(private val app: Application) : AndroidViewModel(app) {
    private val db: SQLDbHelper by lazy { SQLDbHelper.getDbHelper(app) }
    internal val repo: LoyaltyRepository by lazy { LoyaltyRepository(app) }

    /**
     * Stays true until loadData has read the customer.
     */
    var isGrocery: Boolean = true

    val overview: MutableLiveData<ValraRaLoyaltyOverviewResponse> by lazy { MutableLiveData<ValraRaLoyaltyOverviewResponse>() }
    val receipts: MutableLiveData<ReceiptsResponse> by lazy { MutableLiveData<ReceiptsResponse>() }
    val customerSavings: MutableLiveData<CustomerSavings> by lazy { MutableLiveData<CustomerSavings>() }

    fun isLoggedOn(): Boolean = db.isLoggedOn()

    fun loadData() = viewModelScope.launch {
        val customer = repo.getCustomer().body
        // False only when some subscription name contains "fuel" in any case, such as "Fuel Plus";
        // a null customer or subscription list leaves it true.
        isGrocery = customer?.RewardSubscriptions?.none { c -> c.name.lowercase(Locale.US).contains("fuel") } ?: true

        // Each fetch waits for the one before it, so overview is not set until receipts has been.
        receipts.value = withContext(Dispatchers.IO) {
            repo.getReceipts().body
        }
        overview.value = withContext(Dispatchers.IO) {
            repo.getRewardsOverview().body
        }
        customerSavings.value = withContext(Dispatchers.IO) {
            repo.getCustomerSavings().body
        }
    }

    fun generatePDF(receipt: ReceiptHeader, callback: GenericCallback) = viewModelScope.launch {
        repo.generateReceiptPDF(receipt, callback)
    }

    fun getRewardHistory(callback: GenericCallback) = viewModelScope.launch {
        repo.getCustomerRewardHistory(callback)
    }
}
