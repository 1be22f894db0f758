package valrara.cms.base.views.fragments

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentPhoneBinding
import valrara.cms.base.viewmodels.RegistrationViewModel

/**
 * [PhoneFragment] is part of the user registration flow. The user can input a primary phone
 * number, a secondary phone number, or both.
 * 
 * **Screen layout:**
 * * Progress bar
 * * **Primary phone number**
 *     * *Edit text* error hint
 * * **Secondary phone number**
 *     * *Edit text* error hint
 * * *Continue* button
 */
class PhoneFragment : Fragment() {

    private lateinit var binding: FragmentPhoneBinding
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)

    /**
     * [onCreateView] binds [PhoneFragment]'s layout and view models.
     *
     * Once the layout is inflated, [loadInformation] and [setupUI] is called to complete this
     * layout.
     *
     * @param inflater The layout inflater for this layout
     * @param container [ViewGroup] that the fragment's UI should be attached to (not added)
     * @param savedInstanceState If this is a re-constructed fragment, the previous saved state
     * @return View of the fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentPhoneBinding.inflate(layoutInflater)

        binding.viewModel = viewModel

        // Stored numbers are set before setupUI attaches the formatting watchers, so the watchers
        // do not reformat this initial text.
        loadInformation()
        setupUI()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested on every resume, not only on creation, so they come
        // back when the user returns to this screen.
        setInitialFocus()
    }

    /**
     * Loads any phone numbers already held by the view model into the fields, e.g. when the user
     * pressed *Back* to change the values.
     */
    private fun loadInformation() {
        if (viewModel.phoneNo != null)
            binding.etPhone.setText(viewModel.phoneNo)

        if (viewModel.secondaryPhoneNo != null)
            binding.etSecondaryPhone.setText(viewModel.secondaryPhoneNo)
    }

    /**
     * Sets up *Continue* button on click listener (with form validation) and the progress bar.
     *
     * There are two checks that are run for *Continue*.
     * 1. Firstly [parseFields] is run to ensure that proper 10 digit phone numbers have been provided
     * by users.
     * 2. Finally [RegistrationViewModel.areFieldsFilled] checks to see the required fields
     * have been entered or not.
     *
     * **Phone number formatting**
     * Following formatting is used for inputting phone numbers.
     * * An *Edit text* box can contain an empty string unless its field is required
     * * If user decides to input one *Edit text*, they must provide a 10-digit number
     */
    private fun setupUI() {
        // These watchers insert formatting characters as the user types, so each value goes
        // through filterPhoneNo before its length is checked.
        binding.etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.etSecondaryPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        binding.btnContinue.setOnClickListener {
            parseFields()

            // parseFields only stores values and sets errors. Whether the screen advances depends
            // on the view model values set there.
            if (viewModel.areFieldsFilled(RegistrationViewModel.FRAGMENT_PHONE))
                nextScreen()
        }

        binding.progressBar.progress = viewModel.getProgress(RegistrationViewModel.FRAGMENT_PHONE)
        binding.progressBar.max = viewModel.getProgressMax()
    }

    /**
     * [setInitialFocus] will automatically show the the keyboard if at least one phone number
     * field is visible. The preference order is:
     * 1. **Primary phone number**
     * 2. **Secondary phone number**
     */
    private fun setInitialFocus() {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        when {
            binding.etPhone.isVisible -> {
                binding.etPhone.requestFocus()
                manager.showSoftInput(binding.etPhone, 0)
            }
            binding.etSecondaryPhone.isVisible -> {
                binding.etSecondaryPhone.requestFocus()
                manager.showSoftInput(binding.etSecondaryPhone, 0)
            }
        }
    }

    /**
     * Ensures that a proper 10-digit phone number has been input. If it is not proper, an error box
     * with text from the resource file will hint to the user that they need to enter a 10 digit
     * format phone number. An 11-digit number has its first digit dropped.
     */
    private fun parseFields() {
        // Both values are cleared first so a field that is now rejected or emptied cannot keep a
        // value accepted on an earlier click. areFieldsFilled then sees only this click's results.
        viewModel.phoneNo = null
        viewModel.secondaryPhoneNo = null

        val fields = viewModel.getItems(RegistrationViewModel.FRAGMENT_PHONE)

        // An 11-character filtered value loses its first character. For example, "15551234567"
        // becomes "5551234567".
        val phoneNo = if (viewModel.filterPhoneNo(binding.etPhone.text.toString()).length == 11)
            viewModel.filterPhoneNo(binding.etPhone.text.toString()).substring(1)
        else
            viewModel.filterPhoneNo(binding.etPhone.text.toString())

        // An empty field passes this check. Any other length except 10 shows the short-number
        // error, and no value is stored.
        if (phoneNo.isNotEmpty() && phoneNo.length != 10) {
            binding.etPhone.error = this.resources.getString(R.string.reg_short_phone)
        }
        else {
            if (phoneNo.length == 10)
                viewModel.phoneNo = phoneNo
            else if (fields[0].isRequired() && phoneNo == "")
                binding.etPhone.error = this.resources.getString(R.string.reg_field_empty)
        }

        val secondaryPhoneNo = if (viewModel.filterPhoneNo(binding.etSecondaryPhone.text.toString()).length == 11)
                                viewModel.filterPhoneNo(binding.etSecondaryPhone.text.toString()).substring(1)
                              else
                                viewModel.filterPhoneNo(binding.etSecondaryPhone.text.toString())

        if (secondaryPhoneNo.isNotEmpty() && secondaryPhoneNo.length != 10) {
            binding.etSecondaryPhone.error = this.resources.getString(R.string.reg_short_phone)
        }
        else {
            if (secondaryPhoneNo.length == 10)
                viewModel.secondaryPhoneNo = secondaryPhoneNo
            else if (fields[1].isRequired() && secondaryPhoneNo == "")
                binding.etSecondaryPhone.error = this.resources.getString(R.string.reg_field_empty)
        }
    }

    /**
     * Moves to the next screen of the flow, or registers the account when there is none.
     */
    private fun nextScreen() {
        val nextDirection = viewModel.getNextDirection(RegistrationViewModel.FRAGMENT_PHONE)

        // A null direction means this is the last screen of the flow.
        if (nextDirection != null)
            binding.btnContinue.findNavController().navigate(nextDirection)
        else
            viewModel.registerAccount(fragment = this)
    }
}
