/*
 * Finishes account creation once the registration result string arrives, taking one of two paths
 * chosen by its length. A short result opens a failure dialog whose buttons clear the matching
 * view model field and navigate from the e-mail selection screen back to the screen that collects
 * it. A longer result is taken as the shopper number and runs, in order: local login, session
 * update, the optional token, reward, charity and enrollment steps, saving the terms version, and
 * a non-cancelable success dialog that opens the next activity. The caller's dialog is dismissed
 * at the end of both paths.
 */
package valrara.cms.base.viewmodels

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.models.ResponseWrapper
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.SecurityQuestionBody
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Session
import valrara.cms.base.views.activities.MainMenuActivity
import valrara.cms.base.views.activities.StoreLocator
import valrara.cms.base.views.fragments.EmailSelectionFragmentDirections

internal suspend fun handleRegistrationResults(
    shopperNo: String,
    viewModel: RegistrationViewModel,
    frag: Fragment,
    dialog: AlertDialog
) {
    // Results of three characters or fewer are error codes, longer ones are shopper numbers
    if (shopperNo.length <= 3) {
        // "419" offers only a phone change: its button nulls phoneNo and navigates to the phone
        // screen.
        if ("419" == shopperNo) {
            val dialog1 = AlertDialog.Builder(
                frag.activity
            )
            dialog1.setTitle(viewModel.app.getResources().getString(R.string.account_creation_failure))
                .setMessage(viewModel.app.getResources().getString(R.string.account_creation_phone_error))
                .setPositiveButton("Change Phone Number") { dialog1: DialogInterface?, which: Int ->
                    viewModel.phoneNo = null
                    frag.findNavController().navigate(
                        EmailSelectionFragmentDirections.actionEmailSelectionFragmentToPhoneFragment()
                    )
                }
            dialog1.create().show()
        } else if ("23" == shopperNo) {
            // "23" nulls zipCode and sends the user to the address screen.
            val dialog1 = AlertDialog.Builder(
                frag.activity
            )
            dialog1.setTitle(viewModel.app.getResources().getString(R.string.account_creation_failure))
                .setMessage(viewModel.app.getResources().getString(R.string.account_creation_23_error))
                .setPositiveButton("Change Zip Code") { dialog1: DialogInterface?, which: Int ->
                    viewModel.zipCode = null
                    frag.findNavController().navigate(
                        EmailSelectionFragmentDirections.actionEmailSelectionFragmentToAddressFragment()
                    )
                }
            dialog1.create().show()
        } else if ("24" == shopperNo) {
            // "24" nulls secondaryPhoneNo but navigates to the same phone screen used for "419".
            val dialog1 = AlertDialog.Builder(
                frag.activity
            )
            dialog1.setTitle(viewModel.app.getResources().getString(R.string.account_creation_failure))
                .setMessage(viewModel.app.getResources().getString(R.string.account_creation_24_error))
                .setPositiveButton("Change Secondary Phone Number") { dialog1: DialogInterface?, which: Int ->
                    viewModel.secondaryPhoneNo = null
                    frag.findNavController().navigate(
                        EmailSelectionFragmentDirections.actionEmailSelectionFragmentToPhoneFragment()
                    )
                }
            dialog1.create().show()
        } else if ("14" == shopperNo || "400" == shopperNo) {
            // "14" and "400" share one dialog with two exits. The positive button clears email and
            // opens the e-mail screen; the negative one clears phoneNo and opens the phone screen.
            val dialog1 = AlertDialog.Builder(
                frag.activity
            )
            dialog1.setTitle(viewModel.app.getResources().getString(R.string.account_creation_failure))
                .setMessage(viewModel.app.getResources().getString(R.string.account_creation_14_error))
                .setPositiveButton("Change Email") { dialog1: DialogInterface?, which: Int ->
                    viewModel.email = null
                    frag.findNavController().navigate(
                        EmailSelectionFragmentDirections.actionEmailSelectionFragmentToEmailFragment()
                    )
                }.setNegativeButton("Change Phone Number") { dialog1: DialogInterface?, which: Int ->
                    viewModel.phoneNo = null
                    frag.findNavController().navigate(
                        EmailSelectionFragmentDirections.actionEmailSelectionFragmentToPhoneFragment()
                    )
                }
            dialog1.create().show()
        } else {
            // Any other short result, such as "7", lands here. The continue button has a null
            // listener, so pressing it only closes the dialog, clears no field and changes no
            // screen.
            val dialog1 = AlertDialog.Builder(
                frag.activity
            )
            dialog1.setTitle(viewModel.app.getResources().getString(R.string.account_creation_failure))
                .setMessage("Unknown error has occurred, please try again!")
                .setPositiveButton(viewModel.app.getResources().getString(R.string.account_continue), null)
            dialog1.create().show()
        }
    } else {
        // Account has no e-mail yet: save the security question and the password
        val accountDetails: ValraRaAPIAccountDetails? = viewModel.accountDetails.value
        // The safe call makes this true when accountDetails is null, as well as when its Email is
        // null or empty, so both calls run in either case.
        if (accountDetails?.Email.isNullOrEmpty()) {
            viewModel.repo.updateSecurityQuestion(
                SecurityQuestionBody(viewModel.securityQuestion, viewModel.securityAnswer)
            )
            viewModel.repo.changePassword(UpdatePasswordBody(viewModel.email, "", viewModel.password))
        }
        val dbHelper: SQLDbHelper = SQLDbHelper.getDbHelper(viewModel.app.getApplicationContext())
        val settings: SharedPreferences =
            viewModel.app.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
        // The shopper number from the result is what the local login, the token request and both
        // reward calls below receive.
        dbHelper.login(shopperNo)
        Session.updateSession(viewModel.email, viewModel.password)
        // Resource flags here and below are compared with the exact string "1", and any other
        // value skips the step. A null token leaves any earlier stored "userToken" in place.
        if ("1" == viewModel.app.getResources().getString(R.string.using_coupon_clipping)) {
            val userToken: String? =
                viewModel.getUserToken(viewModel.app.getApplicationContext(), shopperNo, settings)
            userToken?.let {
                settings.edit()
                    .putString("userToken", it)
                    .apply()
            }
        }
        // Each missing piece ends this step quietly: no body, no subscription whose name equals
        // rewardProgram, or a null id. Only the first matching name is used.
        if (viewModel.rewardProgram != null) {
            val rewardSubResponse: ResponseWrapper<List<RewardSubscription>> =
                (viewModel.repo.getRewardSubscriptionList(shopperNo))
            val rewardSubList: List<RewardSubscription>? = rewardSubResponse.body
            if (rewardSubList != null) {
                val rewardSub: RewardSubscription? =
                    rewardSubList.firstOrNull { o: RewardSubscription -> o.name == viewModel.rewardProgram }
                if (rewardSub != null) {
                    val rewardSubId: String? = rewardSub.id
                    if (rewardSubId != null) {
                        // The flag sent is the negation of hasDeals as text, so hasDeals true
                        // sends "false".
                        viewModel.repo.updateRewardSubscription(
                            shopperNo,
                            RewardSubBody(rewardSubId, (!viewModel.hasDeals).toString())
                        )
                    }
                }
            }
        }
        // Charity and enrollment updates run only when a charity was picked or the enrollment list
        // is non-null and non-empty.
        if (viewModel.charity != null) {
            viewModel.updateCharity()
        }
        if (viewModel.emailEnrollmentList != null && !viewModel.emailEnrollmentList!!.isEmpty()) {
            viewModel.updateEmailEnrollments()
        }
        // Writes to the same "ConnectPreferences" file read above. The resource must hold an
        // integer string, so "3" is stored as 3; otherwise toInt throws and the success dialog
        // never appears.
        val updateTerms: SharedPreferences.Editor =
            viewModel.app.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit()
        updateTerms.putInt(
            "TermsVersion",
            viewModel.app.getResources().getString(R.string.current_terms_version).toInt()
        )
        updateTerms.apply()
        val dialog1 = AlertDialog.Builder(
            frag.activity
        )
        // Not cancelable, so the continue button is the only way past it and the only place where
        // the next activity is started.
        dialog1
            .setTitle(viewModel.app.getResources().getString(R.string.new_account_created))
            .setMessage(viewModel.app.getResources().getString(R.string.new_account_created_long))
            .setCancelable(false)
            .setPositiveButton(viewModel.app.getResources().getString(R.string.account_continue)) { dialog1: DialogInterface?, which: Int ->
                if ("1" == (viewModel.app.getResources()
                        .getString(R.string.navigate_to_store_sel_on_login)) && HomeStore.getHomeStoreID(
                        viewModel.app.getApplicationContext()
                    ) == null
                ) {
                    // StoreLocator opens only when the store-selection flag is "1" and no home
                    // store ID is saved. Every branch sets FLAG_ACTIVITY_NEW_TASK, which Android
                    // requires when starting an activity from a context that is not an Activity.
                    viewModel.app.startActivity(
                        Intent(
                            viewModel.app.getApplicationContext(),
                            StoreLocator::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    // When Active is set, addFlags keeps NEW_TASK next to REORDER_TO_FRONT, so an
                    // existing main menu is brought forward instead of being stacked again.
                    if (MainMenuActivity.Companion.Active) {
                        viewModel.app.startActivity(
                            Intent(
                                viewModel.app.getApplicationContext(),
                                MainMenuActivity::class.java
                            )
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        viewModel.app.startActivity(
                            Intent(
                                viewModel.app.getApplicationContext(),
                                MainMenuActivity::class.java
                            )
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        dialog1.create().show()
    }
    // Runs after either branch, once the calls above return. The success dialog's show does not
    // block, so this dismissal happens before the user answers it.
    dialog.dismiss()
}
