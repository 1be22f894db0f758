/*
 * Calls LoyaltyRepository.addItemToList and passes the response body to the callback as a list. A
 * null body gives the callback an empty list.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun addItemToListSafeRoomCall(
    listID: String,
    listDescription: String,
    listQuantity: String,
    genericCallback: GenericCallback
) {
    // If the request throws, the function returns early, so the callback is never called on
    // failure.
    val response = try {
        LoyaltyRepository.addItemToList(listID, listDescription, listQuantity)
    } catch (e: Exception) {
        // Fail silently
        return
    }
    try {
        val addItemResponse = response.body
        if (addItemResponse != null) {
            val addItemResponseList = addItemResponse.toList()
            genericCallback.handleResponse(addItemResponseList, null)
        } else {
            genericCallback.handleResponse(emptyList<Any>(), null)
        }
    } catch (e: Exception) {
        // Fail silently
    }
}
