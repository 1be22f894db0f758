/*
 * Loads shopping lists through getShoppingList and hands them, with any error, to the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.networks.callbacks.GenericListCallback

internal suspend fun LoyaltyRepository.shoppingListRoomCall(callback: GenericListCallback) {
    val response = try {
        getShoppingList()
    } catch (e: Exception) {
        // A thrown exception skips the callback entirely.
        return
    }

    // A null body becomes an empty list, so handleListResponse never receives null.
    try {
        //return value in callback
        @Suppress("UNCHECKED_CAST")
        callback.handleListResponse(
            response.body as List<ValraRaAPIShoppingList>? ?: listOf(),
            response.error
        )

    } catch (e: Exception) {
        return
    }
}
