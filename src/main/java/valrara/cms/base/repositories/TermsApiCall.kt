/*
 * Fetches terms for an optional customer number, authorised by a "Bearer " header built from
 * getToken.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.TermsResponse

internal suspend fun LoyaltyRepository.termsApiCall(customerNum: String?): TermsResponse {

    //app Id
    var appId = app.getString(R.string.app_id)
    // An override of "0" keeps app_id; any other string is sent instead.
    val apiOverride = app.getString(R.string.api_app_id_override)

    //override appID with apiOverride if present
    if (apiOverride != "0"){
        appId = apiOverride
    }

    return webService.getTerms(
        appId,
        customerNum = customerNum,
        bearerToken = "Bearer ${getToken()}"
    )
}
