/*
 * Groups the terms, privacy policy and customer terms lists from one JSON reply.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

/**
 * Only customerTermsInfo is declared nullable.
 */
data class TermsResponse(
    @SerializedName("CurrentTerms")
    val currentTermsList : List<TermsInfo>,

    @SerializedName("CurrentPrivacyPolicy")
    val privacyPolicyList : List<PrivacyPolicy>,

    @SerializedName("CustomerTermsInfo")
    val customerTermsInfo : List<CustomerTermsInfo>?
)
