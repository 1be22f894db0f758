/*
 * Downloads a JSON array of banners from a configured URL, follows at most one redirect, turns
 * each entry into a Banner and reports the list through the callback. Any exception along the way
 * ends in an empty list plus the exception's message.
 */
package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.Banner
import valrara.cms.base.models.MROBanner
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.Constants
import com.google.gson.GsonBuilder
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal fun LoyaltyRepository.loadAFSBannerImagesSafeCallback(callback: GenericListCallback) {
    try {
        var line: String?
        var url: URL?
        var conn: HttpURLConnection
        line = null

        var sb: StringBuilder

            sb = StringBuilder()
            url = URL(ServiceGenerator.redirect(app.getString(R.string.custom_banner_url)))
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = Constants.TIMEOUT_MILLISEC
            conn.connect()
            // The status is read before the body so the code below can decide whether to discard
            // this body and refetch from the Location header.
            val responseCode = conn.responseCode
            // For error statuses (400 and up), inputStream throws, which reaches the outer catch
            // and yields an empty list.
            var reader = BufferedReader(InputStreamReader(conn.inputStream))
            try {
                line = reader.readLine()
                while (line != null) {
                    sb.append(line).append("\n")
                    line = reader.readLine()
                }
            } catch (e: Exception) {
                conn.disconnect()
                throw e
            } finally {
                reader.close()
            }
            // Redirect status codes; the redirect target is fetched over HTTPS
            val redirectCodes = listOf(
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_SEE_OTHER,
                307,
                308
            )
            // Only one hop is followed, so the body of a second redirect is parsed as is.
            if (responseCode in redirectCodes) {
            val redirectUrl = conn.getHeaderField("Location")
            url = URL(redirectUrl)
            conn.disconnect()

                sb = StringBuilder()
                // The cast requires an https Location; otherwise it throws and the outer catch
                // reports an empty list.
                conn = url.openConnection() as HttpsURLConnection
                conn.connectTimeout = Constants.TIMEOUT_MILLISEC
                conn.connect()
                reader = BufferedReader(InputStreamReader(conn.inputStream))
                line = reader.readLine()
                while (line != null) {
                    sb.append(line).append("\n")
                    line = reader.readLine()
                }
                reader.close()
            }
            conn.disconnect()

        val list = mutableListOf<Banner>()
        // A body that is not a top-level JSON array throws here, giving an empty list.
        val ar = JSONArray(sb.toString())
        for (a in 0 until ar.length()) {
            val obj = GsonBuilder().create()
                .fromJson(ar.getJSONObject(a).toString(), MROBanner::class.java)
            // Example: a mobileImage of "  " trims to blank, so the cover path is used, and an
            // entry whose coverImage is also blank is dropped. The index string passed on is the
            // entry's position in the array.
            if (obj.mobileImage?.trim().isNullOrBlank() || app.getString(R.string.grid_banner) == "1") {
                if (obj.coverImage.trim().isNotBlank())
                    list.add(obj.toBannerFromARO(app, a.toString()))
            } else
                list.add(obj.toBanner(app, a.toString()))
        }
        callback.handleListResponse(list, null)
    } catch (e: Exception) {
        e.printStackTrace()
        callback.handleListResponse(listOf<Banner>(), e.message)
    }
}
