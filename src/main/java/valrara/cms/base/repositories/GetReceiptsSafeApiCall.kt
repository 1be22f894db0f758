/*
 * Loads the receipts for the stored frequent shopper number through the web service on the IO
 * dispatcher, authorised with the current bearer token.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetReceiptsSafeApiCall {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val app = LoyaltyRepository.app
        // An override value of "0" means no override, so the app_id resource is sent instead.
        LoyaltyRepository.webService.getReceipts(
            when (app.getString(R.string.api_app_id_override)) {
                "0" -> app.getString(R.string.app_id)
                else -> app.getString(R.string.api_app_id_override)
            }, SQLDbHelper.getDbHelper(app).getFrqShopperNum(),
            "Bearer ${LoyaltyRepository.getToken()}") }
}
