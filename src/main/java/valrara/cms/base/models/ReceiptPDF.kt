/*
 * Gson target pairing a PDF link from "pdf_url" with its "expires" string.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class ReceiptPDF (
        @SerializedName("pdf_url")
        val pdf: String,
        @SerializedName("expires")
        val expires: String
)
