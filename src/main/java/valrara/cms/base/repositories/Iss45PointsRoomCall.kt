/*
 * Runs iss45GetPoints and forwards its body and error to the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun LoyaltyRepository.iss45PointsRoomCall(callback: GenericCallback) {
    val response = try {
        iss45GetPoints()
    } catch (e: Exception) {
        // A thrown fetch or callback exception ends the call without notifying the callback.
        return
    }

    try {
        //return value in callback
        callback.handleResponse(
            response.body,
            response.error
        )
    } catch (e: Exception) {
        return
    }
}
