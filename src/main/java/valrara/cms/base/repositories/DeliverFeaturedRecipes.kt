package valrara.cms.base.repositories

import valrara.cms.base.models.FeaturedRecipe
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericListCallback

import java.util.ArrayList

internal suspend fun LoyaltyRepository.deliverFeaturedRecipes(callback: GenericListCallback) {
    try {
        val responseWrapper =
            LoyaltyRepository.getFeaturedRecipes() as ResponseWrapper<ArrayList<FeaturedRecipe>>
        // A null body becomes an empty list, so the callback always gets a list alongside any
        // error.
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
