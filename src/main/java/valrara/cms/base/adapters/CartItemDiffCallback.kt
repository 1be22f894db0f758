package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.SCOItem

/**
 * Cart rows are the same item when their product codes match; a row changes when its name,
 * price, quantity or weight does.
 */
class CartItemDiffCallback : DiffUtil.ItemCallback<SCOItem>() {
    override fun areItemsTheSame(oldItem: SCOItem, newItem: SCOItem): Boolean {
        return oldItem.productCode == newItem.productCode
    }

    override fun areContentsTheSame(oldItem: SCOItem, newItem: SCOItem): Boolean {
        return oldItem.productName == newItem.productName && oldItem.price == newItem.price &&
                oldItem.quantity == newItem.quantity && oldItem.weight == newItem.weight
    }
}
