/*
 * Keeps the signed-in email and password in process memory, and stores access and refresh tokens
 * with an absolute expiry time in the private "ConnectPreferences" store that every token method
 * shares. isTokenExpired can only report true after setTokens has saved an expiry.
 */
package valrara.cms.base.utils

import android.content.Context

import java.util.Calendar
import java.util.Date
import java.util.Locale

object Session {
    var email: String? = null
    var password: String? = null

    fun updateSession(email: String?, password: String?) {
        this.email = email
        this.password = password
    }

    fun setTokens(c: Context, access: String, refresh: String, expires: Long) {
        val pref = c.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
        val now = Calendar.getInstance(Locale.US)
        // expires counts minutes and is cut to Int: with expires = 30, the stored value is the
        // current epoch milliseconds plus 30 minutes.
        now.add(Calendar.MINUTE, expires.toInt())
        pref.edit()
            .putString("access_token", access)
            .putString("refresh_token", refresh)
            .putLong("expires", now.time.time)
            .apply()
    }

    fun isTokenExpired(c: Context): Boolean {
        val pref = c.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
        val exp = pref.getLong("expires", -1)
        val nowTime = Date().time
        // -1 means no expiry was ever saved, so that case reports not expired.
        return nowTime >= exp && exp != -1L
    }

    /**
     * Gives an empty string, not null, when no token is stored.
     */
    fun accessToken(c: Context): String {
        return c
            .getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
            .getString("access_token", "") ?: ""
    }

    fun refreshToken(c: Context): String {
        return c
            .getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
            .getString("refresh_token", "") ?: ""
    }
}
