/*
 * Wraps each legacy, loyalty and reward endpoint as a static, blocking method built on one generic
 * Retrofit interface. A public method builds its path with path() and its query with query(), then
 * passes the verb, token and body to send(). send() picks the Http call, adds any Bearer header
 * and returns the body text, which field() or list() parses with Gson. Most methods wrap this in
 * attempt(), which logs any exception and turns it, or a null result, into the method's failure
 * value. Some methods also write their results into the SQLDbHelper or SharedPreferences they are
 * given.
 */
package valrara.cms.base.networks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.AccelitecPromotions;
import valrara.cms.base.models.AccelitecReceipt;
import valrara.cms.base.models.AccelitecWallet;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.Banner;
import valrara.cms.base.models.Category;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.models.Customer;
import valrara.cms.base.models.EcomValraRaAd;
import valrara.cms.base.models.EmailProgram;
import valrara.cms.base.models.FeaturedRecipe;
import valrara.cms.base.models.LocationInfo;
import valrara.cms.base.models.MROBanner;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.models.RecipeCategorySTC;
import valrara.cms.base.models.RecipeSTC;
import valrara.cms.base.models.RewardSubscription;
import valrara.cms.base.models.SecurityQuestionBody;
import valrara.cms.base.models.Segment;
import valrara.cms.base.models.ShopToCookCircular;
import valrara.cms.base.models.ShopToCookStore;
import valrara.cms.base.models.SplashImage;
import valrara.cms.base.models.StoreFlag;
import valrara.cms.base.models.StoreHours;
import valrara.cms.base.models.Stores;
import valrara.cms.base.models.UserDetail;
import valrara.cms.base.models.ValraRaAPIShoppingList;
import valrara.cms.base.models.ValraRaAPIShoppingListDetails;
import valrara.cms.base.models.ValraRaAPIStore;

/**
 * The legacy web-service client. Every call blocks, so callers run it off the main thread.
 * Requests go through ServiceGenerator to the host the Retrofit services use: the legacy calls
 * under /api/connectapp/, the valraraAPI calls to the loyalty API with the caller's token as
 * "Bearer", and the Accelitec reward calls under /api/accelitec/. A failed call returns what its
 * callers test for (null, an empty list, false or 0); the void calls whose callers catch
 * exceptions to report failure throw an IOException instead.
 */
public class WebService {
    private static final String TAG = "WebService";
    /**
     * One shared Gson parses every response and serializes every request body; Gson instances are
     * thread-safe, so concurrent background calls may share it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Every request body, even an empty one, is sent with this JSON content type.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // Every path that no other file declares; the stand-in server serves the same. Each "%s" is an
    // encoded path segment, filled in order. Legacy calls send the app id as the query "appId".
    static final String LOGIN = "/api/connectapp/Customer/Login";
    /**
     * Filled by path(CUSTOMER_DETAILS, frqShopperNum), so a shopper number of "12 3" becomes
     * "/api/connectapp/Customer/12%203/Details".
     */
    static final String CUSTOMER_DETAILS = "/api/connectapp/Customer/%s/Details";
    static final String CHECK_PASSWORD = "/api/connectapp/Customer/%s/CheckPassword";
    static final String POINTS = "/api/connectapp/Customer/%s/Points";
    static final String CHANGE_PASSWORD = "/api/connectapp/Customer/Password";
    static final String PASSWORD_RESET = "/api/connectapp/Customer/PasswordReset";
    static final String SECURITY_QUESTION = "/api/connectapp/Customer/SecurityQuestion";
    static final String VALIDATE_SECURITY_QUESTION = "/api/connectapp/Customer/ValidateSecurityQuestion";
    static final String CUSTOMER_LOOKUP = "/api/connectapp/Customer/Lookup";
    static final String CUSTOMER_VERIFY = "/api/connectapp/Customer/Verify";
    static final String SECURITY_QUESTIONS = "/api/connectapp/SecurityQuestions";
    static final String SEGMENTS = "/api/connectapp/Segments";
    static final String QUOTIENT_REGISTER = "/api/connectapp/Quotient/RegisterUser";
    /**
     * Queried with only appId; fetchStoreWebService drops deleted entries from its answer before
     * saving.
     */
    static final String STORES = "/api/connectapp/Stores";
    static final String STORE_HOURS = "/api/connectapp/Stores/%s/Hours";
    // Declared by StoreWebService too.
    static final String STORE_FLAGS = "/api/connectapp/storeflags";
    static final String ADS = "/api/connectapp/Ads";
    static final String COUPONS = "/api/connectapp/Coupons";
    static final String ECOM_ADS = "/api/connectapp/EcomAds";
    static final String ITEM_LOCATION = "/api/connectapp/ItemLocation";
    static final String CATEGORIES = "/api/connectapp/Categories";
    static final String BANNERS = "/api/connectapp/Banners";
    static final String SPLASH_IMAGE = "/api/connectapp/SplashImage";
    static final String VERSION = "/api/connectapp/Version";
    static final String ACTIVITY_LOG = "/api/connectapp/ActivityLog";
    static final String RECIPES = "/api/connectapp/Recipes";
    static final String RECIPE = "/api/connectapp/Recipes/%s";
    static final String FEATURED_RECIPES = "/api/connectapp/FeaturedRecipes";
    static final String RECIPE_CATEGORIES = "/api/connectapp/RecipeCategories";
    static final String STC_CIRCULARS = "/api/connectapp/ShopToCook/Circulars";
    static final String STC_STORES = "/api/connectapp/ShopToCook/Stores";
    static final String STC_RECIPES = "/api/connectapp/ShopToCook/Recipes";
    static final String STC_RECIPE = "/api/connectapp/ShopToCook/Recipes/%s";
    static final String STC_FEATURED_RECIPE = "/api/connectapp/ShopToCook/FeaturedRecipe";
    static final String STC_RECIPE_CATEGORIES = "/api/connectapp/ShopToCook/RecipeCategories";
    // Loyalty API; the first "%s" is the appID. The customer, subscription and security answer
    // paths are LoyaltyWebService's.
    static final String LOYALTY_STORES = "/api/loyalty/%s/stores";
    /**
     * Two segments: path(LOYALTY_CUSTOMER, apiAppId(context), frqShopperNum) fills the appID first
     * and the shopper number second, so arguments must follow the order of the "%s".
     */
    static final String LOYALTY_CUSTOMER = "/api/loyalty/%s/customer/%s";
    static final String LOYALTY_REWARD_PROGRAMS = "/api/loyalty/%s/rewardsubscriptions";
    static final String LOYALTY_EMAIL_PROGRAMS = "/api/loyalty/%s/emailsubscriptions";
    static final String LOYALTY_CUSTOMER_EMAIL_PROGRAMS = "/api/loyalty/%s/customer/%s/emailsubscriptions";
    static final String LOYALTY_SECURITY_ANSWER = "/api/loyalty/%s/customer/%s/securityquestions/answer";
    static final String LOYALTY_VERIFY_SECURITY_ANSWER = "/api/loyalty/%s/customer/securityquestions/verify";
    static final String LOYALTY_SHOPPING_LISTS = "/api/loyalty/%s/customer/%s/shoppinglists";
    /**
     * Three segments in the order appID, shopper number, list id, as valraraAPIDeleteShoppingList
     * passes them.
     */
    static final String LOYALTY_SHOPPING_LIST = "/api/loyalty/%s/customer/%s/shoppinglists/%s";
    static final String LOYALTY_SHOPPING_LIST_ITEMS = "/api/loyalty/%s/customer/%s/shoppinglists/%s/items";
    /**
     * Unlike the single-list paths, item deletion names no list; the ids to delete travel in the
     * request body.
     */
    static final String LOYALTY_SHOPPING_LIST_ITEM_DELETE = "/api/loyalty/%s/customer/%s/shoppinglistitems";
    // Accelitec rewards; the customer is the frequent shopper number.
    static final String ACCELITEC_TOKEN = "/api/accelitec/token";
    static final String ACCELITEC_WALLET = "/api/accelitec/customers/%s/wallet";
    static final String ACCELITEC_TRANSACTIONS = "/api/accelitec/customers/%s/transactions";
    static final String ACCELITEC_INSTANT_PROMOTIONS = "/api/accelitec/stores/%s/promotions";
    /**
     * The second segment is the promotion kind: available, levels, redeemed or targeted, one for
     * each public wrapper below.
     */
    static final String ACCELITEC_PROMOTIONS = "/api/accelitec/customers/%s/promotions/%s";

