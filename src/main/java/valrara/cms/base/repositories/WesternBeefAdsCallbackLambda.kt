/*
 * Fetches ads for the given home store from the service at the ad base URL resource and passes the
 * response to the callback, or a null response after any exception.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.DAOs.LoyaltyWebService
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericCallback

class WesternBeefAdsCallbackLambda(private val callback: GenericCallback, private val homeStore: String) {

    suspend operator fun invoke() {
        try {
            val baseURL = LoyaltyRepository.app.getString(R.string.ad_base_url)
            val dao = ServiceGenerator.createServiceFromURL(baseURL, LoyaltyWebService::class.java)
            val response = dao.westernBeefAds("999", homeStore)
            callback.handleResponse(response, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // On any exception the callback still runs once, with a null response, so callers see
            // failure as a missing response rather than a thrown error.
            callback.handleResponse(null, null)
        }
    }
}
