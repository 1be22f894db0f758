/*
 * Claims a receipt transaction for the stored shopper number and sends a message to a
 * GenericCallback. It chooses an app id, calls claimTransaction with a bearer token and parses the
 * success or error body as JSON. The callback gets that JSON's "message" entry, or the
 * generic_error string if there is no response or any step throws.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.callbacks.GenericCallback

import org.json.JSONObject

class ClaimReceiptSafeCallback(private val callback: GenericCallback,private val trans: String,private val register: String,private val store: String) {
    suspend fun run(){
        try {

            var appId = LoyaltyRepository.app.getString(R.string.api_app_id_override)

            // An override equal to "0" means app_id is used; any other override value is kept.
            if (appId == "0"){
                appId = LoyaltyRepository.app.getString(R.string.app_id)
            }
            else{
                appId = LoyaltyRepository.app.getString(R.string.api_app_id_override)
            }

            val response = LoyaltyRepository.webService.claimTransaction(appId,
                SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum,
                    trans, register, store, "Bearer ${LoyaltyRepository.getToken()}")

            // The error body is parsed only when there is no success body, and a missing error
            // body becomes an empty object.
            var returnMsg = response?.body()?.string()?.let { JSONObject(it) }
            if (returnMsg == null){
                val eb: String = response?.errorBody()?.string()?: "{}"

                returnMsg = JSONObject(eb)

            }

            if (response == null) {
                callback.handleResponse(LoyaltyRepository.app.getString(R.string.generic_error), null)
            } else {
                // If the JSON has no "message" key, this lookup throws and the catch reports
                // generic_error instead.
                callback.handleResponse(returnMsg["message"], null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject("{}")
            callback.handleResponse(LoyaltyRepository.app.getString(R.string.generic_error), null)
        }
    }
}
