/*
 * Declares the loyalty API's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method maps its arguments onto path segments, query strings, headers and a
 * JSON body. Most calls are suspend functions that return the parsed body and throw HttpException
 * on a non-2xx status. register and registerFromSkeleton instead return a Call, and
 * claimTransaction, log and updateSecurityQuestion return a Response, so their status can be read
 * without an exception. Almost every call puts an app ID in the path and sends an Authorization
 * header; getToken sends clientid, appid, timestamp and signature headers instead.
 */
package valrara.cms.base.networks.DAOs

import valrara.cms.base.models.ActivateCouponBody
import valrara.cms.base.models.ActivateCouponResponse
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.models.Charity
import valrara.cms.base.models.CreditDetail
import valrara.cms.base.models.CustomerSavings
import valrara.cms.base.models.DeleteCustomerBody
import valrara.cms.base.models.DeleteCustomerResponse
import valrara.cms.base.models.EmailProgram
import valrara.cms.base.models.LoginBody
import valrara.cms.base.models.PointHistory
import valrara.cms.base.models.QuotientCoupon
import valrara.cms.base.models.QuotientCouponResponse
import valrara.cms.base.models.ReceiptPDF
import valrara.cms.base.models.ReceiptsResponse
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.RegistrationResponse
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubResponse
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.SecurityQuestion
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.models.TokenResponse
import valrara.cms.base.models.UpdatePasswordBody

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.ResponseBody
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Header values such as bearerToken are sent verbatim, so any
 * scheme prefix must already be in the string.
 */
interface LoyaltyWebService {

    // --------------------
    // Token
    // --------------------
    @GET("/api/loyalty/token")
    suspend fun getToken(
        @Header("clientid") clientID: String,
        @Header("appid") appID: String,
        @Header("timestamp") timestamp: String,
        @Header("signature") signature: String,
    ): TokenResponse

    // --------------------
    // Login and Registration
    // --------------------
    @POST("/api/loyalty/{appID}/customer/login")
    suspend fun login(
        @Path("appID") appID: String,
        @Body body: LoginBody,
        @Header("Authorization") bearerToken: String
    ): ValraRaAPIAccountDetails

    /**
     * This call does not suspend: nothing is sent until the caller runs execute() or enqueue(),
     * and a Call runs only once, so a retry needs clone().
     */
    @POST("/api/loyalty/{appID}/customer/register")
    fun register(
        @Path("appID") appID: String,
        @Body body: RegistrationBody,
        @Header("Authorization") bearerToken: String
    ): Call<RegistrationResponse>

    /**
     * Uses the same PUT path as updateCustomer, with the card number placed in the path. Like
     * register, it returns a Call, so the caller decides when and on which thread it runs.
     */
    @PUT("/api/loyalty/{appID}/customer/{frqShopperNo}")
    fun registerFromSkeleton(
        @Path("appID") appID: String,
        @Path("frqShopperNo") cardNo: String,
        @Body body: RegistrationBody,
        @Header("Authorization") bearerToken: String
    ): Call<RegistrationResponse>

    /**
     * Shares its path with lookupAccountWithPhone; only the query key differs. For example, cardNo
     * "123" gives .../customer?frqshopperno=123, with the value URL-encoded by Retrofit.
     */
    @GET("/api/loyalty/{appID}/customer")
    suspend fun lookupAccountWithFrqShopperNo(
        @Path("appID") appID: String,
        @Query("frqshopperno") cardNo: String,
        @Header("Authorization") bearerToken: String
    ): ValraRaAPIAccountDetails

    /**
     * This phone variant of the lookup suspends, so a non-2xx reply reaches the caller as an
     * HttpException rather than as a null result.
     */
    @GET("/api/loyalty/{appID}/customer")
    suspend fun lookupAccountWithPhone(
        @Path("appID") appID: String,
        @Query("phone") phone: String,
        @Header("Authorization") bearerToken: String
    ): ValraRaAPIAccountDetails

    // DELETE with a request body needs @HTTP
    @HTTP(method = "DELETE", path = "/api/loyalty/{appID}/customer/{frqShopperNo}", hasBody = true)
    suspend fun deleteCustomer(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Body body: DeleteCustomerBody,
        @Header("Authorization") bearerToken: String
    ): DeleteCustomerResponse

    // --------------------
    // Terms and Conditions
    // --------------------
    @GET("/api/loyalty/{appID}/customer/agreements")
    suspend fun getTerms(
        @Path("appID") appID: String,
        @Query("action") action: String = "GET",
        @Query("customerNum") customerNum: String? = null,
        @Header("Authorization") bearerToken: String
    ): TermsResponse

