/*
 * Exchanges an OAuth authorization code and its PKCE verifier for tokens. It builds a POST to the
 * token endpoint under the redirected OAuth base URL, stores the returned access and refresh
 * tokens in Session, and reports the shopper number read from the access token. Each path ends in
 * callback.handleResponse: a result with a null error on success, a null result with a message on
 * HTTP, network or JSON failure, and both null if an outer step throws.
 */
package valrara.cms.base.repositories

import android.net.Uri
import valrara.cms.base.R
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.Extensions
import valrara.cms.base.utils.Extensions.generateJwtToken
import valrara.cms.base.utils.Session
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class OauthTokenExchangeSafeCallback(
    private val callback: GenericCallback,
    private val authCode: String,
    private val verifier: String
) {
    /**
     * The HTTP call runs synchronously through execute on the caller's dispatcher, because nothing
     * here switches threads.
     */
    suspend operator fun invoke() {
        try{
            val url = Uri.parse("${ServiceGenerator.redirect(LoyaltyRepository.app.getString(R.string.oauth_base_url))}/token")
                .buildUpon()
                .appendQueryParameter("Code", authCode)
                .appendQueryParameter("grant_type", "authorization_code")
                .appendQueryParameter("redirect_uri", LoyaltyRepository.app.getString(R.string.oauth_redirect_uri))
                .appendQueryParameter("code_verifier", verifier)
                .appendQueryParameter("client_id", LoyaltyRepository.app.getString(R.string.oauth_client_id))
                .appendQueryParameter("client_assertion", LoyaltyRepository.app.generateJwtToken())
            // The same parameters are sent in the query string and as the request body
            val postBody = "Code=${authCode}&grant_type=authorization_code&redirect_uri=${LoyaltyRepository.app.getString(R.string.oauth_redirect_uri).toHttpUrlOrNull()}&code_verifier=$verifier&client_id=${LoyaltyRepository.app.getString(R.string.oauth_client_id)}&client_assertion=${LoyaltyRepository.app.generateJwtToken()}"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url.toString())
                .post(postBody.toRequestBody())
                .build()
            // On success error stays null, and on failure result stays null.
            var error: String? = null
            var result: String? = null
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful && response.body != null) {
                        val json = JSONObject(response.body!!.string())
                        // Tokens are saved before the shopper number is parsed, so if parsing
                        // throws, the tokens stay stored while the callback gets the exception
                        // message. A missing access_token, refresh_token or expires_in key makes
                        // getString or getLong throw, which the catch below handles.
                        Session.setTokens(LoyaltyRepository.app,
                            json.getString("access_token"),
                            json.getString("refresh_token"),
                            json.getLong("expires_in")
                        )
                        result = Extensions.parseTokenForFrqShopperNum(json.getString("access_token"))
                    } else {
                        // This branch covers a non-2xx status or an absent body; the HTTP status
                        // message becomes the error.
                        error = response.message
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // ex.message can itself be null, which leaves both callback values null.
                error = ex.message
            }
            val wrapper = ResponseWrapper(result, error)
            callback.handleResponse(wrapper.body, wrapper.error)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // This is reached when building the URL, the body or the JWT throws, or when
            // handleResponse above throws; in that last case the callback is invoked a second
            // time.
            callback.handleResponse(null, null)
        }
    }
}
