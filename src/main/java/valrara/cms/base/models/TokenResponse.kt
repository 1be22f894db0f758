/*
 * Holds the access token and its expiry, both read from JSON as strings.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("JWTAccessToken")
    val token: String,
    @SerializedName("ExpiresIn")
    val expiresIn : String
)
