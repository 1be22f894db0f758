package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.EmailProgram

import com.google.gson.JsonArray

/**
 * Body of the safe API call that updates the customer's email programs.
 * The app id override is used unless it is "0", in which case the default app id is sent.
 */
internal suspend fun LoyaltyRepository.updateEmailProgramsSafeApiCall(programs: List<EmailProgram>): JsonArray {
    // The programs list, null entries included, is passed on unchanged; the shopper number is read
    // from the local database on each call.
    return webService.updateEmailPrograms(
        if (app.getString(R.string.api_app_id_override) != "0") app.getString(R.string.api_app_id_override) else app.getString(R.string.app_id),
        SQLDbHelper.getDbHelper(app).frqShopperNum,
        programs,
        "Bearer " + getToken()
    )
}
