/*
 * Handles registration responses exactly like RegisterCallback: a shopper number on success, the
 * errorCode as the body on an error status, and an exception message otherwise.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.RegistrationResponse
import valrara.cms.base.networks.callbacks.GenericCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegisterFromSkeletonCallback(
    private val callback: GenericCallback
) : Callback<RegistrationResponse> {
    override fun onResponse(call: Call<RegistrationResponse>, response: Response<RegistrationResponse>) {
        if (response.isSuccessful) {
            val data = response.body()
            callback.handleResponse(data?.FrqShopperNo, null)
        } else {
            try {
                val error = response.errorBody()?.string() ?: ""
                val json = JSONObject(error)
                // An error code arrives in the body slot with a null error; a missing errorCode
                // key throws and falls to the catch.
                callback.handleResponse(json.get("errorCode").toString(), null)
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback.handleResponse(null, ex.message)
            }
        }
    }

    override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
        callback.handleResponse(null, t.message)
    }
}
