/*
 * Runs updateSecurityAnswer and forwards its data and error to the callback; a thrown exception is
 * caught, so the callback does not run.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun LoyaltyRepository.updateSecurityAnswerRoomCall(phone: String, question: String, answer: String, callback: GenericCallback) = try{
    val (data, error) = updateSecurityAnswer(phone, question, answer)
    callback.handleResponse(data, error)
} catch (e: Exception){}
