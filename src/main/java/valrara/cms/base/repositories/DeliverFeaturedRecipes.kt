/*
 * Fetches featured recipes through LoyaltyRepository.getFeaturedRecipes and passes them with any
 * error to the list callback, substituting an empty list when the body is null.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback


internal suspend fun LoyaltyRepository.deliverFeaturedRecipes(callback: GenericListCallback) {
    try {
        val responseWrapper =
            LoyaltyRepository.getFeaturedRecipes()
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
