/*
 * Creates a shopping list and passes the result wrapper's body and error to the callback.
 * Exceptions skip the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun createShoppingListForCallback(name: String, callback: GenericCallback) {
    try {
        val responseWrapper = LoyaltyRepository.createShoppingList(name)
        callback.handleResponse(responseWrapper.body, responseWrapper.error)
    } catch (e: Exception) {
        // Failures are silently ignored
    }
}
