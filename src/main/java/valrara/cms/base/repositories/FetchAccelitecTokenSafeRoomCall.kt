/*
 * Fetches the Accelitec token through the repository and passes the outcome to a callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun fetchAccelitecTokenSafeRoomCall(callback: GenericCallback){
    try {
        val wrapper = LoyaltyRepository.fetchAccelitecToken()
        // A null body becomes false, so the callback gets a Boolean together with the error.
        callback.handleResponse(wrapper.body ?: false, wrapper.error)
    } catch (e:Exception){
        // failures are silently ignored
    }
}
