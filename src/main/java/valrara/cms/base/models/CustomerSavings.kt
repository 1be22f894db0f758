/*
 * Holds savings amounts by category, read from JSON, and sums them.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class CustomerSavings (

    @SerializedName("AdjustmentValue")
    val adjustment : Double,
    @SerializedName("DigitalCouponsOfferValue")
    val digitalCouponsOffer : Double,
    @SerializedName("InstantOfferSavings")
    val instantOfferSavings : Double,
    @SerializedName("LoyaltyOfferSavings")
    val loyaltyOfferSavings : Double,
    @SerializedName("TargetedOfferSavings")
    val targetedOfferSavings : Double
){
    /**
     * Adds all five Doubles with no rounding, e.g. 1.0 + 2.5 + 0.0 + 0.5 + 1.0 gives 5.0.
     */
    fun total() = adjustment + digitalCouponsOffer + instantOfferSavings + loyaltyOfferSavings + targetedOfferSavings
}
