/*
 * Gson reads each property from a differently named JSON key; "Opted Out?" must match exactly,
 * including its space and question mark.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class RewardSubResponse(
    @SerializedName("FrqShopperNo")
    val frqShopperNo: String,
    @SerializedName("Opted Out?")
    val optOutEmail: String,
    @SerializedName("RewardSubscriptionID")
    val rewardSubscriptionID: String,
    @SerializedName("RewardSubscriptionName")
    val rewardSubscriptionName: String
)
