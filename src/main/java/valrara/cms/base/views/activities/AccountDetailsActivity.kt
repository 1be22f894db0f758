/*
 * Shows the signed-in user's account profile and lets each field be edited and saved on its own
 * through AccountDetailsViewModel, whose LiveData results drive the screen. Each field has a
 * toggle button, and its text (edit or save) is the only record of whether that field is being
 * edited. The observers refill only fields whose button still reads edit, so a refresh never
 * overwrites text the user is typing. Pressing a toggle in its save state calls saveClicked, which
 * validates the field, compares it with the last loaded values and sends only that field. Most
 * requests show the progress bar, and every observer hides it again.
 */
package valrara.cms.base.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.databinding.ActivityAccountDetailsBinding
import valrara.cms.base.databinding.AfsRewardProgramHelpBinding
import valrara.cms.base.databinding.SecurityQuestionDialogBinding
import valrara.cms.base.databinding.UpdatePasswordLayoutBinding
import valrara.cms.base.models.RegistrationBody
import valrara.cms.base.models.RewardSubBody
import valrara.cms.base.models.RewardSubscription
import valrara.cms.base.models.UpdatePasswordBody
import valrara.cms.base.utils.HomeStore
import valrara.cms.base.utils.Utils
import valrara.cms.base.viewmodels.AccountDetailsViewModel

import com.google.android.material.snackbar.Snackbar

