package valrara.cms.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An Item element of an e-commerce flyer's XML ad space: a name such as "BRAND", "TITLE" or
 * "PICTURE", its text, and its rectangle on the page image in pixels.
 */
class EcomItem(
    @JvmField val ItemName: String,
    @JvmField val ItemValue: String,
    @JvmField val Height: String,
    @JvmField val Width: String,
    @JvmField val OffsetX: String,
    @JvmField val OffsetY: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ItemName)
        dest.writeString(ItemValue)
        dest.writeString(Height)
        dest.writeString(Width)
        dest.writeString(OffsetX)
        dest.writeString(OffsetY)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EcomItem> {
            override fun createFromParcel(parcel: Parcel): EcomItem = EcomItem(parcel)
            override fun newArray(size: Int): Array<EcomItem?> = arrayOfNulls(size)
        }
    }
}
