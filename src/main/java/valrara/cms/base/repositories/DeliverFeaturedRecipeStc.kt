/*
 * Fetches the featured recipe STC through LoyaltyRepository.getFeaturedRecipeSTC and hands its
 * body and error to the callback unchanged, so a null body is passed on as null.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun LoyaltyRepository.deliverFeaturedRecipeStc(
    callback: GenericCallback
) {
    try {
        val responseWrapper =
            LoyaltyRepository.getFeaturedRecipeSTC()
        when (responseWrapper) {
            else -> callback.handleResponse(
                responseWrapper.body,
                responseWrapper.error
            )
        }
    } catch (e: Exception) {
        // Failures are dropped; the callback is not invoked.
    }
}
