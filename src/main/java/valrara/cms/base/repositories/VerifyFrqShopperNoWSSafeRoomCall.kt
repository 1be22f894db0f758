/*
 * Wraps verifyFrqShopperNoWS, forwarding its body and error to the callback unchanged.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun verifyFrqShopperNoWSSafeRoomCall(email: String, callback: GenericCallback)
{
	try{
		val apiCallResponse = LoyaltyRepository.verifyFrqShopperNoWS(email)
		// A result of another type throws here and lands in the catch.
		apiCallResponse as ResponseWrapper
		callback.handleResponse(apiCallResponse.body, apiCallResponse.error)
	}
	catch (e : Exception) {
		// failures are ignored and the callback is not invoked
	}
}
