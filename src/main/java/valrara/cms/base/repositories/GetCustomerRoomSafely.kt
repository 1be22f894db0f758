/*
 * Forwards getCustomer's body and error to the callback, returning Unit on success and null if
 * either step throws.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend inline fun LoyaltyRepository.getCustomerRoomSafely(callback: GenericCallback): Unit? =
    try {
        getCustomer().also {
            callback.handleResponse(
                it.body,
                it.error
            )
        }
        Unit
    } catch (e: Exception) {
        null
    }