    // ConnectPreferences key of the Accelitec token; its expiry is under R.string.accelitec_expiration.
    private static final String ACCELITEC_TOKEN_PREF = "accelitecToken";
    /**
     * SharedPreferences key under which quotientRegisterUser keeps the returned user token, in
     * whatever settings object the caller passes.
     */
    private static final String QUOTIENT_TOKEN_PREF = "quotientUserToken";

    /**
     * One Retrofit interface for every call; ServiceGenerator builds it, so its base URL applies.
     */
    interface Http {
        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @PUT
        Call<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @HTTP(method = "DELETE", hasBody = true)
        Call<ResponseBody> delete(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
    }

    /**
     * Like Callable, but typed for attempt(); run may throw any exception, which attempt logs and
     * turns into the failure value.
     */
    private interface Request<T> {
        T run() throws Exception;
    }

    //region Login and account (legacy)

    /** Returns the shopper number, or null when the credentials are refused. */
    public static String loginWebService(String appId, String email, String pass) {
        // The response is parsed as an object and only FrqShopperNo is read; a missing or
        // JSON-null member also gives null.
        return attempt("loginWebService", null, () -> field(send("POST", query(LOGIN, "appId", appId), null,
                body("Email", email, "Password", pass)), "FrqShopperNo"));
    }

    public static UserDetail acctDetailsFetchDetails(Context context, String appId, String frqShopperNum) {
        // An empty response body makes Gson return null, which attempt passes on as the null
        // failure value.
        return attempt("acctDetailsFetchDetails", null, () -> GSON.fromJson(
                get(query(path(CUSTOMER_DETAILS, frqShopperNum), "appId", appId)), UserDetail.class));
    }

    public static boolean acctDetailsCheckPassword(Context context, String appId, String frqShopperNum, String pass) {
        // An empty body parses to null and a body that is not a JSON boolean throws; both end as
        // false through attempt.
        return attempt("acctDetailsCheckPassword", false, () -> GSON.fromJson(send("POST",
                query(path(CHECK_PASSWORD, frqShopperNum), "appId", appId), null, body("Password", pass)), Boolean.class));
    }

    /** Sets a new password after the security answer; returns the shopper number, or null. */
    public static String changePassSQWebService(String appId, String email, String answer, String pass) {
        return attempt("changePassSQWebService", null, () -> field(send("PUT", query(CHANGE_PASSWORD, "appId", appId), null,
                body("Email", email, "SecurityAnswer", answer, "Password", pass)), "FrqShopperNo"));
    }

