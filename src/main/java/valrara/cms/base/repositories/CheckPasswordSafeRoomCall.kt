/*
 * Checks a password through LoyaltyRepository and passes the result's body and error to a
 * GenericCallback; if anything throws, the callback is never called.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback

class CheckPasswordSafeRoomCall(private val pass: String, private val callback: GenericCallback){
    suspend fun run (){
        try{
            val result = LoyaltyRepository.checkPassword(pass)
            callback.handleResponse(result.body, result.error)
        }

        catch (e: Exception){
            // Failures are swallowed; the callback is not notified
        }
    }
}
