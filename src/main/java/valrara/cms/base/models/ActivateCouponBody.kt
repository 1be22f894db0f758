/*
 * Request body carrying the list of offer identifiers to activate.
 */
package valrara.cms.base.models

data class ActivateCouponBody(
    val offers: List<String>
)
