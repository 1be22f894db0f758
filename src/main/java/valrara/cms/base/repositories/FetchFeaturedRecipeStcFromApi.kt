/*
 * Returns the featured recipe STC from WebService, queried with the app context, or null.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.RecipeSTC
import valrara.cms.base.networks.WebService

internal suspend fun LoyaltyRepository.fetchFeaturedRecipeStcFromApi(): RecipeSTC? {
    return WebService.getFeaturedRecipeSTC(app)
}
