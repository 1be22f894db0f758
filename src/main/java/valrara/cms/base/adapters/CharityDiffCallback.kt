package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.Charity

/**
 * Charities are the same item when their ids match; Charity is a data class, so equality
 * compares both fields.
 */
class CharityDiffCallback : DiffUtil.ItemCallback<Charity>() {
    override fun areItemsTheSame(oldItem: Charity, newItem: Charity): Boolean {
        return oldItem.CharityID == newItem.CharityID
    }

    override fun areContentsTheSame(oldItem: Charity, newItem: Charity): Boolean {
        return oldItem == newItem
    }
}
