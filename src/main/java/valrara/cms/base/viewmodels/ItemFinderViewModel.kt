package valrara.cms.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valrara.cms.base.repositories.ItemRepository
import valrara.cms.base.utils.HomeStore
import kotlinx.coroutines.launch

class ItemFinderViewModel(val app: Application) : AndroidViewModel(app) {
    val items: MutableLiveData<Map<String, List<ItemRepository.ItemInfo>>> by lazy {
        MutableLiveData()
    }

    init {
        // Prepares the repository service before any search runs.
        ItemRepository.generateService(app)
    }

    /**
     * This function searches for our item
     */
    fun itemSearch(searchTerm: String) = viewModelScope.launch {
        var homeStore = HomeStore.getHomeStoreID(app.applicationContext)
        // we have to prepare the store ID so we don't perform a partial match
        while (homeStore.length < 6) {
            // Left-pads to six characters, e.g. "42" becomes "000042"; IDs of six or more
            // characters stay unchanged.
            homeStore = "0$homeStore"
        }
        val searchResults = ItemRepository.itemSearch(homeStore, searchTerm)
        // apparently we may get results where the aisle/shelf is empty - filter them out
        val uniqueResults = mutableMapOf<String, List<ItemRepository.ItemInfo>>()
        // Keys are only UPCs with at least one result that has both aisle and shelf. Each UPC's
        // list keeps one entry per aisle/shelf pair, in first-seen order.
        searchResults.filter { it.Aisle != null && it.Shelf != null }.map { it.UPC }.distinct().forEach { upc ->
            searchResults.filter { it.UPC == upc && it.Aisle != null && it.Shelf != null }.distinctBy { Pair(it.Aisle, it.Shelf) }.apply {
                uniqueResults[upc] = this
            }
        }
        items.value = uniqueResults
    }

    /**
     * This function checks if we have a home store
     */
    fun hasHomeStore(): Boolean {
        return HomeStore.haveHomeStore(app.applicationContext)
    }
}
