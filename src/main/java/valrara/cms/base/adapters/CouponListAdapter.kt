/*
 * Shows coupons with a clip button and supports text search over them. submitCoupons stores the
 * full list in couponList and displays it. filter runs CouponFilter with filterText over
 * couponList, and the filter's publishResults submits the matches. clearFiltering puts the full
 * list back on screen. Clip taps are passed to Listener.clip, and coupons that are already clipped
 * get a button that cannot be clicked.
 */
package valrara.cms.base.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.R
import valrara.cms.base.databinding.CouponFinderItemBinding
import valrara.cms.base.models.CouponDisplayItem
import com.squareup.picasso.Picasso

class CouponListAdapter(val listener: Listener):
    ListAdapter<CouponDisplayItem, CouponListAdapter.ViewHolder>(CouponDiffCallback()) {

    /**
     * When this is non-null, every submitCoupons call applies the search again to the new list.
     */
    var filterText: String? = null
    /**
     * This is the unfiltered list. Filtering always reads it rather than the list on screen, so
     * widening a search brings back coupons that an earlier, narrower search hid.
     */
    private var couponList: List<CouponDisplayItem> = listOf()
    /**
     * One filter instance is created the first time filter() runs and is reused after that.
     */
    private val couponFilter: CouponFilter by lazy {
        CouponFilter()
    }
    init {
        setHasStableIds(false)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun submitCoupons(coupons: List<CouponDisplayItem>) {
        couponList = coupons
        // The full list is shown first. Filter then runs performFiltering on a worker thread and
        // publishes its result on the main thread, so the filtered list replaces the full one a
        // moment later.
        submitList(coupons)
        if (filterText != null) {
            filter()
        }
    }
    fun clearFiltering() {
        submitList(couponList)
    }
    fun filter() {
        couponFilter.filter(filterText)
    }

    class ViewHolder private constructor (
        val binding: CouponFinderItemBinding,
        val context: Context,
        val listener: Listener
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(coupon: CouponDisplayItem) {
            binding.tvTitle.text = coupon.title
            binding.tvText.text = coupon.text
            // Each branch sets the text, clickability and listener because rows are recycled.
            // Without this, a reused row could keep the click handler of the coupon it showed
            // before.
            if (coupon.isClipped) {
                binding.btnClip.text = context.getString(R.string.clipped)
                binding.btnClip.isClickable = false
                binding.btnClip.setOnClickListener(null)
            } else {
                binding.btnClip.text = context.getString(R.string.clip)
                binding.btnClip.isClickable = true
                binding.btnClip.setOnClickListener {
                    listener.clip(coupon)
                }
            }
            // Picasso is asked to load only when there is an image URL. The logo is used both as
            // the placeholder and when the load fails.
            if (!coupon.image.isNullOrEmpty()) {
                Picasso.get()
                    .load(coupon.image)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(binding.ivImage)
            }
        }

        companion object {
            fun from(parent: ViewGroup, listener: Listener): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CouponFinderItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding, parent.context, listener)
            }
        }
    }

    inner class CouponFilter: Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val filteredCouponList: ArrayList<CouponDisplayItem> = arrayListOf()
            // Matching ignores case and looks for the search text anywhere in the text or the
            // title. For example, "Milk" becomes "milk" and matches the title "2% Milk Gallon". An
            // empty constraint keeps every coupon.
            val prefix = constraint.toString().lowercase()
            couponList.forEach {coupon ->
                if (prefix.isEmpty()
                    || coupon.text.lowercase().contains(prefix)
                    || coupon.title.lowercase().contains(prefix)
                ) {
                    filteredCouponList.add(coupon)
                }
            }
            filterResults.values = filteredCouponList
            filterResults.count = filteredCouponList.size
            return filterResults
        }

        /**
         * This runs on the main thread. When results or their values are null, the list on screen
         * stays as it is.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let {
                this@CouponListAdapter.submitList(it as List<CouponDisplayItem>)
            }
        }
    }

    interface Listener {
        fun clip(coupon: CouponDisplayItem)
    }
}
