/*
 * Fetches credit detail for the stored shopper number, always with app_id, ignoring the override,
 * and lets errors propagate.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.CreditDetail

suspend inline fun LoyaltyRepository.getCustomerCreditDetailSafely(): CreditDetail = webService.getCustomerCreditDetail(
    app.getString(R.string.app_id),
    SQLDbHelper.getDbHelper(app).frqShopperNum,
    "Bearer ${getToken()}"
)
