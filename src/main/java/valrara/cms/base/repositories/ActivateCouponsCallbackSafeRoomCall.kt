/*
 * Activates coupons through LoyaltyRepository and passes the failed coupons to the callback. When
 * the body or its failure list is null, the callback gets an empty list instead.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.FailedCouponInfo
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun activateCouponsCallbackSafeRoomCall(
    couponsToActivate: List<String>,
    apiCallback: GenericCallback
) {
    // If the request throws, the function returns early and the callback is never called.
    val responseWrapper = try {
        LoyaltyRepository.activateCoupons(couponsToActivate)
    } catch (e: Exception) {
        // Fail silently
        return
    }
    try {
        val coupons = responseWrapper.body
        apiCallback.handleResponse(coupons?.failure ?: emptyList<FailedCouponInfo>(), null)
    } catch (e: Exception) {
        // Fail silently
    }
}
