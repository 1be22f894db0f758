package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

/**
 * Body of the safe room call for a password reset: passes the response body and error
 * to the callback. Any exception is swallowed.
 */
internal suspend fun LoyaltyRepository.requestPasswordResetSafeRoomCall(email: String, callback: GenericCallback) {
    try {
        val wrapper = requestPasswordReset(email)
        // If anything in this block throws, the callback is never called, so the caller gets no
        // response.
        callback.handleResponse(
            wrapper.body,
            wrapper.error
        )
    } catch (e: Exception) {
    }
}
