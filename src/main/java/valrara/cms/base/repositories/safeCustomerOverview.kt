/*
 * Fetches the customer loyalty overview on the IO dispatcher from LoyaltyRepository.webService,
 * sending an app id, the stored shopper number and a bearer token.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The override string is sent as the app id unless it equals "0", in which case R.string.app_id is
 * used.
 */
suspend fun safeCustomerOverview(): ValraRaLoyaltyOverviewResponse? = withContext(
    Dispatchers.IO
) {
    // override app id
    val appId = when (LoyaltyRepository.app.getString(R.string.api_app_id_override)) {
        "0" -> LoyaltyRepository.app.getString(R.string.app_id)
        else -> LoyaltyRepository.app.getString(R.string.api_app_id_override)
    }
    // get customer overview
    LoyaltyRepository.webService.getCustomerOverview(
        appId,
        SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
        "Bearer ${LoyaltyRepository.getToken()}"
    )
}
