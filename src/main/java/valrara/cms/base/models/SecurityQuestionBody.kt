/*
 * Both fields are mutable and nullable, so either may be unset.
 */
package valrara.cms.base.models

data class SecurityQuestionBody (
    var securityQuestion: String?,
    var securityAnswer: String?
)
