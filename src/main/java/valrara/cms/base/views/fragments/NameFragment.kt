/*
 * Collects a first and last name during registration, plus an optional FRQ shopper ID (typed or
 * scanned) or phone number used to look up an existing account. The view model is shared through
 * the navigation graph, so names stored in it refill the fields when the user comes back. Continue
 * copies the fields into the view model, then either asks it to link an account or moves on. A
 * link result arrives through the accountDetails observer, which shows a confirmation dialog;
 * confirming either advances the flow or opens the Account activity.
 */
package valrara.cms.base.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentNameBinding
import valrara.cms.base.models.ValraRaAPIAccountDetails
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.RegistrationViewModel
import valrara.cms.base.viewmodels.RegistrationViewModel.Companion.FRAGMENT_NAME
import valrara.cms.base.views.activities.Account
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

class NameFragment : Fragment() {
    /**
     * Scoped to the R.id.navigation graph, so every fragment in that graph gets the same instance,
     * and its values outlive this fragment's view.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)
    private lateinit var binding: FragmentNameBinding
    /**
     * True only while the cancel button resets accountDetails to null, so the observer can tell
     * that reset apart from a failed lookup and skip the error snackbar.
     */
    private var clearingAccount: Boolean = false

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        if (result != null && result.formatName != null) {
            // Drops the last character, which is the UPC check digit; for example "012345678905"
            // becomes "01234567890".
            val frqID: StringBuilder = StringBuilder(result.contents.substring(0, result.contents.length - 1))
            if (result.formatName == "UPC_E") {
                // UPC-E results are replaced by the Utils.expandUPC output and are not padded to
                // 15 digits in this branch.
                frqID.replace(0, frqID.length, Utils.expandUPC(frqID.toString()))
            } else {
                // If the UPC has a 2 prefix, keep the first 6 digits, zero the rest and prepend a 0
                if (frqID.length == 11 && frqID.substring(0, 1) == "2") {
                    // Example: "21234567890" becomes "21234500000", and reversing, appending "0"
                    // and reversing again prepends the zero to give "021234500000".
                    frqID.replace(0, frqID.length, frqID.substring(0, 6) + "00000")
                    frqID.reverse().append("0").reverse()
                }

                // Left-pad with zeros to 15 digits
                frqID.replace(0, frqID.length, frqID.toString().padStart(15, '0'))
            }
            // The ID is only placed in the text field; it is read back from the field when
            // Continue is pressed.
            binding.etFrqShopper.setText(frqID.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNameBinding.inflate(layoutInflater)
        binding.viewModel = viewModel

        // Fields are filled from the view model before the observer and click handlers are
        // attached.
        loadInformation()
        setupObserver()
        setupUI()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen focuses a field and opens the keyboard
        // again.
        setInitialFocus()
    }

    /* ============================================================================================
        Register Functions - start
       ============================================================================================*/

    // Meant to load information into the fields if a user navigates back.
    private fun loadInformation() {
        if (viewModel.firstName != null) {
            binding.etFirstName.setText(viewModel.firstName!!)
        }
        if (viewModel.lastName != null) {
            binding.etLastName.setText(viewModel.lastName!!)
        }
    }

    private fun setupUI() {
        // Next Button
        binding.btnContinue.setOnClickListener {
            // Stores the names into the view model and flags empty required fields before
            // areFieldsFilled checks them.
            parseFields()

            if (viewModel.areFieldsFilled(FRAGMENT_NAME)) {
                val frqShopperID: String = binding.etFrqShopper.text.toString()
                // An 11-character filtered number has its first character dropped, e.g.
                // "15551234567" becomes "5551234567"; other lengths pass through unchanged.
                val phoneNumber: String = if (viewModel.filterPhoneNo(binding.etPhone.text.toString()).length == 11) {
                    viewModel.filterPhoneNo(binding.etPhone.text.toString()).substring(1)
                } else {
                    viewModel.filterPhoneNo(binding.etPhone.text.toString())
                }

                // If one of the two fields is filled
                if (frqShopperID.isNotEmpty() || phoneNumber.isNotEmpty()) {
                    // Navigation does not happen here; it waits for the account lookup to update
                    // accountDetails.
                    viewModel.linkAccount(frqShopperID, phoneNumber)
                } else {
                    nextScreen()
                }
            }
        }

        // Progress bar
        binding.progressBar.progress = viewModel.getProgress(FRAGMENT_NAME)
        binding.progressBar.max = viewModel.getProgressMax()

        // FRQ Shopper button
        binding.btnFrqShopper.setOnClickListener {
            val frqOptions: ScanOptions = ScanOptions()
                    .setDesiredBarcodeFormats("UPC_A", "UPC_E")
            barcodeLauncher.launch(frqOptions)
        }

        if (getString(R.string.app_id) == "142") {
            binding.tvLookup.text = getString(R.string.mckinnons_account_linking_text)
        }
    }

    private fun setupObserver() {
        // LiveData also hands its current value to the observer when the view becomes active
        // again, so a stored non-null account reopens its dialog.
        viewModel.accountDetails.observe(viewLifecycleOwner, Observer {
            val accDetails: ValraRaAPIAccountDetails? = it
            if (accDetails != null) {
                handleAccount(accDetails)
            } else if (!clearingAccount) {
                Snackbar.make(binding.root, getString(R.string.generic_error), Snackbar.LENGTH_SHORT)
                        .setAction(getString(R.string.dismiss), null)
                        .show()
            }
        })
    }

    private fun setInitialFocus() {
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus goes to the first visible field in the order first name, last name, FRQ shopper.
        if (binding.etFirstName.visibility == View.VISIBLE) {
            binding.etFirstName.requestFocus()
            imm.showSoftInput(binding.etFirstName, 0)
        } else if (binding.etLastName.visibility == View.VISIBLE) {
            binding.etLastName.requestFocus()
            imm.showSoftInput(binding.etLastName, 0)
        } else if (binding.etFrqShopper.visibility == View.VISIBLE) {
            binding.etFrqShopper.requestFocus()
            imm.showSoftInput(binding.etFrqShopper, 0)
        }
    }

    private fun parseFields() {
        // Both names are reset first, so a field the user emptied does not keep its earlier value.
        viewModel.firstName = null
        viewModel.lastName = null

        val items: List<RegistrationViewModel.ItemInfo> = viewModel.getItems(FRAGMENT_NAME)
        val firstName: String = binding.etFirstName.text.toString()
        val lastName: String = binding.etLastName.text.toString()

        if (firstName != "") {
            viewModel.firstName = firstName
        } else {
            // Assumes the first and second items for FRAGMENT_NAME describe first and last name,
            // so the list needs at least two entries.
            if (items[0].isRequired() && firstName == "") {
                binding.etFirstName.error = resources.getString(R.string.reg_field_empty)
            }
        }

        if (lastName != "") {
            viewModel.lastName = lastName
        } else {
            if (items[1].isRequired() && lastName == "") {
                binding.etLastName.error = resources.getString(R.string.reg_field_empty)
            }
        }
    }

    private fun handleAccount(account: ValraRaAPIAccountDetails) {
        // With no email, the account can still be attached to this registration; with an email, it
        // already has a login.
        if (account.Email.isNullOrEmpty()) {
            val alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle(getString(R.string.reg_account_found_title))
            alertDialog.setMessage(getString(R.string.reg_account_found_message, account.FirstName + " " + account.LastName + "\n" + account.Phone))
            // Not cancelable, so the dialog only closes through one of its two buttons.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(getString(R.string.confirm)) { _, _ ->
                viewModel.parseAccount()
                nextScreen()
            }
            alertDialog.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                clearingAccount = true
                // Setting null notifies the observer synchronously, which is why clearingAccount
                // is set before this line and reset only after it.
                viewModel.accountDetails.value = null
                clearingAccount = false
            }
            alertDialog.create().show()
        } else {

            val alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle(getString(R.string.reg_account_exists_title))
            alertDialog.setMessage(getString(R.string.reg_account_exists_msg, account.Email))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(getString(R.string.confirm)) { _, _ ->
                val intent: Intent = Intent(requireContext(), Account::class.java)
                // The email goes to Account under the "EMAIL" extra key.
                intent.putExtra("EMAIL", account.Email)
                startActivity(intent)
            }
            alertDialog.setNegativeButton(getString(R.string.cancel), null)
            alertDialog.create().show()
        }
    }

    private fun nextScreen() {
        val nextDirection = viewModel.getNextDirection(FRAGMENT_NAME)
        // A null direction means this is the last screen of the flow, so the view model registers
        // the account instead of navigating.
        if (nextDirection != null) {
            binding.btnContinue.findNavController().navigate(nextDirection)
        } else {
            viewModel.registerAccount(this)
        }
    }
}
