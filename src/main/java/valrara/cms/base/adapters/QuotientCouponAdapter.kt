/*
 * Shows coupons in a RecyclerView, limited to an optional category and optionally narrowed by a
 * text query. submitCoupons keeps the full list as the source, shows its category subset and
 * reruns the text filter when a query is set. filter() hands the query to CouponFilter, which
 * searches that full list, keeps the category limit, puts promoted coupons first and submits the
 * result. clearFiltering returns to the category-only view, and ViewHolder draws each row and
 * forwards taps.
 */
package valrara.cms.base.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.R
import valrara.cms.base.databinding.QuotientCouponAdapterItemBinding
import valrara.cms.base.models.QuotientCoupon
import com.squareup.picasso.Picasso
import java.util.Locale

class QuotientCouponAdapter(
    private val context: Context,
    private val clickListener: QuotientCouponClickListener,
) : ListAdapter<QuotientCoupon, QuotientCouponAdapter.ViewHolder>(QuotientCouponCallback()) {

    interface QuotientCouponClickListener {
        fun onClick(coupon: QuotientCoupon, context: Context)
    }

    /**
     * Full list from the last submitCoupons call; both the text filter and clearFiltering rebuild
     * from it rather than from the list currently shown.
     */
    private var couponList: List<QuotientCoupon> = emptyList()
    /**
     * When set, only coupons whose categoryName equals it exactly are shown; null shows every
     * category.
     */
    var category: String? = null
    private val couponFilter: CouponFilter by lazy { CouponFilter() }
    /**
     * Query used by filter(); submitCoupons reapplies it whenever it is non-null.
     */
    var filterText: String? = null

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent, clickListener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, context)
    }

    fun submitCoupons(coupons: List<QuotientCoupon>) {
        couponList = coupons
        // A null category lets every coupon through.
        val list = coupons.filter { coupon -> category?.let { it == coupon.categoryName } ?: true }
        submitList(list.toList())
        // Reapplies the current query so fresh data does not stay shown unfiltered; the filtered
        // list replaces the category list once filtering finishes.
        if (filterText != null) filter()
    }

    fun clearFiltering() {
        // Drops the text query's effect but keeps the category limit, rebuilding from couponList.
        val list = if (category != null) couponList.filter { coupon -> category == coupon.categoryName } else couponList
        submitList(list)
    }

    fun filter() {
        couponFilter.filter(filterText)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it, so only
     * publishResults submits to the adapter.
     */
    inner class CouponFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val query = constraint.toString().lowercase(Locale.ROOT)
            val list =
                couponList
                    .filter { coupon ->
                        query.isEmpty() ||
                            coupon.brandName.lowercase().contains(query) ||
                            coupon.categoryName.lowercase().contains(query) ||
                            coupon.offerDescription.lowercase().contains(query)
                    }
                    .filter { category?.let { cat -> cat == it.categoryName } ?: true }
            // True sorts above false, and the sort is stable, so [A false, B true, C null] becomes
            // [B, A, C]; null counts as not promoted.
            val sorted = list.sortedByDescending { it.isPromoted == true }
            results.values = sorted
            results.count = sorted.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results leave the displayed list unchanged.
            results?.values?.let { submitList(it as List<QuotientCoupon>) }
        }
    }

    class ViewHolder private constructor(val binding: QuotientCouponAdapterItemBinding, private val clickListener: QuotientCouponClickListener) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup, clickListener: QuotientCouponClickListener): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    QuotientCouponAdapterItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, clickListener)
            }
        }

        fun bind(coupon: QuotientCoupon, context: Context) {
            // Set on every bind because holders are recycled, so a tap reports the coupon now
            // shown.
            binding.root.setOnClickListener { clickListener.onClick(coupon, context) }
            // A null or empty image URL shows the logo directly; otherwise the logo stands in
            // while loading and on error.
            if (coupon.offerImage1.isNullOrEmpty())
                Picasso.get().load(R.drawable.logo)
                    .into(binding.ivImage)
            else
                Picasso.get().load(coupon.offerImage1)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(binding.ivImage)
            binding.tvBrand.text = "${coupon.brandName.trim()}"
            // Summary and description are trimmed and joined by one space.
            binding.tvDesc.text = "${coupon.offerSummary.trim()} ${coupon.offerDescription.trim()}"
            binding.tvSummary.text = coupon.categoryName.trim()
        }

    }

}
