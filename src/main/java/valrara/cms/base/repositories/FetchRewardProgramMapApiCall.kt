/*
 * Loads the reward program map from the web service, but only when a token is available.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.WebService
import valrara.cms.base.utils.ValraRaAPI
import java.util.HashMap

suspend fun fetchRewardProgramMapApiCall(): HashMap<String, String>? {
    val context = LoyaltyRepository.app
    val token = ValraRaAPI.getToken(context)
    // When ValraRaAPI.getToken yields null, no request is made and null is returned.
    return if (token != null) {
        WebService.valraraAPIFetchRewardPrograms(LoyaltyRepository.app, token)
    } else null
}
