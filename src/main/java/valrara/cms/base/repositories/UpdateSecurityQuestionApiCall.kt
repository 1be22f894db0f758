/*
 * Sends a security question update for the shopper number kept in the local SQLDbHelper and
 * reports only whether the HTTP response succeeded.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.SecurityQuestionBody

suspend fun LoyaltyRepository.updateSecurityQuestionApiCall(body: SecurityQuestionBody): Boolean{
    // An override of "0" means the default app id is used
    val appId = when (app.getString(R.string.api_app_id_override)) {
        "0" -> app.getString(R.string.app_id)
        else -> app.getString(R.string.api_app_id_override)
    }

    // The response body is ignored, and isSuccessful alone becomes the Boolean result.
    return webService.updateSecurityQuestion(
        appId,
        SQLDbHelper.getDbHelper(app).frqShopperNum,
        body,
        "Bearer ${getToken()}"
    ).isSuccessful
}
