/*
 * Runs the repository's shopping-list delete and hands its outcome to a callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun deleteShoppingListSafeRoomCall(listId:String, callback: GenericCallback){
    try {
        val wrapper = LoyaltyRepository.deleteShoppingList(listId)
        // A null body is swapped for an empty list, so the callback always receives a non-null
        // list with the error.
        callback.handleResponse(wrapper.body ?: emptyList(), wrapper.error)
    } catch (e: Exception){
        // failures are silently ignored
    }
}