    public static void passwordResetRequest(String appId, Context context, String email) throws IOException {
        // Not wrapped in attempt: a non-2xx status or a network error reaches the caller as an
        // IOException for it to report.
        send("POST", query(PASSWORD_RESET, "appId", appId), null, body("Email", email));
    }

    /** Returns the account's security question, or null when the email is not on file. */
    public static String forgotPassFetchSQWebService(String appId, String email) {
        return attempt("forgotPassFetchSQWebService", null, () -> field(
                get(query(SECURITY_QUESTION, "appId", appId, "email", email)), "SecurityQuestion"));
    }

    public static boolean forgotPassValidateSQWebService(String appId, String email, String answer) {
        return attempt("forgotPassValidateSQWebService", false, () -> GSON.fromJson(send("POST",
                query(VALIDATE_SECURITY_QUESTION, "appId", appId), null,
                body("Email", email, "SecurityAnswer", answer)), Boolean.class));
    }

    public static List<String> fetchSecurityQuestions(String appId) {
        // Expects a JSON array of plain strings; each failure returns a fresh empty list, so
        // callers may modify it.
        return attempt("fetchSecurityQuestions", new ArrayList<>(), () -> list(
                get(query(SECURITY_QUESTIONS, "appId", appId)), String.class));
    }

    /** Returns the shopper number registered to the email, or null. */
    public static String verifyUserGetCustomerNumber(Context context, String appId, String email) {
        return attempt("verifyUserGetCustomerNumber", null, () -> field(
                get(query(CUSTOMER_LOOKUP, "appId", appId, "email", email)), "FrqShopperNo"));
    }

    /** Returns the customer whose names and shopper number match, or null. */
    public static Customer verifyUserWebService(Context context, String appId, String firstName, String lastName, String frqShopperNo) {
        return attempt("verifyUserWebService", null, () -> GSON.fromJson(get(query(CUSTOMER_VERIFY, "appId", appId,
                "firstName", firstName, "lastName", lastName, "frqShopperNo", frqShopperNo)), Customer.class));
    }

    public static double iss45GetPoints(Context context, String appId, String frqShopperNum) {
        // field returns Points as text whether the JSON holds a number or a string, and
        // Double.valueOf parses it. A missing member (null) throws NullPointerException and
        // non-numeric text throws NumberFormatException; both give 0.0.
        return attempt("iss45GetPoints", 0.0, () -> Double.valueOf(field(
                get(query(path(POINTS, frqShopperNum), "appId", appId)), "Points")));
    }

    /** Registers the shopper for coupon clipping; the user token is kept in settings too. */
    public static String quotientRegisterUser(Context context, String appId, String cardHolderId, String zip, String phone, SharedPreferences settings) {
        // Besides returning the token, registration has a side effect: the token is saved only
        // when one came back and a settings object was passed.
        String token = attempt("quotientRegisterUser", null, () -> field(send("POST",
                query(QUOTIENT_REGISTER, "appId", appId), null,
                body("CardHolderID", cardHolderId, "ZipCode", zip, "Phone", phone)), "UserToken"));
        if (token != null && settings != null) {
            // apply writes asynchronously, so the token is visible at once through these
            // preferences but may not yet be on disk.
            settings.edit().putString(QUOTIENT_TOKEN_PREF, token).apply();
        }
        return token;
    }

    public static ArrayList<Segment> fetchSegments(Context context, String appId, SQLDbHelper db) {
        // The shopper number is read from the local database; if it is null, query leaves
        // frqShopperNo out of the request.
        return attempt("fetchSegments", new ArrayList<>(), () -> list(get(query(SEGMENTS, "appId", appId,
                "frqShopperNo", db.getFrqShopperNum())), Segment.class));
    }

    public static void segmentEnrollment(Context context, String appId, SQLDbHelper db, List<Segment> segments) {
        // The whole segment list, with each Enrolled flag as the user set it, is serialized as the
        // PUT body. The response is ignored and failures are only logged.
        attempt("segmentEnrollment", null, () -> send("PUT", query(SEGMENTS, "appId", appId,
                "frqShopperNo", db.getFrqShopperNum()), null, segments));
    }

    //endregion

    //region Stores

    /** Replaces the stored stores with the service's, leaving out those marked Deleted "True". */
    public static void fetchStoreWebService(String appId, SQLDbHelper db) throws IOException {
        // Parsed as a tree first so that Deleted can be checked before Gson maps each element to
        // Stores.
        JsonArray array = JsonParser.parseString(get(query(STORES, "appId", appId))).getAsJsonArray();
        List<Stores> stores = new ArrayList<>();
        for (JsonElement element : array) {
            JsonElement deleted = element.getAsJsonObject().get("Deleted");
            // Only the exact text "True" skips a store; a missing, null, "true" or "False" value
            // keeps it.
            if (deleted != null && !deleted.isJsonNull() && "True".equals(deleted.getAsString())) {
                continue;
            }
            Stores store = GSON.fromJson(element, Stores.class);
            store.populateStringFlags();
            stores.add(store);
        }
        // The database is touched only after the whole response has parsed, so a parse failure
        // throws before any stored store is deleted.
        saveStores(db, stores);
    }

    public static void valraraAPIFetchStores(Context context, String token, SQLDbHelper db) throws IOException {
        List<Stores> stores = new ArrayList<>();
        // Unlike the legacy call, this uses the Bearer token and filters nothing. Each
        // ValraRaAPIStore is converted to the Stores row the database takes.
        for (ValraRaAPIStore store : list(get(path(LOYALTY_STORES, apiAppId(context)), token), ValraRaAPIStore.class)) {
            stores.add(store.convertToStores());
        }
        saveStores(db, stores);
    }

