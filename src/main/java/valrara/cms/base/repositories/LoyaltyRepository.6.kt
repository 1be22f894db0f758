package valrara.cms.base.repositories

import valrara.cms.base.models.ActivateCouponResponse
import valrara.cms.base.models.Charity
import valrara.cms.base.models.CreditDetail
import valrara.cms.base.models.Customer
import valrara.cms.base.models.DeleteCustomerResponse
import valrara.cms.base.models.PointHistory
import valrara.cms.base.models.QuotientCouponResponse
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object LoyaltyRepository {

    /**
     * Never throws. Any exception becomes a wrapper with null data and the exception's message,
     * which may itself be null. Catching Exception also catches CancellationException, so a
     * cancelled caller gets an error wrapper too.
     */
    suspend fun loadCharities(): ResponseWrapper<List<Charity>> {
        return try {
            // withContext moves the network call onto the IO pool, so callers may invoke this from
            // the main dispatcher.
            val response = withContext(Dispatchers.IO) {
                APIClient.build().loadCharities()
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
                APIClient.build().getCoupons()
            }
            ResponseWrapper(response, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * The coupon list is sent as given. An empty list still makes the request.
     */
    suspend fun activateCoupons(coupons: List<String>): ResponseWrapper<ActivateCouponResponse> {
        return try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().activateCoupons(coupons)
            }
            ResponseWrapper(response, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    /**
     * Blocks the calling thread until the request ends and the callback returns. The callback runs
     * on that calling thread, which is held for the whole network round trip.
     */
    fun activateCouponsCallback(
        coupons: List<String>,
        callback: GenericCallback
    ): Unit? = runBlocking {
        val request = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().activateCoupons(coupons)
            }
            GenericCallback.Response(response, null)

        } catch (e: Exception) {
            GenericCallback.Response(null, e.message)

        }

        callback.onTaskCompleted(request)
    }

    fun verifyUserWS(
        firstName: String,
        lastName: String,
        frqShopperNo: String,
        callback: GenericCallback
    ): Unit? = runBlocking {
        var returnResponse: GenericCallback.Response
        try {
            // This resolves to the private suspend overload, which already turns request failures
            // into response.error. Such failures arrive with the "verifyUserWS failed: " prefix,
            // not "exception: ".
            var response = verifyUserWS(firstName, lastName, frqShopperNo)
            if (response.isSuccessful) {
                returnResponse = GenericCallback.Response(response.customer)
            } else {
                returnResponse =
                    GenericCallback.Response(null, "verifyUserWS failed: ".plus(response.error))
            }
        } catch (e: Exception) {
            returnResponse = GenericCallback.Response(null, "exception: ".plus(e.message))
        }
        callback.onTaskCompleted(returnResponse)
    }

    /**
     * Blocks the calling thread like verifyUserWS, and the callback runs on that thread.
     */
    fun verifyFrqShopperNoWS(email: String, callback: GenericCallback): Unit? = runBlocking {
        var returnResponse: GenericCallback.Response
        try {
            // Request failures come back from the private overload as response.error, prefixed
            // with "verifyFrqShopperNo failed: ".
            var response = verifyFrqShopperNoWS(email)
            if (response.isSuccessful) {
                returnResponse = GenericCallback.Response(response.customer)
            } else {
                returnResponse = GenericCallback.Response(
                    null,
                    "verifyFrqShopperNo failed: ".plus(response.error)
                )
            }
        } catch (e: Exception) {
            returnResponse = GenericCallback.Response(null, "exception: ".plus(e.message))
        }
        callback.onTaskCompleted(returnResponse)
    }

    /**
     * Verify Frequent Shopper Number
     * @param firstName: String
     * @param lastName: String
     * @param frqShopperNo: String
     */
    private suspend fun verifyUserWS(
        firstName: String,
        lastName: String,
        frqShopperNo: String
    ): ResponseWrapper<Customer> {
        val response = try {

            val response = withContext(Dispatchers.IO) {
                APIClient.build().verifyUser(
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
    private suspend fun verifyFrqShopperNoWS(email: String): ResponseWrapper<String> {

        val response = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().verifyFrqShopperNo(email)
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

       val request = try {
           val response = withContext(Dispatchers.IO) {
               APIClient.build().deleteCustomer()
           }
           ResponseWrapper(response, null)
       } catch (e: Exception) {
           ResponseWrapper(null, e.message)

       }

       return request
   }


    internal suspend fun getCustomerCreditDetail(): ResponseWrapper<CreditDetail> {

        val request = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().getCustomerCreditDetail()
            }
            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }

        return request
    }

    internal suspend fun getCustomerPointHistory(): ResponseWrapper<List<PointHistory>> {

        val request = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().getCustomerPointHistory()
            }
            ResponseWrapper(response, null)

        } catch (e: Exception) {
            ResponseWrapper(null, e.message)

        }

        return request
    }

    /**
     * Blocks the calling thread until the delete finishes and the callback returns.
     */
    public fun deleteCustomer(
        callback: GenericCallback
    ): Unit? = runBlocking {
        val request = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().deleteCustomer()
            }
            GenericCallback.Response(response, null)

        } catch (e: Exception) {
            GenericCallback.Response(null, e.message)

        }

        callback.onTaskCompleted(request)
    }

fun getCustomerRewardHistory(
        callback: GenericCallback
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        val request = try {
            val response = APIClient.build().getCustomerRewardHistory()
            GenericCallback.Response(response, null)

        } catch (e: Exception) {
            GenericCallback.Response(null, e.message)

        }

        callback.onTaskCompleted(request)
    }

    /**
     * Blocks like activateCouponsCallback. itemIDs and type are passed to the server unchanged.
     */
    fun deleteListItem(
        itemIDs: ArrayList<String>,
        type: Int,
        callback: GenericCallback
    ): Unit? = runBlocking {
        val request = try {
            val response = withContext(Dispatchers.IO) {
                APIClient.build().deleteListItem(itemIDs, type)
            }
            GenericCallback.Response(response, null)

        } catch (e: Exception) {
            GenericCallback.Response(null, e.message)

        }

        callback.onTaskCompleted(request)
    }
}
