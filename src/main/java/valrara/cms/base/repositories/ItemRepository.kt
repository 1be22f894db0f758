/*
 * Searches a remote item catalogue by store and search term over HTTP. generateService must run
 * first: it builds an OkHttp client whose interceptor adds app id and Basic authorization headers
 * to each request, and stores the Retrofit-created ItemWebService in webService. itemSearch then
 * pads the store id, runs the call on the IO dispatcher and turns any failure into an empty list
 * of ItemInfo. callbackItemSearch wraps itemSearch for blocking callers that take a
 * GenericListCallback.
 */
package valrara.cms.base.repositories

import android.app.Application
import android.util.Base64
import android.util.Log

import valrara.cms.base.R
import valrara.cms.base.networks.DAOs.ItemWebService
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericListCallback

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ItemRepository {

    /**
     * Set only by generateService; if it is read before that, the lateinit access throws inside
     * itemSearch's try and the search yields an empty list.
     */
    internal lateinit var webService: ItemWebService
    private const val BASE_URL = "https://webservices.retail-api.example/"

    fun generateService(app: Application)
    {

        val logging = HttpLoggingInterceptor()
        // Level NONE makes this interceptor log nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(logging)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Credentials are read from resources on every request and joined as user:pw
                    // for Basic authorization.
                    val user = app.resources.getString(R.string.valrara_api_client_id)
                    val pw = app.resources.getString(R.string.valrara_api_pass)
                    val userpass = "$user:$pw"
                    // NO_WRAP keeps Base64 from appending a line break, which would corrupt the
                    // header value.
                    val basicAuth =
                        "Basic " + Base64.encodeToString(userpass.toByteArray(), Base64.NO_WRAP)
                    val request = chain.request()
                    // header replaces any existing value for that name, while the original method
                    // and body are carried over unchanged.
                    return chain.proceed(
                        request.newBuilder()
                            .header("appid", app.resources.getString(R.string.app_id))
                            .header("Authorization", basicAuth)
                            .method(request.method, request.body)
                            .build()
                    )
                }
            })
            .build()


        webService = Retrofit.Builder()
            .baseUrl(ServiceGenerator.redirect(BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ItemWebService::class.java)
    }

    /**
     * Property names match the JSON keys that Gson maps by default; only Image, Aisle and Shelf
     * are declared nullable.
     */
    data class ItemInfo(
        val UPC: String,
        val SearchMatchFactor: String,
        val Description: String,
        val AdvertisingDescription: String,
        val Brand: String,
        val SizeAlpha: String,
        val Image: String?,
        val AllNatural: Boolean,
        val CholesterolFree: Boolean,
        val GlutenFree: Boolean,
        val Kosher: Boolean,
        val KosherForPassover: Boolean,
        val LowSodium: Boolean,
        val Organic: Boolean,
        val Aisle: String?,
        val Section: String,
        val Shelf: String?,
        val Position: String,
        val Facing: String,
        val PlacementDate: String,
        val OnHandUnits: Float
    )

    suspend fun itemSearch(store: String, searchTerm: String): List<ItemInfo> {
        return withContext(Dispatchers.IO) {
            try {

                //add leading zeros to store id
                var storeWithLeadingZeros: String = store
                // Pads on the left to six characters, so "123" becomes "000123"; ids of six or
                // more characters pass unchanged.
                while(storeWithLeadingZeros.length < 6)
                {
                    storeWithLeadingZeros = "0" + storeWithLeadingZeros
                }

                // execute blocks the thread, which this block allows because it runs on
                // Dispatchers.IO.
                val response = webService.itemSearch(storeWithLeadingZeros, searchTerm).execute()
                // An HTTP error and an empty result both return an empty list, so callers can't
                // tell them apart.
                if (response.isSuccessful && response.body() != null) {
                    response.body()!!
                } else {
                    ArrayList<ItemInfo>()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("ItemRepository", ex.toString())
                ArrayList<ItemInfo>()
            }
        }
    }

    @Throws(InterruptedException::class)
    fun callbackItemSearch(store: String, searchTerm: String, callback: GenericListCallback): Unit?
    {
        // any exception is swallowed and yields null
        return runBlocking {
            try {
                // runBlocking holds the calling thread until the suspend search finishes; the
                // callback then receives the list and null.
                val retval = itemSearch(store = store, searchTerm = searchTerm)
                callback.handleListResponse(retval, null)
                Unit
            } catch (ex: Exception) {
                null
            }
        }
    }



}
