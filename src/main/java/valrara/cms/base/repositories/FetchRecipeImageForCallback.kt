/*
 * Fetches a recipe image through the repository and passes the wrapper's body and error to the
 * callback, swallowing any exception.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository.getRecipeImage

suspend fun fetchRecipeImageForCallback(image: String, callback: GenericCallback) {
    val wrapper = try {
        getRecipeImage(image)
    } catch (ignored: Exception) {
        // If the fetch fails, the callback is never called.
        return
    }
    try {
        callback.handleResponse(wrapper.body, wrapper.error)
    } catch (ignored: Exception) {
    }
}
