/*
 * Runs the repository's store fetch and reports the outcome to a callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun fetchStoresSafeRoomCall(callback: GenericCallback) {
    try {
        val wrapper = LoyaltyRepository.fetchStores()
        // A null body is sent as false, alongside whatever error the wrapper holds.
        callback.handleResponse(wrapper.body ?: false, wrapper.error)
    } catch (e: Exception) {
        // failures are silently ignored
    }
}
