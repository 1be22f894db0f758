/*
 * Fetches this customer's charities, keyed by the app id (app_id when the override is "0") and
 * getFrqShopperNum from the local database.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.Charity

internal suspend fun LoyaltyRepository.loadCustomerCharitiesSafeApiCall(): List<Charity> =
    webService.getCustomerCharity(
        app.getString(R.string.api_app_id_override)
            .let { if (it == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override) },
        SQLDbHelper.getDbHelper(app).getFrqShopperNum(),
        "Bearer ${getToken()}"
    )
