/*
 * Looks up an account by frq shopper number or, when that is empty, by phone, and returns the
 * service result; exceptions are not caught and reach the caller.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.ValraRaAPIAccountDetails

suspend fun lookupCustomerSafeApiCall(frqShopperNo: String, phone:String): ValraRaAPIAccountDetails? {
    // The override app id applies unless it equals "0".
    val appId =
        if (LoyaltyRepository.app.getString(R.string.api_app_id_override) != "0")
            LoyaltyRepository.app.getString(R.string.api_app_id_override) else
            LoyaltyRepository.app.getString(R.string.app_id)
    // The phone argument is ignored whenever frqShopperNo is non-empty.
    return if (frqShopperNo.isEmpty()) {
        LoyaltyRepository.webService.lookupAccountWithPhone(appId, phone, "Bearer ${LoyaltyRepository.getToken()}")
    } else {
        LoyaltyRepository.webService.lookupAccountWithFrqShopperNo(appId, frqShopperNo, "Bearer ${LoyaltyRepository.getToken()}")
    }
}
