/*
 * Returns the customer account details body from LoyaltyRepository.getCustomer on the IO
 * dispatcher, or null if that call throws.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaAPIAccountDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeCustomerWS(): ValraRaAPIAccountDetails? = withContext(
    Dispatchers.IO
) {
    try {
        LoyaltyRepository.getCustomer().body // get customer
    } catch (e: Exception) {
        null
    }
}
