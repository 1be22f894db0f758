package valrara.cms.base.repositories

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.WebService
import valrara.cms.base.utils.ValraRaAPI

/**
 * Returns null, with no request made, when ValraRaAPI yields no token.
 */
fun LoyaltyRepository.updateSecurityAnswerApiCall(phone: String, question: String, answer: String): Boolean?
        = ValraRaAPI.getToken(app)?.let { WebService.valraraAPIUpdateSecurityQuestion(app, it, SQLDbHelper.getDbHelper(app).frqShopperNum, phone, question, answer) }
