/*
 * Holds the privacy policy link read from the PrivacyPolicyLink key.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class PrivacyPolicy(
    @SerializedName("PrivacyPolicyLink") val privacyPolicyLink: String
)
