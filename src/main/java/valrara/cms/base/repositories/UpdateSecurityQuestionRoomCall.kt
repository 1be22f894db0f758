/*
 * Passes the Boolean from updateSecurityQuestion and its error to the callback; a thrown exception
 * is caught and the callback skipped.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun LoyaltyRepository.updateSecurityQuestionRoomCall(body: SecurityQuestionBody, callback: GenericCallback) = try{
    val (data, error) = updateSecurityQuestion(body)
    callback.handleResponse(data, error)
} catch (e: Exception){}
