package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.SecurityQuestion
import valrara.cms.base.networks.WebService
import valrara.cms.base.repositories.LoyaltyRepository.app
import valrara.cms.base.repositories.LoyaltyRepository.getToken
import valrara.cms.base.repositories.LoyaltyRepository.webService

// Uses WebService unless the loyalty API is enabled, in which case the
// question objects are fetched and mapped to their text
@Throws(java.lang.Exception::class)
suspend fun fetchSecurityQuestionTexts(): List<String?>? {
    // Any value other than "1" takes this path, which always sends the plain app_id and ignores
    // the override.
    if (app.getString(R.string.using_valrara_api) != "1") {
        return WebService.fetchSecurityQuestions(app.getString(R.string.app_id))
    } else {
        // Replace app id with the override value if one is set
        val appId = if (app.getString(R.string.api_app_id_override) == "0")
            app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override)

        val securityQuestions: List<SecurityQuestion> =
                webService.getSecurityQuestions(appId, "Bearer " + getToken())

        // The question text may be null, so the result can hold null entries.
        return securityQuestions.map { it.question }
    }
}
