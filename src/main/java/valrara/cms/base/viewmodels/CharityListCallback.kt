/*
 * Stores a non-empty list response in the view model as its charity list and hides the charity
 * section on an empty one. In every case it then sets status "2" on item 3 of the birthday
 * screen's info in currentMap.
 */
package valrara.cms.base.viewmodels

import android.view.View

import valrara.cms.base.models.Charity
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.viewmodels.RegistrationViewModel.FragmentInfo

class CharityListCallback(private val viewModel: RegistrationViewModel) : GenericListCallback {
    override fun <T> handleListResponse(listResponse: List<T>?, e: String?) {
        if (listResponse != null && !listResponse.isEmpty()) {
            viewModel.charityList = listResponse as MutableList<Charity>
        } else if (listResponse != null && listResponse.isEmpty()) {
            viewModel.charityVisibility = View.GONE
        }
        // A null list skips both branches above but still reaches this update.
        val info: FragmentInfo? = viewModel.currentMap.get(RegistrationViewModel.Companion.FRAGMENT_BIRTHDAY)
        info!!.items[3].status = "2"
        viewModel.currentMap.put(RegistrationViewModel.Companion.FRAGMENT_BIRTHDAY, info)
    }
}
