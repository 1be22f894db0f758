/*
 * Loads email programs and marks each one opted out unless the customer's subscriptions include
 * its EmailSubscriptionID.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.EmailProgram

internal suspend fun LoyaltyRepository.loadEmailProgramsSafeApiCall(): List<EmailProgram> {
    val programs = webService.getEmailPrograms(
        app.getString(R.string.api_app_id_override)
            .let { if (it == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override) },
        "Bearer ${getToken()}"
    )
    val customer = getCustomer().body
    val customerProgramIds = mutableListOf<Int>()
    programs.forEach {
        it.optoutemail = true
    }
    if (customer?.UserEmailSubscriptions?.isNotEmpty() == true)
        customerProgramIds.addAll(customer.UserEmailSubscriptions.map { it.EmailSubscriptionID })
    // Example: subscriptions [3, 7] make program 7 optoutemail=false and program 5 true; with no
    // customer or no subscriptions, every program stays opted out.
    programs.forEach {
        it.optoutemail = !customerProgramIds.contains(it.EmailSubscriptionID)
    }
    return programs
}
