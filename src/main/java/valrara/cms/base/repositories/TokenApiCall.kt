package valrara.cms.base.repositories

import valrara.cms.base.R
import valrara.cms.base.models.TokenResponse
import valrara.cms.base.utils.ValraRaAPI
import valrara.cms.base.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal suspend fun LoyaltyRepository.tokenApiCall(): String {
    //shortcut if app is using oauth for authentication
    if (app.getString(R.string.using_oauth) == "1") {
        return getOAuthToken()
    }

    // A non-null cached token is returned without a network call.
    var token = ValraRaAPI.getToken(app)
    if (token != null){
        return token
    }
    else {
        val response: TokenResponse

        //return a potentially blank token response under error conditions
        try{
            val clientId = app.getString(R.string.valrara_api_client_id)
            val appID = app.getString(R.string.app_id)
            val apiOverride = app.getString(R.string.api_app_id_override)

            //override appID with apiOverride if present
            val appToCheck = if (apiOverride != "0") apiOverride else appID

            // Salt is the current Unix time in seconds, e.g. 1700000000123 ms gives "1700000000".
            val salt = (Date().time / 1000).toString()
            // The HMAC covers clientId, app id and salt concatenated in that order, so the server
            // must rebuild the same string.
            val signature = Utils.computeHMACSha256Hash(app.getString(R.string.valrara_api_pass), "$clientId$appToCheck$salt")

            response = webService.getToken(
            clientID = clientId,
            appID = appToCheck,
            timestamp = salt,
            signature = signature
            )
        }catch (e:Exception){
            e.printStackTrace()
            // Any failure yields an empty string rather than an exception.
            return ""
        }

        try {
            //cache token if present
            if (response.token.isNotEmpty()) {
                sharedPrefs.edit().putString("apiToken", response.token).apply()

                //30 day expiration
                val expObj = Calendar.getInstance()
                expObj.add(Calendar.DATE, 30)

                // Locale.US keeps the stored date digits and format consistent across device
                // locales.
                val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.US)
                val expFormatted = sdf.format(expObj.time)

                sharedPrefs.edit().putString("apiExpiration", expFormatted).apply()
            }

            // the fetched token itself: reading it back from the cache races another token call
            // that clears the cache meanwhile
            return response.token
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
