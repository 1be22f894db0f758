/*
 * Gathers the app's loyalty account calls into one singleton: login, registration, customer lookup
 * and updates, terms, passwords and security questions, shopping lists, recipes, reward programs,
 * charities, coupons, email programs, OAuth and receipts. invoke must run first with the
 * Application, because it fills the lateinit app, web service and preferences fields. Most
 * features come as a pair. One is a suspend function that runs a top-level helper on the IO
 * dispatcher and wraps the body or the exception message in a ResponseWrapper. The other takes a
 * GenericCallback or GenericListCallback and either blocks its thread with runBlocking or launches
 * a fresh IO coroutine and returns the Job.
 */
package valrara.cms.base.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable

import valrara.cms.base.R
import valrara.cms.base.models.ActivateCouponResponse
import valrara.cms.base.models.Charity
import valrara.cms.base.models.CreditDetail
import valrara.cms.base.models.Customer
import valrara.cms.base.models.CustomerSavings
import valrara.cms.base.models.DeleteCustomerResponse
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.models.EmailProgram
import valrara.cms.base.models.FeaturedRecipe
import valrara.cms.base.models.ListObject
import valrara.cms.base.models.Operations
import valrara.cms.base.models.PointHistory
import valrara.cms.base.models.QuotientCouponResponse
import valrara.cms.base.models.ReceiptHeader
import valrara.cms.base.models.ReceiptsResponse
import valrara.cms.base.models.RecipeCategory
import valrara.cms.base.models.RecipeCategorySTC
import valrara.cms.base.models.RecipeSTC
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubResponse
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.TermsResponse
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.models.UserDetail
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.models.ValraRaAPIShoppingListDetails
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.networks.DAOs.LoyaltyWebService
import valrara.cms.base.networks.ServiceGenerator
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.ApiHelper
// The top-level bodies share their names with members of this object, so they are imported
// under other names; an unqualified call inside the object would reach the member itself.
import valrara.cms.base.repositories.loadEmailPrograms as loadEmailProgramsBody
import valrara.cms.base.repositories.log as logBody
import valrara.cms.base.repositories.login as loginBody
import valrara.cms.base.repositories.loginWS as loginWSBody

import com.google.gson.JsonArray
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * As a Kotlin object there is one instance per process, so a second invoke overwrites the fields
 * for every caller at once.
 */
object LoyaltyRepository {
    /**
     * Set only by invoke; reading it before then throws UninitializedPropertyAccessException.
     * register and registerFromSkeleton read their app ids from its string resources.
     */
    lateinit var app: Application
    /**
     * Built by ServiceGenerator from the LoyaltyWebService interface; register and
     * registerFromSkeleton call it directly from this object.
     */
    lateinit var webService: LoyaltyWebService
    /**
     * Opened by invoke in private mode under the name ConnectPreferences, so every reader of this
     * field shares that one file.
     */
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Lets callers write LoyaltyRepository(app) to set up the object and get it back in one
     * expression; every call rebuilds the web service and reopens the preferences instead of
     * checking whether they are already set.
     */
    operator fun invoke(app: Application): LoyaltyRepository {
        // The object name qualifies the property here because the parameter of the same name hides
        // it inside this function.
        LoyaltyRepository.app = app

        webService = ServiceGenerator.createService(LoyaltyWebService::class.java)
        sharedPrefs = app.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)

