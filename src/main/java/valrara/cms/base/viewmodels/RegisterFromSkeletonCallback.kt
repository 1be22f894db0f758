/*
 * Handles the response of registering from a stored account the same way as a fresh registration,
 * through handleRegistrationResults.
 */
package valrara.cms.base.viewmodels

import android.app.AlertDialog

import androidx.fragment.app.Fragment

import valrara.cms.base.networks.callbacks.GenericCallback

class RegisterFromSkeletonCallback(
    private val viewModel: RegistrationViewModel,
    private val fragment: Fragment,
    private val progressDialog: AlertDialog
) : GenericCallback {
    override fun <T> handleResponse(model: T?, error: String?) {
        // Any result that is not a String, including null, is passed on as an empty string, and
        // error goes unused.
        viewModel.handleRegistrationResults(fragment, progressDialog, model as? String ?: "")
    }

}
