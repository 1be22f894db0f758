/*
 * Handles the address step of a multi-step registration. It shares a RegistrationViewModel scoped
 * to the navigation graph, so values survive moving between steps. On creation it refills the
 * inputs from the view model and wires the controls. On Continue, parseFields copies the inputs
 * back and marks missing or invalid ones, and the view model then picks the next step or registers
 * the account.
 */
package valrara.cms.base.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentAddressBinding
import valrara.cms.base.viewmodels.RegistrationViewModel

class AddressFragment : Fragment() {

    private lateinit var binding: FragmentAddressBinding
    /**
     * Scoped to R.id.navigation, so fragments using the same graph scope see the same address
     * values.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddressBinding.inflate(layoutInflater)
        binding.viewModel = viewModel

        loadInformation()
        setupUI()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setInitialFocus()
    }

    /**
     * Only non-null values are written, so layout defaults such as the state button's placeholder
     * text stay when nothing was saved.
     */
    private fun loadInformation() {
        if (viewModel.address1 != null)
            binding.etAddress1.setText(viewModel.address1)

        if (viewModel.address2 != null)
            binding.etAddress2.setText(viewModel.address2)

        if (viewModel.city != null)
            binding.etCity.setText(viewModel.city)

        if (viewModel.state != null)
            binding.btnState.text = viewModel.state

        if (viewModel.zipCode != null)
            binding.etZip.setText(viewModel.zipCode)
    }

    private fun setupUI() {
        binding.btnContinue.setOnClickListener {
            // parseFields must run first so areFieldsFilled judges the current input rather than
            // values from an earlier visit. A null next direction is treated as the end of the
            // flow, so the account is registered instead of navigating.
            parseFields()
            val nextDirection = viewModel.getNextDirection(RegistrationViewModel.FRAGMENT_ADDRESS)
            if (viewModel.areFieldsFilled(RegistrationViewModel.FRAGMENT_ADDRESS)) {
                if (nextDirection != null)
                    it.findNavController().navigate(nextDirection)
                else {
                    viewModel.registerAccount(this)
                }
            }
        }

        binding.btnState.setOnClickListener { view ->
            val dialogBuilder = AlertDialog.Builder(view.context)
            dialogBuilder.setTitle("Choose a state")
            val states = resources.getStringArray(R.array.reg_states)
            dialogBuilder.setItems(states) { _, which ->
                binding.btnState.text = states[which]
            }
            dialogBuilder.create().show()
            // The error is cleared as soon as the picker opens; the chosen text is only checked
            // again in parseFields.
            binding.btnState.error = null
        }

        binding.progressBar.progress = viewModel.getProgress(RegistrationViewModel.FRAGMENT_ADDRESS)
        binding.progressBar.max = viewModel.getProgressMax()

        // Tapping the end drawable moves focus to the next field
        binding.etAddress1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // A release counts only when its x position falls within the width of the end
                // drawable (index 2 of compoundDrawables). That drawable must be set, or the
                // bounds lookup fails. Returning false leaves the touch to the field's normal
                // handling.
                if (event.rawX >= binding.etAddress1.right - binding.etAddress1.compoundDrawables[2].bounds.width())
                    binding.etAddress2.requestFocus()
            }
            false
        }

        binding.etAddress2.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= binding.etAddress2.right - binding.etAddress2.compoundDrawables[2].bounds.width())
                    binding.etCity.requestFocus()
            }
            false
        }
    }

    /**
     * Focuses the first visible field in the order address 1, address 2, city, zip and opens the
     * keyboard on it; the state button is never chosen. Runs from onResume, so focus returns each
     * time the screen comes back.
     */
    private fun setInitialFocus() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.etAddress1.visibility == View.VISIBLE) {
            binding.etAddress1.requestFocus()
            inputManager.showSoftInput(binding.etAddress1, 0)
        }
        else if (binding.etAddress2.visibility == View.VISIBLE) {
            binding.etAddress2.requestFocus()
            inputManager.showSoftInput(binding.etAddress2, 0)
        }
        else if (binding.etCity.visibility == View.VISIBLE) {
            binding.etCity.requestFocus()
            inputManager.showSoftInput(binding.etCity, 0)
        }
        else if (binding.etZip.visibility == View.VISIBLE) {
            binding.etZip.requestFocus()
            inputManager.showSoftInput(binding.etZip, 0)
        }
    }

    private fun parseFields() {
        // Clearing all five values first means a field left empty or invalid ends up null instead
        // of keeping an earlier entry.
        viewModel.address1 = null
        viewModel.address2 = null
        viewModel.city = null
        viewModel.state = null
        viewModel.zipCode = null

        // Indices 0 to 4 are read as the settings for address 1, address 2, city, state and zip,
        // so the list needs at least five items.
        val hashItems = viewModel.getItems(RegistrationViewModel.FRAGMENT_ADDRESS)

        val address1 = binding.etAddress1.text.toString()
        if (address1 != "")
            viewModel.address1 = address1
        else if (hashItems[0].isRequired() && address1 == "")
            binding.etAddress1.error = getString(R.string.reg_field_empty)

        val address2 = binding.etAddress2.text.toString()
        if (address2 != "")
            viewModel.address2 = address2
        else if (hashItems[1].isRequired() && address2 == "")
            binding.etAddress2.error = getString(R.string.reg_field_empty)

        val city = binding.etCity.text.toString()
        if (city != "")
            viewModel.city = city
        else if (hashItems[2].isRequired() && city == "")
            binding.etCity.error = getString(R.string.reg_field_empty)

        val state = binding.btnState.text.toString()
        binding.btnState.error = null
        // The literal "State" is taken as the unpicked placeholder; any other button text is
        // stored.
        if (state != "State")
            viewModel.state = state
        else if (hashItems[3].isRequired() && state == "State")
            binding.btnState.error = getString(R.string.reg_field_empty)

        val zip = binding.etZip.text.toString()
        // A zip is kept only at exactly five characters: "123" gets the too-short error and stays
        // null, "12345" is stored, and "" is flagged only when required.
        if (zip.isNotEmpty() && zip.length != 5)
            binding.etZip.error = getString(R.string.reg_zip_short)
        else if (zip.length == 5)
            viewModel.zipCode = zip
        else if (hashItems[4].isRequired() && zip == "")
            binding.etZip.error = getString(R.string.reg_field_empty)
    }
}
