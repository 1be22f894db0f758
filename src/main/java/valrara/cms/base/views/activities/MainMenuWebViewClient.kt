/*
 * WebView client that returns false for every URL request, so the WebView itself loads each link
 * in place.
 */
package valrara.cms.base.views.activities

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MainMenuWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return false
    }
}
