/*
 * Produces the access token used for API calls, running on the IO dispatcher. When Session reports
 * the stored token expired, it posts a refresh-token grant to the OAuth token endpoint and saves
 * the returned access token, refresh token and lifetime through Session. It then returns the new
 * access token. The result is an empty string when the refresh fails or nothing is stored.
 */
package valrara.cms.base.repositories

import android.net.Uri
import valrara.cms.base.R
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.utils.Extensions.generateJwtToken
import valrara.cms.base.utils.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class GetOAuthTokenSafeApiCall {
    // Refreshes the tokens when the stored one has expired, otherwise returns the stored access token.
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        var token = ""
        val app = LoyaltyRepository.app
        if (Session.isTokenExpired(app)) {
            try {
                val url = Uri.parse(ServiceGenerator.redirect(app.getString(R.string.oauth_base_url)) + "/token").buildUpon()
                    .appendQueryParameter("grant_type", "refresh_token")
                    .appendQueryParameter("scope", "openid")
                    .appendQueryParameter("refresh_token", Session.refreshToken(app))
                    .appendQueryParameter("client_id", app.getString(R.string.oauth_client_id))
                    .appendQueryParameter("client_assertion", app.generateJwtToken())
                // The form body carries the grant, the stored refresh token, the client id and a
                // client assertion JWT generated for this request.
                val body = "grant_type=refresh_token&scope=openid" +
                        "&refresh_token=${Session.refreshToken(app)}&client_id=${app.getString(R.string.oauth_client_id)}" +
                        "&client_assertion=${app.generateJwtToken()}"
                val client = OkHttpClient()
                val request = Request.Builder().url(url.clearQuery().toString())
                    .post(body.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
                // use closes the response after reading; a non-success status or missing body
                // leaves token empty and the stored tokens untouched.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful && response.body != null) {
                        response.body?.let { body ->
                            val data = JSONObject(body.string())
                            // getString and getLong throw JSONException when a key is missing,
                            // before anything is saved, and the catch below turns that into an
                            // empty result.
                            Session.setTokens(app, data.getString("access_token"),
                                data.getString("refresh_token"), data.getLong("expires_in"))
                            token = data.getString("access_token")
                        }
                    }
                }
            } catch (e: Exception) {
                // Network and JSON failures are only logged, so callers receive the empty string.
                e.printStackTrace()
            }
        } else {
            // A null stored token leaves the empty default.
            Session.accessToken(app)?.let { token = it }
        }
        token
    }
}
