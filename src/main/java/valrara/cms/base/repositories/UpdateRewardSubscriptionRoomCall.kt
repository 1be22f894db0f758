/*
 * Bridges updateRewardSubscription to a GenericCallback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun LoyaltyRepository.updateRewardSubscriptionRoomCall(frqShopperNo: String, body: RewardSubBody, callback: GenericCallback) = try{
    val (data, error) = updateRewardSubscription(frqShopperNo, body)
    // Success means data is non-null; a thrown exception is swallowed, so the callback is then
    // skipped.
    callback.handleResponse(data != null, error)
} catch (e: Exception){}
