package valrara.cms.base.repositories

import valrara.cms.base.models.ValraRaAPIShoppingList
import valrara.cms.base.models.ValraRaAPIShoppingListDetails
import valrara.cms.base.models.BaseModel
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.models.ListObject
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubResponse
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.utils.ApiHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Loyalty calls for reward subscriptions, shopping lists, list items and password
// questions. Each suspend call runs on the IO dispatcher and wraps its result or error
// message, and each callback variant blocks on the matching suspend call and reports
// the outcome through its callback.
object LoyaltyRepository {

    //Ecoms
    private suspend fun getEcomAds(): ResponseWrapper<List<EcomValraRaAd>?> {
        // Any exception becomes a wrapper with null data and the exception's message, so callers
        // never see it thrown.
        return try {
            // Only the API call is moved to the IO dispatcher; the wrapper is built back in the
            // caller's context.
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.getEcomAds()
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun getRewardSubscriptionList(frqShopperNo: String): ResponseWrapper<List<RewardSubscription>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.getRewardSubscriptionList(frqShopperNo)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    suspend fun updateRewardSubscription(
        frqShopperNo: String,
        body: RewardSubBody
    ): ResponseWrapper<RewardSubResponse?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.updateRewardSubscription(frqShopperNo, body)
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
        // Blocks the calling thread until the request finishes, so the callback runs on that same
        // thread before this method returns.
        runBlocking {
            val response = updateRewardSubscription(frqShopperNo, body)
            val result = response.data
            if (result != null) {
                genericCallback.success(BaseModel(null, result))
            } else {
                // Data is null either after an exception or when the API itself returned null; in
                // the latter case message is null and the error text is the string "null".
                genericCallback.error(response.message.toString())
            }
        }
    }

    //ShoppingList
    private suspend fun getShoppingList(): ResponseWrapper<List<ValraRaAPIShoppingList>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.getShoppingList()
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun getShoppingList(genericListCallback: GenericListCallback) {
        runBlocking {
            val response = getShoppingList()
            val result = response.data
            if (result != null) {
                // Copies the lists into a new ArrayList<Any> so they fit the untyped list
                // callback.
                genericListCallback.success(ArrayList<Any>(result))
            } else {
                genericListCallback.error(response.message.toString())
            }
        }
    }

    suspend fun createShoppingList(name: String): ResponseWrapper<ValraRaAPIShoppingList?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.createShoppingList(name)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun createShoppingListWS(name: String, callback: GenericCallback) {
        runBlocking {
            val response = createShoppingList(name)
            val result = response.data
            if (result != null) {
                callback.success(BaseModel(null, result))
            } else {
                callback.error(response.message.toString())
            }
        }
    }

    private suspend fun deleteShoppingList(listID: String): ResponseWrapper<List<ValraRaAPIShoppingList>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.deleteShoppingList(listID)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

    fun deleteShoppingList(listID: String, callback: GenericCallback) {
        runBlocking {
            val response = deleteShoppingList(listID)
            val result = response.data
            if (result != null) {
                // A list result goes in the first BaseModel slot, while single objects such as a
                // new list go in the second.
                callback.success(BaseModel(result, null))
            } else {
                callback.error(response.message.toString())
            }
        }
    }

    private suspend fun addItemToList(
        shoppingListID: String,
        desc: String,
        quantity: String
    ): ResponseWrapper<ArrayList<ValraRaAPIShoppingListDetails?>?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.addItemToList(shoppingListID, desc, quantity)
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
            val response = addItemToList(shoppingListID, desc, quantity)
            val result = response.data
            if (result != null) {
                // An empty item list is still non-null and is reported as success.
                genericCallback.success(BaseModel(result, null))
            } else {
                genericCallback.error(response.message.toString())
            }
        }
    }

    fun createShoppingList(
        name: String,
        data: HashMap<ListObject, Int>,
        genericCallback: GenericCallback
    ) {
        runBlocking {
            // Uses the suspend overload that takes only the name; the callback variant with a
            // single name argument is createShoppingListWS.
            val response = createShoppingList(name)
            val shoppingList: ValraRaAPIShoppingList? = response.data
            if (shoppingList != null) {
                // Only the new list itself is reported; the given items are not added here.
                genericCallback.success(BaseModel(null, shoppingList))
            } else {
                genericCallback.error(response.message.toString())
            }
        }
    }

    private suspend fun getForgotPassQuestion(email: String): ResponseWrapper<String?> {
        return try {
            ResponseWrapper(withContext(Dispatchers.IO) {
                ApiHelper.getForgotPassQuestion(email)
            }, null)
        } catch (e: Exception) {
            ResponseWrapper(null, e.message)
        }
    }

}
