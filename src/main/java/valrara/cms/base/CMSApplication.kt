package valrara.cms.base

import android.app.Application

import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.services.CMSFirebaseMessagingService

import com.google.firebase.FirebaseApp

/**
 * The Application named in the manifest. Runs once at start what the rest of the code expects to
 * have run: Firebase from the resource options (google_app_id, google_api_key, ...), the
 * repository's setup for the paths that use it without invoking it, and the notification channel.
 */
class CMSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        LoyaltyRepository(this)
        CMSFirebaseMessagingService.setupChannel(this)
    }
}
