/*
 * Fetches e-commerce ads through LoyaltyRepository.getEcomAds and passes the list and any error to
 * the list callback. A null body reaches the callback as an empty list.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.models.ResponseWrapper

internal suspend fun LoyaltyRepository.deliverEcomAds(callback: GenericListCallback) {
    try {
        val responseWrapper = LoyaltyRepository.getEcomAds() as ResponseWrapper<List<EcomValraRaAd>>
        when (responseWrapper) {
            else -> callback.handleListResponse(
                responseWrapper.body ?: listOf(),
                responseWrapper.error
            )
        }
    } catch (e: Exception) {
        // Failures are dropped; the callback is not invoked.
    }

}
