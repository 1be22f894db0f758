/*
 * Builds the navigation action from this step to the email selection step as an action-only
 * NavDirections that carries no arguments.
 */
package valrara.cms.base.views.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import valrara.cms.base.R

class SecurityQAFragmentDirections private constructor() {
  companion object {
    public fun actionSecurityQAFragmentToEmailSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_securityQAFragment_to_emailSelectionFragment)
  }
}
