/*
 * Runs LoyaltyRepository.oldUpdatePassword with email, pass and answer in that order, unlike the
 * constructor's order, and forwards the wrapper's body and error to the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

internal class OldUpdatePasswordSafeRoomCall(
    private val email: String,
    private val pass: String,
    private val answer: String,
    private val callback: GenericCallback
) {
    suspend operator fun invoke() {
        // If anything throws, the exception is discarded and the callback is never invoked.
        try {
            val wrapper = LoyaltyRepository.oldUpdatePassword(email, pass, answer)
            callback.handleResponse(wrapper.body, wrapper.error)
        } catch (ex: Exception) { }
    }
}
