package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.CouponDisplayItem

/**
 * Rows are the same coupon when their offer ids match; they change when what the row shows does.
 */
class CouponDiffCallback : DiffUtil.ItemCallback<CouponDisplayItem>() {
    override fun areItemsTheSame(oldItem: CouponDisplayItem, newItem: CouponDisplayItem): Boolean {
        return oldItem.coupon.offerId == newItem.coupon.offerId
    }

    override fun areContentsTheSame(oldItem: CouponDisplayItem, newItem: CouponDisplayItem): Boolean {
        return oldItem.title == newItem.title && oldItem.text == newItem.text &&
                oldItem.image == newItem.image && oldItem.isClipped == newItem.isClipped
    }
}
