/*
 * Shows item finder results as an expandable list in which each map key is a group and its
 * ItemInfo list supplies the children. A group row shows product data taken from the group's first
 * item. A child row shows aisle and shelf, stock state and size, plus a button that adds one unit
 * of that UPC to the shopping list through Utils.addItemToSSOList. Group positions are resolved
 * through the map's key iteration order, and every row view is inflated anew on each call.
 */
package valrara.cms.base.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.ItemFinderGroupBinding
import valrara.cms.base.databinding.ItemFinderViewBinding
import valrara.cms.base.models.CustomItem
import valrara.cms.base.models.ListObject
import valrara.cms.base.repositories.ItemRepository.ItemInfo
import valrara.cms.base.utils.Utils
import com.squareup.picasso.Picasso

class ItemFinderExpandableListAdapter(val activity: Activity, val dataMap: Map<String, List<ItemInfo>>) :
	BaseExpandableListAdapter() {

	override fun getGroupCount(): Int { return dataMap.keys.size }

	override fun getChildrenCount(groupPosition: Int): Int {
		return getGroup(groupPosition).size
	}

	override fun getGroup(groupPosition: Int): List<ItemInfo> {
		// The key list is rebuilt on every call; a key that maps to null yields an empty list.
		return dataMap[dataMap.keys.toList()[groupPosition]] ?: listOf()
	}

	override fun getChild(groupPosition: Int, childPosition: Int): ItemInfo {
		return getGroup(groupPosition)[childPosition]
	}

	/**
	 * IDs are just positions, which is why hasStableIds reports false.
	 */
	override fun getGroupId(groupPosition: Int): Long {
		return groupPosition.toLong()
	}

	override fun getChildId(groupPosition: Int, childPosition: Int): Long {
		return childPosition.toLong()
	}

	override fun hasStableIds(): Boolean {
		return false
	}

	override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
		val layoutInflater = LayoutInflater.from(parent?.context)
		val binding = ItemFinderGroupBinding.inflate(layoutInflater, parent, false)

		// assuming all items in group have basically the same data anyway other than the in-store position.
		// so just pick the first one in each group
		getGroup(groupPosition)[0].apply {
			binding.apply {
				// format UPC to 12 digit by prefixing 0s accordingly
				tvUPC.text = UPC.toBigIntegerOrNull()?.toString()?.padStart(12, '0')
				tvBrand.text = Brand.ifEmpty { Description }
				tvDesc.text = AdvertisingDescription
			}
			binding.ivImage.apply {
				visibility = View.VISIBLE
				// A null or blank Image URL shows noimage directly; otherwise Picasso shows
				// noimage while loading and when the load fails.
				Image?.takeIf { it.isNotBlank() }?.let {
					Picasso.get().load(it).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(this)
				} ?: setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.noimage))
			}
		}

		return binding.root
	}

	override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
		val data = getChild(groupPosition, childPosition)
		val layoutInflater = LayoutInflater.from(parent?.context)
		val binding = ItemFinderViewBinding.inflate(layoutInflater, parent, false)

		binding.apply {
			tvPosition.text = "Aisle ${data.Aisle}, Shelf ${data.Shelf}"

			// Any positive OnHandUnits counts as in stock; zero or negative counts as out of
			// stock.
			if(data.OnHandUnits > 0) {
				tvInStock.text = "Currently In Stock"
				tvInStock.setTextColor(ContextCompat.getColor(root.context, R.color.redeemedgreen))
			} else {
				tvInStock.text = "Out of Stock"
				tvInStock.setTextColor(ContextCompat.getColor(root.context, R.color.fuelRed))
			}

			tvSize.text = data.SizeAlpha.trim()

			btnAdd.setOnClickListener {
				// Each tap sends a single CustomItem mapped to quantity 1.
				val productOrder = hashMapOf<ListObject, Int>(CustomItem(data.UPC, data.Description, "1", null) to 1)
				Utils.addItemToSSOList(activity, SQLDbHelper.getDbHelper(root.context), productOrder)
			}
		}

		return binding.root
	}

	override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean { return true }
}
