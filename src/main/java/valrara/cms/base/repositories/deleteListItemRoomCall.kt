/*
 * Removes the given items through LoyaltyRepository.deleteListItem and gives the wrapper's body
 * and error to the callback. Exceptions skip the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun deleteListItemRoomCall(
    itemIDs: ArrayList<String>,
    type: Int,
    callback: GenericCallback
) {
    try {
        val responseWrapper = LoyaltyRepository.deleteListItem(itemIDs, type)
        callback.handleResponse(responseWrapper.body, responseWrapper.error)
    } catch (e: Exception) {
        // Failures are silently ignored
    }
}
