/*
 * Ignores the list it receives and reads stores from the local database. When none are stored, it
 * hides the home store section and sets status "2" on item 1 of the birthday screen's info; then
 * it copies the stored stores into the view model.
 */
package valrara.cms.base.viewmodels

import android.view.View

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.callbacks.GenericListCallback
import valrara.cms.base.viewmodels.RegistrationViewModel.FragmentInfo

class StoreListCallback(private val dbHelper: SQLDbHelper, private val viewModel: RegistrationViewModel) :
    GenericListCallback {
    override fun <T> handleListResponse(list: List<T>, e: String?) {
        if (dbHelper.getAllStores().isEmpty()) {
            viewModel.homeStoreVisibility = View.GONE
            val info: FragmentInfo? = viewModel.currentMap.get(RegistrationViewModel.Companion.FRAGMENT_BIRTHDAY)
            info!!.items[1].status = "2"
            viewModel.currentMap.put(RegistrationViewModel.Companion.FRAGMENT_BIRTHDAY, info)
        }
        viewModel.storeList = dbHelper.getAllStores()
    }
}
