/*
 * Property names double as JSON keys, since no annotations rename them.
 */
package valrara.cms.base.models

data class SCOSubmitBody(
    val OrderID: Int,
    val Store: String,
    val CustomerNum: Int,
    val ShoppingDate: String,
    val OrderDetails: List<SCOSubmitItem>
)
