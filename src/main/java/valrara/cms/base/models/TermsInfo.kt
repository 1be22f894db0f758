/*
 * Carries one terms entry that Gson reads from JSON by the annotated key names.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

/**
 * Both dates stay raw strings, and nothing here parses them.
 */
data class TermsInfo(
    @SerializedName("CurrentTermsVersion")
    val currentVersion:  Int,
    @SerializedName("Description")
    val desc: String,
    @SerializedName("TermsContents")
    val termsContent: String,
    @SerializedName("ActivationDate")
    val activationDate: String,
    @SerializedName("CutoffDate")
    val cutoffDate: String
)
