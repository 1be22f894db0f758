/*
 * Supplies argument-free navigation actions from the birthday step to the security question or
 * email selection step; the private constructor leaves only the companion functions usable.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import valrara.cms.base.R

class BirthdayFragmentDirections private constructor() {
    companion object {
        fun actionBirthdayFragmentToSecurityQAFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_birthdayFragment_to_securityQAFragment)

        fun actionBirthdayFragmentToEmailSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_birthdayFragment_to_emailSelectionFragment)
    }
}
