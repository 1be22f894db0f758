/**
 * Written by hand: the Android build generates this class, and this Maven build does not.
 */
package valrara.cms.base;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "valrara.cms.base";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Loyalty API credentials, which the Android build takes from its build settings.
  public static final String API_VALRARA_KEY = "";
  public static final String API_VALRARA_SECRET = "";
  public static final String API_VALRARA_USERNAME = "";
  public static final String API_VALRARA_PASSWORD = "";
  public static final String API_VALRARA_APP_ID = "12";
}
