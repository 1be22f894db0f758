/*
 * Logs in with email and password inside safeApiCall, and the using_valrara_api resource chooses
 * the backend. When it is "1", the web service login gets the resolved API app id and a bearer
 * token; otherwise the body of the loginWS result is used.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.LoginBody
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.utils.ApiHelper.safeApiCall

suspend fun login(email : String, pass : String) : Any? {
    return safeApiCall {
        if (LoyaltyRepository.app.getString (R.string.using_valrara_api) == "1") {

            // Falls back to the app id when no API app id override is set
            var apiAppId = LoyaltyRepository.app.getString (R.string.api_app_id_override)
            when (LoyaltyRepository.app.getString (R.string.api_app_id_override)) {
                "0" -> {
                    apiAppId = LoyaltyRepository.app.getString (R.string.app_id)
                }
            }

            val response = LoyaltyRepository.webService.login(apiAppId, LoginBody(email,pass),"Bearer ${LoyaltyRepository.getToken ()}")
            // This branch returns the response as is, while the other branch unwraps only the
            // body.
            response
        } else {
            (loginWS (email, pass) as ResponseWrapper<*>).body
        }
    }
}
