/*
 * Fetches charities using app_id when the override resource is "0", with the stored token as
 * Bearer credential.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.Charity

internal suspend fun LoyaltyRepository.loadCharitiesSafeApiCall(): List<Charity> =
    webService.getCharities(
        app.getString(R.string.api_app_id_override).let { if (it == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override) },
        "Bearer ${getToken()}"
    )
