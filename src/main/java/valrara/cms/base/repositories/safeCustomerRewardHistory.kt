/*
 * Builds a reward history on the main dispatcher. Credit detail and then point history are fetched
 * through LoyaltyRepository, merged with RewardHistory.from, and passed to the callback with a
 * null error.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.RewardHistory
import valrara.cms.base.networks.callbacks.GenericCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeCustomerRewardHistory(callback: GenericCallback) = withContext(
    Dispatchers.Main
) {
    try {
        // get customer credit detail
        val creditResponse = LoyaltyRepository.getCustomerCreditDetail()
        val credit = creditResponse.body
        // get customer point history
        val pointsResponse = LoyaltyRepository.getCustomerPointHistory()
        val pointsHistory = pointsResponse.body
        val history = RewardHistory.from(credit, pointsHistory)

        // response callback
        callback.handleResponse(
            history,
            null
        )
    } catch (e: Exception) {
        // Any exception in the fetches or the merge still reaches the callback, with data and
        // error both null.
        e.printStackTrace()
        // response callback
        callback.handleResponse(null,null)
    }
}
