/*
 * Checks a password with WebService for the stored shopper number, using the application context
 * and the app_id string, and returns the Boolean result unchanged.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.WebService

class CheckPasswordSafeApiCall(private val pass: String) {
    suspend fun run(): Boolean{
        return WebService.acctDetailsCheckPassword(
            LoyaltyRepository.app,
            LoyaltyRepository.app.getString(R.string.app_id),
            SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
            pass)
    }
}
