/*
 * Holds one flyer ad space, with its items and the texts stored for the shopping list, and passes
 * it between screens as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them: first the ten constructor values, then the item list, then the four
 * bounds, then the five stored texts. A change to one side must be mirrored on the other. The
 * ListObject accessors expose the Category property.
 */
package valrara.cms.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An AdSpace element of an e-commerce flyer's XML: its rectangle on the page image, its items,
 * and, once the detail screen has read the items, the brand, title, custom text, price and size
 * texts it stored for the shopping list.
 */
class EcomAdSpace(
    @JvmField var brandName: String,
    @JvmField var AdSpaceID: String,
    @JvmField var UPC: String,
    @JvmField var StartDate: String,
    @JvmField var EndDate: String,
    @JvmField var Height: String,
    @JvmField var Width: String,
    @JvmField var OffsetX: String,
    @JvmField var OffsetY: String,
    @JvmField var Category: String?
) : Parcelable, ListObject {
    /**
     * The list starts empty and is filled after construction. The Parcel constructor refills this
     * same list in place rather than assigning a new one.
     */
    @JvmField val itemList: MutableList<EcomItem> = ArrayList()
    /**
     * The bounds are kept as text. They stay null until set, and a null survives the parcel round
     * trip.
     */
    @JvmField var minX: String? = null
    @JvmField var maxX: String? = null
    @JvmField var minY: String? = null
    @JvmField var maxY: String? = null
    @JvmField var storedBrand: String? = null
    @JvmField var storedTitle: String? = null
    @JvmField var storedCustomText: String? = null
    @JvmField var storedPriceDesc: String? = null
    @JvmField var storedSize: String? = null

    /**
     * These ListObject accessors read and replace Category, and null is allowed.
     */
    override fun getCategory(): String? = Category

    override fun setCategory(category: String?) {
        Category = category
    }

    /**
     * For each of the first nine values, a null read from the parcel falls back to an empty
     * string. Category is nullable, so it keeps a null as read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    ) {
        // readTypedList replaces the contents of itemList with new EcomItem objects built by
        // EcomItem.CREATOR, in the order they were written.
        parcel.readTypedList(itemList, EcomItem.CREATOR)
        minX = parcel.readString()
        maxX = parcel.readString()
        minY = parcel.readString()
        maxY = parcel.readString()
        storedBrand = parcel.readString()
        storedTitle = parcel.readString()
        storedCustomText = parcel.readString()
        storedPriceDesc = parcel.readString()
        storedSize = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        dest.writeString(AdSpaceID)
        dest.writeString(UPC)
        dest.writeString(StartDate)
        dest.writeString(EndDate)
        dest.writeString(Height)
        dest.writeString(Width)
        dest.writeString(OffsetX)
        dest.writeString(OffsetY)
        dest.writeString(Category)
        // The item list sits right after Category and before the bounds. The Parcel constructor
        // reads it at the same position.
        dest.writeTypedList(itemList)
        dest.writeString(minX)
        dest.writeString(maxX)
        dest.writeString(minY)
        dest.writeString(maxY)
        dest.writeString(storedBrand)
        dest.writeString(storedTitle)
        dest.writeString(storedCustomText)
        dest.writeString(storedPriceDesc)
        dest.writeString(storedSize)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EcomAdSpace> {
            override fun createFromParcel(parcel: Parcel): EcomAdSpace = EcomAdSpace(parcel)
            // arrayOfNulls returns an array of the requested size with every slot null, which
            // Parcelable.Creator.newArray expects.
            override fun newArray(size: Int): Array<EcomAdSpace?> = arrayOfNulls(size)
        }
    }
}
