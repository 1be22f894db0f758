package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.models.Charity
import valrara.cms.base.models.CustomerSavings
import valrara.cms.base.models.EmailProgram
import valrara.cms.base.models.ReceiptHeader
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.ApiHelper
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object LoyaltyRepository {
    // safe api calls
    suspend fun loadCustomerCharities(): ResponseWrapper<List<Charity>>
    {
        return ApiHelper.safeApiCall { ApiHelper.loadCustomerCharitiesSafeApiCall() }
    }

    fun loadCharities(callback: GenericListCallback): Unit?
    {
        // runBlocking holds the calling thread until the Room call returns, so calling this from
        // the main thread stalls it for the whole call.
        return runBlocking { ApiHelper.loadCharitiesSafeRoomCall(callback) }
    }

    suspend fun updateCharity(charity: Charity) : ResponseWrapper<Boolean>
    {
        return ApiHelper.safeApiCall { ApiHelper.updateCharitySafeApiCall(charity) }
    }

    fun updateCharity(charity: Charity, callback: GenericCallback): Unit?
    {
        // This blocks the caller the same way as loadCharities.
        return runBlocking { ApiHelper.updateCharitySafeRoomCall(charity, callback) }
    }

    private suspend fun loadEmailPrograms(): ResponseWrapper<List<EmailProgram>>
    {
        return ApiHelper.safeApiCall { ApiHelper.loadEmailProgramsSafeApiCall() }
    }

    fun loadEmailPrograms(callback: GenericListCallback): Unit?
    {
        return runBlocking { ApiHelper.loadEmailProgramsSafeRoomCall(callback) }
    }

    suspend fun updateEmailPrograms(newEmailPrograms : List<EmailProgram>): ResponseWrapper<JsonArray> {
        return ApiHelper.safeApiCall { ApiHelper.updateEmailProgramsSafeApiCall(newEmailPrograms) }
    }

    fun oauthTokenExchange(authCode: String, verifier: String, callback: GenericCallback) : Job {
        // Each call makes its own scope, so no lifecycle cancels it; only the returned Job can
        // stop the exchange.
        return CoroutineScope(Dispatchers.IO).launch { ApiHelper.oauthTokenExchangeSafeCallback(callback, authCode, verifier) }
    }

    // Falls back to an empty token when the call fails or returns no body
    suspend fun getOAuthToken() : String {
        return ApiHelper.safeApiCall { ApiHelper.getOAuthTokenSafeApiCall() }.body ?: ""
    }

    suspend fun loadAFSBannerImages(callback: GenericListCallback?)  {
        // Unlike the launch-based calls, this suspends the caller until the helper finishes on the
        // IO dispatcher, and returns nothing to cancel.
        withContext(Dispatchers.IO) { ApiHelper.loadAFSBannerImagesSafeCallback(callback) }
    }

    fun westernBeefAds(homeStore: String, callback: GenericCallback) : Job {
        return CoroutineScope(Dispatchers.IO).launch {  ApiHelper.westernBeefAdsSafeCallback(callback, homeStore) }
    }

    fun generateReceiptPDF(receipt: ReceiptHeader, callback: GenericCallback) : Job {
        return CoroutineScope(Dispatchers.IO).launch { ApiHelper.generateReceiptPDFSafeCallback(callback, receipt) }
    }

    suspend fun getCustomerSavings(): ResponseWrapper<CustomerSavings> {
        return ApiHelper.safeApiCall { ApiHelper.getCustomerSavingsSafeApiCall() }
    }

    fun getCustomerSavings(callback: GenericCallback) : Job {
        return CoroutineScope(Dispatchers.IO).launch { ApiHelper.getCustomerSavingsSafeCallback(callback) }
    }

    suspend fun getRewardsOverview(): ResponseWrapper<ValraRaLoyaltyOverviewResponse> {
        return ApiHelper.safeApiCall { ApiHelper.getRewardsOverviewSafeApiCall() }
    }

    /**
     * The helper takes the transaction before the register, so the argument order here
     * deliberately differs from this function's parameter order.
     */
    fun claimReceipt(register: String, trans: String, store: String, callback: GenericCallback)  : Job {
        return CoroutineScope(Dispatchers.IO).launch { ApiHelper.claimReceiptSafeCallback(callback, trans, register, store) }
    }
}
