/*
 * Starts account registration with a progress dialog shown. With no stored account it registers
 * from scratch. With a stored account lacking an e-mail it registers from that account. Otherwise
 * it only closes the dialog. Each callback receives the dialog so it can close it once the
 * response arrives.
 */
package valrara.cms.base.viewmodels

import android.app.Activity

import androidx.fragment.app.Fragment

import valrara.cms.base.utils.Utils

suspend fun RegistrationViewModel.registerAccount(fragment: Fragment) {
    // Throws if the fragment has no activity, because the null cannot be cast to Activity.
    val progressDialog = Utils.progressAlert(fragment.activity as Activity)
    progressDialog.show()

    if (accountDetails.value == null) {
        repo.register(buildRegistrationBody(), RegisterAccountCallback(this, fragment, progressDialog))
    } else {
        // A stored account without an e-mail is a skeleton account that still needs registering
        if (accountDetails.value!!.Email.isNullOrEmpty()) {
            repo.registerFromSkeleton(accountDetails.value!!.FrqShopperNo, buildRegistrationBody(), RegisterFromSkeletonCallback(this, fragment, progressDialog))
        } else {
            progressDialog.dismiss()
        }
    }
}
