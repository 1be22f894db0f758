/*
 * Wraps one WebService password-change call, passing the app_id resource with the email, answer
 * and new password, and returns its string result unchanged.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

internal class OldUpdatePasswordSafeApiCall(
    private val email: String,
    private val answer: String,
    private val pass: String
) {
    suspend operator fun invoke(): String = WebService.changePassSQWebService(
        LoyaltyRepository.app.getString(R.string.app_id), email, answer, pass)
}
