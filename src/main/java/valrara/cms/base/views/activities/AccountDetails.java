/*
 * Shows and edits the signed-in customer's account on one screen. onCreate checks string resource
 * flags that hold "1" or "0" to decide which sections appear. It then fills the form in one of two
 * ways: from the customer record fetched through the loyalty repository when using_valrara_api is
 * "1", or from locally stored user details otherwise. It also wires dialogs for changing the
 * password, answering a security question, reward program help and deleting the account. The
 * loaded details, the reward program map and the chosen security question and answer are kept in
 * fields, and updateAccountDetails reads them when the menu's update item is pressed. That save
 * validates the form, builds a RegistrationBody, sends it, and closes the screen on success.
 */
package valrara.cms.base.views.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.RegistrationSecurityQuestionAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.Charity;
import valrara.cms.base.models.CharityOld;
import valrara.cms.base.models.DeleteCustomerResponse;
import valrara.cms.base.models.RegistrationBody;
import valrara.cms.base.models.RewardSubscription;
import valrara.cms.base.models.UpdatePasswordBody;
import valrara.cms.base.models.UserDetail;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.networks.callbacks.GenericListCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Session;
import valrara.cms.base.utils.Utils;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The Account Details Activity Class
 * Used by the view account details screen. Handles updating account details and dependencies.
 *
 */

public class AccountDetails extends AppCompatActivity {

    // Global Variables
    private AlertDialog progressAlert;
    /**
     * Locally stored details, assigned only on the path where using_valrara_api is not "1". The
     * charity spinner setup and the password and security fallbacks read it.
     */
    private UserDetail userDetail;
    /**
     * Customer record taken from the getCustomer callback. It stays null until a
     * ValraRaAPIAccountDetails arrives, and the save reads its reward subscriptions from here.
     */
    private ValraRaAPIAccountDetails apiUserDetail;
    /**
     * Charity list from the repository callback, used only to fill the charity spinner.
     */
    private List<CharityOld> charityList;
    protected Intent i;
    /**
     * Values read from the form by updateAccountDetails just before the request body is built.
     */
    protected String newEmail, newFirst, newLast, newZip, newPhone, newAddress1, newAddress2, newCity;
    /**
     * Filled by the security question dialogs. They stay null until the user confirms an answer,
     * and the save sends them only when using_security_q is "1".
     */
    protected String securityQuestion, securityAnswer;
    /**
     * newPassword is set when the change password dialog passes both of its checks.
     */
    protected String password, newPassword;
    private String valraraAPIResult;
    /**
     * Database helper obtained in onCreate.
     */
    protected SQLDbHelper db;
    protected List<String> securityQuestions;
    protected Spinner securitySpinner;
    /**
     * Looked up in every case, not only when its layout is visible, because the save reads it on
     * every call.
     */
    private SwitchCompat dataSharingSwitch;
    private Spinner charitySpinner;
    /**
     * Stays null unless using_email_opt_in is "1" and the email opt layout exists in this layout
     * file.
     */
    private SwitchCompat emailOptSwitch;
    private EditText etEmail, etZip, etPhone, etFirstName, etLastName, etAddress1, etAddress2, etCity;
    private Spinner stateSpinner;
    /**
     * Null until a save reads the email switch; it then holds the inverse of the switch state.
     */
    private Boolean newEmailOptOut = null;
    /**
     * Stays null unless using_secondary_phone is "1" and its layout exists. The fill-in callback
     * checks for null before using it.
     */
    private EditText secondaryPhoneET;
    /**
     * Holds the secondary phone only when it is 10 or 11 characters long; otherwise null.
     */
    private String newSecondaryPhone;
    // AFS Reward Programs
    private HashMap<String, String> rewardProgramHM;
    /**
     * Program ID chosen through the radio buttons. It stays null until the reward program map has
     * loaded and the lookup gives a non-empty ID.
     */
    private String rewardProgramID = null;
    /**
     * Looked up only when api_reward_program_selection is "1".
     */
    private RadioButton groceryRadio, fuelRadio;
    // Shared Preferences
    static final String PREFS_NAME = "ConnectPreferences";
    /**
     * Static, so each onCreate reassigns the one shared reference.
     */
    private static SharedPreferences settings;

