/*
 * Builds navigation directions for leaving the email registration screen, one factory per target
 * step: phone, address, birthday, security question or email selection. Callers hand the result to
 * a NavController to move on.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import valrara.cms.base.R

/**
 * The private constructor blocks instances, so the factories are reached only through the
 * companion object.
 */
class EmailFragmentDirections private constructor() {
  companion object {
    /**
     * These actions carry no arguments, so ActionOnlyNavDirections wraps just the action id.
     */
    fun actionEmailFragmentToPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailFragment_to_phoneFragment)

    fun actionEmailFragmentToAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailFragment_to_addressFragment)

    fun actionEmailFragmentToBirthdayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailFragment_to_birthdayFragment)

    fun actionEmailFragmentToSecurityQAFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailFragment_to_securityQAFragment)

    fun actionEmailFragmentToEmailSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailFragment_to_emailSelectionFragment)
  }
}
