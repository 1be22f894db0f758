/*
 * Resolves the app id and looks up the customer number for an email.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

suspend fun verifyFrqShopperNoWSSafeApiCall(email: String): String
{
	var apiAppId = LoyaltyRepository.app.getString(R.string.api_app_id_override)
	// An override of "0" falls back to app_id; any other override is used.
	apiAppId = if(apiAppId == "0"){
		LoyaltyRepository.app.getString(R.string.app_id)
	} else{
		LoyaltyRepository.app.getString(R.string.api_app_id_override)
	}
	return WebService.verifyUserGetCustomerNumber(LoyaltyRepository.app, apiAppId, email)
}
