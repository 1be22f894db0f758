package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.Charity

/**
 * Body of the safe API call that updates the customer's charity.
 * The app id override is used unless it is "0", in which case the default app id is sent.
 */
internal suspend fun LoyaltyRepository.updateCharitySafeApiCall(charity: Charity): Boolean {
    // A null charityID is sent as an empty string, so the request still goes out; the token gets a
    // "Bearer " prefix.
    return webService.updateCharity(
        if (app.getString(R.string.api_app_id_override) != "0") app.getString(R.string.api_app_id_override) else app.getString(R.string.app_id),
        SQLDbHelper.getDbHelper(app).frqShopperNum,
        charity.CharityID ?: "",
        charity,
        "Bearer " + getToken()
    )
}
