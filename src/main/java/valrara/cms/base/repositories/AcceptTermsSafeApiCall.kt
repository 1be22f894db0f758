/*
 * Sends a customer's acceptance of a terms version and returns the web service's Boolean result.
 * The app id is the override resource unless that resource equals "0".
 */
package valrara.cms.base.repositories

import valrara.cms.base.R

suspend fun acceptTermsSafeApiCall(version: Int, customerNum: String): Boolean {
    val defaultAppId = LoyaltyRepository.app.getString(R.string.app_id)
    val appId = when (val apiAppId = LoyaltyRepository.app.getString(R.string.api_app_id_override)) {
        "0" -> defaultAppId
        else -> apiAppId
    }
    return LoyaltyRepository.webService.acceptTerms(
        appID = appId,
        version = version,
        customerNum = customerNum,
        bearerToken = "Bearer ${LoyaltyRepository.getToken()}"
    )
}
