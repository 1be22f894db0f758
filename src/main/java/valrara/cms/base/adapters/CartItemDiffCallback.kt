package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.SCOItem

/**
 * Cart rows are the same item when their product codes match, and unchanged when name, price,
 * quantity and weight match too.
 */
class CartItemDiffCallback : DiffUtil.ItemCallback<SCOItem>() {
    override fun areItemsTheSame(oldItem: SCOItem, newItem: SCOItem): Boolean =
        oldItem.productCode == newItem.productCode

    override fun areContentsTheSame(oldItem: SCOItem, newItem: SCOItem): Boolean =
        oldItem.productName == newItem.productName && oldItem.price == newItem.price &&
            oldItem.quantity == newItem.quantity && oldItem.weight == newItem.weight
}
