/*
 * Holds extension helpers shared across the app: conversions between Date and three fixed string
 * formats, a terms-and-privacy cache in the "ConnectPreferences" shared preferences, random and
 * hashed strings, creation and parsing of JWTs, two view helpers and loyalty-progress arithmetic.
 * Terms data flows one way. loadTerms fetches it through LoyaltyRepository and writes it as JSON
 * under "termsResponse". The terms, termsLink and privacyPolicy getters read that same entry back,
 * so they return null until loadTerms has stored a non-null result at least once. Every formatter,
 * digest, random source and Gson instance is built per call, so no helper keeps mutable state
 * between calls.
 */
package valrara.cms.base.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaLoyaltyProgramHelper
import valrara.cms.base.models.Stores
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.repositories.LoyaltyRepository
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.Gson
import com.nimbusds.jose.JWSObject
import com.nimbusds.jwt.JWTClaimsSet
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * All members are extensions or functions declared inside this object, so callers reach them by
 * importing the individual member or by running inside with(Extensions).
 */
object Extensions {

    /**
     * Formats as zero-padded year-month-day in the device's default time zone; Locale.US keeps the
     * digits ASCII whatever the user's locale, so the output always has the same shape.
     */
    fun Date.toAPIFormat(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

    /**
     * Inverse of toAPIFormat: gives midnight of that day in the default time zone, and throws
     * ParseException when the start of the string does not match; unlike fromTimestamp it catches
     * nothing, so callers must handle bad input.
     */
    fun String.fromAPIFormat() : Date? = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)

    val Application.terms: TermsResponse?
        get() {
            // Must use the same file name and key that loadTerms writes, or this getter would
            // never see the cached value.
            val prefs = getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
            val gson = Gson()
            val json = prefs.getString("termsResponse", null)
            // When nothing is cached, json is null and Gson returns null for a null string, so the
            // getter yields null rather than throwing.
            return gson.fromJson<TermsResponse>(json, TermsResponse::class.java)
        }

    val Application.termsLink: String?
        get() {
            val terms = terms ?: return null
            // Only the first entry is used; an empty list gives null through getOrNull instead of
            // an index exception.
            return terms.currentTermsList.getOrNull(0)?.termsContent
        }

    val Application.privacyPolicy: String?
        get() {
            val terms = terms ?: return null
            // Same lookup as termsLink, but takes privacyPolicyLink from the first privacy-policy
            // entry.
            return terms.privacyPolicyList.getOrNull(0)?.privacyPolicyLink
        }

    // Fetches the terms for the current shopper (if logged on) and caches them in preferences.
    fun Application.loadTerms(): TermsResponse? = runBlocking {
        val dbHelper = SQLDbHelper.getDbHelper(this@loadTerms)
        val repo = LoyaltyRepository(this@loadTerms)
        // A logged-out user sends null, so the request carries no shopper number; a logged-on user
        // sends frqShopperNum from the local database.
        val frq = if (dbHelper.isLoggedOn) dbHelper.frqShopperNum else null
        // Because of runBlocking, the caller's thread waits until getTerms finishes; a null body
        // skips caching and is returned as is.
        val terms = repo.getTerms(frq).body
        if (terms != null) {
            val prefs = this@loadTerms.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate read of terms already sees the new value.
            prefs.edit().putString("termsResponse", Gson().toJson(terms)).apply()
        }
        // Returns the fetched value, not the cached one, so a failed fetch yields null even while
        // an older copy stays cached.
        terms
    }

    fun String.fromTimestamp() : Date? {
        return try {
            // Matches second-precision timestamps with no zone or fraction; SimpleDateFormat
            // ignores any trailing text after the seconds, and the time is read in the default
            // time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            sdf.parse(this)
        } catch (e: Exception) {
            // Any parse failure is printed and turned into null, so callers get null instead of an
            // exception.
            e.printStackTrace()
            null
        }
    }

    @Throws(ParseException::class)
    fun String.fromDisplayFormat() : Date? = SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(this)
    /**
     * Writes the same month/day/year shape that fromDisplayFormat reads, so the two round-trip a
     * date at day precision.
     */
    fun Date.toDisplayFormat(): String = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(this)

