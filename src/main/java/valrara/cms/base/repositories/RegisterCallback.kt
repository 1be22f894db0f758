/*
 * Adapts a Retrofit registration call to GenericCallback, so each outcome becomes one
 * handleResponse call with a body and an error string.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.RegistrationResponse
import valrara.cms.base.networks.callbacks.GenericCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegisterCallback(
    private val callback: GenericCallback
) : Callback<RegistrationResponse> {
    override fun onResponse(call: Call<RegistrationResponse>, response: Response<RegistrationResponse>) {
        if (response.isSuccessful) {
            val data = response.body()
            // A successful response with no body passes null as the shopper number.
            callback.handleResponse(data?.FrqShopperNo, null)
        } else {
            try {
                // An empty error body becomes "", and JSONObject("") throws, so the catch reports
                // the parse message instead.
                val error = response.errorBody()?.string() ?: ""
                val json = JSONObject(error)
                // The server's errorCode is sent as the body with a null error, so callers must
                // tell it apart from a shopper number.
                callback.handleResponse(json.get("errorCode").toString(), null)
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback.handleResponse(null, ex.message)
            }
        }
    }

    /**
     * Transport failures such as no connection or a timeout end up here with their message as the
     * error.
     */
    override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
        callback.handleResponse(null, t.message)
    }
}
