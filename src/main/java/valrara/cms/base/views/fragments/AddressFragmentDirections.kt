/*
 * Builds navigation actions from the address step to the birthday, security question and email
 * selection steps. Each carries only an action id with no arguments, and the private constructor
 * leaves only these companion functions.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import valrara.cms.base.R

class AddressFragmentDirections private constructor() {
    companion object {
        fun actionAddressFragmentToBirthdayFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addressFragment_to_birthdayFragment)
        fun actionAddressFragmentToSecurityQAFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addressFragment_to_securityQAFragment)
        fun actionAddressFragmentToEmailSelectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addressFragment_to_emailSelectionFragment)
    }
}