    private static void saveStores(SQLDbHelper db, List<Stores> stores) {
        // Delete, then re-add: rows absent from the new list disappear, and an empty list leaves
        // the table empty.
        db.deleteAllStores();
        for (Stores store : stores) {
            db.addStore(store);
        }
    }

    /** Like StoreRepository.getStoreFlagsAPI: the stored flags are replaced only by a non-empty list. */
    public static void getStoreFlags(String appId, SQLDbHelper db) throws IOException {
        List<StoreFlag> flags = list(get(query(STORE_FLAGS, "appId", appId)), StoreFlag.class);
        // An empty response leaves the stored flags as they are instead of wiping them.
        if (!flags.isEmpty()) {
            db.deleteAllStoreFlags();
            for (StoreFlag flag : flags) {
                db.addStoreFlag(flag);
            }
        }
    }

    public static ArrayList<StoreHours> getStoreHours(Context context, String appId, String storeID) {
        return attempt("getStoreHours", new ArrayList<>(), () -> list(
                get(query(path(STORE_HOURS, storeID), "appId", appId)), StoreHours.class));
    }

    /** Updates the account; only the fields that are not null are sent. */
    public static void valraraAPIUpdateAccount(Context context, String token, String frqShopperNum, String firstName,
                                               String lastName, String email, String phone, String secondaryPhone,
                                               String address1, String address2, String myStore, String city,
                                               String state, String zip, String birthday, String optOutEmail) throws IOException {
        // body() drops null arguments, so a null field sends no member at all. Not wrapped in
        // attempt, so any non-2xx status throws IOException to the caller.
        send("PUT", path(LOYALTY_CUSTOMER, apiAppId(context), frqShopperNum), token, body("FirstName", firstName,
                "LastName", lastName, "Email", email, "Phone", phone, "SecondaryPhone", secondaryPhone,
                "Address1", address1, "Address2", address2, "MyStore", myStore, "City", city, "State", state,
                "Zip", zip, "Birthday", birthday, "OptOutEmail", optOutEmail));
    }

    //endregion

    //region Ads, banners and the main menu

    /** Returns the store's ad groups, leaving out those marked Deleted "True". */
    public static ArrayList<AdGroup> fetchAdsWebService(Context context, String appId, String storeId, SQLDbHelper db) {
        return attempt("fetchAdsWebService", new ArrayList<>(), () -> {
            ArrayList<AdGroup> ads = list(get(query(ADS, "appId", appId, "storeId", storeId)), AdGroup.class);
            for (Iterator<AdGroup> iterator = ads.iterator(); iterator.hasNext(); ) {
                // Comparing with "True".equals keeps an ad whose Deleted is null, and removing
                // through the iterator is what allows deletion while looping.
                if ("True".equals(iterator.next().Deleted)) {
                    iterator.remove();
                }
            }
            return ads;
        });
    }

    /** Returns the store's coupons, leaving out those marked Deleted "True". */
    public static ArrayList<Coupon> fetchCouponsWebService(Context context, String appId, String storeId) {
        return attempt("fetchCouponsWebService", new ArrayList<>(), () -> {
            ArrayList<Coupon> coupons = list(get(query(COUPONS, "appId", appId, "storeId", storeId)), Coupon.class);
            // The same Deleted filter as the ad loop above, written with removeIf.
            coupons.removeIf(coupon -> "True".equals(coupon.Deleted));
            return coupons;
        });
    }

    public static LocationInfo getItemLocation(Context context, String appId, String upc, String storeId) {
        return attempt("getItemLocation", null, () -> GSON.fromJson(get(query(ITEM_LOCATION, "appId", appId,
                "upc", upc, "storeId", storeId)), LocationInfo.class));
    }

    /** Read with org.json, since EcomValraRaAd.Image is an org.json object. */
    public static ArrayList<EcomValraRaAd> fetchEcomAdsWebService(Context context, String appId, String storeId) {
        return attempt("fetchEcomAdsWebService", new ArrayList<>(), () -> {
            // An empty body makes the JSONArray constructor throw, which gives the empty failure
            // list.
            JSONArray array = new JSONArray(get(query(ECOM_ADS, "appId", appId, "storeId", storeId)));
            ArrayList<EcomValraRaAd> ads = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject ad = array.getJSONObject(i);
                // optString with a null fallback gives null when a member is absent, instead of
                // the empty string; optJSONObject gives null when Image is missing or is not an
                // object.
                ads.add(new EcomValraRaAd(ad.optString("Description", null), ad.optString("ToDate", null),
                        ad.optJSONObject("Image"), ad.optString("ECommXML", null)));
            }
            return ads;
        });
    }

    public static ArrayList<ShopToCookCircular> fetchShopToCookCircular(Context context) {
        // These Shop-to-Cook calls read the app id from resources rather than taking an appId
        // argument.
        return attempt("fetchShopToCookCircular", new ArrayList<>(), () -> list(
                get(query(STC_CIRCULARS, "appId", context.getString(R.string.app_id))), ShopToCookCircular.class));
    }

    public static ArrayList<ShopToCookStore> fetchShopToCookStores(Context context) {
        return attempt("fetchShopToCookStores", new ArrayList<>(), () -> list(
                get(query(STC_STORES, "appId", context.getString(R.string.app_id))), ShopToCookStore.class));
    }

    public static ArrayList<Banner> callBannerWebService(Context context, String appId, SQLDbHelper db) {
        return attempt("callBannerWebService", new ArrayList<>(), () -> list(
                get(query(BANNERS, "appId", appId)), Banner.class));
    }

