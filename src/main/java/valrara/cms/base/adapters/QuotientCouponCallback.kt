package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.QuotientCoupon

/**
 * Coupons are the same item when their offer ids match; a row changes when its shown texts,
 * image or category do.
 */
class QuotientCouponCallback : DiffUtil.ItemCallback<QuotientCoupon>() {
    override fun areItemsTheSame(oldItem: QuotientCoupon, newItem: QuotientCoupon): Boolean {
        return oldItem.offerId == newItem.offerId
    }

    override fun areContentsTheSame(oldItem: QuotientCoupon, newItem: QuotientCoupon): Boolean {
        return oldItem.brandName == newItem.brandName && oldItem.offerSummary == newItem.offerSummary &&
                oldItem.offerDescription == newItem.offerDescription && oldItem.offerImage1 == newItem.offerImage1 &&
                oldItem.categoryName == newItem.categoryName
    }
}
