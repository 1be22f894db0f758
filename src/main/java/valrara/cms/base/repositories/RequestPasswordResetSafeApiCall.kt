package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

internal class RequestPasswordResetSafeApiCall(private val email: String) {
    suspend operator fun invoke() {
        WebService.passwordResetRequest(
            if(LoyaltyRepository.app.getString(R.string.api_app_id_override) != "0") {
                LoyaltyRepository.app.getString(R.string.api_app_id_override)
            } else {
                LoyaltyRepository.app.getString(R.string.app_id)
            }, LoyaltyRepository.app, email)
    }
}
