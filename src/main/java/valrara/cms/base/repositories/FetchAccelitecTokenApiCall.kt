/*
 * Asks the web service for an Accelitec token with the repository's app context, then returns
 * true.
 */
package valrara.cms.base.repositories

import valrara.cms.base.networks.WebService

suspend fun fetchAccelitecTokenApiCall(): Boolean? {
  val context = LoyaltyRepository.app
  WebService.accelitecRequestToken(context)
  return true
}
