/*
 * Holds one points adjustment entry read by Gson, mapping capitalized JSON keys to shorter
 * property names; the date and the time are separate strings.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class PointHistory(
    @SerializedName("Description") val desc: String,
    @SerializedName("Store") val store: String,
    @SerializedName("AdjustmentValue") val adjustment: Int,
    @SerializedName("Trans") val trans: Int,
    @SerializedName("AdjustmentDate") val adjustmentDate: String,
    @SerializedName("AdjustmentTime") val adjustmentTime: String,
    @SerializedName("UserEmail") val userEmail: String = "",
    @SerializedName("Notes") val notes: String = ""
)