        return this
    }

    /**
     * A failed request gives an empty string, so callers still send the header as "Bearer " with
     * nothing after it.
     */
    suspend fun getToken(): String {
        return tokenApiCall()
    }

    /**
     * Builds a RefreshTokenSafeCallback and calls it at once through its invoke operator, inside
     * ApiHelper.safeCallback with an empty second lambda.
     */
    fun refreshToken() = ApiHelper.safeCallback({ RefreshTokenSafeCallback()() }, {})

    fun log(op: Operations) = ApiHelper.safeCallback({
        logBody(op)
    }, {})

    //region LOGIN
    suspend fun login(email: String, pass: String) = loginBody(email, pass)

    /**
     * Private, so outside callers reach the WS login only through the blocking callback overload
     * below.
     */
    private suspend fun loginWS(email: String, pass: String) = loginWSBody(email, pass)

    // The callback runs on an IO thread
    fun login(email: String, pass: String, callback: GenericCallback) = ApiHelper.safeCallback({
        // The callback goes first here, ahead of email and pass, while the loginWS body below
        // takes it last.
        loginBody(callback, email, pass)
    }, {})

    // Blocks the calling thread until the login call has finished
    fun loginWS(email: String, pass: String, callback: GenericCallback) = ApiHelper.safeRoomCall {
        loginWSBody(email, pass, callback)
    }
    //endregion

    //region REGISTER
    suspend fun register(body: RegistrationBody, callback: GenericCallback) {
        // The override resource wins unless it holds the string "0". For example, an override of
        // "42" sends "42", and an override of "0" sends the default app_id instead.
        val appId = app.getString(R.string.api_app_id_override)
        val id = if (appId == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override)
        // getToken suspends before the request is built, so the token is fetched first. enqueue
        // then hands the request off, and register returns before any response, which reaches the
        // caller only through RegisterCallback wrapping its callback.
        webService.register(
            id,
            body,
            "Bearer ${getToken()}"
        ).enqueue(RegisterCallback(callback))
    }

    /**
     * Uses the same app id rule and token header as register, with the frequent shopper number
     * passed between the id and the body; the outcome goes through RegisterFromSkeletonCallback.
     */
    suspend fun registerFromSkeleton(frqShopper: String, body: RegistrationBody, callback: GenericCallback) {
        val appId = app.getString(R.string.api_app_id_override)
        val id = if (appId == "0") app.getString(R.string.app_id) else app.getString(R.string.api_app_id_override)
        webService.registerFromSkeleton(
            id,
            frqShopper,
            body,
            "Bearer ${getToken()}"
        ).enqueue(RegisterFromSkeletonCallback(callback))
    }
    //endregion

    //region CUSTOMER
    suspend fun getCustomer(): ResponseWrapper<ValraRaAPIAccountDetails> = ApiHelper.safeApiCall {
        // ApiHelper.safeApiCall builds the ResponseWrapper here, in place of the local try and
        // catch that most suspend calls in this object use.
        getCustomerSafely()
    }

    /**
     * Calls the suspend getCustomer inside safeRoomCall and keeps only the wrapper's body, so any
     * error message the wrapper carries is dropped.
     */
    fun getCustomerWS(): ValraRaAPIAccountDetails? = ApiHelper.safeRoomCall {
        getCustomer().body
    }
    //endregion

    //region CUSTOMER, TERMS AND PASSWORDS
    /**
     * Blocks the calling thread until the lookup returns. Any exception is discarded, so the
     * outcome reaches the caller only through the callback.
     */
    fun getCustomer(callback: GenericCallback): Unit = runBlocking {
        try {
            getCustomerRoomSafely(callback)
        } catch (e: Exception) {
        }
    }

    suspend fun lookupCustomer(
        frqShopperNo: String?,
        phone: String?
    ): ResponseWrapper<ValraRaAPIAccountDetails> {
        return try {
            // Null arguments become empty strings before the helper runs, so lookupCustomer(null,
            // "123") sends "" and "123". Any exception from the helper becomes the wrapper's error
            // message with a null body.
            ResponseWrapper(withContext(Dispatchers.IO) { lookupCustomerSafeApiCall(frqShopperNo ?: "", phone ?: "") }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun lookupCustomerCallbackViaFrq(
        frq: String,
        callback: GenericCallback
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Each call makes a new CoroutineScope on the IO dispatcher. The returned Job is the only
        // handle for cancelling the lookup, and nothing ties it to the caller's lifetime.
        lookupCustomerCallbackViaFrqSafeCallback(frq, callback)
    }

    /**
     * A failed lookup gives null.
     */
    fun lookupCustomerViaPhone(
        phone: String
    ): ValraRaAPIAccountDetails? = runBlocking {
        // runBlocking holds the calling thread until the phone lookup helper returns its account
        // details.
        try {
            lookupCustomerViaPhoneSafeRoomCall(phone)
        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun getCustomerOverview(): ResponseWrapper<ValraRaLoyaltyOverviewResponse> {
        return try {
            ResponseWrapper(
                withContext(Dispatchers.IO) { safeCustomerOverview() }, null
            )
        } catch (e: Exception) {
            // Exception.message may itself be null, so a failure can yield a wrapper with neither
            // a body nor an error; the same holds for every catch of this shape below.
            ResponseWrapper(
                null, e.message
            )
        }
    }



    /**
     * This overload is told apart from the public callback overload by its parameter list
     * alone.
     */
    internal suspend fun updateCustomer(body: RegistrationBody): ResponseWrapper<String> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { updateCustomerSafeApiCall(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * runBlocking holds the calling thread, the main thread included, until the update helper and
     * its callback have finished; an exception from the helper propagates to the caller.
     */
    fun updateCustomer(body: RegistrationBody, genericCallback: GenericCallback): Unit =
        runBlocking {
            try {
                updateCustomerSafeRoomCall(body, genericCallback)
            } catch (e: Exception) {
                throw e
            }
        }

    suspend fun getReceipts(): ResponseWrapper<ReceiptsResponse> {
        return try {
            // GetReceiptsSafeApiCall is built and then invoked through its invoke operator, both
            // inside the IO context.
            ResponseWrapper(withContext(Dispatchers.IO) { GetReceiptsSafeApiCall()() }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * The body is the helper's Boolean, so a false body with a null error means the call completed
     * and reported false, while a thrown exception gives a null body.
     */
    suspend fun updateSecurityQuestion(body: SecurityQuestionBody): ResponseWrapper<Boolean> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { updateSecurityQuestionApiCall(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Declares InterruptedException so that Java callers see it as a checked exception of this
     * blocking call.
     */
    @Throws(InterruptedException::class)
    fun updateSecurityQuestion(
        body: SecurityQuestionBody,
        callback: GenericCallback
    ): Unit = runBlocking { updateSecurityQuestionRoomCall(body, callback) }

    suspend fun changePassword(body: UpdatePasswordBody): ResponseWrapper<Boolean> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { changePasswordSafeApiCall(body) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun changePassword(body: UpdatePasswordBody, callback: GenericCallback): Unit = runBlocking {
        try {
            ChangePasswordSafeRoomCall(body, callback).run()
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * customerNum may be null and is passed to the terms helper as it is, without the assertion
     * that acceptTerms applies.
     */
    suspend fun getTerms(customerNum: String?): ResponseWrapper<TermsResponse> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) { termsApiCall(customerNum) }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun acceptTerms(customerNum: String?, version: Int): ResponseWrapper<Boolean> {
        return try {
            // The body takes version first and customerNum second, the reverse of this method's
            // parameters. Without a customer number no request is made.
            ResponseWrapper(withContext(Dispatchers.IO) { acceptTermsSafeApiCall(version, customerNum!!) }, null)
        } catch (e: Exception) {
            // A null customerNum arrives here as the NullPointerException from the non-null
            // assertion, so the error holds that exception's message.
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Blocks on the user details helper and returns its result directly, with no wrapper; any
     * exception goes to the caller.
     */
    fun userDetails(): UserDetail? = runBlocking {
        try {
            userDetailsSafeRoomCall()
        } catch (e: Exception) {
            throw e
        }



    }

    /**
     * Delivers the ads through the list callback while the calling thread waits; the suspend
     * overload of the same name is internal.
     */
    fun getEcomAds(genericListCallback: GenericListCallback): Unit = runBlocking {
        try {
            deliverEcomAds(genericListCallback)
        }
        catch (e: Exception) {
            throw e
        }
    }
    //endregion

    //region ECOM ADS, REWARD SUBSCRIPTIONS AND SHOPPING LISTS
    // Loyalty calls for reward subscriptions, shopping lists, list items and password
    // questions. Each suspend call runs on the IO dispatcher and wraps its result or error
    // message, and each callback variant blocks on the matching suspend call and reports
    // the outcome through its callback.

    //Ecoms
    internal suspend fun getEcomAds(): ResponseWrapper<List<EcomValraRaAd>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                fetchEcomAdsFromApi()
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun getRewardSubscriptionList(frqShopperNo: String): ResponseWrapper<List<RewardSubscription>> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                fetchRewardSubscriptionList(frqShopperNo)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * The frequent shopper number and the body are passed to the helper unchanged, and the
     * nullable body lets the helper return no response without an error.
     */
    suspend fun updateRewardSubscription(
        frqShopperNo: String,
        body: RewardSubBody
    ): ResponseWrapper<RewardSubResponse?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                updateRewardSubscriptionApiCall(frqShopperNo, body)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun updateRewardSubscription(
        frqShopperNo: String,
        body: RewardSubBody,
        genericCallback: GenericCallback
    ) {
        runBlocking {
            // The callback gets true when a result came back, with the error if there was one.
            updateRewardSubscriptionRoomCall(frqShopperNo, body, genericCallback)
        }
    }

    //ShoppingList
    internal suspend fun getShoppingList(): ResponseWrapper<List<ValraRaAPIShoppingList>?> {
        // The body is nullable on top of the wrapper, so a null body means either an error or a
        // helper that returned no lists; check error to tell them apart.
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                shoppingListApiCall()
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Blocks until the lists have been handed to the list callback, while the suspend overload
     * above returns them instead.
     */
    fun getShoppingList(genericListCallback: GenericListCallback) {
        runBlocking {
            shoppingListRoomCall(genericListCallback)
        }
    }

    suspend fun createShoppingList(name: String): ResponseWrapper<ValraRaAPIShoppingList?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                // The creation helper is built with the name and then run through its run method
                // on the IO dispatcher.
                CreateShoppingListSafeApiCall(name).run()
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun createShoppingListWS(name: String, callback: GenericCallback) {
        runBlocking {
            createShoppingListForCallback(name, callback)
        }
    }

    /**
     * On success the body is typed as a list of shopping lists, not as a status flag.
     */
    internal suspend fun deleteShoppingList(listID: String): ResponseWrapper<List<ValraRaAPIShoppingList>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                deleteShoppingListApiCall(listID)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Blocks while the delete helper runs; the callback receives the outcome, not the caller.
     */
    fun deleteShoppingList(listID: String, callback: GenericCallback) {
        runBlocking {
            deleteShoppingListSafeRoomCall(listID, callback)
        }
    }

    /**
     * The quantity travels as a String, and the body is an ArrayList of shopping list details.
     */
    internal suspend fun addItemToList(
        shoppingListID: String,
        desc: String,
        quantity: String
    ): ResponseWrapper<ArrayList<ValraRaAPIShoppingListDetails>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                addItemToListSafeApiCall(shoppingListID, desc, quantity)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun addItemToList(
        shoppingListID: String,
        desc: String,
        quantity: String,
        genericCallback: GenericCallback
    ) {
        runBlocking {
            // An empty item list is still reported as success.
            addItemToListSafeRoomCall(shoppingListID, desc, quantity, genericCallback)
        }
    }

    fun createShoppingList(
        name: String,
        data: HashMap<ListObject, Int>,
        genericCallback: GenericCallback
    ) {
        runBlocking {
            // Creates the list through the suspend overload that takes only the name, then adds
            // each item; the callback variant with a single name argument is createShoppingListWS.
            createShoppingListAndAddItems(name, data, genericCallback)
        }
    }

    internal suspend fun getForgotPassQuestion(email: String): ResponseWrapper<String?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                fetchForgotPassQuestionFromApi(email)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }
    //endregion

    //region FORGOT PASSWORD, STORES AND POINTS

    fun getForgotPassQuestion(email: String, callback: GenericCallback) {
        // Blocks while the question for the email is fetched and handed to the callback.
        runBlocking {
            deliverForgotPassQuestion(email, callback)
        }
    }

    internal suspend fun verifyForgotPassQuestion(email: String, question: String, answer: String): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    verifyForgotPassQuestionSafeApiCall(email, question, answer)
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    /**
     * Blocks until the answer check has been reported to the callback.
     */
    fun verifyForgotPassQuestion(email: String, question: String, answer: String, callback: GenericCallback) {
        runBlocking {
            verifyForgotPassQuestionSafeRoomCall(email, question, answer, callback)
        }
    }

    internal suspend fun oldUpdatePassword(email: String, pass: String, answer: String): ResponseWrapper<String> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    // The helper takes the answer before the new password, so answer and pass swap
                    // places here; the callback overload below passes pass before answer to its
                    // own helper.
                    OldUpdatePasswordSafeApiCall(email, answer, pass)()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    fun oldUpdatePassword(email: String, pass: String, answer: String, callback: GenericCallback) {
        runBlocking {
            OldUpdatePasswordSafeRoomCall(email, pass, answer, callback)()
        }
    }


    /** Requests password reset for [email], returns Unit on success. */
    internal suspend fun requestPasswordReset(email: String): ResponseWrapper<Unit> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    RequestPasswordResetSafeApiCall(email)()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    fun requestPasswordReset(email: String, callback: GenericCallback) {
        runBlocking {
            requestPasswordResetSafeRoomCall(email, callback)
        }
    }

    /**
     * The body is the helper's Boolean, so a false body with a null error is a completed call that
     * reported false, while a thrown exception gives a null body.
     */
    internal suspend fun fetchAccelitecToken(): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    fetchAccelitecTokenApiCall()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    /**
     * Blocks the calling thread until the token helper has reported through the callback.
     */
    fun fetchAccelitecToken(callback: GenericCallback) {
        runBlocking {
            fetchAccelitecTokenSafeRoomCall(callback)
        }
    }

    internal suspend fun fetchStores(): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    // Follows the same Boolean pattern as fetchAccelitecToken, with the stores
                    // helper in its place.
                    fetchStoresApiCall()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    fun fetchStores(callback: GenericCallback) {
        runBlocking {
            fetchStoresSafeRoomCall(callback)
        }
    }


    internal suspend fun checkPassword(pass :String): ResponseWrapper<Boolean> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    // The check helper is built with the password and run through its run method
                    // on the IO dispatcher.
                    CheckPasswordSafeApiCall(pass).run()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    /**
     * Blocks while the room call checks the password and reports to the callback.
     */
    fun checkPassword(pass :String, callback: GenericCallback) {
        runBlocking {
            CheckPasswordSafeRoomCall(pass, callback).run()
        }
    }


    internal suspend fun iss45GetPoints(): ResponseWrapper<Double> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    // The points come back as a Double in the body; the error carries the message
                    // when the helper throws.
                    iss45PointsApiCall()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    /**
     * Blocks the calling thread until the points have been passed to the callback.
     */
    fun iss45GetPoints(callback: GenericCallback) {
        runBlocking {
            iss45PointsRoomCall(callback)
        }
    }

    /**
     * The callback overload follows below. Questions without text are left out.
     */
    suspend fun getSecurityQuestions(): ResponseWrapper<List<String>> =
        try {
            ResponseWrapper(
                body = withContext(Dispatchers.IO) {
                    // If the fetch returns null, the safe call keeps the body null, and with no
                    // exception the wrapper then holds neither a body nor an error. For example,
                    // ["A", null, "B"] becomes ["A", "B"].
                    fetchSecurityQuestionTexts()?.filterNotNull()
                },
                error = null
            )
        } catch (e: Exception) {
            ResponseWrapper(body = null, error = e.message)
        }
    //endregion

    //region SECURITY ANSWERS, REWARD PROGRAMS AND RECIPES
    // Loyalty lookups and updates: security questions and answers, reward program data,
    // recipe images, categories and featured recipes, and list item deletion. The public
    // functions block on the call and report to a callback; the suspend functions
    // run the API call on the IO dispatcher and wrap the result or the error message.
    /**
     * Retrieves the security questions and passes them to the callback.
     *
     * @param callback Callback invoked with the list of security questions
     */
    fun getSecurityQuestions(callback: GenericListCallback){
        runBlocking {
            fetchSecurityQuestionsForCallback(callback)
        }
    }

    /**
     * Updates the user's security question and answer.
     *
     * @param phone User's phone number
     * @param secId The selected security question
     * @param secAnswer The user's answer to the security question
     */
    internal suspend fun updateSecurityAnswer(phone: String, secId: String, secAnswer: String): ResponseWrapper<Boolean?> {
        try {
            // withContext hands the helper's Boolean? straight into the wrapper, so true, false
            // and null each pass through unchanged.
            val latestUpdate = withContext(Dispatchers.IO){ updateSecurityAnswerApiCall(phone,secId,secAnswer) }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    /**
     * The question argument reaches the helper in the slot that the suspend overload names secId.
     */
    fun updateSecurityAnswer(phone: String, question: String, answer: String, callback: GenericCallback){
        runBlocking {
            try{
                // Calls the helper itself rather than the suspend overload, so an exception is
                // caught below and never turned into a wrapper.
                val latestUpdate = withContext(Dispatchers.IO){updateSecurityAnswerApiCall(phone, question, answer)}
                // The callback hears the result before any reward program refresh starts.
                callback.handleResponse(latestUpdate, null)
                // Only an explicit true triggers the refresh; false and null skip it. The refresh
                // runs the no-argument suspend overload, which catches its own exceptions, and its
                // wrapper is discarded.
                if (latestUpdate == true){
                    fetchRewardProgramMap()
                }
            } catch (e: Exception){
                // Any exception ends here with a fixed message, including one thrown by the first
                // handleResponse, in which case the callback is called a second time.
                callback.handleResponse(null, "Failed to Send Report")
            }
        }
    }

    internal suspend fun fetchRewardProgramMap(): ResponseWrapper<HashMap<String,String>?> {
        try {
            // The body is whatever map the helper returns, null included, so a null body with a
            // null error means the helper gave no map.
            val latestUpdate = withContext(Dispatchers.IO){ fetchRewardProgramMapApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun fetchRewardProgramMap(callback: GenericCallback){
        runBlocking {
            fetchRewardProgramMapSafeRoomCall(callback)
        }
    }

    internal suspend fun getRecipeImage(url: String): ResponseWrapper<BitmapDrawable?>{
        try {
            // The image is loaded on the IO dispatcher, away from the caller's thread, but the
            // caller still suspends until it finishes.
            val imageResult = withContext(Dispatchers.IO){loadRecipeImageDrawable(url)}
            return ResponseWrapper(imageResult, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    /**
     * The public overload takes a callback; the suspend version takes only the url and
     * returns a wrapper.
     */
    fun getRecipeImage(image: String, callback: GenericCallback){
        // Blocks while the image named by the string is fetched and handed to the callback.
        runBlocking {
            fetchRecipeImageForCallback(image, callback)
        }
    }

    internal suspend fun getRecipeCategories(): ResponseWrapper<ArrayList<RecipeCategory>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ GetRecipeCategoriesSafeApiCall()() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    /**
     * GetRecipeCategoriesSafeRoomCall is built and invoked in one expression while the thread
     * waits for the list callback to receive the categories.
     */
    fun getRecipeCategories(callback: GenericListCallback){
        runBlocking {
            GetRecipeCategoriesSafeRoomCall(callback)()
        }
    }

    /**
     * Follows the same pattern as getRecipeCategories, but over RecipeCategorySTC with its own
     * helper.
     */
    internal suspend fun getRecipeCategoriesSTC(): ResponseWrapper<ArrayList<RecipeCategorySTC>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ GetRecipeCategoriesSTCSafeApiCall()() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getRecipeCategoriesSTC(callback: GenericListCallback){
        runBlocking {
            GetRecipeCategoriesSTCSafeRoomCall(callback)()
        }
    }

    internal suspend fun getFeaturedRecipes(): ResponseWrapper<ArrayList<FeaturedRecipe>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ fetchFeaturedRecipesFromApi() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getFeaturedRecipes(callback: GenericListCallback){
        runBlocking {
            // Blocks the calling thread until the featured recipes reach the list callback.
            deliverFeaturedRecipes(callback)
        }
    }

    internal suspend fun getFeaturedRecipeSTC(): ResponseWrapper<RecipeSTC>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ fetchFeaturedRecipeStcFromApi() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getFeaturedRecipeSTC(callback: GenericCallback){
        runBlocking {
            // Blocks the calling thread until the single featured STC recipe reaches the callback.
            deliverFeaturedRecipeStc(callback)
        }
    }

    /**
     * listItems holds the item ids as strings and listType is passed through unchanged; the body
     * is the Int that the helper returns.
     */
    internal suspend fun deleteListItem(listItems: ArrayList<String>, listType: Int): ResponseWrapper<Int>{
        try {
            val listItemDeleteResult = withContext(Dispatchers.IO){deleteListItemApiCall(listItems,listType)}
            return ResponseWrapper(listItemDeleteResult, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }
    //endregion

    //region CHARITIES, COUPONS, VERIFICATION AND HISTORY

    suspend fun loadCharities(): ResponseWrapper<List<Charity>> {
        return try {
            val response = withContext(Dispatchers.IO) {
                // The helper's list goes into the body as it is; any exception becomes the error
                // with a null body.
                loadCharitiesSafeApiCall()
            }
            ResponseWrapper(response, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Quotient Coupons
     */

    suspend fun getCoupons(): ResponseWrapper<QuotientCouponResponse> {
        return try {
            val response = withContext(Dispatchers.IO) {
                getCouponsSafely()
            }
            ResponseWrapper(response, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun activateCoupons(coupons: List<String>): ResponseWrapper<ActivateCouponResponse> {
        return try {
            val response = withContext(Dispatchers.IO) {
                // The coupon ids are passed as one list to a single helper call.
                activateCouponsSafeApiCall(coupons)
            }
            ResponseWrapper(response, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun activateCouponsCallback(
        coupons: List<String>,
        callback: GenericCallback
    ): Unit? = runBlocking {
        // The callback gets the coupons that failed to activate, an empty list when all did.
        activateCouponsCallbackSafeRoomCall(coupons, callback)
    }

    fun verifyUserWS(
        firstName: String,
        lastName: String,
        frqShopperNo: String,
        callback: GenericCallback
    ): Unit? = runBlocking {
        // This reaches the suspend overload, which already turns request failures into its
        // error.
        verifyUserWSSafeRoomCall(firstName, lastName, frqShopperNo, callback)
    }

    fun verifyFrqShopperNoWS(email: String, callback: GenericCallback): Unit? = runBlocking {
        // Request failures come back from the suspend overload as its error.
        verifyFrqShopperNoWSSafeRoomCall(email, callback)
    }

    /**
     * Verify Frequent Shopper Number
     * @param firstName: String
     * @param lastName: String
     * @param frqShopperNo: String
     */
    internal suspend fun verifyUserWS(
        firstName: String,
        lastName: String,
        frqShopperNo: String
    ): ResponseWrapper<Customer> {
        val response: ResponseWrapper<Customer> = try {

            val response = withContext(Dispatchers.IO) {
                verifyUserWSSafeApiCall(
                    firstName,
                    lastName,
                    frqShopperNo
                )
            }
            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }
        return response
    }

    /**
     * FrqShopperNo Verification
     * @param email: String
     */
    internal suspend fun verifyFrqShopperNoWS(email: String): ResponseWrapper<String> {

        val response: ResponseWrapper<String> = try {
            val response = withContext(Dispatchers.IO) {
                verifyFrqShopperNoWSSafeApiCall(email)
            }

            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }
        return response
    }


    /**
    * Delete Customer
    */
   suspend fun deleteCustomer(): ResponseWrapper<DeleteCustomerResponse> {

       // A failure returns a wrapper carrying the error message instead of throwing, so callers
       // must check error before treating the account as deleted.
       val request: ResponseWrapper<DeleteCustomerResponse> = try {
           val response = withContext(Dispatchers.IO) {
               deleteCustomerApiCall()
           }
           ResponseWrapper(response, null)
       } catch (e: Exception) {
           ResponseWrapper(null, e.message)

       }

       return request
   }


    /**
     * Internal, so the credit detail is reachable only from this module.
     */
    internal suspend fun getCustomerCreditDetail(): ResponseWrapper<CreditDetail> {

        val request: ResponseWrapper<CreditDetail> = try {
            val response = withContext(Dispatchers.IO) {
                getCustomerCreditDetailSafely()
            }
            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }

        return request
    }

    internal suspend fun getCustomerPointHistory(): ResponseWrapper<List<PointHistory>> {

        val request: ResponseWrapper<List<PointHistory>> = try {
            // The point history list from the helper becomes the body, or the exception message
            // becomes the error.
            val response = withContext(Dispatchers.IO) {
                safeCustomerPointHistory()
            }
            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }

        return request
    }

    /**
     * Blocks the calling thread until the delete helper finishes, and returns its result as Unit?.
     */
    public fun deleteCustomer(
        callback: GenericCallback
    ): Unit? = runBlocking {
        deleteCustomerRoomCall(callback)
    }

    fun getCustomerRewardHistory(
        callback: GenericCallback
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Credits and points history combined, delivered on the main thread.
        safeCustomerRewardHistory(callback)
    }

    /**
     * Blocks until the item delete helper reports to the callback; the argument names differ from
     * the suspend overload, but the order is the same.
     */
    fun deleteListItem(
        itemIDs: ArrayList<String>,
        type: Int,
        callback: GenericCallback
    ): Unit? = runBlocking {
        deleteListItemRoomCall(itemIDs, type, callback)
    }
    //endregion

    //region CHARITIES, EMAIL PROGRAMS, OAUTH, ADS AND RECEIPTS
    // safe api calls
    suspend fun loadCustomerCharities(): ResponseWrapper<List<Charity>>
    {
        // Here ApiHelper.safeApiCall makes the wrapper, so the error text and which exceptions are
        // caught depend on it rather than on a local catch.
        return ApiHelper.safeApiCall { loadCustomerCharitiesSafeApiCall() }
    }

    fun loadCharities(callback: GenericListCallback): Unit?
    {
        // Loads through a list callback while the thread waits; it shares its name with the
        // suspend loadCharities above and is told apart by its callback parameter.
        return runBlocking { loadCharitiesSafeRoomCall(callback) }
    }

    suspend fun updateCharity(charity: Charity) : ResponseWrapper<Boolean>
    {
        return ApiHelper.safeApiCall { updateCharitySafeApiCall(charity) }
    }

    fun updateCharity(charity: Charity, callback: GenericCallback): Unit?
    {
        // Blocks the calling thread until the charity update helper has reported through the
        // callback.
        return runBlocking { updateCharitySafeRoomCall(charity, callback) }
    }

    internal suspend fun loadEmailPrograms(): ResponseWrapper<List<EmailProgram>>
    {
        return ApiHelper.safeApiCall { loadEmailProgramsSafeApiCall() }
    }

    fun loadEmailPrograms(callback: GenericListCallback): Any?
    {
        // Returns Any? because runBlocking passes back whatever the top-level body returns.
        return runBlocking { loadEmailProgramsBody(callback) }
    }

    suspend fun updateEmailPrograms(newEmailPrograms : List<EmailProgram>): ResponseWrapper<JsonArray> {
        // The body is the raw JsonArray from the update, not a list of parsed models.
        return ApiHelper.safeApiCall { updateEmailProgramsSafeApiCall(newEmailPrograms) }
    }

    fun oauthTokenExchange(authCode: String, verifier: String, callback: GenericCallback) : Job {
        // The code and verifier are passed after the callback, in that order; the returned Job can
        // cancel the exchange but is bound to no lifecycle.
        return CoroutineScope(Dispatchers.IO).launch { OauthTokenExchangeSafeCallback(callback, authCode, verifier)() }
    }

    // Falls back to an empty token when the call fails or returns no body
    suspend fun getOAuthToken() : String {
        return ApiHelper.safeApiCall { GetOAuthTokenSafeApiCall()() }.body ?: ""
    }

    suspend fun loadAFSBannerImages(callback: GenericListCallback?)  {
        // Unlike the launch-based calls, this suspends the caller until the helper finishes on the
        // IO dispatcher, and returns nothing to cancel.
        // Without a callback there is no one to hand the banners to, so nothing is fetched.
        withContext(Dispatchers.IO) { callback?.let { loadAFSBannerImagesSafeCallback(it) } }
    }

    fun westernBeefAds(homeStore: String, callback: GenericCallback) : Job {
        // homeStore goes after the callback, and the helper is invoked from an IO thread in a
        // fresh scope, so the caller gets only the Job.
        return CoroutineScope(Dispatchers.IO).launch {  WesternBeefAdsCallbackLambda(callback, homeStore)() }
    }

    fun generateReceiptPDF(receipt: ReceiptHeader, callback: GenericCallback) : Job {
        // The receipt is passed after the callback, and the PDF work runs in its own IO coroutine
        // while the caller holds only the Job.
        return CoroutineScope(Dispatchers.IO).launch { generateReceiptPdfSafely(callback, receipt) }
    }

    suspend fun getCustomerSavings(): ResponseWrapper<CustomerSavings> {
        return ApiHelper.safeApiCall { safeCustomerSavings() }
    }

    fun getCustomerSavings(callback: GenericCallback) : Job {
        // This callback twin of getCustomerSavings launches instead of blocking, so it returns at
        // once.
        return CoroutineScope(Dispatchers.IO).launch { safeCustomerSavingsCallback(callback) }
    }

    suspend fun getRewardsOverview(): ResponseWrapper<ValraRaLoyaltyOverviewResponse> {
        // Returns the same overview response type as getCustomerOverview, but through
        // ApiHelper.safeApiCall and a different helper.
        return ApiHelper.safeApiCall { fetchRewardsOverview() }
    }

    /**
     * The body takes the transaction before the register, so the argument order here
     * deliberately differs from this function's parameter order.
     */
    fun claimReceipt(register: String, trans: String, store: String, callback: GenericCallback)  : Job {
        return CoroutineScope(Dispatchers.IO).launch { ClaimReceiptSafeCallback(callback, trans, register, store).run() }
    }
    //endregion
}
