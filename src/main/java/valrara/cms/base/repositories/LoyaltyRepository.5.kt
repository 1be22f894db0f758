package valrara.cms.base.repositories

import android.graphics.drawable.BitmapDrawable
import valrara.cms.base.models.FeaturedRecipe
import valrara.cms.base.models.RecipeCategory
import valrara.cms.base.models.RecipeCategorySTC
import valrara.cms.base.models.RecipeSTC
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.networks.callbacks.GenericListCallback
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Loyalty lookups and updates: security questions and answers, reward program data,
// recipe images, categories and featured recipes, and list item deletion. The public
// functions block on the call and report to a callback; the private suspend functions
// run the API call on the IO dispatcher and wrap the result or the error message.
object LoyaltyRepository {
    /**
     * Retrieves the security questions and passes them to the callback.
     *
     * @param callback Callback invoked with the list of security questions
     */
    fun getSecurityQuestions(callback: GenericListCallback){
        // runBlocking holds the calling thread until the IO call returns, so the callback runs on
        // the caller's thread before this function returns.
        runBlocking {
            try{
                val latestUpdate = withContext(Dispatchers.IO){getSecurityQuestionsSafeApiCall()}
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("Failed to Send Report")
            }
        }
    }

    /**
     * Updates the user's security question and answer.
     *
     * @param phone User's phone number
     * @param secId The selected security question
     * @param secAnswer The user's answer to the security question
     */
    private suspend fun updateSecurityAnswer(phone: String, secId: String, secAnswer: String): ResponseWrapper<Boolean?> {
        try {
            val latestUpdate = withContext(Dispatchers.IO){ updateSecurityAnswerSafeApiCall(phone,secId,secAnswer) }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    /**
     * Overload of the private suspend version, told apart by the extra callback parameter; the
     * question parameter is passed to the API call as the security question id.
     */
    fun updateSecurityAnswer(phone: String, question: String, answer: String, callback: GenericCallback){
        runBlocking {
            try{
                val latestUpdate = withContext(Dispatchers.IO){updateSecurityAnswerSafeApiCall(phone, question, answer)}
                // The callback is told first; the reward program refresh below runs afterwards,
                // still on the blocked caller thread.
                callback.onSuccessCallback?.invoke(latestUpdate)
                // Only an exact true result triggers the refresh; null or false skips it.
                if (latestUpdate == true){
                    updateRewardProgramMap()
                }
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("Failed to Send Report")
            }
        }
    }

    private suspend fun fetchRewardProgramMap(): ResponseWrapper<HashMap<String,String>?> {
        try {
            val latestUpdate = withContext(Dispatchers.IO){ fetchRewardProgramMapSafeApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun fetchRewardProgramMap(callback: GenericCallback){
        runBlocking {
            try{
                val latestUpdate = withContext(Dispatchers.IO){fetchRewardProgramMapSafeApiCall()}
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                // On failure the error callback gets an empty message.
                callback.onErrorCallback?.invoke("")
            }
        }
    }

    private suspend fun getRecipeImage(url: String): ResponseWrapper<BitmapDrawable?>{
        try {
            val imageResult = withContext(Dispatchers.IO){getRecipeImageSafeApiCall(url)}
            return ResponseWrapper(imageResult, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    /**
     * The public overload takes a callback; the private suspend version takes only the url and
     * returns a wrapper.
     */
    fun getRecipeImage(image: String, callback: GenericCallback){
        runBlocking {
            try {
                // The private call catches API errors itself and returns a wrapper with null data,
                // so a failed fetch reaches onSuccessCallback as null. The catch below only sees
                // exceptions thrown outside that call, such as from the callback.
                val imageResult = getRecipeImage(image).data
                callback.onSuccessCallback?.invoke(imageResult)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("Failed to retrieve Recipe Image")
            }
        }
    }

    private suspend fun getRecipeCategories(): ResponseWrapper<ArrayList<RecipeCategory>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ getRecipeCategoriesSafeApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getRecipeCategories(callback: GenericListCallback){
        runBlocking {
            try{
                // The private call already moves to the IO dispatcher, so no withContext is needed
                // here. A failed fetch arrives as null data in the success callback, not in the
                // error callback.
                val latestUpdate = getRecipeCategories().data
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("")
            }
        }
    }

    private suspend fun getRecipeCategoriesSTC(): ResponseWrapper<ArrayList<RecipeCategorySTC>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ getRecipeCategoriesSTCSafeApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getRecipeCategoriesSTC(callback: GenericListCallback){
        runBlocking {
            try{
                val latestUpdate = getRecipeCategoriesSTC().data
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("")
            }
        }
    }

    private suspend fun getFeaturedRecipes(): ResponseWrapper<ArrayList<FeaturedRecipe>>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ getFeaturedRecipesSafeApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getFeaturedRecipes(callback: GenericListCallback){
        runBlocking {
            try{
                val latestUpdate = getFeaturedRecipes().data
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("")
            }
        }
    }

    private suspend fun getFeaturedRecipeSTC(): ResponseWrapper<RecipeSTC>{
        try {
            val latestUpdate = withContext(Dispatchers.IO){ getFeaturedRecipeSTCSafeApiCall() }
            return ResponseWrapper(latestUpdate, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

    fun getFeaturedRecipeSTC(callback: GenericCallback){
        runBlocking {
            try{
                val latestUpdate = getFeaturedRecipeSTC().data
                callback.onSuccessCallback?.invoke(latestUpdate)
            } catch (e: Exception){
                callback.onErrorCallback?.invoke("")
            }
        }
    }

    /**
     * Both the list items and the list type are passed unchanged to the API call. The Int result
     * or the error message is returned in the wrapper.
     */
    private suspend fun deleteListItem(listItems: ArrayList<String>, listType: Int): ResponseWrapper<Int>{
        try {
            val listItemDeleteResult = withContext(Dispatchers.IO){deleteListItemSafeApiCall(listItems,listType)}
            return ResponseWrapper(listItemDeleteResult, null)
        } catch (e: Exception) {
            return ResponseWrapper(null, e.message)
        }
    }

}
