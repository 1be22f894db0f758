/*
 * Fetches the STC recipe categories on the IO dispatcher by passing the application context to
 * WebService.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetRecipeCategoriesSTCSafeApiCall {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        WebService.fetchRecipeCategoriesSTC(LoyaltyRepository.app)
    }
}
