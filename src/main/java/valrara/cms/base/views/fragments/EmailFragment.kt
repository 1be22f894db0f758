package valrara.cms.base.views.fragments

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentEmailBinding
import valrara.cms.base.viewmodels.RegistrationViewModel
import valrara.cms.base.viewmodels.RegistrationViewModel.Companion.FRAGMENT_EMAIL

/**
 * Registration Process [Fragment], can be used to collect email.
 *
 * @property RegistrationViewModel  The viewmodel shared between all registration fragments.
 */
class EmailFragment: Fragment() {

    private lateinit var binding: FragmentEmailBinding
    /**
     * Scoped to the navigation graph, so every registration screen in that graph shares one
     * instance and entered values survive moving between screens.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailBinding.inflate(layoutInflater)
        binding.viewModel = viewModel

        // Refills the fields from the shared view model, so values accepted on an earlier visit
        // reappear when the user navigates back.
        loadInformation()
        setupUI()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reopens whenever this screen comes back to the
        // foreground, not just on first creation.
        setInitialFocus()
    }

    private fun loadInformation() {
        if (viewModel.email != null) {
            binding.etEmail.setText(viewModel.email)
        }

        if (viewModel.password != null) {
            binding.etPassword.setText(viewModel.password)
        }

        if (viewModel.confirmPassword != null) {
            binding.etConfirmPassword.setText(viewModel.confirmPassword)
        }
    }

    private fun setupUI() {
        binding.btnContinue.setOnClickListener { it ->
            // Attempt to parse the fields and save their values
            parseFields()

            // Navigate to next destination
            // If there is no next destination go ahead and register the account
            val next = viewModel.getNextDirection(FRAGMENT_EMAIL)
            // The next direction is looked up first, but the screen only moves on once the view
            // model reports the fields filled after parsing.
            if (viewModel.areFieldsFilled(FRAGMENT_EMAIL)) {
                if (next != null) {
                    it.findNavController().navigate(next)
                } else {
                    // With no further destination, this screen is the last step and registration
                    // starts from here.
                    viewModel.registerAccount(this)
                }
            }
        }

        binding.progressBar.progress = viewModel.getProgress(FRAGMENT_EMAIL)
        binding.progressBar.max = viewModel.getProgressMax()
    }

    private fun setInitialFocus() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the first visible field, in order email, password, confirm, gets focus and the
        // keyboard.
        when
        {
            binding.etEmail.visibility == View.VISIBLE -> {
                binding.etEmail.requestFocus()
                imm.showSoftInput(binding.etEmail, 0)
            }
            binding.etPassword.visibility == View.VISIBLE -> {
                binding.etPassword.requestFocus()
                imm.showSoftInput(binding.etPassword, 0)
            }
            binding.etConfirmPassword.visibility == View.VISIBLE -> {
                binding.etConfirmPassword.requestFocus()
                imm.showSoftInput(binding.etConfirmPassword, 0)
            }
        }
    }

    private fun parseFields() {
        // Cleared first so a field that fails validation ends up null instead of keeping a value
        // accepted on an earlier attempt.
        viewModel.email = null
        viewModel.password = null
        viewModel.confirmPassword = null

        // Indexed by position: 0 is email, 1 password, 2 confirm password, so the list needs at
        // least three items in that order.
        val registrationItems = viewModel.getItems(FRAGMENT_EMAIL)


        // Parse the email field
        val email = binding.etEmail.text.toString()
        // An empty field is only an error when its item is required; otherwise it stays null
        // without an error.
        if (email != "" && !isEmailValid(email)) {
            // There is text in the field, but it isn't a valid email
            binding.etEmail.error = resources.getString(R.string.reg_invalid_email)
        } else if (email != "" && isEmailValid(email)) {
            // There is text in the field, and it is valid
            viewModel.email = email
        } else if (registrationItems[0].isRequired() && email == "") {
            // There is nothing in the field and it is required
            binding.etEmail.error = resources.getString(R.string.reg_field_empty)
        }
        // If none of these cases pass then there is nothing in the field and it is not required
        // so do nothing

        // Parse the password field
        val password = binding.etPassword.text.toString()
        // Read before the password checks because both fields are compared against each other.
        val confirmPassword = binding.etConfirmPassword.text.toString()
        // The minimum is four characters: "abc" is rejected, "abcd" passes.
        if (password != "" && password.length <= 3) {
            // There is a password, but it is less than or equal to three characters
            binding.etPassword.error = resources.getString(R.string.reg_pass_length)
        } else if (password != "" && password != confirmPassword) {
            // There is a password, but it doesn't match the confirm password
            binding.etPassword.error = resources.getString(R.string.reg_passwords_not_same)
        } else if (password != "" && password == confirmPassword) {
            // There is a password and it matches the confirm password, and it is valid
            viewModel.password = password
        } else if (registrationItems[1].isRequired() && password == "") {
            // There is nothing in the field and it is required
            binding.etPassword.error = resources.getString(R.string.reg_field_empty)
        }
        // If none of these cases pass then there is nothing in the field and it is not required
        // so do nothing

        // Parse the confirm password field
        if (confirmPassword != "" && confirmPassword.length <= 3) {
            // There is a password, but it is less than or equal to three characters
            binding.etConfirmPassword.error = resources.getString(R.string.reg_pass_length)
        } else if (confirmPassword != "" && password != confirmPassword) {
            // There is a confirm password, but it doesn't match the password
            binding.etConfirmPassword.error = resources.getString(R.string.reg_passwords_not_same)
        } else if (confirmPassword != "" && password == confirmPassword) {
            // There is a password and it matches the confirm password, and it is valid
            viewModel.confirmPassword = confirmPassword
        } else if (registrationItems[2].isRequired() && confirmPassword == "") {
            // There is nothing in the field and it is required
            binding.etConfirmPassword.error = resources.getString(R.string.reg_field_empty)
        }
        // If none of these cases pass then there is nothing in the field and it is not required
        // so do nothing
    }

    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
