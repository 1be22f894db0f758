/*
 * Pairs a coupon with display text; isClipped defaults to false.
 */
package valrara.cms.base.models

data class CouponDisplayItem(
    val title:String,
    val text:String,
    val image:String?,
    val coupon: QuotientCoupon,
    val isClipped: Boolean = false
)
