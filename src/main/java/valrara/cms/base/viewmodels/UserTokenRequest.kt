/*
 * Sends the app_id resource, the given card holder ID and the view model's zipCode and phoneNo to
 * WebService.quotientRegisterUser, and returns its string result unchanged, null included.
 */
package valrara.cms.base.viewmodels

import android.content.Context
import android.content.SharedPreferences

import valrara.cms.base.R
import valrara.cms.base.networks.WebService

internal fun requestUserToken(viewModel: RegistrationViewModel, context: Context?, cardHolderId: String?, settings: SharedPreferences?): String? {
    return WebService.quotientRegisterUser(
        context,
        viewModel.app.resources.getString(R.string.app_id),
        cardHolderId,
        viewModel.zipCode,
        viewModel.phoneNo,
        settings
    )
}
