/*
 * Shows the cart's items as rows in a RecyclerView, with the list diffing done by
 * CartItemDiffCallback. onCreateViewHolder inflates a row through ViewHolder.from.
 * onBindViewHolder hands the item, its position and the long-click listener to bind, which fills
 * in the name, price, row number and picture. The picture URL comes from hardcodeImages, keyed by
 * product code.
 */
package valrara.cms.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.R
import valrara.cms.base.databinding.ScoCartItemBinding
import valrara.cms.base.models.SCOItem
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.utils.Utils
import com.squareup.picasso.Picasso

class CartItemAdapter(private val clickListener: CartItemLongClickListener): ListAdapter<SCOItem, CartItemAdapter.ViewHolder>(
    CartItemDiffCallback()
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(
        val binding: ScoCartItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SCOItem,
            position: Int,
            clickListener: CartItemLongClickListener
        ) {
            // The Boolean from CartItemLongClickListener.onClick becomes the long-click result, so
            // it decides whether the long press is consumed.
            binding.root.setOnLongClickListener { clickListener.onClick(it, item) }
            binding.tvDescription.text = item.productName
            // The price is converted to Float before Utils.currencyFormat formats it, and the
            // result is shown in the quantity view.
            binding.tvQuantity.text = Utils.currencyFormat(item.price.toFloat())
            // Row numbers start at 1, so position 0 shows "1." and position 4 shows "5.".
            binding.tvNumber.text = "${position + 1}."

            // When hardcodeImages returns null, Picasso makes no request and shows the noimage
            // placeholder. A load that fails also falls back to noimage.
            Picasso.get()
                .load(hardcodeImages(item.productCode))
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(binding.ivImg)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ScoCartItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }

            // Fixed image URLs for a few known product codes; null for all others
            fun hardcodeImages(UPC: String): String? {
                // ServiceGenerator.redirect is called only for a matched code, because the ?.let
                // skips it when the when gives null.
                return when(UPC){
                    "6" -> "https://www.editorandpublisher.com/wp-content/uploads/2015/07/USA-Today-web.jpg"
                    "60" -> "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fb/Hotdog_-_Evan_Swigart.jpg/1200px-Hotdog_-_Evan_Swigart.jpg"
                    "4011" -> "https://media.istockphoto.com/photos/bananas-picture-id619046500"
                    "4900000634" -> "https://i5.walmartimages.com/asr/74b4aa65-65ba-4daf-a178-0d68ebff66e6_2.e31ea1d83a331abf7a7ea7f4cfe98a2e.jpeg"
                    else -> null
                }?.let { ServiceGenerator.redirect(it) }
            }
        }
    }

    /**
     * The Boolean it returns is passed straight back as the row's long-click result.
     */
    interface CartItemLongClickListener{
        fun onClick(v: View, item: SCOItem): Boolean
    }
}