class AccountDetailsActivity : AppCompatActivity() {
    /**
     * Names the one field saveClicked validates and sends; each value matches one toggle button
     * and one branch of saveClicked.
     */
    enum class Fields {
        FIRST_NAME,
        LAST_NAME,
        PHONE,
        SECONDARY_PHONE,
        ADDRESS,
        EMAIL_OPT,
        DATA_SHARING_OPT,
        REWARD
    }

    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration changes and
     * observers get the last posted values again after a rotation.
     */
    private val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * Assigned in onCreate before any other method touches the views.
     */
    private lateinit var binding: ActivityAccountDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setupObservers()
        setupUI()
        // Runs last so every observer is registered before the first result can arrive.
        loadData()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            Utils.setCustomFontTitle(applicationContext, this@AccountDetailsActivity, getString(
                R.string.acct_details_name)
            )
        }
    }

    private fun setupObservers() {
        // The fullest refresh: fills the text fields, both opt switches and the reward radios from
        // the loaded account.
        viewModel.accountDetails.observe(this) {
            binding.pBar.visibility = View.GONE

            binding.tvEmail.text = it.Email
            // A toggle reading edit means the field is locked and not being edited, so it is safe
            // to replace its text with the server value.
            if (binding.btnToggleFirstName.text == getString(R.string.edit)) {
                binding.tfFirstName.editText?.setText(it.FirstName)
            }
            if (binding.btnToggleLastName.text == getString(R.string.edit)) {
                binding.tfLastName.editText?.setText(it.LastName)
            }
            if (binding.btnTogglePhone.text == getString(R.string.edit)) {
                binding.tfPhone.editText?.setText(it.Phone)
            }
            if (binding.btnToggleSecondaryPhone.text == getString(R.string.edit)) {
                binding.tfSecondaryPhone.editText?.setText(it.SecondaryPhone)
            }
            if (binding.btnToggleAddress.text == getString(R.string.edit)) {
                binding.tfAddress.editText?.setText(it.Address1)
            }
            if (binding.btnToggleEmailOpt.text == getString(R.string.edit)) {
                // The switch shows opt-in, so the stored opt-out flag is inverted, e.g.
                // OptOutEmail false leaves the switch checked.
                binding.swEmailOpt.isChecked = !it.OptOutEmail!!
            }
            if (binding.btnToggleDataSharingOpt.text == getString(R.string.edit)) {
                // A null OptOutDataSharing counts as not opted out, so the switch ends up checked
                // for both null and false.
                binding.swDataSharingOpt.isChecked = it.OptOutDataSharing != true
            }
            if (binding.btnToggleReward.text == getString(R.string.edit)) {
                // Programs are matched by exact name; if both are present grocery wins, and if
                // neither is present the radios keep whatever state they had.
                val subs = it.RewardSubscriptions.map { reward -> reward.name }
                if (subs.contains("Grocery Rewards")) binding.rbGrocery.isChecked = true else if (subs.contains("Fuel Rewards")) binding.rbFuel.isChecked =
                    true
            }
        }

        // Fills a smaller set than accountDetails: email, names, phone and address only, leaving
        // secondary phone, opt switches and reward radios untouched.
        viewModel.userDetails.observe(this) {
            binding.pBar.visibility = View.GONE

            binding.tvEmail.text = it.Email
            if (binding.btnToggleFirstName.text == getString(R.string.edit)) {
                binding.tfFirstName.editText?.setText(it.FirstName)
            }
            if (binding.btnToggleLastName.text == getString(R.string.edit)) {
                binding.tfLastName.editText?.setText(it.LastName)
            }
            if (binding.btnTogglePhone.text == getString(R.string.edit)) {
                binding.tfPhone.editText?.setText(it.Phone)
            }
            if (binding.btnToggleAddress.text == getString(R.string.edit)) {
                binding.tfAddress.editText?.setText(it.Address1)
            }
        }

        // Any message text is shown in a short Snackbar; its Dismiss action has no listener and
        // only closes the bar.
        viewModel.displayMessage.observe(this) {
            binding.pBar.visibility = View.GONE

            val view = binding.root
            Snackbar.make(view, it, Snackbar.LENGTH_SHORT).setAction("Dismiss", null).show()
        }

        // On success, confirming the dialog reloads data so locked fields show what the server
        // stored; on failure the dialog just closes and the typed values stay.
        viewModel.saveResponse.observe(this) { res ->
            binding.pBar.visibility = View.GONE

            AlertDialog.Builder(this).setTitle(getString(R.string.save)).setMessage(
                getString(
                    if (res) R.string.account_updated else R.string.account_update_error
                )
            ).setPositiveButton(getString(R.string.confirm)) { _, _ ->
                if (res) loadData()
            }.show()
        }

        // On success the local session is cleared, the main menu opens and this screen finishes so
        // Back cannot return to it; false only hides the progress bar.
        viewModel.deleteAccount.observe(this) {
            binding.pBar.visibility = View.GONE

            if(it) {
                SQLDbHelper.getDbHelper(application).logout()
                startActivity(Intent(this, MainMenuActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Each optional section is shown only when its string resource equals exactly "1"; any other
     * value hides both the control and its toggle.
     */
    private fun setupUI() {
        binding.swDataSharingOpt.visibility =
            if (getString(R.string.dataSharingOptOut) == "1") View.VISIBLE else View.GONE
        binding.btnToggleDataSharingOpt.visibility =
            if (getString(R.string.dataSharingOptOut) == "1") View.VISIBLE else View.GONE
        binding.emailOptLayout.visibility =
            if (getString(R.string.using_email_opt_in) == "1") View.VISIBLE else View.GONE
        binding.btnToggleEmailOpt.visibility =
            if (getString(R.string.using_email_opt_in) == "1") View.VISIBLE else View.GONE
        binding.tfSecondaryPhone.visibility =
            if (getString(R.string.using_secondary_phone) == "1") View.VISIBLE else View.GONE
        binding.btnToggleSecondaryPhone.visibility =
            if (getString(R.string.using_secondary_phone) == "1") View.VISIBLE else View.GONE
        // Rewards show when the home store ID is in the eligible list, or when the list is empty
        // and the reward-selection flag is "1"; a non-empty list that lacks the home store hides
        // rewards even if the flag is "1".
        val rewardEligibleStores = resources.getStringArray(R.array.rewardEligibleStores)
        val enableRewards = rewardEligibleStores.contains(HomeStore.getHomeStoreID(applicationContext)) || (rewardEligibleStores.isEmpty() && getString(R.string.api_reward_program_selection) == "1")
        binding.tvRewardProgramInfo.visibility =
            if (enableRewards) View.VISIBLE else View.GONE
        binding.ivRewardHelp.visibility =
            if (enableRewards) View.VISIBLE else View.GONE
        binding.rgReward.visibility =
            if (enableRewards) View.VISIBLE else View.GONE
        binding.btnToggleReward.visibility =
            if (enableRewards) View.VISIBLE else View.GONE

        // The positive button gets a null listener here and a real one in the show listener,
        // because the buttons exist only once the dialog is shown and a direct listener keeps the
        // dialog open on invalid input.
        binding.btnChangePassword.setOnClickListener {
            val updateBinding = UpdatePasswordLayoutBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(this).setTitle(getString(R.string.change_password))
                .setView(updateBinding.root)
                .setPositiveButton(getString(R.string.confirm), null).create()

            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    val oldPw: String = updateBinding.oldPass.text.toString()
                    val newPw: String = updateBinding.newPass.text.toString()
                    val confirmNewPw: String = updateBinding.confirmPass.text.toString()

                    // Old and new passwords need at least four characters, e.g. "abc" fails;
                    // checks run old, new, match, and only the first failure sets an error and
                    // takes focus.
                    if (oldPw.length <= 3 || oldPw.isEmpty()) {
                        updateBinding.oldPass.error = getString(R.string.password_error)
                        updateBinding.oldPass.requestFocus()
                    } else if (newPw.length <= 3 || newPw.isEmpty()) {
                        updateBinding.newPass.error = getString(R.string.password_error)
                        updateBinding.newPass.requestFocus()
                    } else if (newPw != confirmNewPw) {
                        updateBinding.newPass.error = getString(R.string.password_confirm_error)
                        updateBinding.newPass.requestFocus()
                    } else {
                        // The username is the email most recently written to the label by an
                        // observer.
                        val username: String = binding.tvEmail.text.toString()
                        changePW(UpdatePasswordBody(username, oldPw, newPw))
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }

        // Toggle pattern shared by every field: the first tap switches to save and unlocks the
        // input; the second switches back to edit, saves and relocks. The text is set back to edit
        // before the save, so the reload after a successful save refills this field too.
        binding.btnToggleFirstName.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleFirstName.text.toString() == getString(R.string.edit)) {
                binding.btnToggleFirstName.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleFirstName.text = getString(R.string.edit)
                saveClicked(Fields.FIRST_NAME)
                clickable = false
            }

            // The input is locked by clearing its click and focus flags and hiding the cursor
            // rather than disabling it.
            binding.tfFirstName.editText?.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
                it.isCursorVisible = clickable
            }
        }

        // Same toggle pattern as first name, for last name.
        binding.btnToggleLastName.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleLastName.text.toString() == getString(R.string.edit)) {
                binding.btnToggleLastName.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleLastName.text = getString(R.string.edit)
                saveClicked(Fields.LAST_NAME)
                clickable = false
            }

            binding.tfLastName.editText?.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
                it.isCursorVisible = clickable
            }
        }

        // Same toggle pattern, saving through the PHONE branch with its length check.
        binding.btnTogglePhone.setOnClickListener {
            val clickable: Boolean
            if (binding.btnTogglePhone.text.toString() == getString(R.string.edit)) {
                binding.btnTogglePhone.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnTogglePhone.text = getString(R.string.edit)
                saveClicked(Fields.PHONE)
                clickable = false
            }

            binding.tfPhone.editText?.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
                it.isCursorVisible = clickable
            }
        }

        // Same toggle pattern for the secondary phone, which is visible only when its flag is "1".
        binding.btnToggleSecondaryPhone.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleSecondaryPhone.text.toString() == getString(R.string.edit)) {
                binding.btnToggleSecondaryPhone.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleSecondaryPhone.text = getString(R.string.edit)
                saveClicked(Fields.SECONDARY_PHONE)
                clickable = false
            }

            binding.tfSecondaryPhone.editText?.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
                it.isCursorVisible = clickable
            }
        }

        // Same toggle pattern for the first address line.
        binding.btnToggleAddress.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleAddress.text.toString() == getString(R.string.edit)) {
                binding.btnToggleAddress.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleAddress.text = getString(R.string.edit)
                saveClicked(Fields.ADDRESS)
                clickable = false
            }

            binding.tfAddress.editText?.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
                it.isCursorVisible = clickable
            }
        }

        // The help dialog does anything only while the reward toggle reads save, i.e. during
        // editing; picking a program only sets the radios, and nothing is sent until the toggle is
        // pressed again.
        binding.ivRewardHelp.setOnClickListener {
            if (binding.btnToggleReward.text == getString(R.string.save)) {
                val helpBinding = AfsRewardProgramHelpBinding.inflate(layoutInflater)
                val dialog = AlertDialog.Builder(this).setView(helpBinding.root).create()

                helpBinding.groceryButton.setOnClickListener {
                    binding.rbGrocery.isChecked = true
                    binding.rbFuel.isChecked = false
                    dialog.dismiss()
                }

                helpBinding.fuelButton.setOnClickListener {
                    binding.rbGrocery.isChecked = false
                    binding.rbFuel.isChecked = true
                    dialog.dismiss()
                }

                dialog.show()
            }
        }

        // Same toggle pattern, locking both radio buttons; no cursor flag applies to them.
        binding.btnToggleReward.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleReward.text.toString() == getString(R.string.edit)) {
                binding.btnToggleReward.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleReward.text = getString(R.string.edit)
                saveClicked(Fields.REWARD)
                clickable = false
            }

            binding.rbGrocery.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
            }
            binding.rbFuel.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
            }
        }

        // Same toggle pattern, locking the email opt-in switch.
        binding.btnToggleEmailOpt.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleEmailOpt.text.toString() == getString(R.string.edit)) {
                binding.btnToggleEmailOpt.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleEmailOpt.text = getString(R.string.edit)
                saveClicked(Fields.EMAIL_OPT)
                clickable = false
            }

            binding.swEmailOpt.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
            }
        }

        // Same toggle pattern, locking the data-sharing switch.
        binding.btnToggleDataSharingOpt.setOnClickListener {
            val clickable: Boolean
            if (binding.btnToggleDataSharingOpt.text.toString() == getString(R.string.edit)) {
                binding.btnToggleDataSharingOpt.text = getString(R.string.save)
                clickable = true
            } else {
                binding.btnToggleDataSharingOpt.text = getString(R.string.edit)
                saveClicked(Fields.DATA_SHARING_OPT)
                clickable = false
            }

            binding.swDataSharingOpt.let {
                it.isClickable = clickable
                it.isFocusable = clickable
                it.isFocusableInTouchMode = clickable
            }
        }

        // Deletion runs only after confirmation; cancel has no listener and only closes the
        // dialog.
        binding.btnDeleteAccount.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.delete_account))
                .setMessage(getString(R.string.delete_account_msg))
                .setPositiveButton(getString(R.string.confirm)) { _, _ -> deleteAccount() }
                .setNegativeButton(getString(R.string.cancel), null).show()
        }

        // The change button is made visible and wired only when the view model reports that
        // security questions are in use.
        if (viewModel.usingSecurityQuestions()) {
            binding.btnChangeSecurityQuestion.visibility = View.VISIBLE
            binding.btnChangeSecurityQuestion.setOnClickListener {
                // With no questions loaded, tapping the button does nothing.
                if(viewModel.securityQuestions.isNotEmpty()) {
                    val scBinding = SecurityQuestionDialogBinding.inflate(layoutInflater)
                    val adapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, viewModel.securityQuestions)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    scBinding.spinnerQuestions.adapter = adapter
                    // show() returns the dialog, so its positive button can be replaced right
                    // away, which keeps the dialog open when the answer is empty.
                    val dialog = AlertDialog.Builder(this)
                        .setTitle(getString(R.string.change_security_question))
                        .setView(scBinding.root)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        val answer: String = scBinding.etAnswer.text.toString()
                        if (answer.isNotEmpty()) {
                            // Sends the selected question's text with the answer; unlike the other
                            // requests, this one does not show the progress bar.
                            viewModel.updateSecurityQuestion(
                                scBinding.spinnerQuestions.selectedItem.toString(),
                                answer
                            )
                            dialog.dismiss()
                        } else {
                            scBinding.etAnswer.error = getString(R.string.security_answer_required)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the progress bar; whichever observer receives the result hides it.
     */
    private fun loadData() {
        binding.pBar.visibility = View.VISIBLE
        viewModel.loadData()
    }

    private fun deleteAccount() {
        binding.pBar.visibility = View.VISIBLE
        viewModel.deleteAccount()
    }

    /**
     * change starts false, so a field that compares against loaded data is not sent while nothing
     * is loaded. When both accountDetails and userDetails hold values, the userDetails comparison
     * runs second and decides.
     */
    private fun saveClicked(field: Fields) {
        var reqError = false
        var change = false

        when(field) {
            Fields.FIRST_NAME -> {
                val fName: String = binding.tfFirstName.editText?.text.toString()
                viewModel.accountDetails.value?.let {
                    change = fName != it.FirstName
                }
                viewModel.userDetails.value?.let {
                    change = fName != it.FirstName
                }
                // An empty name sets an error and nothing is sent; a valid but unchanged name is
                // also not sent.
                if (fName.isEmpty() || reqError) {
                    binding.tfFirstName.error = getString(R.string.name_cannot_empty)
                } else if(change) {
                    save(RegistrationBody(FirstName = fName))
                }
            }
            Fields.LAST_NAME -> {
                val lName: String = binding.tfLastName.editText?.text.toString()
                viewModel.accountDetails.value?.let {
                    change = lName != it.LastName
                }
                viewModel.userDetails.value?.let {
                    change = lName != it.LastName
                }
                if (lName.isEmpty() || reqError) {
                    binding.tfLastName.error = getString(R.string.name_cannot_empty)
                } else if(change) {
                    save(RegistrationBody(LastName = lName))
                }
            }
            Fields.PHONE -> {
                val phNumber: String = binding.tfPhone.editText?.text.toString()
                viewModel.accountDetails.value?.let {
                    change = phNumber != it.Phone
                }
                viewModel.userDetails.value?.let {
                    change = phNumber != it.Phone
                }
                // Phone numbers must be 10 or 11 characters long: a length of 9 or less, or 12 or
                // more, is rejected.
                if (phNumber.isEmpty() || reqError || phNumber.length <= 9 || phNumber.length >= 12) {
                    binding.tfPhone.error = getString(R.string.phone_error)
                } else if(change) {
                    save(RegistrationBody(Phone = phNumber))
                }
            }
            Fields.SECONDARY_PHONE -> {
                val phNumber: String = binding.tfSecondaryPhone.editText?.text.toString()
                viewModel.accountDetails.value?.let {
                    change = phNumber != it.SecondaryPhone
                }
                // Compares only against accountDetails and uses the same 10-to-11 character rule
                // as the primary phone.
                if (phNumber.isEmpty() || reqError || phNumber.length <= 9 || phNumber.length >= 12) {
                    binding.tfSecondaryPhone.error = getString(R.string.phone_error)
                } else if(change) {
                    save(RegistrationBody(SecondaryPhone = phNumber))
                }
            }
            Fields.ADDRESS -> {
                val address: String = binding.tfAddress.editText?.text.toString()
                viewModel.accountDetails.value?.let {
                    change = address != it.Address1
                }
                viewModel.userDetails.value?.let {
                    change = address != it.Address1
                }
                // The address has no validation, so an empty address is sent as long as it differs
                // from the loaded one.
                if(change) {
                    save(RegistrationBody(Address1 = address))
                }
            }
            Fields.EMAIL_OPT -> {
                viewModel.accountDetails.value?.let {
                    // The switch is compared with the inverted stored flag, e.g. a stored
                    // OptOutEmail true expects the switch unchecked, so a checked switch counts as
                    // a change.
                    change = binding.swEmailOpt.isChecked != !it.OptOutEmail!!
                }
                if (getString(R.string.using_email_opt_in) == "1" && change) {
                    // The body carries opt-out as the text "True" or "False", so a checked
                    // (opted-in) switch sends "False".
                    val optIn = if(binding.swEmailOpt.isChecked) "False" else "True"
                    save(RegistrationBody(OptOutEmail = optIn))
                }
            }
            Fields.DATA_SHARING_OPT -> {
                viewModel.accountDetails.value?.let {
                    // A null stored flag counts as opted in, matching how the observer set the
                    // switch.
                    change = binding.swDataSharingOpt.isChecked != (it.OptOutDataSharing != true)
                }
                if (getString(R.string.dataSharingOptOut) == "1" && change) {
                    val optIn = if(binding.swDataSharingOpt.isChecked) "False" else "True"
                    save(RegistrationBody(OptOutDataSharing = optIn))
                }
            }
            Fields.REWARD -> {
                // true for grocery, false for fuel, null when neither is selected
                val grocery: Boolean? = when {
                    binding.rbGrocery.isChecked -> true
                    binding.rbFuel.isChecked -> false
                    else -> null
                }
                // Nothing is sent when neither radio is checked.
                if(grocery != null) {
                    viewModel.accountDetails.value?.let {
                        val subs = it.RewardSubscriptions.map { reward -> reward.name }
                        // A change is when the user leaves a program they already hold or holds
                        // none yet, e.g. a grocery subscription with grocery selected gives false;
                        // with no account loaded, change stays false.
                        change = if (!grocery && subs.contains("Grocery Rewards")) {
                            true
                        } else if (grocery && subs.contains("Fuel Rewards")) {
                            true
                        } else {
                            subs.isEmpty()
                        }
                    }
                    // Sends only when the view model finds a reward for the choice and the
                    // reward-selection flag is "1".
                    viewModel.getReward(grocery)?.let { reward ->
                        if (getString(R.string.api_reward_program_selection) == "1" && change) {
                            // The opt-out value is read from the current email switch, even if
                            // that switch's own toggle has not been saved.
                            updateRewardSubscription(reward, !binding.swEmailOpt.isChecked)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result comes back through saveResponse, whose observer hides the progress bar and may
     * reload.
     */
    private fun save(body: RegistrationBody) {
        binding.pBar.visibility = View.VISIBLE
        viewModel.save(body)
    }

    /**
     * Shows the progress bar and passes the request to the view model.
     */
    private fun changePW(body: UpdatePasswordBody) {
        binding.pBar.visibility = View.VISIBLE
        viewModel.changePW(body)
    }

    /**
     * The opt-out flag is sent as the text "True" or "False", the same format the opt fields use.
     */
    private fun updateRewardSubscription(updatedReward: RewardSubscription, optOutEmail: Boolean) {
        binding.pBar.visibility = View.VISIBLE
        viewModel.updateRewardSubscription(RewardSubBody(updatedReward.id, if(optOutEmail) "True" else "False"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.acct_details_alert))
            .setMessage(getString(R.string.acct_details_unsaved_msg))
            .setPositiveButton(getString(R.string.exit)){ _, _ -> finish()}
            .setNegativeButton(getString(R.string.cancel), null).show()
    }

    /**
     * The toolbar home arrow goes to the same exit confirmation; the superclass result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
