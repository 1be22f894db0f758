/*
 * Bundles an email with old and new passwords, and each field is mutable and nullable.
 */
package valrara.cms.base.models

data class UpdatePasswordBody(
    var email: String?,
    var oldpassword: String?,
    var newpassword: String?)
