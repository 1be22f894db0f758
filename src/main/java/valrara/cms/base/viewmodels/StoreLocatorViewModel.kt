/*
 * Loads stores and fuel locations, geocodes store addresses, and prepares the distances and map
 * markers that a locator screen shows. loadLocatorData chains callbacks: it fetches store flags,
 * then loads stores, geocodes them through fetchStoreInfo, which writes coordinates to the
 * database, and reloads storeList from that database. When the using_fuel_locations resource is
 * "1" it also fetches fuel stores; either path then clears isRunning and sets isDataLoaded to
 * true. After loading, setDistances with the user's position fills the distances, sortStores
 * orders the stores, and addStoreMarkers builds marker options from both lists.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.FuelStore
import valrara.cms.base.models.StoreFlag
import valrara.cms.base.models.Stores
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.repositories.FuelStoreRepository
import valrara.cms.base.repositories.StoreRepository

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreLocatorViewModel(internal val app: Application): AndroidViewModel(app) {
    internal val db = SQLDbHelper.getDbHelper(app)
    /**
     * Starts with whatever the database already holds and is replaced after each load.
     */
    var storeList = db.allStores.toMutableList()
    /**
     * Holds only store distances in meters, in storeList order as of the last setDistances call;
     * fuel distances live on each FuelStore instead.
     */
    var distanceList: MutableList<Float> = ArrayList()
    val fuelStoreList: MutableList<FuelStore> = ArrayList()
    val markerList: MutableList<Marker> = ArrayList()
    var myCords: LatLng? = null
    val isDataLoaded by lazy { MutableLiveData<Boolean>() }
    val detailStore by lazy { MutableLiveData<Stores>() }
    var map: GoogleMap? = null
    /**
     * True from the start of loadLocatorData until its last callback finishes.
     */
    var isRunning = false

    internal val storeRepo by lazy {
        StoreRepository(app)
    }

    internal val fuelRepo by lazy {
        FuelStoreRepository.getInstance(app)
    }

    /**
     * Decoded once, on the first addStoreMarkers call, and reused after that.
     */
    private var bitmapDescriptor: BitmapDescriptor? = null

    /**
     * The launched body only starts the callback chain, so the returned Job can complete before
     * any data has arrived.
     */
    fun loadLocatorData() = viewModelScope.launch {
        isRunning = true
        storeRepo.getStoreFlags(object: GenericCallback{
            override fun <T> handleResponse(model: T, error: String?) {
                storeRepo.loadStores(object: GenericListCallback{
                    override fun <T> handleListResponse(list: List<T>, error: String?) {
                        // The list's element type is generic, so only the first element is checked
                        // before the cast.
                        if(list.isNotEmpty()) {
                            if (list[0] is Stores) {
                                fetchStoreInfo(list as List<Stores>)
                            }
                        }

                        // Re-reads the database so that the coordinates fetchStoreInfo just wrote
                        // are included.
                        storeList = this@StoreLocatorViewModel.db.allStores.toMutableList()

                        if(app.getString(R.string.using_fuel_locations) == "1") {

                            fuelRepo.getFuelStores(object : GenericListCallback {
                                override fun <T> handleListResponse(
                                    list: List<T>?,
                                    error: String?
                                ) {
                                    // A null or empty result keeps the previous fuel stores, but
                                    // loading is still marked done.
                                    if (!list.isNullOrEmpty()) {
                                        if (list[0] is FuelStore) {
                                            fuelStoreList.clear()
                                            fuelStoreList.addAll(list as List<FuelStore>)
                                        }
                                    }

                                    this@StoreLocatorViewModel.isRunning = false
                                    this@StoreLocatorViewModel.isDataLoaded.value = true
                                }
                            })
                        }else{
                            isRunning = false
                            // postValue can be called from any thread, and observers receive the
                            // value on the main thread.
                            isDataLoaded.postValue(true)
                        }
                    }

                })
            }
        })
    }

    fun addStoreMarkers():List<MarkerOptions>{
        val mList = ArrayList<MarkerOptions>()

        if(bitmapDescriptor == null){
            val bitmap = BitmapFactory.decodeResource(app.resources, R.drawable.fuel_marker)
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        // Store markers keep the default icon, while fuel markers get the cached custom icon.
        storeList.forEach { store ->
            val marker= MarkerOptions()
                .title(store.address)
                .snippet(PhoneNumberUtils.formatNumber(store.phone))
                .position(store.coordinates)
            mList.add(marker)
        }

        fuelStoreList.forEach{ f->
            val marker = MarkerOptions()
                .title(f.StoreAddress)
                .snippet(PhoneNumberUtils.formatNumber(f.Phone))
                .position(f.coordinates)
                .icon(bitmapDescriptor)
            mList.add(marker)
        }

        return mList
    }



    fun setDistances(coords: LatLng?){
        val fDist = ArrayList<Float>()
        // distanceBetween writes the distance in meters to index 0, and this one array is reused
        // for every store.
        val dist = FloatArray(5)
        storeList.forEach{ store->
            if(coords != null){
                android.location.Location.distanceBetween(
                    coords.latitude,
                    coords.longitude,
                    store.latitude,
                    store.longitude,
                    dist
                )
                store.distance = dist[0]
                fDist.add(dist[0])
            }else{
                // With no position, every distance becomes 0, so sorting leaves the order
                // unchanged.
                store.distance = 0f
                fDist.add(0f)
            }
        }

        fuelStoreList.forEach{
            if(coords != null){
                android.location.Location.distanceBetween(
                    coords.latitude,
                    coords.longitude,
                    it.coordinates.latitude,
                    it.coordinates.longitude,
                    dist
                )

                it.Distance = dist[0]
            }else{
                it.Distance = 0f
            }
        }

        // Replaces the list contents rather than appending, so repeated calls never grow it.
        distanceList.clear()
        distanceList.addAll(fDist)

        // Fuel stores are sorted nearest first here, while stores are sorted only by sortStores.
        fuelStoreList.sortBy{ it.Distance }
    }

    fun isOnline(): Boolean {
        val connMgr = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        // A null network info, meaning no active network, gives false.
        return networkInfo?.isConnected == true
    }

    fun getStoreFlags(): List<StoreFlag>{
        return db.allFlags
    }

    /**
     * Both the stores and distanceList are sorted ascending, so they stay aligned. The mile factor
     * is positive, so the order matches meters: 1609 m and 3200 m become about 1.0 and 1.99 miles.
     */
    fun sortStores(){
        // distances are compared in miles
        storeList.sortBy { it.distance*0.000621371 }
        distanceList.sort()
    }

    internal fun fetchStoreInfo(myList: List<Stores>) {
        // Filled in step with myList, because getLocationFromAddress catches its own exceptions
        // and always returns, so ll[i] belongs to station i.
        val ll = ArrayList<LatLng?>()
        myList.forEachIndexed{i, station->
            var address = station.address
            if(station.address2 != null){
                address += " ${station.address2}"
            }

            // The address is built as street, optional second line, city, state, then optional
            // zip, separated by spaces.
            address += " ${station.city} ${station.state}"

            if(station.zip != null) {
                address += " ${station.zip}"
            }

            try {
                ll.add(getLocationFromAddress(address))
                // When no match is found, null coordinates are stored and written to the database.
                station.coordinates = ll[i]

                db.updateTable(station)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Asks for up to five matches and uses only the first. It returns null when no geocoder is
     * present, no match is found, or the lookup throws.
     */
    fun getLocationFromAddress(strAddress: String): LatLng? {
        var p1: LatLng? = null
        try{
            val coder = Geocoder(app)
            if(Geocoder.isPresent()) {
                val address = coder.getFromLocationName(strAddress, 5)
                if(address == null){
                    return null
                }

                if(address.isEmpty()){
                    return null
                }

                val location = address[0]
                p1 = LatLng(
                    location.latitude,
                    location.longitude
                )
            }else{
                (coder as java.lang.Object).notify()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return p1
    }
}