    fun Application.launchEmployeePortal() {
        try {
            // The URL comes from the employee_portal string resource. FLAG_ACTIVITY_NEW_TASK is
            // required because the activity is started from an Application context, which has no
            // task of its own.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.employee_portal)))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws len random bytes and encodes them as URL-safe Base64 without padding or line breaks,
     * so the result is about four thirds of len in characters: 32 bytes give 43 characters, and 0
     * gives an empty string.
     */
    fun randomString(len: Int): String {
        val secRand = SecureRandom()
        val randomBuffer = ByteArray(len)
        secRand.nextBytes(randomBuffer)
        return Base64.encodeToString(randomBuffer, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    // URL-safe Base64 SHA-256 digest of the verifier (PKCE S256 challenge).
    fun codeChallenge(codeVerifier: String): String {
        // The verifier is hashed as UTF-8 bytes; SHA-256 always yields 32 bytes, so the encoded
        // challenge is always 43 characters.
        val bytes = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(StandardCharsets.UTF_8))
        val base64 = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return base64.replace("=", "").replace("+", "-").replace("/", "_")
    }

    fun Context.generateJwtToken(): String {
        // Signs with HS256, using the client secret resource as the shared key; the token carries
        // the client id as issuer, the base URL as subject, and issued-at and expiry claims.
        val algorithm = Algorithm.HMAC256(getString(R.string.oauth_client_secret))
        // 3,600,000 ms. Both dates derive from the one clock read below, so expiry is exactly one
        // hour after issued-at.
        val oneHourMs: Long = 1000 * 60 * 60
        val currentTimeMs = System.currentTimeMillis()
        val oneHourLatertime= oneHourMs + currentTimeMs
        val oneHourLaterDate = Date(oneHourLatertime)
        val currentDate = Date(currentTimeMs)
        return JWT.create()
            .withIssuer(getString(R.string.oauth_client_id))
            .withSubject(getString(R.string.oauth_base_url))
            .withIssuedAt(currentDate)
            .withExpiresAt(oneHourLaterDate)
            .sign(algorithm)
    }

    @Throws(ParseException::class)
    fun parseTokenForFrqShopperNum(token: String) : String {
        // JWSObject.parse splits the compact header.payload.signature form and throws
        // ParseException on malformed input; the payload is then read as a JSON claims set.
        val signedJwt = JWSObject.parse(token)
        val claimsSet = JWTClaimsSet.parse(signedJwt.payload.toJSONObject())
        // If the CustomerNum claim is absent, the map lookup gives null and toString turns it into
        // the text "null" rather than failing.
        return claimsSet.claims["CustomerNum"].toString()
    }

    fun ImageView.cropBackgroundBitmap() {
        // The cast requires account_screen_bg to be a bitmap resource, and the view's own drawable
        // must already be set, since its intrinsic height decides the crop.
        val drawable = ResourcesCompat.getDrawable(this.resources, R.drawable.account_screen_bg, null) as BitmapDrawable
        // Keeps the full source width and the top rows down to that height, then installs the crop
        // as the view background, behind the image itself.
        background = BitmapDrawable(this.resources, Bitmap.createBitmap(drawable.bitmap, 0, 0, drawable.bitmap.width, this.drawable.intrinsicHeight))
    }

    /**
     * Keeps list order, so index i in the array matches store i in the list.
     */
    fun List<Stores>.storeStrings(): Array<CharSequence> = map { store ->
        store.storeString()
    }.toTypedArray()

    // Progress towards the next reward for this points balance under the given app's loyalty tiers.
    fun Int.getProgramInfo(appID: String): ValraRaLoyaltyProgramHelper {
        // Each branch fills pointsToNextReward and percentFill on this fresh helper.
        val helper = ValraRaLoyaltyProgramHelper()
        // The app ID is matched as an exact string, so " 32" or "032" would not match "32" and
        // would get the fallback tiers at the end.
        when (appID) {
            "32" -> {
                // Tiers end at 600, 1000 and 1500. percentFill divides by the tier's upper bound,
                // not its width, so the bar does not restart at each tier: 750 points gives 1000 −
                // 750 = 250 to go and 750 / 1000 = 0.75. Negative balances and 1500 or more fall
                // to else, which gives 0 to go and a full bar.
                when (this) {
                    in 0.until(600) -> {
                        helper.pointsToNextReward = 600 - this
                        helper.percentFill = this / 600f
                    }
                    in 600.until(1000) -> {
                        helper.pointsToNextReward = 1000 - this
                        helper.percentFill = this / 1000f
                    }
                    in 1000.until(1500) -> {
                        helper.pointsToNextReward = 1500 - this
                        helper.percentFill = this / 1500f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "63" -> {
                // Two fixed tiers end at 200 and 400; from 400 to 1499 a reward comes every
                // hundred points.
                when (this) {
                    in 0.until(200) -> {
                        helper.pointsToNextReward = 200 - this
                        helper.percentFill = this / 200f
                    }
                    in 200.until(400) -> {
                        helper.pointsToNextReward = 400 - this
                        helper.percentFill = this / 400f
                    }
                    in 400.until(1500) -> {
                        // Rounds the balance up to the next multiple of 100 with integer division:
                        // 437 gives (536 / 100) * 100 = 500, so 63 to go.
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        // An exact multiple rounds to itself and would leave 0 to go, so it is
                        // reset to a full 100: 500 gives 0, then 100.
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        // The bar shows progress within the current hundred: 63 to go gives 37 /
                        // 100 = 0.37, and 100 to go gives an empty bar.
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "48" -> {
                when (this) {
                    in 0.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(5000) -> {
                        // Same hundred-step rule as the 400–1499 band of app "63", here from 300
                        // up to 4999.
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "50", "68" -> {
                // No upper cap: every 100 points is a reward, so 250 gives 50 to go and a bar of
                // 50 / 100 = 0.5, while 300 gives 100 to go and an empty bar.
                helper.pointsToNextReward = 100 - this % 100
                helper.percentFill = this % 100 / 100f
            }
            "64" -> {
                when (this) {
                    in 0.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(1500) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "62" -> {
                when (this) {
                    in 0.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(1500) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "71" -> {
                when (this) {
                    in 0.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(2000) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "33" -> {
                // Same uncapped every-100 rule as apps "50" and "68".
                helper.pointsToNextReward = 100 - this % 100
                helper.percentFill = this % 100 / 100f
            }
            "69" -> {
                when (this) {
                    in 0.until(400) -> {
                        helper.pointsToNextReward = 400 - this
                        helper.percentFill = this / 400f
                    }
                    in 400.until(1500) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "67" -> {
                // Six uneven tiers capped at 1300; as elsewhere the fill is the balance over the
                // tier top, so 250 gives 50 to go and 250 / 300 ≈ 0.83.
                when (this) {
                    in 0.until(200) -> {
                        helper.pointsToNextReward = 200 - this
                        helper.percentFill = this / 200f
                    }
                    in 200.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(400) -> {
                        helper.pointsToNextReward = 400 - this
                        helper.percentFill = this / 400f
                    }
                    in 400.until(500) -> {
                        helper.pointsToNextReward = 500 - this
                        helper.percentFill = this / 500f
                    }
                    in 500.until(800) -> {
                        helper.pointsToNextReward = 800 - this
                        helper.percentFill = this / 800f
                    }
                    in 800.until(1300) -> {
                        helper.pointsToNextReward = 1300 - this
                        helper.percentFill = this / 1300f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "74" -> {
                // A flat 200-point first tier, then hundred steps up to 1999.
                when (this) {
                    in 0.until(200) -> {
                        helper.pointsToNextReward = 200 - this
                        helper.percentFill = this / 200f
                    }
                    in 200.until(2000) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "113" -> {
                when (this) {
                    in 0.until(400) -> {
                        helper.pointsToNextReward = 400 - this
                        helper.percentFill = this / 400f
                    }
                    in 400.until(1400) -> {
                        helper.pointsToNextReward = (((this + 99) / 100) * 100) - this
                        helper.pointsToNextReward = if (helper.pointsToNextReward == 0) 100 else helper.pointsToNextReward
                        helper.percentFill = (100 - helper.pointsToNextReward) / 100f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "353" -> {
                // Steps of 500 up to 6000, each filled against its own top: 2200 gives 300 to go
                // and 2200 / 2500 = 0.88.
                when (this) {
                    in 0.until(500) -> {
                        helper.pointsToNextReward = 500 - this
                        helper.percentFill = this / 500f
                    }
                    in 500.until(1000) -> {
                        helper.pointsToNextReward = 1000 - this
                        helper.percentFill = this / 1000f
                    }
                    in 1000.until(1500) -> {
                        helper.pointsToNextReward = 1500 - this
                        helper.percentFill = this / 1500f
                    }
                    in 1500.until(2000) -> {
                        helper.pointsToNextReward = 2000 - this
                        helper.percentFill = this / 2000f
                    }
                    in 2000.until(2500) -> {
                        helper.pointsToNextReward = 2500 - this
                        helper.percentFill = this / 2500f
                    }
                    in 2500.until(3000) -> {
                        helper.pointsToNextReward = 3000 - this
                        helper.percentFill = this / 3000f
                    }
                    in 3000.until(3500) -> {
                        helper.pointsToNextReward = 3500 - this
                        helper.percentFill = this / 3500f
                    }
                    in 3500.until(4000) -> {
                        helper.pointsToNextReward = 4000 - this
                        helper.percentFill = this / 4000f
                    }
                    in 4000.until(4500) -> {
                        helper.pointsToNextReward = 4500 - this
                        helper.percentFill = this / 4500f
                    }
                    in 4500.until(5000) -> {
                        helper.pointsToNextReward = 5000 - this
                        helper.percentFill = this / 5000f
                    }
                    in 5000.until(5500) -> {
                        helper.pointsToNextReward = 5500 - this
                        helper.percentFill = this / 5500f
                    }
                    in 5500.until(6000) -> {
                        helper.pointsToNextReward = 6000 - this
                        helper.percentFill = this / 6000f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            "142" -> {
                // Steps of 350 up to 2450: 800 gives 1050 − 800 = 250 to go and 800 / 1050 ≈ 0.76
                // fill.
                when (this) {
                    in 0.until(350) -> {
                        helper.pointsToNextReward = 350 - this
                        helper.percentFill = this / 350f
                    }
                    in 350.until(700) -> {
                        helper.pointsToNextReward = 700 - this
                        helper.percentFill = this / 700f
                    }
                    in 700.until(1050) -> {
                        helper.pointsToNextReward = 1050 - this
                        helper.percentFill = this / 1050f
                    }
                    in 1050.until(1400) -> {
                        helper.pointsToNextReward = 1400 - this
                        helper.percentFill = this / 1400f
                    }
                    in 1400.until(1750) -> {
                        helper.pointsToNextReward = 1750 - this
                        helper.percentFill = this / 1750f
                    }
                    in 1750.until(2100) -> {
                        helper.pointsToNextReward = 2100 - this
                        helper.percentFill = this / 2100f
                    }
                    in 2100.until(2450) -> {
                        helper.pointsToNextReward = 2450 - this
                        helper.percentFill = this / 2450f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
            else -> {
                // Fallback for any other app ID: a 300-point first tier, then 100-point tiers up
                // to 900, with 900 or more shown as full.
                when (this) {
                    in 0.until(300) -> {
                        helper.pointsToNextReward = 300 - this
                        helper.percentFill = this / 300f
                    }
                    in 300.until(400) -> {
                        helper.pointsToNextReward = 400 - this
                        helper.percentFill = this / 400f
                    }
                    in 400.until(500) -> {
                        helper.pointsToNextReward = 500 - this
                        helper.percentFill = this / 500f
                    }
                    in 500.until(600) -> {
                        helper.pointsToNextReward = 600 - this
                        helper.percentFill = this / 600f
                    }
                    in 600.until(700) -> {
                        helper.pointsToNextReward = 700 - this
                        helper.percentFill = this / 700f
                    }
                    in 700.until(800) -> {
                        helper.pointsToNextReward = 800 - this
                        helper.percentFill = this / 800f
                    }
                    in 800.until(900) -> {
                        helper.pointsToNextReward = 900 - this
                        helper.percentFill = this / 900f
                    }
                    else -> {
                        helper.pointsToNextReward = 0
                        helper.percentFill = 1f
                    }
                }
            }
        }
        // Every path above sets both fields before this return, so callers can rely on them being
        // filled.
        return helper
    }
}
