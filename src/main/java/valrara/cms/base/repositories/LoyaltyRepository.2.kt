package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.models.ReceiptsResponse
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.models.UserDetail
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.ApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Suspend functions here return a ResponseWrapper that holds either the data or an error message.
 * The callback and plain-value variants block the calling thread with runBlocking.
 */
object LoyaltyRepository {
    /**
     * Blocks the calling thread until ApiHelper returns. Any exception is discarded, so the
     * outcome reaches the caller only through the callback.
     */
    fun getCustomer(callback: GenericCallback): Unit = runBlocking {
        try {
            ApiHelper.getCustomer(callback)
        } catch (e: Exception) {
        }
    }

    suspend fun lookupCustomer(
        frqShopperNo: String?,
        phone: String?
    ): ResponseWrapper<ValraRaAPIAccountDetails> {
        // A failure becomes ResponseWrapper(null, e.message). The message can itself be null, so
        // both fields may be null.
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.lookupCustomer(frqShopperNo, phone) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Returns at once with the launched Job, which the caller can cancel. The callback runs on an
     * IO thread.
     */
    fun lookupCustomerCallbackViaFrq(
        frq: String,
        callback: GenericCallback
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        ApiHelper.lookupCustomerCallbackViaFrq(callback, frq)
    }

    /**
     * Exceptions from ApiHelper propagate to the caller unchanged, because the catch only rethrows
     * them.
     */
    fun lookupCustomerViaPhone(
        phone: String
    ): ValraRaAPIAccountDetails = runBlocking {
        try {
            ApiHelper.lookupCustomerViaPhone(phone)
        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun getCustomerOverview(): ResponseWrapper<ValraRaLoyaltyOverviewResponse> {
        return try {
            ResponseWrapper(
                withContext(Dispatchers.IO) { ApiHelper.getCustomerOverview() }, null
            )
        } catch (e: Exception) {
            ResponseWrapper(
                null, e.message
            )
        }
    }



    /**
     * This private overload is told apart from the public callback overload by its parameter list
     * alone.
     */
    private suspend fun updateCustomer(body: RegistrationBody): ResponseWrapper<String> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.updateCustomer(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun updateCustomer(body: RegistrationBody, genericCallback: GenericCallback): Unit =
        runBlocking {
            try {
                ApiHelper.updateCustomer(body, genericCallback)
            } catch (e: Exception) {
                throw e
            }
        }

    suspend fun getReceipts(): ResponseWrapper<ReceiptsResponse> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.getReceipts() }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun updateSecurityQuestion(body: SecurityQuestionBody?): ResponseWrapper<Boolean> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.updateSecurityQuestion(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Declared for Java callers: runBlocking throws InterruptedException if the blocked thread is
     * interrupted.
     */
    @Throws(InterruptedException::class)
    fun updateSecurityQuestion(
        body: SecurityQuestionBody,
        callback: GenericCallback
    ): Unit = runBlocking { ApiHelper.updateSecurityQuestion(body, callback) }

    suspend fun changePassword(body: UpdatePasswordBody?): ResponseWrapper<Boolean> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.changePassword(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun changePassword(body: UpdatePasswordBody, callback: GenericCallback): Unit = runBlocking {
        try {
            ApiHelper.changePassword(body, callback)
        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun getTerms(customerNum: String?): ResponseWrapper<TermsResponse> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.getTerms(customerNum) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun acceptTerms(customerNum: String?, version: Int): ResponseWrapper<Boolean> {
        return try {
            // ApiHelper takes version first and customerNum second, the reverse of this method's
            // parameters.
            ResponseWrapper(withContext(Dispatchers.IO) { ApiHelper.acceptTerms(version, customerNum) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun userDetails(): UserDetail = runBlocking {
        try {
            ApiHelper.userDetails()
        } catch (e: Exception) {
            throw e
        }



    }

    fun getEcomAds(genericListCallback: GenericListCallback): Unit = runBlocking {
        try {
            ApiHelper.getEcomAds(genericListCallback)
        }
        catch (e: Exception) {
            throw e
        }
    }


}
