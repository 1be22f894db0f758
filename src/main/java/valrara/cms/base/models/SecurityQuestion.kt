package valrara.cms.base.models

/**
 * One of the security questions a user can choose from; the text may be null.
 */
data class SecurityQuestion(val question: String?)
