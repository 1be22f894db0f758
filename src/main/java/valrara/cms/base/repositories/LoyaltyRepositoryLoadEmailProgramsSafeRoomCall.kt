package valrara.cms.base.repositories

import valrara.cms.base.networks.callbacks.GenericListCallback

suspend fun loadEmailPrograms(callback: GenericListCallback) : Any?{
    // Any failure is swallowed and reported as null
    return try {
        val response = LoyaltyRepository.loadEmailPrograms()

        // A null body reaches the callback as an empty list, never as null.
        callback.handleListResponse(response.body ?: listOf(), response.error)
    } catch (e: Exception) {
        null
    }
}
