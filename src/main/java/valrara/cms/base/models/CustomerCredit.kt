/*
 * Describes one customer credit record, with Gson mapping each capitalized JSON key to a Kotlin
 * property.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, frqShopperNo and desc lack defaults, so Kotlin callers must pass them; the rest default
 * to an empty string or zero.
 */
data class CustomerCredit(
    @SerializedName("CreditID")
    val id: String,
    @SerializedName("Date")
    val date: String = "",
    @SerializedName("Time")
    val time: String = "",
    @SerializedName("CustomerNum")
    val frqShopperNo: String,
    @SerializedName("Description")
    val desc: String,
    @SerializedName("Balance")
    val balance: Double = 0.0,
    @SerializedName("ExpirationDate")
    val expDate: String = "",
    @SerializedName("UpdatedBy")
    val updatedBy: String = "",
    @SerializedName("LastUpdated")
    val lastUpdated: String = "",
    @SerializedName("Notes")
    val adjustmentNotes: String = ""
)
