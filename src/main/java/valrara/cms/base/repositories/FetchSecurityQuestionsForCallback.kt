/*
 * Forwards fetched security questions to a list callback, swallowing any exception from the fetch
 * or the callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.repositories.LoyaltyRepository.getSecurityQuestions

suspend fun fetchSecurityQuestionsForCallback(callback: GenericListCallback) {
    val wrapper = try {
        getSecurityQuestions()
    } catch (ignored: Exception) {
        return
    }
    try {
        // A null body is passed on as an empty list.
        callback.handleListResponse((wrapper.body as List<String>?) ?: emptyList(), wrapper.error)
    } catch (ignored: Exception) {
    }
}
