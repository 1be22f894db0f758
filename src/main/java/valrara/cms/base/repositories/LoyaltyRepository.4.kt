package valrara.cms.base.repositories

import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Each operation has a suspend form that returns a ResponseWrapper and a callback form for callers
 * that are not in a coroutine.
 */
object LoyaltyRepository {

    fun getForgotPassQuestion(email: String, callback: GenericCallback) {
        // runBlocking holds the calling thread until the call and its callback finish, so calling
        // this from the main thread freezes the UI for the whole request.
        runBlocking {
            getForgotPassQuestionSafeRoomCall(email, callback)
        }
    }

    private suspend fun verifyForgotPassQuestion(email: String, question: String, answer: String): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    verifyForgotPassQuestionSafeApiCall(email, question, answer)
                },
                message = null
            )
        } catch (e: Exception) {
            // Any exception becomes data = null with the exception's message, so callers check
            // data instead of catching. That message can itself be null.
            ResponseWrapper(data = null, message = e.message)
        }
    fun verifyForgotPassQuestion(email: String, question: String, answer: String, callback: GenericCallback) {
        runBlocking {
            verifyForgotPassQuestionSafeRoomCall(email, question, answer, callback)
        }
    }

    private suspend fun oldUpdatePassword(email: String, pass: String, answer: String): ResponseWrapper<String> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    oldUpdatePasswordSafeApiCall(email, answer, pass)
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun oldUpdatePassword(email: String, pass: String, answer: String, callback: GenericCallback) {
        runBlocking {
            oldUpdatePasswordSafeRoomCall(email, pass, answer, callback)
        }
    }


    /** Requests password reset for [email], returns Unit on success. */
    private suspend fun requestPasswordReset(email: String): ResponseWrapper<Unit> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    // On success data is Unit, not null. A null data is the only sign that the
                    // request failed.
                    requestPasswordResetSafeApiCall(email)
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun requestPasswordReset(email: String, callback: GenericCallback) {
        runBlocking {
            requestPasswordResetSafeRoomCall(email, callback)
        }
    }

    private suspend fun fetchAccelitecToken(): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    fetchAccelitecTokenSafeApiCall()
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun fetchAccelitecToken(callback: GenericCallback) {
        runBlocking {
            fetchAccelitecTokenSafeRoomCall(callback)
        }
    }

    private suspend fun fetchStores(): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    fetchStoresSafeApiCall()
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun fetchStores(callback: GenericCallback) {
        runBlocking {
            fetchStoresSafeRoomCall(callback)
        }
    }


    private suspend fun checkPassword(pass :String): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    checkPasswordSafeApiCall(pass )
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun checkPassword(pass :String, callback: GenericCallback) {
        runBlocking {
            checkPasswordSafeRoomCall(pass, callback)
        }
    }


    private suspend fun iss45GetPoints(): ResponseWrapper<Double> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    iss45GetPointsSafeApiCall()
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
    fun iss45GetPoints(callback: GenericCallback) {
        runBlocking {
            iss45GetPointsSafeRoomCall(callback)
        }
    }

    /**
     * This one has no callback overload, so it can only be called from a coroutine.
     */
    suspend fun getSecurityQuestions(): ResponseWrapper<List<String>> =
        try {
            ResponseWrapper(
                data = withContext(Dispatchers.IO) {
                    getSecurityQuestionsSafeApiCall()
                },
                message = null
            )
        } catch (e: Exception) {
            ResponseWrapper(data = null, message = e.message)
        }
}
