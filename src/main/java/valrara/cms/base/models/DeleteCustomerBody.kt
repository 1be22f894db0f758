package valrara.cms.base.models

/**
 * Names the account to delete by its email.
 */
data class DeleteCustomerBody(val email: String)
