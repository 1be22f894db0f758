/*
 * Starts store fetches in the view model's coroutine scope, picking one of two repository calls by
 * a string-resource flag.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.Stores
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.StoreRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreDetailViewModel(private val app: Application) : AndroidViewModel(app) {

    val storeRepo by lazy {
        StoreRepository(app)
    }

    val detailStore by lazy {
        MutableLiveData<Stores>()
    }

    val db by lazy {
        SQLDbHelper.getDbHelper(app)
    }

    /**
     * Returns the launched Job, which is cancelled when the view model is cleared; results reach
     * the caller through callback.
     */
    fun fetchStores(callback: GenericCallback) = viewModelScope.launch {
        // Only the exact string "1" selects fetchStoresAPIWS; any other value falls through to
        // fetchStoreWS.
        if (app.getString(R.string.using_valrara_api) == "1") {
            storeRepo.fetchStoresAPIWS(callback)
        }else {
            storeRepo.fetchStoreWS(callback)
        }
    }
}
