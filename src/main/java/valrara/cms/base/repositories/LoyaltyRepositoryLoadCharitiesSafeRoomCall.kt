/*
 * Passes loadCharities' body (empty if null) and error to the callback; on exception it returns
 * without calling it.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback

internal suspend fun LoyaltyRepository.loadCharitiesSafeRoomCall(callback: GenericListCallback) {
    try {
        loadCharities().let { callback.handleListResponse(it.body ?: listOf(), it.error) }
    } catch (e: Exception) {
        return
    }
}
