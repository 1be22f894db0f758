/*
 * Supplies the navigation directions for leaving the name screen. Each companion function wraps
 * one generated action ID in an ActionOnlyNavDirections, which carries no arguments, ready to pass
 * to a NavController's navigate call. It offers six destinations: email, phone, address, birthday,
 * security Q&A and email selection.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import valrara.cms.base.R

/**
 * The private constructor means the class is never instantiated, so callers use the companion
 * functions directly, such as NameFragmentDirections.actionNameFragmentToPhoneFragment().
 */
class NameFragmentDirections private constructor() {
    companion object {
        fun actionNameFragmentToEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_emailFragment)

        fun actionNameFragmentToPhoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_phoneFragment)

        fun actionNameFragmentToAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_addressFragment)

        fun actionNameFragmentToBirthdayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_birthdayFragment)

        fun actionNameFragmentToSecurityQAFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_securityQAFragment)

        fun actionNameFragmentToEmailSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_emailSelectionFragment)
    }
}
