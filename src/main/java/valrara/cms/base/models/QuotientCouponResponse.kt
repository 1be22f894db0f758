/*
 * Gson-mapped coupon response whose toDisplayItems flattens the available and activated coupon
 * lists into one list of display items.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class QuotientCouponResponse (
    @SerializedName("Available") val targetedCoupons: List<QuotientCoupon>,
    @SerializedName("Activated") val activatedCoupons: List<QuotientCoupon>?
) {
    fun toDisplayItems(): List<CouponDisplayItem> {
        val items = mutableListOf<CouponDisplayItem>()
        items.addAll(targetedCoupons.map { offer ->
            CouponDisplayItem(offer.brandName ?: "", offer.offerSummary + "\n${offer.offerDescription}", offer.offerImage1, offer, false)
        })
        // Activated coupons follow all available ones and pass true rather than false; a null
        // activated list adds nothing.
        items.addAll(activatedCoupons?.map { offer ->
            CouponDisplayItem(offer.brandName ?: "", offer.offerSummary + "\n${offer.offerDescription}", offer.offerImage1, offer, true)
        } ?: emptyList())
        return items
    }
}
