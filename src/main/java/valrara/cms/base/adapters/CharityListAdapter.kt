/*
 * Lists charities in a RecyclerView, with each row showing the charity's trimmed description.
 * CharityDiffCallback drives the list diffing. Stable ids are turned on, and each id is the row
 * position.
 */
package valrara.cms.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.databinding.CharitySelectionListItemBinding
import valrara.cms.base.models.Charity

class CharityListAdapter: ListAdapter<Charity, CharityListAdapter.ViewHolder>(
    CharityDiffCallback()
) {
    init {
        // This is set in init because RecyclerView rejects changes to stable ids once the adapter
        // has observers.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(
        val binding: CharitySelectionListItemBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(charity: Charity) {
            // A null description gives null text, so the row shows empty. Leading and trailing
            // whitespace is removed.
            binding.charityDescriptionTV.text = charity.CharityDescription?.trim()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CharitySelectionListItemBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    /**
     * The id is the row index, for example 2 for the third row, so it follows the position rather
     * than the charity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
