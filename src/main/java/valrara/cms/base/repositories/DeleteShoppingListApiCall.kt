/*
 * Asks the web service to delete listId, passing the app context, the database helper's
 * frqShopperNum and the repository token, and returns the service's list result.
 */
package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.networks.WebService

suspend fun deleteShoppingListApiCall(listId: String): List<ValraRaAPIShoppingList>? {
    val context = LoyaltyRepository.app
    val shopNum = SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum
    val token = LoyaltyRepository.getToken()
    return WebService.valraraAPIDeleteShoppingList(context, shopNum, token, listId)
}
