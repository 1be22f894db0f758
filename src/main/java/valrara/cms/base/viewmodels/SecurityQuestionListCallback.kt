/*
 * Stores a non-empty list response as the view model's security question list. A null or empty one
 * instead hides the security section and sets status "2" on items 0 and 1 of the security screen's
 * info in currentMap.
 */
package valrara.cms.base.viewmodels

import android.view.View

import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.viewmodels.RegistrationViewModel.FragmentInfo

class SecurityQuestionListCallback(private val viewModel: RegistrationViewModel) :
    GenericListCallback {
    override fun <T> handleListResponse(listResponse: List<T>?, e: String?) {
        if (listResponse != null && !listResponse.isEmpty()) {
            viewModel.securityQuestions = listResponse as MutableList<String>
        } else {
            viewModel.securityVisibility = View.GONE
            val info: FragmentInfo? = viewModel.currentMap.get(RegistrationViewModel.Companion.FRAGMENT_SECURITY)
            info!!.items[0].status = "2"
            info.items[1].status = "2"
            viewModel.currentMap.put(RegistrationViewModel.Companion.FRAGMENT_SECURITY, info)
        }
    }
}
