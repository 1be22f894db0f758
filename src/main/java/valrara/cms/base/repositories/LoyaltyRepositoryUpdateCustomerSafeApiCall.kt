package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.RegistrationBody

/**
 * Body of the safe API call that updates the stored customer.
 * The app id override is used unless it is "0", in which case the default app id is sent.
 * Returns the frequent shopper number from the response, or an empty string.
 */
internal suspend fun LoyaltyRepository.updateCustomerSafeApiCall(body: RegistrationBody): String {
    // The shopper number is read from the local database on each call; a null frqShopperNo in the
    // response becomes an empty string.
    return webService.updateCustomer(
        if (app.getString(R.string.api_app_id_override) != "0") app.getString(R.string.api_app_id_override) else app.getString(R.string.app_id),
        SQLDbHelper.getDbHelper(app).frqShopperNum,
        body,
        "Bearer " + getToken()
    ).FrqShopperNo ?: ""
}