    /**
     * Main Method for Account Details Activity
     * Initializes all Important Variables
     *
     * @param savedInstanceState standard android
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before any findViewById below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_details);
        // Set ActionBar Properties
        Drawable navImage = getResources().getDrawable(R.drawable.navigationbar);
        getSupportActionBar().setBackgroundDrawable(navImage);
        Utils.setCustomFontTitle(getApplicationContext(), AccountDetails.this, getString(R.string.acct_details_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Load Settings
        db = SQLDbHelper.getDbHelper(AccountDetails.this);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        //Initialize Variables
        etEmail = findViewById(R.id.etEmail);
        etZip = findViewById(R.id.zipCode);
        etPhone = findViewById(R.id.phoneNumber);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        securitySpinner = findViewById(R.id.securityQuestion);

        // One repository instance shared by the fetch, password, security question and reward
        // program callbacks below.
        LoyaltyRepository repo = LoyaltyRepository.INSTANCE.invoke(this.getApplication());

        // Set up Security Question Spinner or/and Add/Update Security Question and Answer button
        if (getString(R.string.using_security_q).equals("0")) { // Hide when security questions are disabled in values.xml
            // Flags are compared as strings, so any value other than "0" leaves this section
            // visible.
            findViewById(R.id.securityQLayout).setVisibility(View.GONE);
        }

        // Setup Data sharing opt in/out. Controlled by "dataSharingOptOut" values.xml
        dataSharingSwitch = findViewById(R.id.dataSharingSwitch);
        // Only the exact value "1" shows the data sharing row; any other value hides it.
        if (getString(R.string.dataSharingOptOut).equals("1")) {
            findViewById(R.id.dataSharingLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.dataSharingLayout).setVisibility(View.GONE);
        }


        // Setup Secondary Phone Display Text Box. Controlled by "using_secondary_phone" values.xml
        if (getString(R.string.using_secondary_phone).equals("1")) {
            LinearLayout secondaryPhoneLayout = findViewById(R.id.secondaryPhoneLayout);
            if (secondaryPhoneLayout != null) {
                // If the layout is missing, secondaryPhoneET stays null and the later null checks
                // skip the secondary phone.
                secondaryPhoneLayout.setVisibility(View.VISIBLE);
                secondaryPhoneET = findViewById(R.id.secondaryPhoneET);
            }
        }

        // Set up Email Opt In/Out display text box. Controlled by "using_email_opt_in" values.xml
        if (getString(R.string.using_email_opt_in).equals("1")) {
            LinearLayout emailOptLayout = findViewById(R.id.emailOptLayout);
            if (emailOptLayout != null) {
                emailOptLayout.setVisibility(View.VISIBLE);
                emailOptSwitch = findViewById(R.id.emailOptSwitch);
            }
        }

        // Set up Address Fields Display Text Boxes and State Spinner. Controlled by "using_address_fields" values.xml
        if (getString(R.string.using_address_fields).equals("1")) {
            findViewById(R.id.addressLayout).setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                    this, R.array.reg_states, R.layout.spinner_item);
            // The adapter is attached only when stateSpinner is non-null.
            adapter2.setDropDownViewResource(R.layout.spinner_item);
            if (stateSpinner != null) {
                stateSpinner.setAdapter(adapter2);
            }
            // Address fields are looked up only under this flag; the fill-in callback and the save
            // use them only under the same flag.
            etAddress1 = findViewById(R.id.addressLine1);
            etAddress2 = findViewById(R.id.addressLine2);
            etCity = findViewById(R.id.addressCity);

            // With the ValraRaAPI the city and state row is hidden, while the address line fields
            // stay visible.
            if (getString(R.string.using_valrara_api).equals("1")) {
                LinearLayout cityStateLayout = findViewById(R.id.cityStateLine);
                if (cityStateLayout != null) {
                    cityStateLayout.setVisibility(View.GONE);
                }
            }
        }

        // Set up Email Enrollment link Button. Controlled by "using_email_enrollment" values.xml
        if (getString(R.string.using_email_enrollment).equals("1")) {
            findViewById(R.id.emailEnrollmentLayout).setVisibility(View.VISIBLE);
            // The enrollment button opens the EmailEnrollment screen.
            Button button = findViewById(R.id.emailEnrollmentButton);
            if (button != null) {
                button.setOnClickListener(
                        v -> startActivity(new Intent(getApplicationContext(), EmailEnrollment.class)));
            }
        }

        // Set up Charities Spinner. Controlled by "registration_charity_selection" values.xml
        //NO API CALL
        if (getString(R.string.registration_charity_selection).equals("1")) {
            findViewById(R.id.charityLayout).setVisibility(View.VISIBLE);
            // Charity spinner reference; its adapter is set later, once the charity list callback
            // runs.
            charitySpinner = findViewById(R.id.charitySpinner);
        }

        // If Running on API Account info only
        if (getString(R.string.api_account_details_only).equals("1")) {
            // Token refresh requested before the customer details are fetched below.
            repo.refreshToken();
        }

        // Setup for Retrieving Account Info
        progressAlert = Utils.progressAndroidXAlert(this);
        // Shown before either load path. It is dismissed at the start of the fetch callback, or at
        // once on the local path.
        progressAlert.show(); // Show Alert

        // Retrieve User Account Info
        if (getString(R.string.using_valrara_api).equals("1")) {
            // Asynchronous fetch. The form is filled inside the callback, so the fields stay empty
            // until the response arrives.
            repo.getCustomer(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String error) {
                    // Dismissed first, so that the failure dialog below never appears on top of
                    // the spinner.
                    progressAlert.dismiss();
                    if (response instanceof ValraRaAPIAccountDetails) {
                        apiUserDetail = ((ValraRaAPIAccountDetails) response);
                    } else {
                        // Only a ValraRaAPIAccountDetails response counts as success. The dialog
                        // cannot be cancelled, so the only way out is confirming, which closes
                        // this screen.
                        new AlertDialog.Builder(AccountDetails.this)
                                .setMessage("Failed to retrieve user account information! \n\nPlease check your connection and try again.")
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> finish())
                                .show();
                        return;
                    }

                    // Populate Text Boxes with Account Details
                    etEmail.setText(apiUserDetail.Email);
                    etZip.setText(apiUserDetail.ZipCode);
                    etPhone.setText(apiUserDetail.Phone);
                    etFirstName.setText(apiUserDetail.FirstName);
                    etLastName.setText(apiUserDetail.LastName);

                    // Set Data Sharing Settings
                    if (getString(R.string.dataSharingOptOut).equals("1")) {
                        // If Opted In Checked is true, else False
                        dataSharingSwitch.setChecked(apiUserDetail.OptOutDataSharing == null || !apiUserDetail.OptOutDataSharing);
                    }

                    // Set Additional Information Display If Applicable
                    if (secondaryPhoneET != null) {
                        secondaryPhoneET.setText(apiUserDetail.SecondaryPhone);
                    }
                    if (emailOptSwitch != null) {
                        // The switch shows opt-in, so the stored opt-out value is inverted.
                        emailOptSwitch.setChecked(!apiUserDetail.OptOutEmail);
                    }
                    if (getString(R.string.using_address_fields).equals("1")) {
                        // The address fields exist only under this flag, which is why the same
                        // check is repeated here.
                        etAddress1.setText(apiUserDetail.Address1);
                        etAddress2.setText(apiUserDetail.Address2);
                        etCity.setText(apiUserDetail.City);
                    }

                    if (getString(R.string.api_reward_program_selection).equals("1")) {
                        // With no subscriptions the selection row is hidden and the callback ends
                        // here; this return is safe because nothing follows it.
                        if (apiUserDetail.RewardSubscriptions == null || apiUserDetail.RewardSubscriptions.size() <= 0) {
                            LinearLayout rewardProgramSelection = findViewById(R.id.rewardProgramSelection);
                            if (rewardProgramSelection != null) {
                                rewardProgramSelection.setVisibility(View.GONE);
                            }
                            return;
                        }

                        // Only the first subscription is checked. A name containing "fuel" in any
                        // case, such as "Fuel Rewards", selects the fuel radio; any other name
                        // selects grocery.
                        if (apiUserDetail.RewardSubscriptions.get(0).getName().toLowerCase().contains("fuel")) {
                            fuelRadio.setChecked(true);
                            groceryRadio.setChecked(false);
                        } else {
                            fuelRadio.setChecked(false);
                            groceryRadio.setChecked(true);
                        }
                    }

                }
            });
        } else {
            // The local path reads the details synchronously, so the progress dialog is closed
            // right away.
            progressAlert.dismiss();
            userDetail = repo.userDetails();
            // When no local details exist, the form is left blank.
            if (userDetail != null) {
                etEmail.setText(userDetail.Email);
                etZip.setText(userDetail.Zip);
                etPhone.setText(userDetail.Phone);
                etFirstName.setText(userDetail.FirstName);
                etLastName.setText(userDetail.LastName);
            }
        }

        // Retrieve Charity List and Initialize Charity Spinner
        if (getString(R.string.registration_charity_selection).equals("1") && userDetail != null) {
            repo.loadCharities(new GenericListCallback() {
                @Override
                public <T> void handleListResponse(List<T> response, String error) {
                    // An empty list leaves the spinner without an adapter.
                    if (response.isEmpty()) return;
                    if (!(response.get(0) instanceof Charity)) return;
                    charityList = (List<CharityOld>) response;
                    // Populate charity spinner with retrieved list of charities
                    if (charitySpinner != null && charityList != null) {
                        List<CharityOld> spinnerArrayCharity = new ArrayList<>();
                        // A placeholder with ID 0 takes position 0, which shifts every charity
                        // down by one. For example, three charities give four entries, and the
                        // charity at list index 1 sits at spinner index 2.
                        spinnerArrayCharity.add(new CharityOld(0, getString(R.string.charity_none_selected)));
                        spinnerArrayCharity.addAll(charityList);
                        ArrayAdapter<CharityOld> adapterC = new ArrayAdapter<>(
                                getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArrayCharity);
                        adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        charitySpinner.setAdapter(adapterC);
                        // Set Charity Spinner Selection to current selected charity.
                        for (int i = 0; i < spinnerArrayCharity.size(); i++) {
                            if (spinnerArrayCharity.get(i).CharityID == userDetail.CharityID) {
                                charitySpinner.setSelection(i);
                            }
                        }
                    }
                }
            });
        }


        // Set Up Change Password Button and it's Alert Dialog
        Button cPassButton = findViewById(R.id.changePassButton);
        // The button is optional in the layout; without it no password dialog is wired.
        if (cPassButton != null) {
            cPassButton.setOnClickListener(v -> {
                View dialogLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.forgotpass3, null);
                AlertDialog.Builder forgotPass3Dialog = new AlertDialog.Builder(AccountDetails.this);
                final EditText newPassET = dialogLayout.findViewById(R.id.fpnewpass);
                forgotPass3Dialog.setTitle(getString(R.string.change_password));
                forgotPass3Dialog.setView(dialogLayout);
                forgotPass3Dialog.setCancelable(true);
                // A null listener here is replaced in the show listener. That way a failed check
                // does not close the dialog.
                forgotPass3Dialog.setPositiveButton(getString(R.string.confirm), null);
                final AlertDialog dialog = forgotPass3Dialog.create();
                dialog.setOnShowListener(dialogInt -> {
                    // The positive button exists only once the dialog is shown, which is why the
                    // listener is attached in onShow.
                    Button b = ((AlertDialog) dialogInt).getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(view -> {

                        final EditText confirmNewPassET = dialogLayout.findViewById(R.id.fpconfirmpass);

                        // Passwords of three characters or fewer are rejected. For example, "abc"
                        // fails and "abcd" passes.
                        if (newPassET.getText().toString().length() <= 3 || newPassET.getText().toString().isEmpty()) {
                            newPassET.setError(getString(R.string.password_error));
                            newPassET.requestFocus();
                        } else if (!newPassET.getText().toString()
                                .equals(confirmNewPassET.getEditableText().toString())) {
                            // The error is set on the new-password field even when only the
                            // confirmation differs.
                            newPassET.setError(getString(R.string.password_confirm_error));
                            newPassET.requestFocus();
                        } else {
                            newPassword = newPassET.getEditableText().toString();
                            // The account is identified by the loaded account email, and the current
                            // password is sent as an empty string.
                            String accountEmail = apiUserDetail != null ? apiUserDetail.Email
                                    : userDetail != null ? userDetail.Email : Session.INSTANCE.getEmail();
                            repo.changePassword(new UpdatePasswordBody(accountEmail, "", newPassword), new GenericCallback() {
                                @Override
                                public <T> void handleResponse(T response, String error) {
                                    // Only a Boolean true counts as success; any other response
                                    // shows the failure toast.
                                    if (response instanceof Boolean && (Boolean) response) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.password_change_success), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.password_change_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            // Closed as soon as the request is sent; the result arrives later as a
                            // toast.
                            dialog.dismiss();
                        }
                    });
                });

                dialog.show();
            });
        }

        // Set Up Security Question Button and it's Alert Dialog
        if (getString(R.string.using_security_q).equals("1")) {
            // The button is optional; without it no security question flow is wired.
            Button secButton = findViewById(R.id.securityQuestionButton);
            if (secButton != null) {
                secButton.setOnClickListener(v -> {
                    // The question list is fetched again on every tap.
                    repo.getSecurityQuestions(new GenericListCallback() {
                        @Override
                        public <T> void handleListResponse(List<T> response, String error) {
                            securityQuestions = (List<String>) response; //retrieves list of security questions from API call
                            // With no questions, nothing is shown and the tap does nothing.
                            if (!securityQuestions.isEmpty()) {
                                final AlertDialog.Builder optionBuilder = new AlertDialog.Builder(AccountDetails.this);
                                LayoutInflater questionInflater = AccountDetails.this.getLayoutInflater();
                                View view = questionInflater.inflate(R.layout.simple_alert_listview, null);
                                ListView list = view.findViewById(R.id.listView);
                                RegistrationSecurityQuestionAdapter adapter2 = new RegistrationSecurityQuestionAdapter(getApplicationContext(), securityQuestions);
                                list.setAdapter(adapter2);
                                // Picking a question records it and opens the answer dialog on
                                // top; the question list stays open underneath.
                                list.setOnItemClickListener((parent, v3, position, id) -> {
                                    securityQuestion = securityQuestions.get(position);
                                    AlertDialog.Builder SecQdialog = new AlertDialog.Builder(AccountDetails.this);
                                    View dialogLayout = questionInflater.inflate(R.layout.forgotpass2, null);
                                    // Hides a view from the shared forgotpass2 layout that this
                                    // screen does not use.
                                    dialogLayout.findViewById(R.id.forgotPass2ST).setVisibility(View.GONE);
                                    TextView securityQ = dialogLayout.findViewById(R.id.forgotPassDialog);
                                    securityQ.setText(securityQuestion);
                                    SecQdialog.setView(dialogLayout);
                                    final EditText securityQuestionAnswerField = dialogLayout.findViewById(R.id.securityQuestionAnswerField);
                                    SecQdialog.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                        // An empty answer is ignored, but the dialog still closes
                                        // because it uses the default button behaviour.
                                        if (securityQuestionAnswerField.getEditableText().toString().length() > 0) {
                                            securityAnswer = securityQuestionAnswerField.getEditableText().toString();

                                            // The answer is stored against the loaded account's phone
                                            // together with the chosen question text.
                                            String accountPhone = apiUserDetail != null ? apiUserDetail.Phone
                                                    : userDetail != null ? userDetail.Phone : null;
                                            // Only success shows a message; a failed update is
                                            // silent.
                                            repo.updateSecurityAnswer(accountPhone, securityQuestion, securityAnswer, new GenericCallback() {
                                                @Override
                                                public <T> void handleResponse(T response, String error) {
                                                    if (response instanceof Boolean && (Boolean) response) {
                                                        Toast.makeText(AccountDetails.this, "Security Answer Update Successful!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                        }
                                    });
                                    final AlertDialog d2 = SecQdialog.create();
                                    d2.show();
                                });
                                optionBuilder.setTitle("Select a Question to Add/Update your answer.");
                                optionBuilder.setView(view);
                                // Built from a fresh inflation, so each tap creates a new list
                                // dialog.
                                final AlertDialog d1 = optionBuilder.create();
                                d1.show();
                            }
                        }
                    });
                });
            }
        }

        // Setup Reward Program Selection Radio Buttons. Controlled by "api_reward_program_selection" values.xml
        if (getString(R.string.api_reward_program_selection).equals("1")) {
            LinearLayout rewardProgramSelection = findViewById(R.id.rewardProgramSelection);

            if (rewardProgramSelection != null) {
                // Shown even before the fetch callback runs; that callback may hide it again if
                // there are no subscriptions.
                rewardProgramSelection.setVisibility(View.VISIBLE);
            }

            // Assigned here, after the fetch has been started, but before its callback can run on
            // the main thread.
            groceryRadio = findViewById(R.id.rewardProgram1);
            fuelRadio = findViewById(R.id.rewardProgram2);

            ImageView rewardProgramsHelp = findViewById(R.id.rewardProgramHelp);

            // The help icon is optional; without it no help dialog is wired.
            if (rewardProgramsHelp != null) {
                rewardProgramsHelp.setOnClickListener(v -> {

                    AlertDialog.Builder afsRewardProgramHelpBuilder = new AlertDialog.Builder(AccountDetails.this);

                    View dialogLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.afs_reward_program_help, null);

                    Button groceryButton = dialogLayout.findViewById(R.id.groceryButton);
                    Button fuelButton = dialogLayout.findViewById(R.id.fuelButton);

                    afsRewardProgramHelpBuilder.setView(dialogLayout);
                    afsRewardProgramHelpBuilder.setCancelable(true);

                    final AlertDialog afsRewardProgramHelpDialog = afsRewardProgramHelpBuilder.create();

                    // Each help button sets both radios explicitly, so exactly one ends up
                    // checked, and then closes the dialog.
                    groceryButton.setOnClickListener(v1 -> {
                        groceryRadio.setChecked(true);
                        fuelRadio.setChecked(false);
                        afsRewardProgramHelpDialog.dismiss();
                    });

                    fuelButton.setOnClickListener(v1 -> {
                        groceryRadio.setChecked(false);
                        fuelRadio.setChecked(true);
                        afsRewardProgramHelpDialog.dismiss();
                    });

                    afsRewardProgramHelpDialog.show();
                });
            }

            // The program IDs by name, for the save to send the chosen one.
            repo.fetchRewardProgramMap(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String error) {
                    // If this has not arrived before a save, the save leaves rewardProgramID
                    // unchanged.
                    rewardProgramHM = (HashMap<String, String>) response;
                }
            });
        }

        // Set up Delete Button
        Button deleteAcc = findViewById(R.id.btnDeleteAccount);
        // Deletion is available whenever the button exists in the layout; it is not controlled by
        // a flag.
        if (deleteAcc != null) {
            deleteAcc.setOnClickListener(v -> {
                new AlertDialog.Builder(AccountDetails.this)
                        .setTitle(getString(R.string.delete_account))
                        .setMessage(getString(R.string.delete_account_msg))
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                             // A fresh repository lookup inside the dialog callback.
                             LoyaltyRepository repository = LoyaltyRepository.INSTANCE.invoke(this.getApplication());
                            repository.deleteCustomer(new GenericCallback() {
                                @Override
                                public <T> void handleResponse(T response, String error) {
                                    // Success needs both a DeleteCustomerResponse and
                                    // isSuccessful() to be true. On success the local session is
                                    // logged out and the main menu opened before this screen
                                    // finishes.
                                    if(response instanceof DeleteCustomerResponse && ((DeleteCustomerResponse) response).isSuccessful()) {
                                        SQLDbHelper.getDbHelper(getApplicationContext()).logout();
                                        startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
                                        finish();
                                    } else {
                                        // Anchored to the delete button; the screen stays open.
                                        Snackbar.make(deleteAcc, getString(R.string.generic_error), Snackbar.LENGTH_SHORT)
                                                .setAction("Dismiss", null).show();
                                    }
                                }
                            });
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            });
        }
    }


    /**
     * Inflates the Account Details menu.
     *
     * @param menu standard android
     * @return true, standard android
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the update item that onOptionsItemSelected routes to the save.
        getMenuInflater().inflate(R.menu.account_details_menu, menu);
        return true;
    }

    /**
     * Method for back button dialog interaction
     * Asks for confirmation before closing the screen.
     */
    @Override
    public void onBackPressed() {
        // Every back press asks first. Only the exit button finishes the screen, and cancelling
        // leaves the edits in place.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.acct_details_alert));
        alert.setMessage(getResources().getString(R.string.acct_details_unsaved_msg));
        alert.setCancelable(true);
        alert.setPositiveButton(getResources().getString(R.string.exit),
                (dialog, whichButton) -> finish());
        alert.setNegativeButton(getResources().getString(R.string.cancel), null);
        AlertDialog alert1 = alert.create();
        alert1.show();
    }

