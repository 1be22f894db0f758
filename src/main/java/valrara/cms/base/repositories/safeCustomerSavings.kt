/*
 * Fetches the customer savings on the IO dispatcher, using the override app id unless it is "0",
 * and keeps only the first record.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.CustomerSavings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeCustomerSavings(): CustomerSavings? = withContext(Dispatchers.IO) {
    // override app id
    val appId = when (LoyaltyRepository.app.getString(R.string.api_app_id_override)) {
        "0" -> LoyaltyRepository.app.getString(R.string.app_id)
        else -> LoyaltyRepository.app.getString(R.string.api_app_id_override)
    }
    // get customer savings
    val result = LoyaltyRepository.webService.getCustomerSavings(
        appId,
        SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
        "Bearer ${LoyaltyRepository.getToken()}"
    )
    // The web service returns a collection, so firstOrNull yields null when it is empty and drops
    // any further records.
    result.firstOrNull()
}
