package valrara.cms.base.repositories

import android.app.Application
import android.content.SharedPreferences

import valrara.cms.base.BuildConfig
import valrara.cms.base.R
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.Operations
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.DAOs.LoyaltyWebService
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.ApiHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LoyaltyRepository {
    lateinit var app: Application
    lateinit var webService: LoyaltyWebService
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Must run before any other member is used, since every lateinit property is set only here.
     * Returns the object itself so setup can be chained.
     */
    operator fun invoke(app: Application): LoyaltyRepository {
        LoyaltyRepository.app = app

        webService = ServiceGenerator.createService(LoyaltyWebService::class.java)
        sharedPrefs = app.getSharedPreferences("ConnectPreferences", 0)

        return this
    }

    /**
     * A missing body gives an empty string, so callers still send the header as "Bearer " with
     * nothing after it.
     */
    suspend fun getToken(): String {
        return ApiHelper.safeApiCall {
            webService.getToken(
                BuildConfig.API_VALRARA_KEY,
                BuildConfig.API_VALRARA_SECRET,
                BuildConfig.API_VALRARA_USERNAME,
                BuildConfig.API_VALRARA_PASSWORD
            )
        }.body ?: ""
    }

    fun refreshToken() = ApiHelper.safeCallback {
        webService.getToken(
            BuildConfig.API_VALRARA_KEY,
            BuildConfig.API_VALRARA_SECRET,
            BuildConfig.API_VALRARA_USERNAME,
            BuildConfig.API_VALRARA_PASSWORD
        )
    }

    fun log(op: Operations) = ApiHelper.safeCallback {
        // Each authenticated call fetches a new token first, so it costs two requests.
        webService.log(op, "Bearer ${getToken()}")
    }

    //region LOGIN
    suspend fun login(email: String, pass: String) = ApiHelper.safeApiCall {
        webService.login(
            BuildConfig.API_VALRARA_APP_ID,
            email,
            pass,
            "Bearer ${getToken()}"
        )
    }

    private suspend fun loginWS(email: String, pass: String) = ApiHelper.safeApiCall {
        webService.login(
            BuildConfig.API_VALRARA_APP_ID,
            email,
            pass,
            "Bearer ${getToken()}"
        )
    }

    fun login(email: String, pass: String, callback: GenericCallback) = ApiHelper.safeCallback {
        val response = webService.login(
            BuildConfig.API_VALRARA_APP_ID,
            email,
            pass,
            "Bearer ${getToken()}"
        )
        callback.onSuccess(response)
    }

    // Blocks the calling thread until the login call has finished
    fun loginWS(email: String, pass: String, callback: GenericCallback): Unit = ApiHelper.safeRoomCall {
        // The two-argument call resolves to the private suspend overload, not back to this
        // function.
        val response = loginWS(email, pass)
        // A response with no body is reported as a failure, using the response message.
        if (response.body != null) callback.onSuccess(response.body) else callback.onFailure(response.message)
    }
    //endregion

    //region REGISTER
    suspend fun register(body: RegistrationBody, callback: GenericCallback) {
        // The override value "0" means no override, and the default app id is used instead.
        val appId = app.getString(R.string.api_app_id_override)
        val id = if (appId == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override)
        // Returns as soon as the request is enqueued. The result only reaches the caller through
        // the callback.
        webService.register(
            id,
            body,
            "Bearer ${getToken()}"
        ).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // A status outside 2xx goes to onFailure with the HTTP message rather than the
                // body.
                if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onFailure(response.message())
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // This covers transport errors. The throwable's message may be null.
                callback.onFailure(t.message)
            }
        })
    }

    suspend fun registerFromSkeleton(frqShopper: String, body: RegistrationBody, callback: GenericCallback) {
        val appId = app.getString(R.string.api_app_id_override)
        val id = if (appId == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override)
        webService.registerFromSkeleton(
            id,
            frqShopper,
            body,
            "Bearer ${getToken()}"
        ).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onFailure(response.message())
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onFailure(t.message)
            }
        })
    }
    //endregion

    //region CUSTOMER
    suspend fun getCustomer(): ResponseWrapper<ValraRaAPIAccountDetails> = ApiHelper.safeApiCall {
        webService.getCustomer(
            "Bearer ${getToken()}"
        )
    }

    fun getCustomerWS(): ValraRaAPIAccountDetails? = ApiHelper.safeRoomCall {
        getCustomer().body
    }
    //endregion
}
