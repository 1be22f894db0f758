/*
 * Fetches coupons, taking the app id from the override unless it is "0". Login state picks which
 * web service call runs, and errors from it reach the caller.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.QuotientCouponResponse

suspend inline fun LoyaltyRepository.getCouponsSafely(): QuotientCouponResponse {
    val clientId = app.getString(R.string.valrara_api_client_id)

    var appId = app.getString(R.string.app_id)

    val appIdOverride = app.getString(R.string.api_app_id_override)
    if (appIdOverride != "0")
        appId = appIdOverride

    // Without a logged-on shopper only the general coupon list is fetched
    if (!SQLDbHelper.getDbHelper(app.applicationContext).isLoggedOn())
        // Logged-out shoppers get the general list wrapped with an empty list as the second field.
        return QuotientCouponResponse(
            webService.getCoupons(appId, "Bearer ${getToken()}", clientId),
            listOf()
        )

    // A logged-on shopper's number is sent so the service returns the shopper-specific response.
    return webService.getCoupons(
        appId,
        SQLDbHelper.getDbHelper(app).frqShopperNum,
        "Bearer ${getToken()}",
        clientId
    )
}
