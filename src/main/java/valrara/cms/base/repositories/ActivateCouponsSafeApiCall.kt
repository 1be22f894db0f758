/*
 * Builds and sends a coupon-activation request. It reads the client id and app id from resources,
 * uses the override app id unless that resource is "0", and loads the frequent shopper number from
 * the local database. It then posts the coupon codes with a bearer token.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ActivateCouponBody
import valrara.cms.base.models.ActivateCouponResponse

suspend fun activateCouponsSafeApiCall(coupons: List<String>): ActivateCouponResponse {
    val clientID = LoyaltyRepository.app.getString(R.string.valrara_api_client_id)
    val appID = LoyaltyRepository.app.getString(R.string.app_id)
    val appIdOverride = LoyaltyRepository.app.getString(R.string.api_app_id_override)
    // When the override is "0", the app_id resource is sent; any other override value is sent
    // unchanged.
    val appIDToUse = if (appIdOverride != "0")
        appIdOverride
    else
        appID
    val service = LoyaltyRepository.webService
    val frqShopperNum = SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum
    val activateCoupon = ActivateCouponBody(coupons)

    return service.activateCoupons(
        appID = appIDToUse,
        frqShopperNo = frqShopperNum,
        body = activateCoupon,
        bearerToken = "Bearer ${LoyaltyRepository.getToken()}",
        clientID = clientID
    )
}
