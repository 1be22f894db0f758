/*
 * Requests the shopping lists from WebService with the application context, the getToken result
 * and the stored frqShopperNum.
 */
package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.networks.WebService

internal suspend fun LoyaltyRepository.shoppingListApiCall(): List<ValraRaAPIShoppingList> {
    return WebService.valraraAPIGetShoppingList(
        app.applicationContext,
        getToken(),
        SQLDbHelper.getDbHelper(app).frqShopperNum
    )
}