    /**
     * version is an Int written into the path with toString, so version 3 and customerNum "A1"
     * give .../termsandconditions/3/A1. The getTerms call above is different: its action defaults
     * to "GET", and a null customerNum is left out of the query. Because bearerToken comes after
     * those defaults there, callers must pass it by name.
     */
    @POST("/api/loyalty/{appID}/customermanagement/termsandconditions/{version}/{customerNum}")
    suspend fun acceptTerms(
        @Path("appID") appID: String,
        @Path("version") version: Int,
        @Path("customerNum") customerNum: String,
        @Header("Authorization") bearerToken: String
    ): Boolean

    // --------------------
    // Update
    // --------------------
    @PUT("/api/loyalty/{appID}/customer/{frqshopperno}")
    suspend fun updateCustomer(
        @Path("appID") appID: String,
        @Path("frqshopperno") cardNo: String,
        @Body body: RegistrationBody,
        @Header("Authorization") bearerToken: String
    ): RegistrationResponse

    // --------------------
    // CMS Rewards Information
    // --------------------

    @GET("/api/services/Feeds/StoreAdWeekFeeds/GetAll")
    suspend fun westernBeefAds(
        @Query("MaxResultCount") maxResultCount: String = "999",
        @Query("StoreFilter") storeFilter: String
    ): JsonObject

    // --------------------
    // ValraRa
    // --------------------
    @GET("/api/loyalty/{appID}/customer/{customerNum}/overview")
    suspend fun getRewardsOverview(
        @Path("appID") appID: String,
        @Path("customerNum") customerNum: String,
        @Header("Authorization") bearerToken: String
    ): ValraRaLoyaltyOverviewResponse

    // --------------------
    // ValraRa
    // --------------------
    @POST("/api/loyalty/{appID}/customer/{frqShopperNo}/overview")
    suspend fun getCustomerOverview(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): ValraRaLoyaltyOverviewResponse

    /**
     * This path uses the plural "customers" segment, while overview and subscription paths use
     * "customer". Each string must be kept exactly as written.
     */
    @GET("/api/loyalty/{appID}/customers/{frqShopperNo}/points/history")
    suspend fun getPointsHistory(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): List<PointHistory>

    /**
     * Reads the full receipt list for one card number into a single ReceiptsResponse wrapper
     * rather than a bare list.
     */
    @GET("/api/loyalty/{appID}/customers/{frqShopperNo}/receipts/full")
    suspend fun getReceipts(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): ReceiptsResponse

    /**
     * Shares its path with updateRewardSubscription; the HTTP verb alone selects reading (GET)
     * versus writing (PUT).
     */
    @GET("/api/loyalty/{appID}/customer/{frqShopperNo}/rewardsubscriptions")
    suspend fun getRewardSubscriptionList(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): List<RewardSubscription>

    /**
     * Sends RewardSubBody as JSON and returns the server's RewardSubResponse.
     */
    @PUT("/api/loyalty/{appID}/customer/{frqShopperNo}/rewardsubscriptions")
    suspend fun updateRewardSubscription(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Body body: RewardSubBody,
        @Header("Authorization") bearerToken: String
    ): RewardSubResponse

    /**
     * Lists charities for the whole app, with no customer in the path. getCustomerCharity below
     * returns only the customer's entries.
     */
    @GET("/api/loyalty/{appID}/charities")
    suspend fun getCharities(
        @Path("appID") appID: String,
        @Header("Authorization") bearerToken: String
    ): List<Charity>

    /**
     * Returns a list even for one customer, so callers must handle an empty list or several
     * entries.
     */
    @GET("/api/loyalty/{appID}/customers/{frqShopperNo}/charities")
    suspend fun getCustomerCharity(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): List<Charity>

    // Retrofit refuses a body on GET; the choice is stored on the customer it belongs to.
    @PUT("/api/loyalty/{appID}/customers/{frqShopperNo}/charities/{charityID}")
    suspend fun updateCharity(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Path("charityID") charityID: String,
        @Body body: Charity,
        @Header("Authorization") bearerToken: String
    ): Boolean

    /**
     * Returns a single CreditDetail object for the card number rather than a list.
     */
    @GET("/api/loyalty/{appID}/customers/{frqShopperNo}/credits")
    suspend fun getCustomerCreditDetail(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String
    ): CreditDetail

    // --------------------
    // Quotient
    // --------------------
    @GET("/api/loyalty/{appID}/quotient/offers")
    suspend fun getCoupons(
        @Path("appID") appID: String,
        @Header("Authorization") bearerToken: String,
        @Header("ClientID") clientID: String
    ): List<QuotientCoupon>

