/*
 * Capitalized JSON keys map to these fields; each defaults to empty, and cents per gallon stays a
 * string.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class RewardSubscription(
    @SerializedName("RewardSubscriptionID")
    val id: String = "",
    @SerializedName("RewardSubscriptionName")
    val name: String = "",
    @SerializedName("RewardSubscriptionAvailableCentsPerGallon")
    val centsPerGallon: String = ""
)
