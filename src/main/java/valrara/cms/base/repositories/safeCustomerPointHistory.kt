/*
 * Fetches the customer's points history on the IO dispatcher, sending the same app id, shopper
 * number and bearer header as the overview request.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.PointHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The web service's list is returned unchanged, and the app id falls back to R.string.app_id only
 * when the override resource reads "0".
 */
suspend fun safeCustomerPointHistory(): List<PointHistory>? = withContext(
    Dispatchers.IO
) {
    // override app id
    val appId = when (LoyaltyRepository.app.getString(R.string.api_app_id_override)) {
        "0" -> LoyaltyRepository.app.getString(R.string.app_id)
        else -> LoyaltyRepository.app.getString(R.string.api_app_id_override)
    }
    // get points history
    LoyaltyRepository.webService.getPointsHistory(
        appId,
        SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
        "Bearer ${LoyaltyRepository.getToken()}"
    )
}
