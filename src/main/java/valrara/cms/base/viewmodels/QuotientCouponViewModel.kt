/*
 * Holds coupon state for the UI as LiveData, filled by coroutines in the view model scope that
 * call the loyalty repository. loadCoupons splits one coupon response into targeted and activated
 * lists, while loadItemCouponMap fetches again and regroups the response's display items by padded
 * item code. activateCoupons sends offer ids and hands the repository result to the caller's
 * callback.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.CouponDisplayItem
import valrara.cms.base.models.Operations
import valrara.cms.base.models.QuotientCoupon
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository
import kotlinx.coroutines.launch

class QuotientCouponViewModel(val app: Application) : AndroidViewModel(app) {
    private val repo = LoyaltyRepository(app)

    /**
     * list of coupons targeted to user
     */
    val couponList: MutableLiveData<List<QuotientCoupon>> by lazy {
        MutableLiveData<List<QuotientCoupon>>()
    }

    val activatedList : MutableLiveData<List<QuotientCoupon>> by lazy {
        MutableLiveData<List<QuotientCoupon>>()
    }

    val itemMap : MutableLiveData<MutableMap<String, MutableList<CouponDisplayItem>>> by lazy {
        MutableLiveData<MutableMap<String, MutableList<CouponDisplayItem>>>()
    }

    val displayMessage by lazy {
        MutableLiveData<String>()
    }


    val filter : MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * With a null body only couponList is reset to empty, so activatedList keeps whatever it held
     * before.
     */
    fun loadCoupons() = viewModelScope.launch {
        val response = repo.getCoupons()

        response.body?.let{
            couponList.value = it.targetedCoupons.toMutableList()
            activatedList.value = it.activatedCoupons?.toMutableList() ?: mutableListOf()
        }?: run{
            couponList.value = mutableListOf()
        }
    }

    /**
     * A null body publishes an empty map rather than leaving the previous one.
     */
    fun loadItemCouponMap() = viewModelScope.launch {
        val response = repo.getCoupons()

        val map = mutableMapOf<String, MutableList<CouponDisplayItem>>()
        response.body?.toDisplayItems()?.forEach {
            parseCoupon(map, it)
        }

        itemMap.value = map
    }

    // Groups the coupon under each of its item codes, zero-padded to 15 digits
    private fun parseCoupon(map : MutableMap<String, MutableList<CouponDisplayItem>>, coupon : CouponDisplayItem){
        coupon.coupon.items.forEach{
            // For example "123" becomes twelve zeros followed by 123; codes already 15 or more
            // characters stay unchanged, and a code listed twice adds the coupon twice under that
            // key.
            val k = it.padStart(15, '0')
            if(!map.containsKey(k)) {
                map[k] = mutableListOf()
            }
            if (map[k] != null) {
                map[k]!!.add(coupon)
            }
        }
    }

    /**
     * The callback receives the repository result with null as its second argument, and never runs
     * if the scope is cancelled first.
     */
    fun activateCoupons(couponList : List<QuotientCoupon>, callback: GenericCallback) {
        viewModelScope.launch {
            repo.activateCoupons(
                couponList.map{
                    it.offerId
                }
            ).also{
                callback.handleResponse(it, null)
            }
        }
    }

    fun isLoggedOn() : Boolean{
        return SQLDbHelper.getDbHelper(app.applicationContext).isLoggedOn()
    }

    /**
     * Passing null sets the filter value to null.
     */
    fun filter(f : String?){
        this.filter.value = f
    }

    fun logCouponFinderAccess(){
        repo.log(Operations.COUPON_FINDER)
    }
}
