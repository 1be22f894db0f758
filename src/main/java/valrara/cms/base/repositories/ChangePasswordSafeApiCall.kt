/*
 * Sends a password change request with a bearer token and returns the web service's Boolean
 * result.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.UpdatePasswordBody

suspend fun changePasswordSafeApiCall(updatePassword: UpdatePasswordBody): Boolean {
    // When the override resource is "0", app_id is used; otherwise the override resource is read
    // again and used.
    val apiAppId = when (val apiAppId = LoyaltyRepository.app.getString(R.string.api_app_id_override)) {
        "0" -> LoyaltyRepository.app.getString(R.string.app_id)
        else -> LoyaltyRepository.app.getString(R.string.api_app_id_override)
    }
    return LoyaltyRepository.webService.changePassword(
        appID = apiAppId,
        body = updatePassword,
        bearerToken = "Bearer ${LoyaltyRepository.getToken()}"
    )
}
