/*
 * Wraps store-related network calls and the local SQLite cache in a process-wide singleton. invoke
 * must run first, because it sets the lateinit Application and StoreWebService fields that every
 * other method reads. Each method launches its own coroutine on Dispatchers.IO and reports through
 * a GenericCallback or GenericListCallback instead of returning data; the returned Job is the only
 * handle to that work. Errors are printed and reported as false or an empty list, so callers
 * cannot tell a failure from an empty result.
 */
package valrara.cms.base.repositories

import android.annotation.SuppressLint
import android.app.Application
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.DAOs.StoreWebService
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.WebService
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.HomeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object StoreRepository {
    private lateinit var webService: StoreWebService
    private lateinit var app: Application

    /**
     * Each call overwrites both fields, so all later calls use the most recent Application and a
     * newly created web service; it returns the object so callers can write
     * StoreRepository(app).method().
     */
    operator fun invoke(app: Application): StoreRepository {
        StoreRepository.app = app
        webService = ServiceGenerator.createService(app.getString(R.string.valrara_api_client_id), app.getString(R.string.valrara_api_pass), StoreWebService::class.java)
        return StoreRepository
    }

    fun getStoreFlagsAPI(callback: GenericListCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            // Get store flags
            val results = webService.getStoreFlags()
            // The cache is replaced only when the response has at least one entry; a null or empty
            // response leaves the old rows in place but still reaches the callback as an empty
            // list.
            if (results?.isNotEmpty() == true) {
                //Write data to db
                val dbHelper = SQLDbHelper.getDbHelper(app)
                // Deleting before inserting leaves the table holding exactly the fetched flags,
                // with no older rows mixed in.
                dbHelper.deleteAllStoreFlags()
                results.forEach {
                    dbHelper.addStoreFlag(it)
                }
            }
            // Return results to callback
            callback.handleListResponse(results ?: arrayListOf(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleListResponse(arrayListOf<Any>(), null)
        }
    }

    /**
     * Unlike getStoreFlagsAPI, this hands both the fetch and the storage to WebService with the
     * app_id resource, and reports only success or failure, not the data.
     */
    fun getStoreFlags(callback: GenericCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            //Get store flag data
            WebService.getStoreFlags(app.getString(R.string.app_id), SQLDbHelper.getDbHelper(app.applicationContext))
            //Return val for success
            callback.handleResponse(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            //Return val for failure
            callback.handleResponse(false, null)
        }
    }

    fun loadStores(callback: GenericListCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            val dbHelper = SQLDbHelper.getDbHelper(app.applicationContext)
            // Only the exact resource value "1" selects the valrara API path; any other value uses
            // the app_id web service.
            if (app.getString(R.string.using_valrara_api) != "1") {
                //Fetch stores from API
                WebService.fetchStoreWebService(app.getString(R.string.app_id), dbHelper)
            } else {
                WebService.valraraAPIFetchStores(app.applicationContext, LoyaltyRepository(app).getToken(), dbHelper)
            }
            // Get stores from db and return list
            val stores = dbHelper.getStoresWithoutLocation()
            // The list is read back from the database after the fetch, so if the fetch writes
            // nothing the callback still gets the stores cached earlier.
            callback.handleListResponse(stores ?: arrayListOf(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleListResponse(arrayListOf<Any>(), null)
        }
    }

    /**
     * This runs the non-valrara branch of loadStores on its own and reports a Boolean instead of
     * reading the stored list back.
     */
    fun fetchStoreWS(callback: GenericCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            //Fetch stores from API
            WebService.fetchStoreWebService(app.getString(R.string.app_id), SQLDbHelper.getDbHelper(app))
            callback.handleResponse(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleResponse(false, null)
        }
    }

    /**
     * This is the valrara branch of loadStores run on its own; it needs a loyalty token from
     * LoyaltyRepository.
     */
    fun fetchStoresAPIWS(callback: GenericCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            //Fetch stores from API
            WebService.valraraAPIFetchStores(app, LoyaltyRepository(app).getToken(), SQLDbHelper.getDbHelper(app))
            callback.handleResponse(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleResponse(false, null)
        }
    }

    fun getStoreHours(storeID: String, callback: GenericListCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            //Fetch store hours
            val storeHours = WebService.getStoreHours(app, app.getString(R.string.app_id), storeID)
            // A null result is reported as an empty list, the same as a thrown exception.
            callback.handleListResponse(storeHours ?: arrayListOf(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleListResponse(arrayListOf<Any>(), null)
        }
    }

    fun updateHomeStore(callback: GenericCallback): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            //Update account home store
            val token = LoyaltyRepository(app).getToken()
            val dbHelper = SQLDbHelper.getDbHelper(app)
            val frqShopperNum = dbHelper.getFrqShopperNum()
            val homeStoreID = HomeStore.getHomeStoreID(app)
            // Only frqShopperNum and the home store ID from HomeStore are filled in; every other
            // account argument is passed as null.
            WebService.valraraAPIUpdateAccount(app, token, frqShopperNum, null, null, null, null, null, null, null, homeStoreID, null, null, null, null, null)
            callback.handleResponse(true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.handleResponse(false, null)
        }
    }
}
