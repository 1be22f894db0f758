/*
 * Triggers a store fetch along one of two web service routes, chosen by the using_valrara_api
 * string resource, and returns true afterwards.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.WebService

suspend fun fetchStoresApiCall():Boolean? {
    // Any using_valrara_api value other than "1" uses the app-id based store service.
    if (LoyaltyRepository.app.getString(R.string.using_valrara_api) != "1") {
        val appId = LoyaltyRepository.app.getString(R.string.app_id)
        // This route identifies the app by its app_id resource and hands the service the database
        // helper.
        WebService.fetchStoreWebService(appId,
            SQLDbHelper.getDbHelper(LoyaltyRepository.app.applicationContext))
    }else{
        // The "1" route authenticates with the repository token instead of an app id.
        WebService.valraraAPIFetchStores(LoyaltyRepository.app.applicationContext,
            LoyaltyRepository.getToken(), SQLDbHelper.getDbHelper(LoyaltyRepository.app.applicationContext))
    }
    return true
}
