/*
 * Looks up the forgot-password question for an email through
 * LoyaltyRepository.getForgotPassQuestion and hands the body and error to the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

internal suspend fun LoyaltyRepository.deliverForgotPassQuestion(
    email: String,
    callback: GenericCallback
) {
    try {
        // Because of type erasure, this cast checks only the ResponseWrapper type; the String type
        // argument is not checked at runtime.
        val responseWrapper =
            LoyaltyRepository.getForgotPassQuestion(email) as ResponseWrapper<String>
        when (responseWrapper) {
            else -> callback.handleResponse(
                responseWrapper.body,
                responseWrapper.error
            )
        }
    } catch (e: Exception) {
        // Failures are dropped; the callback is not invoked.
    }
}
