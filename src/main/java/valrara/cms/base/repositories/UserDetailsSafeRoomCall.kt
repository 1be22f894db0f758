/*
 * Requests account details from WebService for the frqShopperNum held by SQLDbHelper, returning
 * null if anything throws.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.UserDetail
import valrara.cms.base.networks.WebService

suspend fun userDetailsSafeRoomCall(): UserDetail? {
	var mobileApiResponseModel: UserDetail? = null
	try {
		// The app id and frqShopperNum are read afresh on every call.
		mobileApiResponseModel = WebService.acctDetailsFetchDetails(
			LoyaltyRepository.app,
			LoyaltyRepository.app.getString(R.string.app_id),
			SQLDbHelper.getDbHelper(LoyaltyRepository.app).frqShopperNum
		)
	} catch (exception: Exception) {
		// failures yield a null result
	}
	return mobileApiResponseModel
}
