/*
 * Adds an item to a shopping list through the static WebService helper. That helper takes the
 * application context, frequent shopper number and token directly, instead of going through
 * LoyaltyRepository.webService.
 */
package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIShoppingListDetails
import valrara.cms.base.networks.WebService

suspend fun addItemToListSafeApiCall(
    listID: String,
    listDescription: String,
    listQuantity: String
): ArrayList<ValraRaAPIShoppingListDetails> {
    val applicationContext = LoyaltyRepository.app.applicationContext

    val frqShopperNum = SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum
    // The token is passed exactly as getToken returns it, without the "Bearer " prefix that the
    // other calls add.
    val token = LoyaltyRepository.getToken()

    val response = WebService.valraraAPIAddItemToList(
        applicationContext,
        frqShopperNum,
        token,
        listID,
        listDescription,
        listQuantity
    )
    return response
}
