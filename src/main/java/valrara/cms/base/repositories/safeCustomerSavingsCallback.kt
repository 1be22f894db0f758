/*
 * Fetches savings through LoyaltyRepository.getCustomerSavings on the IO dispatcher and reports
 * their body and error to the callback, which runs in that IO context.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeCustomerSavingsCallback(callback: GenericCallback) = withContext(
    Dispatchers.IO
) {
    try {
        // get customer savings
        val savingsResponse = LoyaltyRepository.getCustomerSavings()

        // response callback
        callback.handleResponse(
            savingsResponse?.body,
            savingsResponse?.error
        )
    } catch (e: Exception) {
        // Exceptions are reported as a callback with both arguments null.
        e.printStackTrace()
        // response callback
        callback.handleResponse(null,null)
    }
}
