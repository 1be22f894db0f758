package valrara.cms.base.repositories

import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.networks.callbacks.GenericCallback

/**
 * Body of the safe room call for a customer update: passes the response body (or an empty
 * string) and the error to the callback. Any exception is swallowed.
 */
internal suspend fun LoyaltyRepository.updateCustomerSafeRoomCall(body: RegistrationBody, callback: GenericCallback) {
    try {
        val wrapper = updateCustomer(body)
        // A null body becomes an empty string.
        callback.handleResponse(
            wrapper.body ?: "",
            wrapper.error
        )
    } catch (e: Exception) {
    }
}
