/*
 * Sends the customer-deletion request to the web service and returns its response. It signs the
 * request with a bearer token from LoyaltyRepository.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.DeleteCustomerBody
import valrara.cms.base.models.DeleteCustomerResponse
import valrara.cms.base.utils.Session

internal suspend fun deleteCustomerApiCall(): DeleteCustomerResponse {
    val app = LoyaltyRepository.app
    // The override resource is used as the app id unless its text is "0", which selects app_id
    // instead.
    val appId = app.getString(
        if (app.getString(R.string.api_app_id_override) == "0")
            R.string.app_id else R.string.api_app_id_override
    )
    // Sends the getFrqShopperNum value and the session email, or an empty string when none is set.
    return LoyaltyRepository.webService.deleteCustomer(
        appId,
        SQLDbHelper.getDbHelper(app).getFrqShopperNum(),
        DeleteCustomerBody(Session.email ?: ""),
        "Bearer ${LoyaltyRepository.getToken()}"
    )
}
