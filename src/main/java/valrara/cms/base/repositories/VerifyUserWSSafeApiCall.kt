/*
 * Resolves the app id and asks WebService to match a name and frqShopperNo to a Customer.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.Customer
import valrara.cms.base.networks.WebService

suspend fun verifyUserWSSafeApiCall(firstName: String, lastName: String, frqShopperNo: String): Customer
{
	var apiAppId = LoyaltyRepository.app.getString(R.string.api_app_id_override)
	// An override of "0" selects app_id; otherwise the override is used.
	apiAppId = if(apiAppId == "0"){
		LoyaltyRepository.app.getString(R.string.app_id)
	} else{
		LoyaltyRepository.app.getString(R.string.api_app_id_override)
	}
	return WebService.verifyUserWebService(LoyaltyRepository.app, apiAppId, firstName, lastName, frqShopperNo)
}
