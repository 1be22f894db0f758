/*
 * One receipt line as Gson reads it, with JSON keys mapped by SerializedName; id has no
 * annotation, so its key matches the name, and all values stay Strings.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class ReceiptDetail(
    val id: String,
    @SerializedName("Store") val store: String,
    @SerializedName("Date") val date: String,
    @SerializedName("Register") val register: String,
    @SerializedName("Trans") val trans: String,
    @SerializedName("Line") val line: String,
    @SerializedName("CustomerNum") val customerNum: String,
    @SerializedName("Quantity") val qty: String,
    @SerializedName("Amount") val amt: String,
    @SerializedName("Description") val desc: String
)
