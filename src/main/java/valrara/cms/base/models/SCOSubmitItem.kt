/*
 * Quantity and weight are both nullable, so either may be absent.
 */
package valrara.cms.base.models

data class SCOSubmitItem(
    val UPC: String,
    val Description: String,
    val QtyOrdered: Int?,
    val WgtOrdered: Double?
)
