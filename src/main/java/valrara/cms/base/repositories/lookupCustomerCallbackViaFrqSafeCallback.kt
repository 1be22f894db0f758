/*
 * Looks up an account by frq shopper number and hands the result to the callback instead of
 * returning it, passing null when any exception occurs.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun lookupCustomerCallbackViaFrqSafeCallback(frq: String, callback: GenericCallback) {
    try {

        // The override app id resource is used unless it equals "0"; otherwise the standard app_id
        // resource is sent.
        val appId =
            if (LoyaltyRepository.app.getString(R.string.api_app_id_override) != "0")
                LoyaltyRepository.app.getString(R.string.api_app_id_override) else
                LoyaltyRepository.app.getString(R.string.app_id)

        val profile = LoyaltyRepository.webService.lookupAccountWithFrqShopperNo(appId, frq, "Bearer ${LoyaltyRepository.getToken()}")
        callback.handleResponse(profile, "")
    } catch (e: Exception) {
        e.printStackTrace()
        callback.handleResponse(null, "")
    }
}
