/*
 * Runs the customer deletion through LoyaltyRepository and gives the wrapper's body and error to
 * the callback. Exceptions skip the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun deleteCustomerRoomCall(callback: GenericCallback) {
    try {
        val responseWrapper = LoyaltyRepository.deleteCustomer()
        callback.handleResponse(responseWrapper.body, responseWrapper.error)
    } catch (e: Exception) {
        // Failures are silently ignored
    }
}