    /**
     * Reads the JSON array at R.string.custom_banner_url, as LoyaltyRepository's AFS banner load
     * does: the cover image stands in for a blank mobile image or when grid_banner is "1".
     */
    public static ArrayList<Banner> fetchAFSBanners(Context context) {
        return attempt("fetchAFSBanners", new ArrayList<>(), () -> {
            // HttpUrl.get throws on a malformed resource URL, which attempt turns into an empty
            // list.
            HttpUrl feed = HttpUrl.get(context.getString(R.string.custom_banner_url));
            String base = feed.newBuilder().encodedPath("/").query(null).fragment(null).build().toString();
            String relative = feed.encodedPath() + (feed.encodedQuery() == null ? "" : "?" + feed.encodedQuery());
            // A separate service is built on this base, so this request leaves the default host
            // that the other calls use.
            Http http = ServiceGenerator.INSTANCE.createServiceFromURL(base, Http.class);
            Application app = (Application) context.getApplicationContext();
            boolean grid = context.getString(R.string.grid_banner).equals("1");
            ArrayList<Banner> banners = new ArrayList<>();
            List<MROBanner> feedBanners = list(send(http, "GET", relative, null, null), MROBanner.class);
            for (int i = 0; i < feedBanners.size(); i++) {
                MROBanner banner = feedBanners.get(i);
                // With grid on, every banner takes the cover-image branch; otherwise only those
                // with a blank mobile image do. For example, a banner with mobile image "" and
                // cover "c.png" is built from the cover, but one with both blank is dropped.
                if (isBlank(banner.getMobileImage()) || grid) {
                    if (!isBlank(banner.getCoverImage())) {
                        // The feed position i goes to both converters as text, so dropped entries
                        // leave gaps: positions 0, 2 and 3 when entry 1 is skipped.
                        banners.add(banner.toBannerFromARO(app, String.valueOf(i)));
                    }
                } else {
                    banners.add(banner.toBanner(app, String.valueOf(i)));
                }
            }
            return banners;
        });
    }

    /** Returns the current app version code, or 0, which asks for no update. */
    public static int checkVersionWebService(String appId) {
        // Version must be integer text; a missing or non-numeric value throws and gives 0.
        return attempt("checkVersionWebService", 0, () -> Integer.valueOf(field(
                get(query(VERSION, "appId", appId)), "Version")));
    }

    public static SplashImage getSplashImagesWS(String appId) {
        return attempt("getSplashImagesWS", null, () -> GSON.fromJson(
                get(query(SPLASH_IMAGE, "appId", appId)), SplashImage.class));
    }

    public static void logActivity(Context context, String appId, String deviceID, String frqShopperNum, String operation) {
        // Platform is always "Android", and null arguments are left out of the body. Failures are
        // only logged, so callers get no signal.
        attempt("logActivity", null, () -> send("POST", query(ACTIVITY_LOG, "appId", appId), null,
                body("DeviceID", deviceID, "FrqShopperNo", frqShopperNum, "Operation", operation, "Platform", "Android")));
    }

    /** Replaces the stored shopping-list categories with the service's. */
    public static void fetchCategoryWebService(String appId, SQLDbHelper db) {
        // Categories are deleted only after the response parses, so a failed fetch keeps the old
        // ones. The list returned to attempt is discarded.
        attempt("fetchCategoryWebService", null, () -> {
            List<Category> categories = list(get(query(CATEGORIES, "appId", appId)), Category.class);
            db.deleteAllCategories();
            for (Category category : categories) {
                db.addCategory(category);
            }
            return categories;
        });
    }

    //endregion

    //region Recipes

    /** Each filter value is sent as "filter=<RecipeCategoryID>:<value>". */
    public static ArrayList<Recipe> fetchRecipesWebService(String page, String search, Map<String, List<String>> filters, String appId) {
        // The pairs are collected into one array so that query() can drop a null page or search.
        List<String> pairs = new ArrayList<>();
        Collections.addAll(pairs, "appId", appId, "page", page, "search", search);
        if (filters != null) {
            for (Map.Entry<String, List<String>> filter : filters.entrySet()) {
                for (String value : filter.getValue()) {
                    // A key with several values sends several filter parameters. For example,
                    // {"7": ["Vegan", "Quick"]} adds filter=7%3AVegan&filter=7%3AQuick, since ':'
                    // is encoded.
                    Collections.addAll(pairs, "filter", filter.getKey() + ":" + value);
                }
            }
        }
        return attempt("fetchRecipesWebService", new ArrayList<>(), () -> list(
                get(query(RECIPES, pairs.toArray(new String[0]))), Recipe.class));
    }

    /** Returns the recipe and stores its ingredients and instructions, which callers read back. */
    public static Recipe fetchOneRecipe(String appId, String recipeId, SQLDbHelper db) {
        return attempt("fetchOneRecipe", null, () -> {
            Recipe recipe = GSON.fromJson(get(query(path(RECIPE, recipeId), "appId", appId)), Recipe.class);
            // A null recipe (empty body) stores nothing. For a present one, an omitted ingredient
            // or instruction list is passed to the database as an empty list rather than null.
            if (recipe != null) {
                db.setIngredientsForRecipeID(recipe.RecipeID, recipe.Ingredients != null
                        ? recipe.Ingredients : Collections.emptyList());
                db.setInstructionsForRecipeID(recipe.RecipeID, recipe.Instructions != null
                        ? recipe.Instructions : Collections.emptyList());
            }
            return recipe;
        });
    }

