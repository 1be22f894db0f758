/*
 * Carries the accepted terms version and its acceptance timestamp, read through Gson key names.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class CustomerTermsInfo(
    @SerializedName("CustomerVersionAccepted") val acceptedVersion: Int,
    @SerializedName("CustomerAcceptedTimestamp") val acceptedTimestamp: String
)
