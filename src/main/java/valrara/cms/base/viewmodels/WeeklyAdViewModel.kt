/*
 * Loads weekly ads for a home store through the loyalty repository and hands the results to a
 * callback supplied by the caller.
 */
package valrara.cms.base.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WeeklyAdViewModel (private val app: Application) : AndroidViewModel(app) {
    /**
     * Created on first use, so the repository is built only when an ad load is requested.
     */
    private val loyaltyRepo by lazy { LoyaltyRepository(app) }

    /**
     * Launched in viewModelScope, so the load is cancelled when the view model is cleared; the
     * returned Job lets the caller cancel or join it.
     */
    fun loadWesternBeefAds(homeStore: String, callback: GenericCallback): Job = viewModelScope.launch {
        loyaltyRepo.westernBeefAds(homeStore, callback)
    }

}
