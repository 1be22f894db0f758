/*
 * Sends an operation log entry to the web service with the resolved app id, frqShopperNum from
 * SQLDbHelper and a bearer token; failures and null responses are only logged, never thrown.
 */
package valrara.cms.base.repositories

import android.util.Log
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.Operations

suspend fun log ( op : Operations) {
    try {
        var appId = LoyaltyRepository.app.getString (R.string.app_id)
        val appIdOverride = LoyaltyRepository.app.getString (R.string.api_app_id_override)
        // A value of "0" means no override, so app_id is kept.
        if (appIdOverride != "0")
            appId = appIdOverride


        val response = LoyaltyRepository.webService.log(appId,
                SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
                op.toString (), "Bearer ${LoyaltyRepository.getToken ()}")
        if (response == null) {
            Log.e ("Logging","Error!")
        }

    } catch (e: Exception) {
        e.printStackTrace ()
        Log.e ("Logging","Error!")
    }

}
