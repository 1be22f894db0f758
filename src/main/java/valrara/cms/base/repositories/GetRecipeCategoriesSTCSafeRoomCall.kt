package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetRecipeCategoriesSTCSafeRoomCall(private val callback: GenericListCallback) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // A null body reaches the callback as an empty list; any exception skips the callback
        // entirely.
        try {
            val value = LoyaltyRepository.getRecipeCategoriesSTC()
            callback.handleListResponse(value.body ?: listOf(), value.error)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