    /**
     * Method for performing tasks based on which menu button in this screen is pressed.
     * Opens Update Account Details Method if Update Account Details Button is pressed.
     *
     * @param item standard android
     * @return standard android
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow goes through the same confirmation as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.updateAccountButton) {
            // Update Account Details Method
            updateAccountDetails();
        }
        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method for updating user's account details.
     */
    public void updateAccountDetails() {
        EditText etVar;
        // A failed check does not stop later checks. Each failure shows its own message, and focus
        // ends on the last failing field.
        boolean readyToExecute = true;
        newEmail = etEmail.getText().toString();
        // An empty email is sent as null, not as an empty string.
        if (newEmail.isEmpty()) newEmail = null;
        // This reads the same view as etFirstName, looked up again by ID.
        newFirst = ((EditText) findViewById(R.id.etFirstName)).getText().toString();
        if (newFirst.isEmpty()) {
            readyToExecute = false;
            Toast.makeText(this, getString(R.string.name_cannot_empty), Toast.LENGTH_SHORT)
                    .show();
            findViewById(R.id.etFirstName).requestFocus();
        }

        newLast = ((EditText) findViewById(R.id.etLastName)).getText().toString();
        if (newLast.isEmpty()) {
            readyToExecute = false;
            Toast.makeText(this, getString(R.string.name_cannot_empty), Toast.LENGTH_SHORT)
                    .show();
            findViewById(R.id.etLastName).requestFocus();
        }

        // An empty zip and a short zip have different messages. For example, "1234" fails the
        // length check, "12345" passes, and there is no upper limit.
        newZip = ((EditText) findViewById(R.id.zipCode)).getText().toString();
        if (newZip.isEmpty()) {
            Toast.makeText(this, getString(R.string.zip_cannot), Toast.LENGTH_SHORT).show();
            readyToExecute = false;
            findViewById(R.id.zipCode).requestFocus();
        } else if (newZip.length() < 5) {
            readyToExecute = false;
            Toast.makeText(this, getString(R.string.zip_error), Toast.LENGTH_SHORT).show();
            findViewById(R.id.zipCode).requestFocus();
        }

        etVar = findViewById(R.id.phoneNumber);
        if (etVar != null) {
            newPhone = (etVar).getText().toString();
            if (getResources().getString(R.string.phone_required).equals("1")) {
                // When a phone is required it must be 10 or 11 characters long. For example, 9 or
                // 12 characters are rejected.
                if (newPhone.isEmpty() || newPhone.length() <= 9 || newPhone.length() >= 12) {
                    readyToExecute = false;
                    etVar.setError(getString(R.string.phone_error));
                    etVar.requestFocus();
                }
            }
        }

        // An empty box skips this block, so newSecondaryPhone keeps any value from an earlier save
        // (null on the first save). A bad length does not block the save; the value is just
        // dropped.
        if (getString(R.string.using_secondary_phone).equals("1") && !secondaryPhoneET.getEditableText().toString().equals("")) {
            newSecondaryPhone = secondaryPhoneET.getEditableText().toString();
            if (newSecondaryPhone.isEmpty() || newSecondaryPhone.length() <= 9 || newSecondaryPhone.length() >= 12) {
                newSecondaryPhone = null;
            }
        }

        if (getString(R.string.using_email_opt_in).equals("1")) {
            // The switch shows opt-in, so the value sent is its inverse.
            newEmailOptOut = !emailOptSwitch.isChecked();
        }

        if (getString(R.string.using_address_fields).equals("1")) {
            // Read only under the address flag. Otherwise these stay null and are sent as null.
            newAddress1 = etAddress1.getEditableText().toString();
            newAddress2 = etAddress2.getEditableText().toString();
            newCity = etCity.getEditableText().toString();
        }

        if (getString(R.string.api_reward_program_selection).equals("1")) {
            // Looks up the exact keys "Fuel Rewards" and "Grocery Rewards". The fuel radio
            // decides; anything else, including neither radio checked, picks grocery.
            if (rewardProgramHM != null && rewardProgramHM.size() > 0) {
                String fuelProgramID = rewardProgramHM.get("Fuel Rewards");
                String groceryProgramID = rewardProgramHM.get("Grocery Rewards");
                if (fuelRadio.isChecked()) {
                    rewardProgramID = fuelProgramID;
                } else {
                    rewardProgramID = groceryProgramID;
                }

                // An empty ID is treated the same as a missing one, so the save falls back to the
                // loaded subscriptions.
                if (rewardProgramID == null || rewardProgramID.equals("")) {
                    rewardProgramID = null;
                }
            }
        }

        // If any check failed, nothing is sent and no progress dialog is shown.
        if (readyToExecute) {
            progressAlert.show();

            RegistrationBody body = new RegistrationBody();

            body.setEmail(newEmail);
            body.setFirstName(newFirst);
            body.setLastName(newLast);
            if (getString(R.string.using_security_q).equals("1")) {
                body.setSecurityQuestion(securityQuestion);
                body.setSecurityAnswer(securityAnswer);
            }
            body.setZip(newZip);
            body.setPhone(newPhone);
            // A single-store setup sends its fixed store ID; otherwise the user's home store is
            // sent.
            if (HomeStore.isSingleStore(getApplicationContext())) {
                body.setMyStore(HomeStore.getSingleStoreID(getApplicationContext()));
            } else {
                body.setMyStore(HomeStore.getHomeStoreID(getApplicationContext()));
            }
            if (getString(R.string.using_email_opt_in).equals("1")) {
                // Sent as the strings "True" or "False". newEmailOptOut is non-null here because
                // it was set under the same flag above.
                body.setOptOutEmail(newEmailOptOut ? "True" : "False");
            }
            // Always sent, even when the data sharing row is hidden. An unchecked switch sends
            // "True".
            body.setOptOutDataSharing(!dataSharingSwitch.isChecked() ? "True" : "False");

            // Fields never filled under their flags are sent as null.
            body.setSecondaryPhone(newSecondaryPhone);
            body.setAddress1(newAddress1);
            body.setAddress2(newAddress2);
            body.setCity(newCity);
            // A chosen reward program is sent alone. Otherwise the subscription IDs come from the
            // details loaded at startup; when none were loaded the list is left out.
            if (rewardProgramID != null) {
                body.setRewardSubscriptions(Collections.singletonList(rewardProgramID));
            } else if (apiUserDetail != null && apiUserDetail.RewardSubscriptions != null) {
                // For example, two loaded subscriptions send their two IDs in the same order.
                List<String> temp = new ArrayList<>();
                for (RewardSubscription subscription : apiUserDetail.RewardSubscriptions) {
                    temp.add(subscription.getId());
                }
                body.setRewardSubscriptions(temp);
            }

            // The callback closes the progress dialog in every case before checking the result.
            LoyaltyRepository.INSTANCE.invoke(this.getApplication()).updateCustomer(body, new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String error) {
                    progressAlert.dismiss();
                    // The response is read through toString, and an empty string counts as
                    // failure.
                    String resultMessage = response.toString();
                    if (resultMessage.isEmpty()) {
                        Toast.makeText(getApplicationContext(),
                                "Account update failure! Please check your connection and try again.",
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    // The success dialog cannot be cancelled, so pressing OK is the only way out,
                    // and it closes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountDetails.this);
                    builder.setMessage("Account Updated!")
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok),
                                    (dialog, which) -> finish()).show();
                }
            });
        }
    }
}
