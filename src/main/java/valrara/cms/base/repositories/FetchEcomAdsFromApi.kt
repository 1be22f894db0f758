/*
 * Requests e-commerce ads from WebService using the app context, the app_id string resource and
 * the home store ID that HomeStore reads.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.networks.WebService
import valrara.cms.base.utils.HomeStore

internal suspend fun LoyaltyRepository.fetchEcomAdsFromApi(): List<EcomValraRaAd> {
    return WebService.fetchEcomAdsWebService(
        app,
        app.getString(R.string.app_id),
        HomeStore.getHomeStoreID(app))
}
