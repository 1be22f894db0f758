/*
 * Changes the password through LoyaltyRepository and tells the GenericCallback whether it worked.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.networks.callbacks.GenericCallback

class ChangePasswordSafeRoomCall(private val body: UpdatePasswordBody, private val callback: GenericCallback) {
    suspend fun run(){
        try {
            val result = LoyaltyRepository.changePassword(body)
            // Success is taken from the error alone: a null error reports true, and any error
            // reports false and passes the error on.
            callback.handleResponse(result.error == null, result.error)

        }
        catch (e: Exception){
            // Failures are swallowed; the callback is not notified
        }
    }

}
