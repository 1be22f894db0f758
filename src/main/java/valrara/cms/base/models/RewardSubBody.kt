/*
 * Gson writes both properties under lowercase JSON keys, forming a subscription request body.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class RewardSubBody(
    @SerializedName("rewardsubscriptionid")
    val rewardSubscriptionID: String,
    @SerializedName("optoutemail")
    val optOutEmail: String
)
