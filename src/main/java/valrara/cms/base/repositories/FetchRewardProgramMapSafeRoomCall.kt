/*
 * Fetches the reward program map through the repository and forwards it to a callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun fetchRewardProgramMapSafeRoomCall(callback: GenericCallback){
    try {
        val wrapper = LoyaltyRepository.fetchRewardProgramMap()
        // The body is forwarded without a fallback value, unlike the stores and token callers.
        callback.handleResponse(wrapper.body, wrapper.error)
    } catch (e:Exception){
        // failures are silently ignored
    }

}
