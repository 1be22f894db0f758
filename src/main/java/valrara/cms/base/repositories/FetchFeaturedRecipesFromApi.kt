/*
 * Fetches featured recipes from WebService for one app ID.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.FeaturedRecipe
import valrara.cms.base.networks.WebService

import java.util.ArrayList

internal suspend fun LoyaltyRepository.fetchFeaturedRecipesFromApi(): ArrayList<FeaturedRecipe> {
    return WebService.fetchFeaturedRecipes(
        if (app.getString(R.string.api_app_id_override) != "0") {
            app.getString(R.string.api_app_id_override)
        } else {
            app.getString(R.string.app_id)
        }
    )
}
