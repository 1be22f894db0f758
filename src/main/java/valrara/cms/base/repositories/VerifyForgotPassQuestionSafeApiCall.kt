package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

suspend fun verifyForgotPassQuestionSafeApiCall(email : String, Question : String, AnswerText : String) : Boolean
{
	// Only "1" selects the valrara API; otherwise the validate service is called without the
	// Question argument.
	return if(LoyaltyRepository.app.getString(R.string.using_valrara_api) != "1") {
		WebService.forgotPassValidateSQWebService(
			LoyaltyRepository.app.getString(R.string.app_id), email, AnswerText
		)
	}
	else{
		WebService.valraraAPIVerifySecurityQuestion(LoyaltyRepository.app.applicationContext, LoyaltyRepository.getToken(),
			email, Question, AnswerText)
	}
}
