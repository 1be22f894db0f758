/*
 * Receives the result of an e-mail program list request and writes it into the shared
 * RegistrationViewModel. A non-empty list becomes the enrollment list. A null or empty list hides
 * the enrollment section and updates the e-mail selection fragment entry.
 */
package valrara.cms.base.viewmodels

import android.view.View

import valrara.cms.base.models.EmailProgram
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.viewmodels.RegistrationViewModel.Companion.FRAGMENT_EMAILSELECTION

class EmailEnrollmentCallback(private val viewModel: RegistrationViewModel) : GenericListCallback {
    override fun <T> handleListResponse(list: List<T>?, error: String?) {
        if (!list.isNullOrEmpty()) {
            viewModel.emailEnrollmentList = list as MutableList<EmailProgram>
        } else {
            viewModel.enrollmentVisibility = View.GONE
            // The `!!` throws if the map has no FRAGMENT_EMAILSELECTION entry. The entry is edited
            // and then written back under the same key.
            val fragmentInfo = viewModel.currentMap[FRAGMENT_EMAILSELECTION]!!
            // Needs at least two items in the entry.
            fragmentInfo.items[1].status = "2"
            viewModel.currentMap[FRAGMENT_EMAILSELECTION] = fragmentInfo
        }
    }
}
