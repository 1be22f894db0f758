/*
 * Fetches the recipe categories for the app id from string resources through WebService, running
 * the call on the IO dispatcher.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetRecipeCategoriesSafeApiCall {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val app = LoyaltyRepository.app
        WebService.fetchRecipeCategories(app.getString(R.string.app_id))
    }
}
