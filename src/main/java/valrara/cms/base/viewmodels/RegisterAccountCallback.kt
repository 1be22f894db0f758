/*
 * Passes the response of a fresh registration to the view model's shared result handler, along
 * with the fragment and progress dialog from registerAccount.
 */
package valrara.cms.base.viewmodels

import android.app.AlertDialog

import androidx.fragment.app.Fragment

import valrara.cms.base.networks.callbacks.GenericCallback

class RegisterAccountCallback(
    private val viewModel: RegistrationViewModel,
    private val fragment: Fragment,
    private val progressDialog: AlertDialog
) : GenericCallback {
    override fun <T> handleResponse(model: T?, error: String?) {
        // A null or non-String model becomes an empty string, and error is ignored.
        viewModel.handleRegistrationResults(fragment, progressDialog, model as? String ?: "")
    }

}