    public static ArrayList<RecipeCategory> fetchRecipeCategories(String appId) {
        return attempt("fetchRecipeCategories", new ArrayList<>(), () -> list(
                get(query(RECIPE_CATEGORIES, "appId", appId)), RecipeCategory.class));
    }

    public static ArrayList<FeaturedRecipe> fetchFeaturedRecipes(String appId) {
        return attempt("fetchFeaturedRecipes", new ArrayList<>(), () -> list(
                get(query(FEATURED_RECIPES, "appId", appId)), FeaturedRecipe.class));
    }

    /** Returns the Shop-to-Cook recipes from start to end of the category (all when null). */
    public static ArrayList<Recipe> fetchRecipesWebServiceSTC(String start, String end, String search, String categoryId, Context context) {
        // Null start, end, search or categoryId values are left out of the query, so passing all
        // of them null requests the whole set.
        return attempt("fetchRecipesWebServiceSTC", new ArrayList<>(), () -> list(get(query(STC_RECIPES,
                "appId", context.getString(R.string.app_id), "start", start, "end", end, "search", search,
                "categoryId", categoryId)), Recipe.class));
    }

    public static RecipeSTC fetchOneRecipeSTC(Context context, String recipeId) {
        return attempt("fetchOneRecipeSTC", null, () -> GSON.fromJson(get(query(path(STC_RECIPE, recipeId),
                "appId", context.getString(R.string.app_id))), RecipeSTC.class));
    }

    public static RecipeSTC getFeaturedRecipeSTC(Context context) {
        return attempt("getFeaturedRecipeSTC", null, () -> GSON.fromJson(get(query(STC_FEATURED_RECIPE,
                "appId", context.getString(R.string.app_id))), RecipeSTC.class));
    }

    public static ArrayList<RecipeCategorySTC> fetchRecipeCategoriesSTC(Context context) {
        // Returns the category tree; children stay nested as RecipeCategorySTC lists.
        return attempt("fetchRecipeCategoriesSTC", new ArrayList<>(), () -> list(get(query(STC_RECIPE_CATEGORIES,
                "appId", context.getString(R.string.app_id))), RecipeCategorySTC.class));
    }

    //endregion

    //region Loyalty API (Bearer token)

    public static boolean valraraAPIVerifySecurityQuestion(Context context, String token, String email, String question, String answer) {
        // Lower-case member names here, unlike the capitalised legacy bodies. The service must
        // answer a JSON boolean; an empty body or anything else gives false.
        return attempt("valraraAPIVerifySecurityQuestion", false, () -> GSON.fromJson(send("POST",
                path(LOYALTY_VERIFY_SECURITY_ANSWER, apiAppId(context)), token,
                body("email", email, "securityQuestion", question, "securityAnswer", answer)), Boolean.class));
    }

    /** Returns true when the answer was saved; the phone is not part of the loyalty API's body. */
    public static boolean valraraAPIUpdateSecurityQuestion(Context context, String token, String frqShopperNum, String phone, String question, String answer) {
        return attempt("valraraAPIUpdateSecurityQuestion", false, () -> {
            // The response is ignored; send throws on any non-2xx status, so reaching return true
            // means the PUT was accepted.
            send("PUT", path(LOYALTY_SECURITY_ANSWER, apiAppId(context), frqShopperNum), token,
                    new SecurityQuestionBody(question, answer));
            return true;
        });
    }

    /** Maps each reward program's name to its RewardSubscriptionID; null on failure. */
    public static HashMap<String, String> valraraAPIFetchRewardPrograms(Context context, String token) {
        return attempt("valraraAPIFetchRewardPrograms", null, () -> {
            HashMap<String, String> programs = new HashMap<>();
            for (RewardSubscription program : list(get(path(LOYALTY_REWARD_PROGRAMS, apiAppId(context)), token), RewardSubscription.class)) {
                // A repeated program name keeps the last id seen, since put overwrites.
                programs.put(program.getName(), program.getId());
            }
            return programs;
        });
    }

    public static ArrayList<EmailProgram> valraraAPIFetchEmailPrograms(Context context, String token) {
        return attempt("valraraAPIFetchEmailPrograms", new ArrayList<>(), () -> list(
                get(path(LOYALTY_EMAIL_PROGRAMS, apiAppId(context)), token), EmailProgram.class));
    }

    public static void valraraAPIEmailUpdate(Context context, String token, String frqShopperNum, List<EmailProgram> programs) {
        // The list, with each program's state as the caller set it, is the PUT body. Failures are
        // only logged.
        attempt("valraraAPIEmailUpdate", null, () -> send("PUT",
                path(LOYALTY_CUSTOMER_EMAIL_PROGRAMS, apiAppId(context), frqShopperNum), token, programs));
    }

    public static ArrayList<ValraRaAPIShoppingList> valraraAPIGetShoppingList(Context context, String token, String frqShopperNum) {
        return attempt("valraraAPIGetShoppingList", new ArrayList<>(), () -> list(
                get(path(LOYALTY_SHOPPING_LISTS, apiAppId(context), frqShopperNum), token), ValraRaAPIShoppingList.class));
    }

    /** Returns the new list, or null when it was not created. */
    public static ValraRaAPIShoppingList valraraAPICreateShoppingList(Context context, String frqShopperNum, String token, String name) {
        return attempt("valraraAPICreateShoppingList", null, () -> GSON.fromJson(send("POST",
                path(LOYALTY_SHOPPING_LISTS, apiAppId(context), frqShopperNum), token, body("Description", name)),
                ValraRaAPIShoppingList.class));
    }

