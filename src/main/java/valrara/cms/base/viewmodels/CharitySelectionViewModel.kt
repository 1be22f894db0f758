/*
 * Feeds the charity selection screen with the available charities and the customer's currently
 * enrolled charity ID, each loaded from LoyaltyRepository in its own coroutine.
 */
package valrara.cms.base.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.models.Charity
import valrara.cms.base.repositories.LoyaltyRepository

import kotlinx.coroutines.launch

class CharitySelectionViewModel(val app: Application) :
    AndroidViewModel(app) {

    private val repo = LoyaltyRepository(app)

    private val _charityList = MutableLiveData<List<Charity>?>()
    private val _charitySelection = MutableLiveData<String?>()

    val charityList: LiveData<List<Charity>?> get() = _charityList
    val charitySelection: LiveData<String?> get() = _charitySelection

    /**
     * Both loads are launched separately, and neither waits for the other.
     */
    fun loadScreenData() {
        getEnrolledCharity()
        loadCharities()
    }

    private fun loadCharities() = viewModelScope.launch {
        _charityList.value = repo.loadCharities().body
    }

    private fun getEnrolledCharity() = viewModelScope.launch {
        // Only the first enrolled charity is used; an empty list or a missing body posts null.
        _charitySelection.value = repo.loadCustomerCharities().body?.firstOrNull()?.CharityID
    }

}
