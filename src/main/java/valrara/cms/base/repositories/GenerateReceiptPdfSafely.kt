/*
 * Requests a receipt PDF from the web service and delivers it through the callback rather than
 * returning it, so the caller gets either the PDF or null, always with an empty error string.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.ReceiptHeader
import valrara.cms.base.networks.callbacks.GenericCallback

suspend inline fun LoyaltyRepository.generateReceiptPdfSafely(
    callback: GenericCallback,
    receipt: ReceiptHeader
) {
    try {

        // An override of "0" means the default app id is used
        val appId = if (app.getString(R.string.api_app_id_override) != "0") {
            app.getString(R.string.api_app_id_override)
        } else {
            app.getString(R.string.app_id)
        }

        // Only the part of the receipt date before its first T is sent, which drops any time
        // suffix.
        webService.generateReceiptPDF(
            appId,
            receipt.trans,
            receipt.store,
            receipt.date.split("T")[0],
            receipt.register,
            "Bearer ${getToken()}"
        ).also {

            callback.handleResponse(
                it.pdf, ""
            )

        }
    } catch (e: Exception) {
        e.printStackTrace()

        // Any exception, including one from getToken, ends here, so the callback still runs once,
        // with null.
        callback.handleResponse(
            null, ""
        )
    }
}
