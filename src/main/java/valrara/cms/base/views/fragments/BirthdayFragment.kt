/*
 * Collects the birthday, home store, reward program and charity step of account registration and
 * keeps the values in a RegistrationViewModel shared across the navigation graph. onCreateView
 * binds the layout, gets the database helper, then restores earlier answers before wiring the
 * pickers. Picks live in the button labels plus selectedStore and selectedCharity until Continue.
 * Continue runs parseFields to copy them into the view model and mark empty required fields. It
 * then either navigates to the next step or, when no step follows, registers the account.
 */
package valrara.cms.base.views.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.adapters.RegistrationStoresAdapter
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.FragmentBirthdayBinding
import valrara.cms.base.databinding.RegisterStoreSelectionBinding
import valrara.cms.base.models.Charity
import valrara.cms.base.models.Stores
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.viewmodels.RegistrationViewModel
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayFragment : Fragment() {
    /**
     * Scoped to the navigation graph so answers survive moving between registration fragments and
     * coming back to this one.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)
    private lateinit var binding: FragmentBirthdayBinding
    private var db: SQLDbHelper? = null
    /**
     * Set by the store dialog or restored from homeStoreID; parseFields reads its storeID when a
     * store label is showing.
     */
    private var selectedStore: Stores? = null
    private var selectedCharity: Charity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBirthdayBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // Must be assigned before loadInformation, which looks up the saved home store through it.
        db = SQLDbHelper.getDbHelper(context)
        this.loadInformation()
        this.setupUI()
        return binding.root
    }

    // Fill fields with prior information
    private fun loadInformation() {
        viewModel.birthday?.let {
            binding.btnBirthday.text = viewModel.birthday.toString()
        }
        viewModel.homeStoreID?.let {
            selectedStore = db?.getStore(viewModel.homeStoreID)
            selectedStore?.Description?.let {
                // The label is the app name, a dash and the store description, the same form the
                // store dialog writes.
                binding.btnHomeStore.text = requireContext().getString(R.string.app_name) +  " - " +
                                selectedStore!!.Description.toString()
            }
        }
        // Only these two exact strings check a radio button; they match the values parseFields
        // writes, and any other value leaves the buttons as laid out.
        when (viewModel.rewardProgram) {
            "Grocery Rewards" -> {
                binding.groceryRewards.isChecked = true
            }
            "Fuel Rewards" -> {
                binding.fuelRewards.isChecked = true
            }
        }
        viewModel.charity?.let {
            selectedCharity = viewModel.charity
            binding.btnCharity.text = selectedCharity.toString()
        }
    }

    private fun setupUI() {
        binding.btnContinue.setOnClickListener {view ->
            parseFields()
            // parseFields runs first, so the view model holds the current answers and empty
            // required fields are marked before areFieldsFilled checks them.
            val nextDirection = viewModel.getNextDirection(RegistrationViewModel.FRAGMENT_BIRTHDAY)
            if (viewModel.areFieldsFilled(RegistrationViewModel.FRAGMENT_BIRTHDAY)) {
                // A null direction means this is the last step, so the account is registered from
                // here instead of navigating.
                if (nextDirection != null) {
                    view.findNavController().navigate(nextDirection)
                } else {
                    viewModel.registerAccount(this)
                }
            }
        }

        // Birthday selection
        binding.btnBirthday.setOnClickListener { view ->
            val c = Calendar.getInstance()
            // The picker opens on the date 18 years before today, and that date also becomes the
            // latest one it allows.
            c.add(Calendar.YEAR, -18)

            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val dpd = DatePickerDialog(
                view.context,
                { _, selectedYear, selectedMonth, selectedDate ->
                    binding.btnBirthday.text = "$selectedMonth/$selectedDate/$selectedYear"
                    val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    val getCurrentDateTime = Calendar.getInstance()
                    val dob = Calendar.getInstance()
                        dob.set(selectedYear, selectedMonth, selectedDate)
                    // Age is the year difference, less one if this year's birthday has not yet
                    // come by month and day; for example, today as April 9, 2024 and born May 29,
                    // 2000 gives 24 - 1 = 23.
                    var age = getCurrentDateTime.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                    if (getCurrentDateTime.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
                        (getCurrentDateTime.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                            getCurrentDateTime.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                        age--
                    }
                    // The minimum age is read from a string resource as an integer; a younger pick
                    // shows a warning and resets the label to the empty placeholder.
                    if (age < getString(R.string.birthdate_min_age).toInt()) {
                        Snackbar.make(
                            binding.btnContinue,
                            getString((R.string.birthdate_min_age_warning)) + " " +
                                    requireContext().getString(R.string.birthdate_min_age) + " " +
                                    getString(R.string.birthdate_min_age_warning_2),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // parseFields treats this placeholder text as no birthday entered.
                        binding.btnBirthday.text = "Select Birthday"
                    } else {
                        // Stored as MM/dd/yyyy in the US locale, so May 29, 2000 becomes
                        // 05/29/2000, the text parseFields copies into the view model.
                        binding.btnBirthday.text = sdf.format(dob.time).toString()
                    }
                },
                year,
                month,
                day
            )

            // Only register valid ages
            dpd.datePicker.maxDate = c.timeInMillis
            // c is reused, so maxDate must be read before the year is moved back to 1900 for the
            // earliest allowed date.
            c.set(Calendar.YEAR, 1900)
            dpd.datePicker.minDate = c.timeInMillis

            dpd.show()
            binding.btnBirthday.error = null
        }

        //Home Store selection
        binding.btnHomeStore.setOnClickListener { view ->
            val mBuilder = AlertDialog.Builder(view.context)
            mBuilder.setTitle("Choose a Home Store")
            val dialogView = RegisterStoreSelectionBinding.inflate(layoutInflater)
            dialogView.storeSelectionList.adapter = RegistrationStoresAdapter(view.context, viewModel.storeList)
            mBuilder.setView(dialogView.root)
            mBuilder.setCancelable(true)
            val dialog = mBuilder.create()

            // The dialog is created before this listener is set so the click can dismiss it.
            dialogView.storeSelectionList.setOnItemClickListener { adapterView, _, i, _ ->
                //Get the store item that was clicked and set the text, store to input field
                val adapter = adapterView.adapter as RegistrationStoresAdapter
                val store = adapter.getItem(i)
                // Same label form as loadInformation: app name, a dash, then the store
                // description.
                binding.btnHomeStore.text = requireContext().getString(R.string.app_name) +  " - " + store.Description
                selectedStore = store
                dialog.dismiss()
            }
            binding.btnHomeStore.error = null
            dialog.show()
        }

        // Charity selection
        binding.btnCharity.setOnClickListener { view ->
            val mBuilder = AlertDialog.Builder(view.context)
            mBuilder.setTitle("Choose a Charity")
            // Labels keep the list order, so the tapped index i maps straight back to
            // charityList[i].
            val items = viewModel.charityList.map{it.toString()}.toTypedArray()
            mBuilder.setItems(items) { _, i ->
                binding.btnCharity.text = viewModel.charityList[i].toString()
                selectedCharity = viewModel.charityList[i]
            }
            binding.btnCharity.error = null
            mBuilder.show()
        }

        binding.progressBar.progress = viewModel.getProgress(RegistrationViewModel.FRAGMENT_BIRTHDAY)
        binding.progressBar.max = viewModel.getProgressMax()
    }

    private fun parseFields() {
        // All four are cleared first, so a field emptied since an earlier visit does not keep its
        // old value.
        viewModel.birthday = null
        viewModel.homeStoreID = null
        viewModel.rewardProgram = null
        viewModel.charity = null

        // Get fragment items
        val items = viewModel.getItems(RegistrationViewModel.FRAGMENT_BIRTHDAY)
        // Birthday
        val input = binding.btnBirthday.text.toString()
        // Any label other than the placeholder is taken as the birthday; items 0 to 3 are the
        // birthday, store, rewards and charity entries for this step.
        if (input != "Select Birthday") {
            viewModel.birthday = input
        } else if (items[0].isRequired() && input == "Select Birthday") {
            binding.btnBirthday.error = resources.getString(R.string.reg_field_empty)
        }

        // Home Store
        val inputStore = binding.btnHomeStore.text.toString()

        // Get main store if single store mode is enabled.
        val singleStore = HomeStore.isSingleStore(context)
        // Single store mode overrides whatever store was picked and uses the configured store ID.
        if (singleStore) {
            viewModel.homeStoreID = HomeStore.getSingleStoreID(context)
        }
        else if (inputStore != "Select Home Store") {
            viewModel.homeStoreID = selectedStore?.storeID
            // The picked store is also saved through HomeStore.
            HomeStore.setHomeStore(context, selectedStore)
        } else if (items[1].isRequired() && inputStore == "Select Home Store") {
            binding.btnHomeStore.error = resources.getString(R.string.reg_field_empty)
        }

        // With neither radio button checked, the value falls back to Fuel Rewards.
        val inputRewards = if (binding.groceryRewards.isChecked) {
            "Grocery Rewards"
        } else {
            "Fuel Rewards"
        }
        // The reward program is recorded only when its item is not hidden for this step.
        if (!items[2].isGone()) {
            viewModel.rewardProgram = inputRewards
        }

        // Charity
        val inputCharity = binding.btnCharity.text.toString()
        // The charity is recorded only when the label differs from the placeholder.
        if (inputCharity != "Select Charity") {
            viewModel.charity = selectedCharity
        } else if (items[3].isRequired() && inputCharity == "Select Charity") {
            binding.btnCharity.error = resources.getString(R.string.reg_field_empty)
        }
    }
}
