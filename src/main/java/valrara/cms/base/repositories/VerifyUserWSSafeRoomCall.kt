/*
 * Wraps verifyUserWS and hands its body and error to the callback, whatever the body's type.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun verifyUserWSSafeRoomCall(firstName: String, lastName: String, frqShopperNo: String, callback: GenericCallback)
{
	try{
		val apiCallResponse = LoyaltyRepository.verifyUserWS(firstName, lastName, frqShopperNo)
		// The cast checks the result type; a mismatch throws and reaches the catch.
		apiCallResponse as ResponseWrapper
		callback.handleResponse(apiCallResponse.body, apiCallResponse.error)
	}
	catch (e : Exception) {
		// failures are ignored and the callback is not invoked
	}
}
