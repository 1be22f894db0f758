/*
 * Fetches the points total from WebService, using the app_id string resource and the frqShopperNum
 * read through SQLDbHelper.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.WebService

internal suspend fun LoyaltyRepository.iss45PointsApiCall(): Double {
    return WebService.iss45GetPoints(
        app,
        app.getString(R.string.app_id),
        SQLDbHelper.getDbHelper(app).frqShopperNum
    )
}
