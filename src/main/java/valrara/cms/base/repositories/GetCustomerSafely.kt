/*
 * Looks up the account for the stored shopper number, using the override app id unless it is "0"
 * and otherwise app_id.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIAccountDetails

suspend inline fun LoyaltyRepository.getCustomerSafely(): ValraRaAPIAccountDetails {
    // Both branches make the same call, and any error from it reaches the caller uncaught.
    if (app.getString(R.string.api_app_id_override) != "0") {
        val appId = app.getString(R.string.api_app_id_override)
        return webService.lookupAccountWithFrqShopperNo(appId, SQLDbHelper.getDbHelper(app).frqShopperNum, "Bearer ${getToken()}")
    }

    val appId = app.getString(R.string.app_id)
    return webService.lookupAccountWithFrqShopperNo(appId, SQLDbHelper.getDbHelper(app).frqShopperNum, "Bearer ${getToken()}")
}
