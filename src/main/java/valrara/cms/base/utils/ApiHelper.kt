/*
 * Runs suspend calls so that exceptions become empty results instead of propagating. safeApiCall
 * returns a ResponseWrapper with the result or the exception message, safeRoomCall blocks the
 * caller until its body finishes, and safeCallback runs its body on a new IO coroutine and passes
 * the result to a callback.
 */
package valrara.cms.base.utils

import valrara.cms.base.models.ResponseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object ApiHelper {
    suspend inline fun <T> safeApiCall(crossinline body: suspend () -> T?): ResponseWrapper<T> {
        var result: T? = null
        var error: String? = null
        try {
            result = withContext(Dispatchers.IO) { body() }
        } catch (ex: Exception) {
            error = ex.message
        }
        return ResponseWrapper(result, error)
    }

    inline fun <T> safeRoomCall(crossinline body: suspend () -> T): T? = runBlocking {
        try {
            return@runBlocking body()
        } catch (ex: Exception) {
            return@runBlocking null
        }
    }

    inline fun <T> safeCallback(crossinline body: suspend () -> T, crossinline callback: (T?) -> Unit): Job = run {
        // Each call starts a fresh scope that no lifecycle cancels, and the callback runs on an IO
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callback(body())
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback(null)
            }
        }
    }
}
