/*
 * Sends a reward subscription change for the given shopper number through webService and returns
 * the RewardSubResponse it yields.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubResponse

suspend fun LoyaltyRepository.updateRewardSubscriptionApiCall(frqShopperNo: String, body: RewardSubBody): RewardSubResponse{
    // An override of "0" means the default app id is used
    val appId = when (app.getString(R.string.api_app_id_override)) {
        "0" -> app.getString(R.string.app_id)
        else -> app.getString(R.string.api_app_id_override)
    }

    // getToken() is read on each call and passed as a Bearer token string.
    return webService.updateRewardSubscription(appId, frqShopperNo, body, "Bearer ${getToken()}")
}
