package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.repositories.LoyaltyRepository.app
import valrara.cms.base.repositories.LoyaltyRepository.getToken
import valrara.cms.base.repositories.LoyaltyRepository.webService

/**
 * Gets the rewards overview for the shopper stored in the local database.
 */
@Throws(Exception::class)
suspend fun fetchRewardsOverview(): ValraRaLoyaltyOverviewResponse {
    // Replace app id with the override value if one is set
    val appId = if (app.getString(R.string.api_app_id_override) == "0")
        // The string "0" means no override is set; any other value replaces app_id.
        app.getString(R.string.app_id)
    else
        app.getString(R.string.api_app_id_override)

    // The shopper comes from the local database rather than a parameter, so it is whoever is
    // stored there.
    val shopperNo: String = SQLDbHelper.getDbHelper(app).frqShopperNum

    return webService.getRewardsOverview(
            appId,
            shopperNo,
            "Bearer " + getToken()
    )
}