    /** Returns the lists that remain, or null on failure. */
    public static ArrayList<ValraRaAPIShoppingList> valraraAPIDeleteShoppingList(Context context, String frqShopperNum, String token, String listId) {
        // With a null body, send still attaches an empty JSON-typed body to the DELETE; the
        // response is parsed as the remaining lists.
        return attempt("valraraAPIDeleteShoppingList", null, () -> list(send("DELETE",
                path(LOYALTY_SHOPPING_LIST, apiAppId(context), frqShopperNum, listId), token, null),
                ValraRaAPIShoppingList.class));
    }

    /** Adds the item, or sets its quantity; returns the list's items with that item last. */
    public static ArrayList<ValraRaAPIShoppingListDetails> valraraAPIAddItemToList(Context context, String frqShopperNum, String token, String listId, String description, String quantity) {
        // An empty response also gives an empty list, the same value as failure.
        return attempt("valraraAPIAddItemToList", new ArrayList<>(), () -> list(send("POST",
                path(LOYALTY_SHOPPING_LIST_ITEMS, apiAppId(context), frqShopperNum, listId), token,
                body("ItemDescription", description, "Quantity", quantity)), ValraRaAPIShoppingListDetails.class));
    }

    /** Deletes the items; returns type (1 all, 2 checked) when done, 0 on failure. */
    public static Integer valraraAPIDeleteItemFromList(Context context, String frqShopperNum, String token, ArrayList<String> itemIds, int type) {
        return attempt("valraraAPIDeleteItemFromList", 0, () -> {
            // The id list is serialized as a JSON array in the DELETE body. Returning type tells
            // callers which kind of delete finished, while 0 stays the failure value.
            send("DELETE", path(LOYALTY_SHOPPING_LIST_ITEM_DELETE, apiAppId(context), frqShopperNum), token, itemIds);
            return type;
        });
    }

    //endregion

    //region Accelitec rewards

    /** Keeps the token and its expiry (epoch milliseconds) in ConnectPreferences. */
    public static void accelitecRequestToken(Context context) throws IOException {
        // Not wrapped in attempt: an HTTP error or a missing access_token or expires_in member
        // throws, and nothing is stored.
        JsonObject token = JsonParser.parseString(get(query(ACCELITEC_TOKEN, "appId",
                context.getString(R.string.app_id)))).getAsJsonObject();
        // expires_in is in seconds and is turned into an absolute time in milliseconds. For
        // example, 3600 at now = 1,000,000 ms stores 1,000,000 + 3,600,000 = 4,600,000.
        context.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit()
                .putString(ACCELITEC_TOKEN_PREF, token.get("access_token").getAsString())
                .putLong(context.getString(R.string.accelitec_expiration),
                        System.currentTimeMillis() + token.get("expires_in").getAsLong() * 1000)
                .apply();
    }

    /** On failure the wallet is empty, which AFSRewards shows as a missing reward account. */
    public static AccelitecWallet accelitecWalletOpen(Context context, String accelitecID) {
        // When no token is stored, accelitecToken gives null and the request goes out without an
        // Authorization header.
        AccelitecWallet wallet = attempt("accelitecWalletOpen", null, () -> GSON.fromJson(
                get(path(ACCELITEC_WALLET, accelitecID), accelitecToken(context)), AccelitecWallet.class));
        // Parsing "{}" gives a wallet whose fields keep their defaults, instead of a null wallet.
        return wallet != null ? wallet : GSON.fromJson("{}", AccelitecWallet.class);
    }

    public static ArrayList<AccelitecReceipt> accelitecOrderTransactionSummary(Context context, String accelitecID) {
        return attempt("accelitecOrderTransactionSummary", new ArrayList<>(), () -> list(
                get(path(ACCELITEC_TRANSACTIONS, accelitecID), accelitecToken(context)), AccelitecReceipt.class));
    }

    /** The store's promotions, each marked as an instant offer (AFSRewardDetail shows its savings). */
    public static ArrayList<AccelitecPromotions> accelitecInstantPromotions(Context context, String storeId) {
        ArrayList<AccelitecPromotions> promotions = attempt("accelitecInstantPromotions", new ArrayList<>(), () -> list(
                get(path(ACCELITEC_INSTANT_PROMOTIONS, storeId), accelitecToken(context)), AccelitecPromotions.class));
        // Marks every returned promotion; the empty failure list leaves nothing to mark.
        for (AccelitecPromotions promotion : promotions) {
            promotion.setInstantOffer(true);
        }
        return promotions;
    }

    public static ArrayList<AccelitecPromotions> accelitecPromotionAvailable(Context context, String accelitecID, String storeId) {
        return accelitecPromotions(context, accelitecID, "available", storeId);
    }

    public static ArrayList<AccelitecPromotions> accelitecPromotionLevels(Context context, String accelitecID, String storeId) {
        return accelitecPromotions(context, accelitecID, "levels", storeId);
    }

    public static ArrayList<AccelitecPromotions> accelitecPromotionRedeemed(Context context, String accelitecID) {
        return accelitecPromotions(context, accelitecID, "redeemed", null);
    }

    public static ArrayList<AccelitecPromotions> accelitecPromotionTargeted(Context context, String accelitecID) {
        return accelitecPromotions(context, accelitecID, "targeted", null);
    }

