/*
 * Creates a shopping list with the given name through WebService for the stored shopper number,
 * using the repository token, and returns the created list, which may be null.
 */
package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.networks.WebService

class CreateShoppingListSafeApiCall (private val name: String){

    suspend fun run(): ValraRaAPIShoppingList? {
        return WebService.valraraAPICreateShoppingList(
            LoyaltyRepository.app.applicationContext,
            SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
            LoyaltyRepository.getToken(),
            name)
    }
}
