/*
 * Deletes the given item ids of the given type from the shopper's list through WebService. It
 * returns that call's result.
 */
package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.WebService
import valrara.cms.base.utils.ValraRaAPI

internal suspend fun deleteListItemApiCall(itemIDs: ArrayList<String>, type: Int): Int? {
    val app = LoyaltyRepository.app
    // Without a token, returns null and does not call the service.
    val token = ValraRaAPI.getToken(app) ?: return null
    return WebService.valraraAPIDeleteItemFromList(
        app,
        SQLDbHelper.getDbHelper(app).getFrqShopperNum(),
        token,
        itemIDs,
        type
    )
}
