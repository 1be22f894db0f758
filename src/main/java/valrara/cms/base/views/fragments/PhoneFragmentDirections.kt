/*
 * Exposes factory functions that each wrap one navigation action id from the phone screen in an
 * argument-free NavDirections, which a NavController can navigate with.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import valrara.cms.base.R

/**
 * The private constructor blocks instances, so callers reach the companion functions through the
 * class name.
 */
class PhoneFragmentDirections private constructor() {
  companion object {
    fun actionPhoneFragmentToAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneFragment_to_addressFragment)

    fun actionPhoneFragmentToBirthdayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneFragment_to_birthdayFragment)

    fun actionPhoneFragmentToSecurityQAFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneFragment_to_securityQAFragment)

    fun actionPhoneFragmentToEmailSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneFragment_to_emailSelectionFragment)
  }
}
