package valrara.cms.base.models

/**
 * The body of the loyalty API login.
 */
data class LoginBody(val email: String, val password: String)
