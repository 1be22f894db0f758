/*
 * Builds navigation directions out of the email selection screen, where each companion function
 * wraps one action ID in an ActionOnlyNavDirections that carries no arguments.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import valrara.cms.base.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class EmailSelectionFragmentDirections private constructor() {
    companion object {
        fun actionEmailSelectionFragmentToEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSelectionFragment_to_emailFragment)

        fun actionEmailSelectionFragmentToPhoneFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSelectionFragment_to_phoneFragment)

        fun actionEmailSelectionFragmentToAddressFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_emailSelectionFragment_to_addressFragment)
    }
}
