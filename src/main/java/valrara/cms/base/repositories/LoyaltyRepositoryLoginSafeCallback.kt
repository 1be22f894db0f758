/*
 * Passes the wrapped login result's body and error to a GenericCallback, with an empty error when
 * none. Exceptions reach the callback with a null body.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun  login(callback : GenericCallback,email : String, pass : String) {
    try {
        val response = (login (email, pass) as ResponseWrapper<*>?)
        callback.handleResponse(response?.body, response?.error ?: "")

    } catch (e: Exception) {
        e.printStackTrace ()
        callback.handleResponse(null, e.message ?: e.toString())
    }

}
