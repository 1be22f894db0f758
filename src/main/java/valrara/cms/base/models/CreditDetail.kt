/*
 * Groups a customer's current, adjusted and expired credits, each read by Gson from the
 * capitalized JSON key in its SerializedName.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class CreditDetail(
    @SerializedName("CurrentCredits")
    val currentCredits: List<CustomerCredit>,
    @SerializedName("AdjustmentHistory")
    val adjustmentHistory: List<CustomerCredit>,
    @SerializedName("ExpiredCredits")
    val expiredCredits: List<CustomerCredit>
)
