/*
 * Fetches the forgot-password question for an email from WebService, passing the app_id string
 * resource as the app ID.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

internal suspend fun LoyaltyRepository.fetchForgotPassQuestionFromApi(email: String): String {
    return WebService.forgotPassFetchSQWebService(
        app.getString(R.string.app_id), //appId
        email
    )
}
