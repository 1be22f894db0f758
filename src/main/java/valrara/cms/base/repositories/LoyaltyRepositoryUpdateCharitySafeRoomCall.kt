package valrara.cms.base.repositories

import valrara.cms.base.models.Charity
import valrara.cms.base.networks.callbacks.GenericCallback

/**
 * Body of the safe room call for a charity update: reports success (no error) and the
 * error to the callback. Any exception is swallowed.
 */
internal suspend fun LoyaltyRepository.updateCharitySafeRoomCall(charity: Charity, callback: GenericCallback) {
    try {
        val wrapper = updateCharity(charity)
        // Success here means only that the wrapper has no error; the wrapper body is not checked.
        callback.handleResponse(
            wrapper.error == null,
            wrapper.error
        )
    } catch (e: Exception) {
    }
}
