/*
 * Holds a 50,000 timeout value, the shared-preferences file name, and the string keys under which
 * preference values such as launch count, terms version and activation state are stored and read.
 */
package valrara.cms.base.utils

object Constants {
    const val TIMEOUT_MILLISEC = 50000
    const val CALLBACK = "Callback"
    const val PREFS_NAME = "ConnectPreferences"
    const val PREF_SPOTLIGHT = "SplashID"
    const val PROPERTY_APP_VERSION = "AppVersion"
    const val PREF_REG_ID = "RegistrationID"
    const val PREF_TERMS_VERSION = "TermsVersion"
    const val PREF_APP_RATING = "Rated"
    const val PREF_LAUNCHES = "NumLaunches"
    const val FIRST_RUN = "firstrun"
    const val EMP = "employee"
    const val EMP_DATE = "employeedate"
    const val TERMS_RSP = "termsResponse"
    const val IS_ACTIVATED = "isActivated"
    const val OA_FRQ_SHOPPER = "OAuth_FrqShopperNum"
}
