/*
 * Runs the web service login with the app_id resource, email and password inside safeApiCall.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService
import valrara.cms.base.utils.ApiHelper.safeApiCall

suspend fun loginWS(email : String, pass : String) : Any? {
    return safeApiCall {
        WebService.loginWebService(LoyaltyRepository.app.getString(R.string.app_id),email,pass)
    }
}