    private static ArrayList<AccelitecPromotions> accelitecPromotions(Context context, String accelitecID, String kind, String storeId) {
        // The redeemed and targeted wrappers pass a null storeId, which leaves the query empty;
        // the kind is an encoded path segment.
        return attempt("accelitecPromotions " + kind, new ArrayList<>(), () -> list(get(query(
                path(ACCELITEC_PROMOTIONS, accelitecID, kind), "storeId", storeId), accelitecToken(context)),
                AccelitecPromotions.class));
    }

    private static String accelitecToken(Context context) {
        // Read fresh on each call, so a token saved by accelitecRequestToken is used by the next
        // request; the stored expiry is not checked here.
        return context.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
                .getString(ACCELITEC_TOKEN_PREF, null);
    }

    //endregion

    //region Requests

    /** The loyalty API's appID: api_app_id_override unless it is "0", else app_id. */
    private static String apiAppId(Context context) {
        String override = context.getString(R.string.api_app_id_override);
        // The override is compared as text, so only exactly "0" falls back to app_id.
        return override.equals("0") ? context.getString(R.string.app_id) : override;
    }

    private static String get(String url) throws IOException {
        return send("GET", url, null, null);
    }

    private static String get(String url, String token) throws IOException {
        return send("GET", url, token, null);
    }

    private static String send(String method, String url, String token, Object body) throws IOException {
        // Asks ServiceGenerator for an Http service at its default base URL on every call.
        return send(ServiceGenerator.INSTANCE.createService(Http.class), method, url, token, body);
    }

    /**
     * Sends body as JSON, with "Authorization: Bearer token" when token is not null, and returns
     * the response body; a status outside 2xx throws.
     */
    private static String send(Http http, String method, String url, String token, Object body) throws IOException {
        // No Authorization header is sent for a null token; that is how legacy calls go out, and
        // reward calls too when no token is stored.
        Map<String, String> headers = token == null ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("Authorization", "Bearer " + token);
        // A body is built even for GET, but only post, put and delete pass it on. A null body
        // becomes an empty string, not the text "null".
        RequestBody requestBody = RequestBody.create(body == null ? "" : GSON.toJson(body), JSON);
        Call<ResponseBody> call;
        switch (method) {
            case "POST":
                call = http.post(url, headers, requestBody);
                break;
            case "PUT":
                call = http.put(url, headers, requestBody);
                break;
            case "DELETE":
                call = http.delete(url, headers, requestBody);
                break;
            // Any other method name falls back to GET.
            default:
                call = http.get(url, headers);
        }
        // execute blocks the calling thread until the response arrives, which is why callers must
        // stay off the main thread.
        Response<ResponseBody> response = call.execute();
        if (!response.isSuccessful()) {
            throw new IOException(method + " " + call.request().url() + ": HTTP " + response.code());
        }
        // try-with-resources closes the body, and with it the connection, even when reading fails;
        // a missing body gives "".
        try (ResponseBody responseBody = response.body()) {
            return responseBody == null ? "" : responseBody.string();
        }
    }

    /** Runs request; its failure, or a null result, gives failure. */
    private static <T> T attempt(String name, T failure, Request<T> request) {
        try {
            T result = request.run();
            // A null result is treated like a failure, so callers see the same value for no data
            // and for an error.
            return result != null ? result : failure;
        } catch (Exception e) {
            // The exception is only logged at warning level and never reaches the caller.
            Log.w(TAG, name + " failed", e);
            return failure;
        }
    }

    /** Fills the template's "%s" with the encoded segments. */
    private static String path(String template, String... segments) {
        // Each segment is encoded first, so a "/" inside a value stays within one segment as %2F.
        // String.format then fills the placeholders in order, and too few segments throw
        // MissingFormatArgumentException.
        Object[] encoded = new Object[segments.length];
        for (int i = 0; i < segments.length; i++) {
            encoded[i] = encode(segments[i]);
        }
        return String.format(template, encoded);
    }

    /** Appends the name/value pairs whose value is not null as the query. */
    private static String query(String path, String... pairs) {
        StringBuilder url = new StringBuilder(path);
        char separator = '?';
        // Steps two at a time, so a trailing name with no value is ignored. For example, ("/x",
        // "a", "1", "b", null, "c", "d e") gives "/x?a=1&c=d%20e".
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                // separator is '?' only for the first pair actually appended, so leading null
                // pairs leave no stray '&'.
                url.append(separator).append(encode(pairs[i])).append('=').append(encode(pairs[i + 1]));
                separator = '&';
            }
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder uses form encoding, where a space becomes "+", so "+" is replaced by
            // "%20" for paths and queries. A literal "+" in the input was already encoded as
            // "%2B", so the replacement touches only spaces.
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object of the name/value pairs whose value is not null. */
    private static JsonObject body(String... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                // Values are added as JSON strings, so numbers such as a quantity are sent as
                // text.
                body.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return body;
    }

    /** The named member of a JSON object as a string, or null. */
    private static String field(String json, String name) {
        JsonElement root = JsonParser.parseString(json);
        // A non-object root (array, primitive or JSON null) gives null instead of throwing; an
        // empty body parses to JSON null.
        JsonElement value = root.isJsonObject() ? root.getAsJsonObject().get(name) : null;
        // getAsString also turns numbers and booleans into text, so 1234 becomes "1234"; an object
        // value throws, which attempt turns into failure.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A JSON array as a list; an empty body gives an empty list. */
    private static <T> ArrayList<T> list(String json, Class<T> type) {
        // TypeToken.getParameterized builds the ArrayList<type> type at run time, since a generic
        // class can't be written as a class literal.
        ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        // Gson returns null for an empty body, which is replaced by a fresh empty list.
        return list != null ? list : new ArrayList<>();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    //endregion
}
