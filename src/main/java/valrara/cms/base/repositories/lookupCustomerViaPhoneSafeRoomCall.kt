/*
 * Looks up an account by phone number alone and turns any exception into a null result.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.ValraRaAPIAccountDetails

suspend fun lookupCustomerViaPhoneSafeRoomCall(phone: String): ValraRaAPIAccountDetails? {
    try {
        // The same override rule applies: the override resource is used unless it equals "0".
        val appId =
            if (LoyaltyRepository.app.getString(R.string.api_app_id_override) != "0")
                LoyaltyRepository.app.getString(R.string.api_app_id_override) else
                LoyaltyRepository.app.getString(R.string.app_id)
        return LoyaltyRepository.webService.lookupAccountWithPhone(appId, phone, "Bearer ${LoyaltyRepository.getToken()}")
    } catch (e: Exception) {
        return null
    }
}
