/*
 * Calls LoyaltyRepository.verifyForgotPassQuestion and passes a Boolean result, with any error, to
 * the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun verifyForgotPassQuestionSafeRoomCall(
email : String,
Question : String,
AnswerText : String,
callback: GenericCallback
) {
	try {
		val apiCallResponse = LoyaltyRepository.verifyForgotPassQuestion(email, Question, AnswerText)
		// A result of any other type throws here.
		apiCallResponse as ResponseWrapper
		// A null body reaches the callback as false.
		val response = apiCallResponse.body as Boolean?
		callback.handleResponse(response ?: false, apiCallResponse.error)
	}
	catch (e : Exception) {
		// failures are ignored and the callback is not invoked
	}
}
