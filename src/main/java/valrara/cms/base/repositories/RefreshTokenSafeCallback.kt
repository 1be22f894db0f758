/*
 * Marks the stored token expired through ValraRaAPI, then calls LoyaltyRepository.getToken; an
 * exception from either is printed and logged, not rethrown.
 */
package valrara.cms.base.repositories

import android.util.Log
import valrara.cms.base.utils.ValraRaAPI

internal class RefreshTokenSafeCallback {
    suspend operator fun invoke() {
        try {
            ValraRaAPI.expireToken(LoyaltyRepository.app)
            LoyaltyRepository.getToken()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("Refresh Token", "Error!")
        }
    }
}
