package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.repositories.LoyaltyRepository.app
import valrara.cms.base.repositories.LoyaltyRepository.getToken
import valrara.cms.base.repositories.LoyaltyRepository.webService

/**
 * Gets the reward subscription list for the given shopper.
 */
@Throws(Exception::class)
suspend fun fetchRewardSubscriptionList(frqShopperNo: String): List<RewardSubscription> {
    // Replace app id with the override value if one is set
    val appId = if (app.getString(R.string.api_app_id_override) == "0")
        // The string "0" means no override is set; any other value replaces app_id.
        app.getString(R.string.app_id)
    else
        app.getString(R.string.api_app_id_override)

    // The token goes out with a "Bearer " prefix. Failures from getToken or the call reach the
    // caller.
    return webService.getRewardSubscriptionList(
            appId,
            frqShopperNo,
            "Bearer " + getToken()
    )
}
