/*
 * Calls loginWS, casts its result to ResponseWrapper and gives the body and error to the callback,
 * returning whatever the callback returns.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback

suspend fun loginWS(email : String, pass : String, callback : GenericCallback) : Any?{
    // Any failure is swallowed and reported as null
    return try {
        val response = loginWS(email, pass) as ResponseWrapper<*>

        callback.handleResponse(response.body, response.error)

    } catch (e: Exception) {
        null
    }

}