    /**
     * This overload of getCoupons is told apart only by its number of arguments. Three strings
     * reach the app-wide offers, and four reach the per-customer offers, with frqShopperNo second.
     * Since all the arguments are String, swapping them still compiles.
     */
    @GET("/api/loyalty/{appID}/quotient/{frqShopperNo}/offers")
    suspend fun getCoupons(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Header("Authorization") bearerToken: String,
        @Header("ClientID") clientID: String
    ): QuotientCouponResponse

    /**
     * Needs the same ClientID header as both getCoupons calls. HTTP header names are
     * case-insensitive, so "ClientID" here and "clientid" in getToken name the same header.
     */
    @POST("/api/loyalty/{appID}/quotient/{frqShopperNo}/offers/activate")
    suspend fun activateCoupons(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Body body: ActivateCouponBody,
        @Header("Authorization") bearerToken: String,
        @Header("ClientID") clientID: String
    ): ActivateCouponResponse

    // --------------------
    // Customer Management
    // --------------------
    @GET("/api/loyalty/{appID}/customer/{customerNum}/savings")
    suspend fun getCustomerSavings(
        @Path("appID") appID: String,
        @Path("customerNum") customerNum: String,
        @Header("Authorization") bearerToken: String
    ): List<CustomerSavings>

    /**
     * Fetches the app's list of email programs; updateEmailPrograms sends such a list back for one
     * card number.
     */
    @GET("/api/loyalty/{appID}/emailsubscriptions")
    suspend fun getEmailPrograms(
        @Path("appID") appID: String,
        @Header("Authorization") bearerToken: String
    ): List<EmailProgram>

    @PUT("/api/loyalty/{appID}/customer/{frqShopperNo}/emailsubscriptions")
    suspend fun updateEmailPrograms(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Body body: List<@JvmSuppressWildcards EmailProgram>,
        @Header("Authorization") bearerToken: String
    ): JsonArray

    /**
     * The path has no card number, so whatever selects the customer must come from
     * UpdatePasswordBody or the token.
     */
    @PUT("/api/loyalty/{appID}/customer/changepassword")
    suspend fun changePassword(
        @Path("appID") appID: String,
        @Body body: UpdatePasswordBody,
        @Header("Authorization") bearerToken: String
    ): Boolean

    /**
     * Identifies the transaction by three query values. Because it returns Response<ResponseBody>,
     * a non-2xx status does not throw: the caller checks isSuccessful or code and should close the
     * raw body after reading it.
     */
    @POST("/api/loyalty/{appID}/customers/{frqShopperNo}/receipts/claimtransaction")
    suspend fun claimTransaction(
        @Path("appID") appID: String,
        @Path("frqShopperNo") frqShopperNo: String,
        @Query("transNum") transNum: String,
        @Query("register") register: String,
        @Query("store") store: String,
        @Header("Authorization") bearerToken: String
    ): Response<ResponseBody>

    /**
     * The customerNum path segment is filled from the parameter named frqShopperNo, and the
     * platform segment is fixed to Android. For example, operation "login" gives
     * .../loyaltylogging/{card}/Android/login.
     */
    @POST("/api/loyalty/{appID}/loyaltylogging/{customerNum}/Android/{operation}")
    suspend fun log(
        @Path("appID") appID: String,
        @Path("customerNum") frqShopperNo: String,
        @Path("operation") operations: String,
        @Header("Authorization") bearerToken: String
    ): Response<JSONObject>

    /**
     * Despite its name, this is a GET that locates the receipt by transaction number, store, date
     * and register in the query string, returning a ReceiptPDF.
     */
    @GET("/api/loyalty/{appID}/customers/receipts")
    suspend fun generateReceiptPDF(
        @Path("appID") appID: String,
        @Query("transactionNum") trans: String,
        @Query("store") store: String,
        @Query("transactionDate") date: String,
        @Query("register") register: String,
        @Header("Authorization") bearerToken: String
    ): ReceiptPDF

    /**
     * Lists the app's security questions; updateSecurityQuestion sends an answer for one card
     * number.
     */
    @GET("/api/loyalty/{appID}/securityquestions")
    suspend fun getSecurityQuestions(
        @Path("appID") appID: String,
        @Header("Authorization") bearerToken: String
    ): List<SecurityQuestion>

    /**
     * Returns a Response, so a failed update is seen through its status code rather than as an
     * exception.
     */
    @PUT("/api/loyalty/{appID}/customer/{frqshopperno}/securityquestions/answer")
    suspend fun updateSecurityQuestion(
        @Path("appID") appID: String,
        @Path("frqshopperno") cardNo: String,
        @Body body: SecurityQuestionBody,
        @Header("Authorization") bearerToken: String
    ): Response<JSONObject>
}
