package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback

internal class GetRecipeCategoriesSafeRoomCall(private val callback: GenericListCallback) {
    // The fetch itself moves to IO; the callback runs on the caller's thread, which updates views.
    suspend operator fun invoke() = run {
        // A null body reaches the callback as an empty list; any exception skips the callback
        // entirely.
        try {
            val value = LoyaltyRepository.getRecipeCategories()
            callback.handleListResponse(value.body ?: listOf(), value.error)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
