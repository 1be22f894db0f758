/*
 * Runs the loyalty login screen. onCreate picks one of two layouts from
 * using_revised_account_screen and wires the login, register, logout, forgot-password, store,
 * account-details and barcode controls. setLoginState runs from onResume and after each login or
 * logout, and chooses which panel is visible. Login state lives in SQLDbHelper: db.login stores
 * the string a successful repository call returns, and db.logout clears it. Repository callbacks
 * fill customer, currentUser and iss45Points, which fetchUser, postLoadCustomer and
 * fbAccountScreenSetup read in that order. Employee mode keeps a flag and a yyyy-MM-dd date in
 * ConnectPreferences.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.Stores;
import valrara.cms.base.models.UserDetail;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.BarcodeGenerator;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Session;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One activity serves both the logged-out form and the account summary. Which views it touches
 * depends on the layout chosen in onCreate, so most lookups here are null-checked or wrapped in
 * try blocks.
 */
public class Login extends AppCompatActivity {
    /**
     * Set true in onCreate and false in onDestroy. It is static, so it is one flag shared by every
     * instance of this screen rather than a per-instance value.
     */
    public static Boolean Active = false;
    /**
     * These fields carry state across the nested forgot-password callbacks. Each later step reads
     * the email, question or answer captured by an earlier step, so they live in fields rather
     * than in locals of one handler. FPFrq holds the string returned by a login or password
     * update, and that string is what db.login receives. AcctDetailPass keeps the last password
     * typed for the account-details check.
     */
    protected String AcctDetailPass, FPquestion, FPanswer, FPemail, FPpassword, FPFrq;
    protected ConnectivityManager cm;
    protected Dialog dialog2;
    /**
     * These hold the replies from verifyForgotPassQuestion and checkPassword, cast from the
     * generic response. They are compared with Boolean.TRUE, so a null reply counts the same as
     * false.
     */
    protected Boolean FPvalidate, acctDetailAccess;
    /**
     * Reset to true at the start of each login tap and cleared by either empty-field check. The
     * password check tests it first, so only one toast appears. The request is sent only when both
     * fields are filled.
     */
    protected Boolean callService = true;
    protected String emailAddress;
    protected Intent i;
    protected String password;
    protected SQLDbHelper db;
    /**
     * Name of the private preferences file that holds the "employee" flag and the "employeedate"
     * string.
     */
    final String PREFS_NAME = "ConnectPreferences";
    /**
     * Created in onCreate and rebuilt in onResume when dynamic_nav_drawer is "1". Its
     * mDrawerToggle handles menu clicks, the post-create sync and configuration changes, so it
     * must exist before any of those callbacks run.
     */
    private NavigationDrawer NavDrawer;
    private SharedPreferences appSettings;
    /**
     * A font is loaded only when its resource is not "None", and otherwise stays null. Every
     * setTypeface call below checks for null first, so a missing font leaves the layout's default
     * font in place.
     */
    private Typeface customFont1;
    private Typeface customFont2;
    /**
     * currentUser comes from repo.userDetails(), and customer from the getCustomer callback.
     * fbAccountScreenSetup reads customer when the revised flag is "1" and currentUser otherwise.
     * Both start null until fetchUser fills them.
     */
    private UserDetail currentUser = null;
    private ValraRaAPIAccountDetails customer = null;
    private LoyaltyRepository repo;
    /**
     * Public and static, so the barcode view outlives a single instance. setLoginState writes its
     * bitmap and visibility, and it is dereferenced there without a null check. onDestroy nulls it
     * only if it still belongs to the instance being destroyed.
     */
    public static ImageView barcodeImage;

    /**
     * Points from repo.iss45GetPoints. A null reply keeps the last value, and it starts at 0.0.
     * fbAccountScreenSetup prints it as a plain double for app_id "49" and as a US currency amount
     * when iss45_point_display is "1".
     */
    private double iss45Points;

    private static final int RC_SIGN_IN = 0;

    /**
     * Builds the screen once: it sets the layout, loads shared helpers and wires every button. The
     * login state itself is applied later by onResume through setLoginState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout chosen here must match the checks in setLoginState and fbAccountScreenSetup.
        // Those read the same resource to decide which panel ids exist.
        if (getString(R.string.using_revised_account_screen).equals("1")) {
            setContentView(R.layout.login_layout_fb);
        } else {
            setContentView(R.layout.login_layout);
        }
        Active = true;

        // Preferences are read with MODE_PRIVATE. The employee flag loaded below and the values
        // written by setEmployeeDate and exitEmployeeMode all live in this one file.
        appSettings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // Taken from the application context and used only for the isOnline check at the end of
        // onCreate.
        cm = (ConnectivityManager) getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        // The drawer needs drawer_layout from the layout just set, so this must come after
        // setContentView.
        NavDrawer = new NavigationDrawer(getApplication(), this,
                findViewById(R.id.drawer_layout));

        db = SQLDbHelper.getDbHelper(this);

        // Every network call on this screen goes through this repository. Each call answers
        // through a GenericCallback whose response is cast to the type that call expects.
        repo = LoyaltyRepository.INSTANCE.invoke(getApplication());

        final Drawable myDrawable;
        myDrawable = getResources().getDrawable(R.drawable.navigationbar);
        // getSupportActionBar returns null when the theme has no action bar, so the background,
        // home button and title setup are skipped then.
        ActionBar actBar = getSupportActionBar();
        if (actBar != null) {
            actBar.setBackgroundDrawable(myDrawable);
            actBar.setDisplayHomeAsUpEnabled(true);
            actBar.setHomeButtonEnabled(true);
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.login_title));
        }

        // Restores the employee flag from preferences, so onPrepareOptionsMenu offers the
        // developer menu again after the activity is recreated.
        employee = appSettings.getBoolean("employee", false);

        // The value "None" means no custom font. Any other value is treated as an asset path
        // passed to Typeface.createFromAsset.
        if (!getString(R.string.custom_font).equals("None")) {
            customFont1 = Typeface.createFromAsset(getAssets(), getString(R.string.custom_font));
        }
        if (!getString(R.string.custom_font_2).equals("None")) {
            customFont2 = Typeface.createFromAsset(getAssets(), getString(R.string.custom_font_2));
        }

        final Button login = findViewById(R.id.loginButton);
        // Validates both fields, shows the progress view and calls repo.loginWS. Everything after
        // the request happens in its callback.
        login.setOnClickListener(v -> {
            callService = true;

            emailAddress = ((EditText) findViewById(R.id.emailField)).getText()
                    .toString();
            // With both fields empty, only email_empty shows: the email check clears callService,
            // and the password check then requires callService to be true. Focus moves to the
            // first empty field.
            if (emailAddress.isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.email_empty),
                        Toast.LENGTH_SHORT).show();
                callService = false;
                findViewById(R.id.emailField).requestFocus();
            }

            password = ((EditText) findViewById(R.id.pwField)).getText()
                    .toString();
            if (password.isEmpty() && callService) {
                Toast.makeText(getApplicationContext(), getString(R.string.password_empty),
                        Toast.LENGTH_SHORT).show();
                callService = false;
                findViewById(R.id.pwField).requestFocus();
            }

            if (callService) {
                // If the layout lacks loggingInProgress, findViewById returns null and the
                // resulting exception is caught and printed here. The login request below is still
                // sent.
                try {
                    findViewById(R.id.loggingInProgress).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                repo.loginWS(emailAddress, password, new GenericCallback() {
                    @Override
                    public <T> void handleResponse(T response, String error) {
                        // The reply is cast to String. Null means the credentials were rejected,
                        // and only incorrect_login is shown before the shared cleanup at the end
                        // of this callback.
                        FPFrq = (String) response;
                        if (FPFrq == null) {
                            Toast.makeText(getApplicationContext(), getString(R.string.incorrect_login), Toast.LENGTH_SHORT).show();
                        } else {
                            // On success, the returned string is stored through db.login and the
                            // typed email and password through Session. This happens before any
                            // navigation, so the next screen already sees a logged-in state.
                            db.login(FPFrq);
                            Session.INSTANCE.updateSession(emailAddress, password);
                            // If navigate_to_store_sel_on_login is "1" and no home store is saved,
                            // the user is sent to StoreLocator and this activity finishes. Without
                            // the flag, or with a saved home store, the user stays here and sees
                            // the logged-in panel.
                            if (getResources().getString(R.string.navigate_to_store_sel_on_login)
                                    .equals("1")
                                    && !HomeStore.haveHomeStore(getApplicationContext())) {
                                setLoginState();
                                findViewById(R.id.loggingInProgress).setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(),
                                        getString(R.string.login_success_home_store), Toast.LENGTH_SHORT)
                                        .show();
                                Intent intent = new Intent(
                                        getApplicationContext(), StoreLocator.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        // Runs after both failure and success. It hides the progress view and
                        // redraws the panels from db state, so a failed login leaves the
                        // logged-out layout showing.
                        findViewById(R.id.loggingInProgress).setVisibility(View.GONE);
                        setLoginState();
                    }
                });
            }
        });

        Button registerButton = findViewById(R.id.registerButton);
        // There are three routes, checked in order. new_registration_flow "1" opens
        // RegistrationActivity. Otherwise using_membership_landing "1" opens
        // RegisterMembershipLanding. Otherwise Register opens, with Register.Active set first.
        registerButton.setOnClickListener(v -> {
            if (getResources().getString(R.string.new_registration_flow).equals("1")) {
                startActivity(new Intent(getApplicationContext(), RegistrationActivity.class));
            } else {
                if (getResources().getString(R.string.using_membership_landing).equals("1")) {
                    i = new Intent(getApplicationContext(),
                            RegisterMembershipLanding.class);
                    startActivity(i);
                } else {
                    Register.Active = true;
                    i = new Intent(getApplicationContext(),
                            Register.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses a Register already in the task and closes any
                    // activities above it, instead of stacking a second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });

        final Button logout = findViewById(R.id.logoutButton);
        // Only some layouts have a logout button, so the listener is attached only when the view
        // exists.
        if (logout != null) {
            logout.setOnClickListener(v -> {
                // Clears the db login, blanks both fields so the next login starts empty, then
                // redraws the panels in the logged-out state.
                db.logout();
                ((EditText) findViewById(R.id.emailField)).setText("");
                ((EditText) findViewById(R.id.pwField)).setText("");
                setLoginState();

            });
        }

        final View forgotPass = findViewById(R.id.forgotPass);
        if (forgotPass != null) {
            forgotPass.setOnClickListener(v -> {
                // When afs_password_reset is "1", the reset page opens in a browser. Otherwise a
                // chain of up to three dialogs runs: email, then security question, then new
                // password.
                if (getString(R.string.afs_password_reset).equals("1")) {
                    String linkURL = getString(R.string.afs_link_url);
                    linkURL = linkURL + "/reset-password";
                    Uri linkURI;
                    if (emailAddress != null && !emailAddress.isEmpty()) {
                        linkURI = Uri.parse(linkURL + "?address=" + Uri.encode(emailAddress));
                    } else {
                        linkURI = Uri.parse(linkURL);
                    }
                    if (linkURI != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, linkURI));
                    }
                } else {

                    // First dialog: the user enters an email, then picks the security-question
                    // path (positive button) or an emailed reset (negative button). The field is
                    // prefilled from the login form before the dialog is shown.
                    final View forgotpass1 = getLayoutInflater()
                            .inflate(R.layout.forgotpass1, null);
                    final AlertDialog.Builder forgotPassDialog = new AlertDialog.Builder(
                            Login.this);

                    forgotPassDialog.setView(forgotpass1);
                    forgotPassDialog
                            .setTitle(getString(R.string.forgot_pass_access_text));
                    forgotPassDialog.setCancelable(true);

                    forgotPassDialog.setPositiveButton(
                            "Answer Security Question",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface, int i) {
                                    // The email is read when the button is pressed. An empty value
                                    // only shows email_cannot_empty, and the builder's button
                                    // still closes the dialog, so the user must start over.
                                    FPemail = ((EditText) forgotpass1
                                            .findViewById(R.id.forgotPassEmail))
                                            .getEditableText().toString();
                                    if (FPemail.length() > 0) {
                                        repo.getForgotPassQuestion(FPemail, new GenericCallback() {
                                            @Override
                                            public <T> void handleResponse(T response, String error) {
                                                // A null or empty question means the email is not on
                                                // file. Otherwise the question is shown in a second
                                                // dialog, and FPquestion keeps it for the verify
                                                // call.
                                                FPquestion = (String) response;

                                                if (FPquestion == null || FPquestion.equals("")) {
                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            getString(R.string.email_not_on_file),
                                                            Toast.LENGTH_SHORT).show();
                                                } else {

                                                    final View forgotpass2 = getLayoutInflater()
                                                            .inflate(R.layout.forgotpass2, null);

                                                    TextView tx = (TextView) forgotpass2
                                                            .findViewById(R.id.forgotPassDialog);
                                                    tx.setText(FPquestion);

                                                    final AlertDialog.Builder forgotPassDialog2 = new AlertDialog.Builder(
                                                            Login.this);
                                                    forgotPassDialog2.setView(forgotpass2);
                                                    forgotPassDialog2
                                                            .setTitle(getString(R.string.forgot_pass_access_text));
                                                    forgotPassDialog2.setNegativeButton(
                                                            getString(R.string.cancel), null);
                                                    forgotPassDialog2.setPositiveButton(
                                                            getString(R.string.next),
                                                            (dialogInterface, i) -> {
                                                                // The answer is sent together with the email and
                                                                // question kept from the earlier steps. An empty
                                                                // answer sends nothing and shows
                                                                // answer_cannot_empty.
                                                                FPanswer = ((EditText) forgotpass2
                                                                        .findViewById(R.id.securityQuestionAnswerField))
                                                                        .getEditableText()
                                                                        .toString();
                                                                if (FPanswer.length() > 0) {
                                                                    repo.verifyForgotPassQuestion(FPemail, FPquestion, FPanswer, new GenericCallback() {
                                                                        @Override
                                                                        public <T> void handleResponse(T response, String error) {
                                                                            // The reply is read as a Boolean. Only true moves
                                                                            // on to the new-password dialog.
                                                                            FPvalidate = (Boolean) response;
                                                                            if (Boolean.TRUE.equals(FPvalidate)) {
                                                                                // Third dialog: it asks for a new password and its
                                                                                // confirmation. It appears only after the server has
                                                                                // accepted the answer.
                                                                                View forgotpass3 = getLayoutInflater()
                                                                                        .inflate(R.layout.forgotpass3, null);
                                                                                AlertDialog.Builder forgotPassDialog3 = new AlertDialog.Builder(
                                                                                        Login.this);
                                                                                forgotPassDialog3.setView(forgotpass3);
                                                                                forgotPassDialog3
                                                                                        .setTitle(getString(R.string.forgot_pass_access_text));
                                                                                forgotPassDialog3.setNegativeButton(
                                                                                        getString(R.string.cancel), null);
                                                                                forgotPassDialog3.setPositiveButton(
                                                                                        getString(R.string.confirm),
                                                                                        new DialogInterface.OnClickListener() {
                                                                                            @Override
                                                                                            public void onClick(
                                                                                                    DialogInterface dialogInterface, int i) {
                                                                                                String newpass = ((EditText) forgotpass3
                                                                                                        .findViewById(R.id.fpnewpass))
                                                                                                        .getEditableText()
                                                                                                        .toString();
                                                                                                String conpass = ((EditText) forgotpass3
                                                                                                        .findViewById(R.id.fpconfirmpass))
                                                                                                        .getEditableText()
                                                                                                        .toString();

                                                                                                // The new password must match the confirmation and
                                                                                                // have at least three characters. Example: "ab"/"ab"
                                                                                                // fails the length rule and shows password_error.
                                                                                                // "abc"/"abd" passes the length rule but does not
                                                                                                // match, so it reaches the last branch and shows
                                                                                                // password_cannot_empty.
                                                                                                if (newpass
                                                                                                        .equals(conpass)
                                                                                                        && newpass
                                                                                                        .length() > 2) {
                                                                                                    FPpassword = newpass;

                                                                                                    // The update call sends the email, the new password
                                                                                                    // and the accepted answer.
                                                                                                    repo.oldUpdatePassword(FPemail, FPpassword, FPanswer, new GenericCallback() {
                                                                                                        @Override
                                                                                                        public <T> void handleResponse(T response, String error) {
                                                                                                            // A non-null String reply counts as success and is
                                                                                                            // treated like a login reply. db.login stores it,
                                                                                                            // and Session gets the email and new password, so
                                                                                                            // the user ends up signed in.
                                                                                                            FPFrq = (String) response;
                                                                                                            FPvalidate = (FPFrq != null);
                                                                                                            if (FPvalidate) {
                                                                                                                Toast.makeText(
                                                                                                                        getApplicationContext(),
                                                                                                                        getString(R.string.password_change_success),
                                                                                                                        Toast.LENGTH_SHORT).show();
                                                                                                                if (FPFrq != null) {
                                                                                                                    db.login(FPFrq);
                                                                                                                    Session.INSTANCE.updateSession(FPemail, FPpassword);
                                                                                                                    setLoginState();
                                                                                                                }
                                                                                                            } else {
                                                                                                                Toast.makeText(
                                                                                                                        getApplicationContext(),
                                                                                                                        getString(R.string.password_change_fail),
                                                                                                                        Toast.LENGTH_SHORT).show();
                                                                                                            }
                                                                                                        }
                                                                                                    });

                                                                                                } else if (newpass
                                                                                                        .length() <= 2) {
                                                                                                    Toast.makeText(
                                                                                                            getApplicationContext(),
                                                                                                            getString(R.string.password_error),
                                                                                                            Toast.LENGTH_SHORT)
                                                                                                            .show();
                                                                                                } else {
                                                                                                    Toast.makeText(
                                                                                                            getApplicationContext(),
                                                                                                            getString(R.string.password_cannot_empty),
                                                                                                            Toast.LENGTH_SHORT)
                                                                                                            .show();
                                                                                                }

                                                                                            }
                                                                                        });
                                                                                forgotPassDialog3
                                                                                        .show();
                                                                            } else {
                                                                                Toast.makeText(
                                                                                        getApplicationContext(),
                                                                                        getString(R.string.answer_incorrect),
                                                                                        Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    Toast.makeText(
                                                                            getApplicationContext(),
                                                                            getString(R.string.answer_cannot_empty),
                                                                            Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                    forgotPassDialog2.show();
                                                }
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.email_cannot_empty),
                                                Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                    // Asks for a reset email instead. The confirmation toast is shown only when
                    // the request went through; otherwise the error text is shown.
                    forgotPassDialog.setNegativeButton(
                            "Request Email",
                            (dialogInterface, i) -> {
                                // Reads the same email field as the question path, so both buttons
                                // act on whatever the field holds when pressed.
                                FPemail = ((EditText) forgotpass1
                                        .findViewById(R.id.forgotPassEmail))
                                        .getEditableText().toString();
                                if (FPemail.length() > 0) {
                                    repo.requestPasswordReset(FPemail, new GenericCallback() {
                                        @Override
                                        public <T> void handleResponse(T response, String error) {
                                            if (response != null) {
                                                Toast.makeText(Login.this, "Requested submitted!\n\nPlease check your email to continue.", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(Login.this, error != null ? error : getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.email_cannot_empty),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                    // Prefills the dialog's email from the login form, so a user who already typed
                    // it there need not type it again.
                    if (((EditText) findViewById(R.id.emailField)).getText().toString().length() > 0) {
                        ((EditText) forgotpass1.findViewById(R.id.forgotPassEmail)).setText(((EditText) findViewById(R.id.emailField)).getText().toString());
                    }
                    forgotPassDialog.show();
                }
            });
        }

        // Check if we have internet.
        // If not, provide an error dialog box and a return button.
        if (!isOnline(cm)) {

            // The alert is not cancelable, so the return button is the only way to close it. That
            // button opens MainMenuActivity with FLAG_ACTIVITY_CLEAR_TOP, but this activity itself
            // is not finished.
            final AlertDialog.Builder alert = new AlertDialog.Builder(
                    this);

            alert.setTitle(getString(R.string.no_internet));
            alert.setMessage(getString(R.string.no_internet_text));
            alert.setCancelable(false);
            alert.setNegativeButton(getString(R.string.return_to_main),
                    (dialogInterface, i) -> {
                        Intent intent = new Intent(
                                getApplicationContext(),
                                MainMenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
            alert.create().show();
        }

        // Tapping the home store info opens the store locator
        findViewById(R.id.homeStoreInfo).setOnClickListener(v -> {
            // StoreLocator.Active is set before the start, the same way Register.Active is set.
            // This screen then finishes, so leaving the locator does not return to this instance.
            StoreLocator.Active = true;
            Intent intent = new Intent(getApplicationContext(),
                    StoreLocator.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // With a single store there is nothing to choose, so the home-store label and the tappable
        // address are both hidden.
        if (HomeStore.isSingleStore(getApplicationContext())) {
            findViewById(R.id.homeStoreStatText).setVisibility(View.GONE);
            findViewById(R.id.homeStoreInfo).setVisibility(View.GONE);
        }

        // If using account details, show those buttons.
        if (getResources().getString(R.string.using_account_details).equals("1")) {
            // The button is shown whenever using_account_details is "1". On the revised layout it
            // gets no click handler here; that panel offers the password-checked newAccountUpdate
            // link instead.
            findViewById(R.id.accountDetailsButton).setVisibility(View.VISIBLE);
            if (!getString(R.string.using_revised_account_screen).equals("1")) {
                findViewById(R.id.accountDetailsButton).setOnClickListener(v -> {
                    // revised_account_updating "1" selects AccountDetailsActivity, and any other
                    // value selects AccountDetails. The same choice is made after a password check
                    // in fbAccountScreenSetup.
                    startActivity(new Intent(getApplicationContext(), getString(R.string.revised_account_updating).equals("1") ? AccountDetailsActivity.class : AccountDetails.class));
                });
            }
        }

        // Stored in the static field. setLoginState later sets its bitmap and visibility, and a
        // tap opens FullScreenBarcode.
        barcodeImage = findViewById(R.id.login_barcode);
        if (barcodeImage != null) {
            barcodeImage.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), FullScreenBarcode.class));
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The employee menus are built here only when using_employee_mode is "1" and
        // employeeModeMainMenu is "0"; otherwise the menu is left untouched. menu.clear() runs
        // first, so the two employee menus never stack. The employee field picks the developer
        // variant.
        if (getString(R.string.using_employee_mode).equals("1") && getResources().getString(R.string.employeeModeMainMenu).equals("0")) {
            menu.clear();
            MenuInflater inflater = getMenuInflater();
            if (employee) {
                inflater.inflate(R.menu.login_menu_developer, menu);
            } else {
                inflater.inflate(R.menu.login_menu, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            // The drawer toggle gets the first chance, so the home icon opens and closes the
            // drawer before the item ids are checked.
            return true;
        }
        // Handle your other action bar items...
        switch (item.getItemId()) {
            // changeDateOption reopens the date dialog directly. employeeMode asks for the
            // password before reaching that dialog. exitEmployee clears the saved flag and date.
            case R.id.changeDateOption:
                setEmployeeDate();
                return true;
            case R.id.employeeMode:
                enterEmployeeMode();
                return false;
            case R.id.exitEmployee:
                exitEmployeeMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a cancelable password dialog. A match with the fixed employee password opens
     * setEmployeeDate. The employee flag itself is written only when that date dialog is
     * confirmed, not here.
     */
    public void enterEmployeeMode() {
        final Dialog dlg = new Dialog(this);
        dlg.setCancelable(true);
        dlg.setTitle("Enter Employee Password");
        dlg.setContentView(R.layout.employee_pass);
        // A wrong password only shows a toast and keeps this dialog open, because a plain Dialog
        // closes only on an explicit dismiss.
        dlg.findViewById(R.id.employeeContinueButton).setOnClickListener(v -> {
            String employeePass = ((EditText) dlg
                    .findViewById(R.id.employeePass))
                    .getEditableText().toString();
            if (!employeePass.equals("")
                    && employeePass.equals("<EMPLOYEE_PASSWORD>")) {
                setEmployeeDate();
                dlg.dismiss();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Employee password incorrect!", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        dlg.findViewById(R.id.employeeCancelButton)
                .setOnClickListener(v -> dlg.dismiss());
        dlg.show();
    }

    /**
     * The date dialog cannot be cancelled, so it stays until a date is set. Confirming it stores
     * employee=true and the date in preferences, then sets the in-memory flag.
     */
    public void setEmployeeDate() {
        final Dialog dlg = new Dialog(this);
        dlg.setCancelable(false);
        dlg.setTitle(getString(R.string.enter_testing_date));
        dlg.setContentView(R.layout.employee_date);
        dlg.findViewById(R.id.employeeSetDateButton)
                .setOnClickListener(v -> {
                    DatePicker picker = ((DatePicker) dlg
                            .findViewById(R.id.employeeDate));
                    SharedPreferences.Editor editor = appSettings.edit();
                    editor.putBoolean("employee", true);
                    // DatePicker months are 0-based, hence the +1. Month and day are zero-padded
                    // to two digits. Example: month index 2 and day 5 in year Y give "Y-03-05".
                    String month = picker.getMonth() + 1 + "";
                    if (picker.getMonth() + 1 < 10) {
                        month = "0" + month;
                    }
                    String day = picker.getDayOfMonth() + "";
                    if (picker.getDayOfMonth() < 10) {
                        day = "0" + day;
                    }
                    editor.putString("employeedate", picker.getYear() + "-"
                            + month + "-" + day);
                    // apply() writes the preferences in the background. The employee field is set
                    // right after it, so the menu reflects the change without waiting for the
                    // write.
                    editor.apply();
                    employee = true;
                    dlg.dismiss();
                });
        dlg.show();
    }

    /**
     * Clears both the in-memory flag and the stored values. An empty string replaces the date
     * rather than the key being removed.
     */
    public void exitEmployeeMode() {
        employee = false;
        SharedPreferences.Editor editor = appSettings.edit();
        editor.putBoolean("employee", false);
        editor.putString("employeedate", "");
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        Active = false;
        // The identity check keeps the view set by a newer Login instance in its own onCreate.
        // Only a view created by this activity is dropped.
        if (barcodeImage != null && barcodeImage.getContext() == this) {
            barcodeImage = null;
        }
        super.onDestroy();
    }

    /**
     * In-memory copy of the "employee" preference. It is loaded in onCreate, read by
     * onPrepareOptionsMenu, and changed by setEmployeeDate and exitEmployeeMode.
     */
    private Boolean employee = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the panels on every resume, so a login, logout or home-store change made while
        // this screen was hidden shows up here.
        setLoginState();

        // With dynamic_nav_drawer "1", a new drawer replaces the one from onCreate on each resume.
        // Later menu clicks and configuration changes then go to the new drawer's toggle.
        if (getString(R.string.dynamic_nav_drawer).equals("1")) {
            NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
        }
    }

    /**
     * Chooses the visible panel from db.isLoggedOn. When logged out, loggedOutLayout is shown.
     * When logged in, the revised layout shows fbAccountLayout and the classic layout shows
     * loggedInLayout. A logged-in user also gets the barcode, shopper number and home store drawn,
     * and fetchUser starts, whose callbacks fill the user fields later.
     */
    public void setLoginState() {

        // Set data and button states based on if the user is logged in or not.
        TextView fieldExtra = findViewById(R.id.field1ExtraText);
        // field1ExtraText is shown only when it already has text and using_login_field1_extra_text
        // is "1". Nothing here ever hides it.
        if (fieldExtra.getText().length() > 0) {
            if (getResources().getString(R.string.using_login_field1_extra_text).equals("1")) {
                fieldExtra.setVisibility(View.VISIBLE);
            }
        }
        if (db.isLoggedOn()) {
            if (getString(R.string.using_revised_account_screen).equals("1")) {
                findViewById(R.id.loggedInLayout).setVisibility(View.GONE);
                findViewById(R.id.fbAccountLayout).setVisibility(View.VISIBLE);
                if (getString(R.string.using_revised_account_screen).equals("1")) {
                    // Refills the revised panel right away from a customer loaded earlier, so a
                    // resume shows details while fetchUser runs again. After a fresh login
                    // customer is still null, and the panel waits for the getCustomer callback.
                    if (customer != null) {
                        fbAccountScreenSetup();
                    }
                } else {
                    if (currentUser != null) {
                        fbAccountScreenSetup();
                    }
                }
            } else {
                findViewById(R.id.fbAccountLayout).setVisibility(View.GONE);
                findViewById(R.id.loggedInLayout).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.loggedOutLayout).setVisibility(View.GONE);

            // The barcode encodes the shopper number stored in the db.
            barcodeImage.setImageBitmap(BarcodeGenerator.generateBarcode(db.getFrqShopperNum()));
            fetchUser();
        } else {
            findViewById(R.id.fbAccountLayout).setVisibility(View.GONE);
            findViewById(R.id.loggedInLayout).setVisibility(View.GONE);
            findViewById(R.id.loggedOutLayout).setVisibility(View.VISIBLE);
        }
        if (db.isLoggedOn()) {
            ((TextView) findViewById(R.id.frqShopperNum)).setText(db
                    .getFrqShopperNum());
            fetchUser();

            // The address is built as street, then Address2 on its own line when present, then
            // "City, State Zip". Example: A, B, C, S, Z gives "A\nB\nC, S Z"; with Address2 null
            // it gives "A\nC, S Z".
            Stores homeStore = HomeStore.getHomeStore(getApplicationContext(),
                    db);
            if (homeStore != null) {
                String extraAddress = "";
                if (homeStore.getAddress2() != null) {
                    extraAddress = homeStore.getAddress2() + "\n";
                }
                ((TextView) findViewById(R.id.homeStoreInfo))
                        .setText(homeStore.getAddress()
                                + "\n"
                                + extraAddress
                                + homeStore.getCity()
                                + ", "
                                + homeStore.getState()
                                + " "
                                + homeStore.getZip());
            } else {
                ((TextView) findViewById(R.id.homeStoreInfo))
                        .setText(getString(R.string.no_home_store_set));
            }
        }
        // Barcode visibility follows login_show_barcode alone. It does not depend on whether the
        // user is logged in.
        if (getResources().getString(R.string.login_show_barcode).equals("1")) {
            barcodeImage.setVisibility(View.VISIBLE);
        } else {
            barcodeImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Loads the logged-in user's details. The revised path asks for a Customer asynchronously, and
     * with it reads the classic details and the points before filling the panel. The classic path
     * reads user details synchronously and then waits for the points reply before showing
     * anything.
     */
    private void fetchUser() {

        // Both branches deliver their data in callbacks, so the panels can change after
        // setLoginState has already returned.
        if (getString(R.string.using_revised_account_screen).equals("1")) {
            repo.getCustomer(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String error) {
                    // Only an account-details reply is accepted. Null or any other type is ignored, so
                    // customer keeps its previous value.
                    if (response instanceof ValraRaAPIAccountDetails) {
                        // The classic details are fetched here as well, because
                        // fbAccountScreenSetup reads currentUser for the app_id "49" loyalty level
                        // even on the revised layout.
                        customer = (ValraRaAPIAccountDetails) response;
                        // The points and loyalty level that the panel shows come from the classic
                        // details and the points reply.
                        currentUser = repo.userDetails();
                        // postLoadCustomer is called right after this points request is made, not
                        // from its callback. The panel therefore reads whatever iss45Points holds
                        // at that moment, and a later reply is only stored.
                        repo.iss45GetPoints(new GenericCallback() {
                            @Override
                            public <T> void handleResponse(T response, String error) {
                                if (response != null) {
                                    iss45Points = (Double) response;
                                }
                            }
                        });
                        postLoadCustomer();
                    }
                }
            });
        } else {
            // userDetails() is called synchronously and may return null. The points callback then
            // either draws the classic fields from it or hides them.
            currentUser = repo.userDetails();
            repo.iss45GetPoints(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String error) {
                    // A null reply leaves the previous points value in place.
                    if (response != null) {
                        iss45Points = (Double) response;
                    }
                    if (getString(R.string.using_revised_account_screen).equals("1")) {
                        if (currentUser != null) {
                            fbAccountScreenSetup();
                        } else {
                            db.logout();
                            findViewById(R.id.fbAccountLayout).setVisibility(View.GONE);
                            findViewById(R.id.loggedInLayout).setVisibility(View.GONE);
                            findViewById(R.id.loggedOutLayout).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Views are looked up on each call. Any of them may be absent from the
                        // layout, so each block checks its view before using it.
                        TextView nameText = findViewById(R.id.nameText);
                        TextView phoneText = findViewById(R.id.phoneNumberText);
                        TextView emailText = findViewById(R.id.emailText);
                        TextView pointsText = findViewById(R.id.pointsText);

                        if (currentUser != null) {
                            // Add the user details to the screen
                            // Display user name
                            if (nameText != null) {
                                // The greeting is hidden only when both names are empty strings.
                                // If either is null, the view keeps its previous content. Example:
                                // FirstName "A" with LastName "" gives the hi text followed by " A
                                // !".
                                if (currentUser.FirstName != null
                                        && currentUser.LastName != null) {
                                    if (currentUser.FirstName.equals("")
                                            && currentUser.LastName.equals("")) {
                                        nameText.setVisibility(View.GONE);
                                    } else {
                                        String userName = currentUser.FirstName + " "
                                                + currentUser.LastName;
                                        nameText.setText(getString(R.string.hi) + " "
                                                + userName + "!");
                                    }
                                }
                            }

                            // Display user phone number
                            if (phoneText != null) {
                                // A missing or empty phone hides the value and its label together,
                                // so no label is left without a value. The email block below
                                // follows the same rule.
                                if (currentUser.Phone != null
                                        && !currentUser.Phone.equals("")) {
                                    phoneText.setText(currentUser.Phone);
                                } else {
                                    phoneText.setVisibility(View.GONE);
                                    findViewById(R.id.phoneNumberStatText).setVisibility(View.GONE);
                                }
                            }

                            // Display user email address
                            if (emailText != null) {
                                if (currentUser.Email != null &&
                                        !currentUser.Email.equals("")) {
                                    emailText.setText(currentUser.Email);
                                } else {
                                    emailText.setVisibility(View.GONE);
                                    findViewById(R.id.emailStatText).setVisibility(View.GONE);
                                }
                            }

                            // Display user available points
                            if (pointsText != null) {
                                // availablePoints is a string parsed as an int. It is shown only
                                // when using_points is "1" and the value is zero or more, with US
                                // grouping. Example: "12345" becomes the available_points text
                                // plus " 12,345"; "-1" hides the view.
                                String points = currentUser.availablePoints;
                                if (points != null && getResources().getString(R.string.using_points).equals("1")) {
                                    if (Integer.parseInt(points) >= 0) {
                                        pointsText.setVisibility(View.VISIBLE);
                                        points = NumberFormat.getInstance(Locale.US).format(Integer.parseInt(points));
                                        points = getString(R.string.available_points)
                                                + " " + points;
                                        pointsText.setText(points);
                                    } else {
                                        pointsText.setVisibility(View.GONE);
                                    }
                                } else {
                                    pointsText.setVisibility(View.GONE);
                                }
                            }

                            // Display home store info
                            Stores homeStore = HomeStore.getHomeStore(
                                    getApplicationContext(),
                                    db);
                            // The home-store address is built the same way as in setLoginState, so
                            // both paths show the same text.
                            if (homeStore != null) {
                                String extraAddress = "";
                                if (homeStore.getAddress2() != null) {
                                    extraAddress = homeStore.getAddress2() + "\n";
                                }

                                String userStore = homeStore.getAddress()
                                        + "\n"
                                        + extraAddress
                                        + homeStore.getCity()
                                        + ", "
                                        + homeStore.getState()
                                        + " "
                                        + homeStore.getZip();
                                ((TextView) findViewById(R.id.homeStoreInfo))
                                        .setText(userStore);
                            } else {
                                ((TextView) findViewById(R.id.homeStoreInfo))
                                        .setText(getString(R.string.no_home_store_set));
                            }
                        } else {
                            // With no user details, every detail field is hidden. The try block
                            // catches the exception raised when one of these views is missing from
                            // the layout.
                            try {
                                // Hide the fields, as we have no user details
                                pointsText.setVisibility(View.GONE);
                                emailText.setVisibility(View.GONE);
                                findViewById(R.id.emailStatText).setVisibility(View.GONE);
                                phoneText.setVisibility(View.GONE);
                                findViewById(R.id.phoneNumberStatText).setVisibility(View.GONE);
                                nameText.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Log.e("Login",
                                        "Something went wrong hiding user detail fields.");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Called from the getCustomer callback. On the revised layout, a loaded customer fills the
     * account panel, while a null customer logs out and shows the logged-out panel. The other
     * branch repeats the classic drawing from fetchUser but reads the customer's fields, such as
     * AvailablePoints instead of availablePoints.
     */
    private void postLoadCustomer() {
        if (getString(R.string.using_revised_account_screen).equals("1")) {
            if (customer != null) {
                fbAccountScreenSetup();
            } else {
                db.logout();
                findViewById(R.id.fbAccountLayout).setVisibility(View.GONE);
                findViewById(R.id.loggedInLayout).setVisibility(View.GONE);
                findViewById(R.id.loggedOutLayout).setVisibility(View.VISIBLE);
            }
        } else {
            TextView nameText = findViewById(R.id.nameText);
            TextView phoneText = findViewById(R.id.phoneNumberText);
            TextView emailText = findViewById(R.id.emailText);
            TextView pointsText = findViewById(R.id.pointsText);

            // Same field rules as the classic path in fetchUser: empty names hide the greeting, an
            // empty phone or email hides the value and its label, and negative points hide the
            // points line.
            if (customer != null) {
                // Add the user details to the screen
                // Display user name
                if (nameText != null) {
                    if (customer.FirstName != null
                            && customer.LastName != null) {
                        if (customer.FirstName.equals("")
                                && customer.LastName.equals("")) {
                            nameText.setVisibility(View.GONE);
                        } else {
                            String userName = customer.FirstName + " "
                                    + customer.LastName;
                            nameText.setText(getString(R.string.hi) + " "
                                    + userName + "!");
                        }
                    }
                }

                // Display user phone number
                if (phoneText != null) {
                    if (customer.Phone != null
                            && !customer.Phone.equals("")) {
                        phoneText.setText(customer.Phone);
                    } else {
                        phoneText.setVisibility(View.GONE);
                        findViewById(R.id.phoneNumberStatText).setVisibility(View.GONE);
                    }
                }

                // Display user email address
                if (emailText != null) {
                    if (customer.Email != null &&
                            !customer.Email.equals("")) {
                        emailText.setText(customer.Email);
                    } else {
                        emailText.setVisibility(View.GONE);
                        findViewById(R.id.emailStatText).setVisibility(View.GONE);
                    }
                }

                // Display user available points
                if (pointsText != null) {
                    String points = customer.AvailablePoints;
                    if (points != null && getResources().getString(R.string.using_points).equals("1")) {
                        if (Integer.parseInt(points) >= 0) {
                            pointsText.setVisibility(View.VISIBLE);
                            points = NumberFormat.getInstance(Locale.US).format(Integer.parseInt(points));
                            points = getString(R.string.available_points)
                                    + " " + points;
                            pointsText.setText(points);
                        } else {
                            pointsText.setVisibility(View.GONE);
                        }
                    } else {
                        pointsText.setVisibility(View.GONE);
                    }
                }

                // Display home store info
                Stores homeStore = HomeStore.getHomeStore(
                        getApplicationContext(),
                        db);
                if (homeStore != null) {
                    String extraAddress = "";
                    if (homeStore.getAddress2() != null) {
                        extraAddress = homeStore.getAddress2() + "\n";
                    }

                    String userStore = homeStore.getAddress()
                            + "\n"
                            + extraAddress
                            + homeStore.getCity()
                            + ", "
                            + homeStore.getState()
                            + " "
                            + homeStore.getZip();
                    ((TextView) findViewById(R.id.homeStoreInfo))
                            .setText(userStore);
                } else {
                    ((TextView) findViewById(R.id.homeStoreInfo))
                            .setText(getString(R.string.no_home_store_set));
                }
            } else {
                try {
                    // Hide the fields, as we have no user details
                    pointsText.setVisibility(View.GONE);
                    emailText.setVisibility(View.GONE);
                    findViewById(R.id.emailStatText).setVisibility(View.GONE);
                    phoneText.setVisibility(View.GONE);
                    findViewById(R.id.phoneNumberStatText).setVisibility(View.GONE);
                    nameText.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("Login",
                            "Something went wrong hiding user detail fields.");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active. Both a null result and a
     * network that is not connected count as offline.
     */
    protected boolean isOnline(ConnectivityManager cm) {
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Fills the revised account panel. It reads customer when the revised flag is on and
     * currentUser otherwise (and for app 49's loyalty level), and neither is null-checked, so the
     * caller must ensure the one in use is set.
     */
    protected void fbAccountScreenSetup() {
        TextView tv = findViewById(R.id.greetingTextFB);
        if (tv != null) {
            String greeting;
            // A null first name gives just welcome_back followed by "!", with no comma.
            if (getString(R.string.using_revised_account_screen).equals("1")) {
                greeting = customer.FirstName;
            } else {
                greeting = currentUser.FirstName;
            }
            if (greeting != null) {
                tv.setText(getString(R.string.welcome_back) + ", " + greeting + "!");
            } else {
                tv.setText(getString(R.string.welcome_back) + "!");
            }
            if (customFont1 != null) {
                tv.setTypeface(customFont1);
            }
        }

        // The store section is hidden when single_store is "1". Without a saved home store,
        // tapping it opens StoreLocator, and this screen stays open. With a saved store, the
        // listener is cleared, which removes one attached by an earlier run of this method.
        LinearLayout storeLayout = findViewById(R.id.fbStoreLayout);
        if (storeLayout != null) {
            if (getString(R.string.single_store).equals("1")) {
                storeLayout.setVisibility(View.GONE);
            } else {
                if (!HomeStore.haveHomeStore(getApplicationContext())) {
                    storeLayout.setOnClickListener(v -> {
                        StoreLocator.Active = true;
                        Intent intent = new Intent(getApplicationContext(),
                                StoreLocator.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
                } else {
                    storeLayout.setOnClickListener(null);
                }
            }
        }

        tv = findViewById(R.id.myStoreST);
        if (tv != null) {
            tv.setText(getString(R.string.my_store));
            if (customFont1 != null) {
                tv.setTypeface(customFont1);
            }
        }

        // The home store is read once and reused by the address, city line and phone views. A null
        // store shows no_home_store_set and hides the other two.
        Stores homeStore = HomeStore.getHomeStore(getApplicationContext(), db);
        tv = findViewById(R.id.accountStore);
        if (tv != null) {
            if (homeStore != null) {
                tv.setText(homeStore.Address);
            } else {
                tv.setText(getString(R.string.no_home_store_set));
            }
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        tv = findViewById(R.id.accountCityStateZip);
        if (tv != null) {
            if (homeStore != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(homeStore.City + ", " + homeStore.State + " " + homeStore.Zip);
            } else {
                tv.setVisibility(View.GONE);
            }
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        tv = findViewById(R.id.accountPhone);
        if (tv != null) {
            if (homeStore != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.phone) + " " +
                        PhoneNumberUtils.formatNumber(homeStore.Phone));
            } else {
                tv.setVisibility(View.GONE);
            }
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        tv = findViewById(R.id.myProfileST);
        if (tv != null) {
            tv.setText(getString(R.string.my_profile));
            if (customFont1 != null) {
                tv.setTypeface(customFont1);
            }
        }

        // The name shows only when both parts are non-null. Unlike the classic panel, empty
        // strings still show, as a lone space.
        tv = findViewById(R.id.accountName);
        if (tv != null) {
            String firstName;
            String lastName;
            if (getString(R.string.using_revised_account_screen).equals("1")) {
                firstName = customer.FirstName;
            } else {
                firstName = currentUser.FirstName;
            }
            if (getString(R.string.using_revised_account_screen).equals("1")) {
                lastName = customer.LastName;
            } else {
                lastName = currentUser.LastName;
            }
            if (firstName != null && lastName != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(firstName + " " + lastName);
            } else {
                tv.setVisibility(View.GONE);
            }
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        tv = findViewById(R.id.accountMyPhone);
        if (tv != null) {
            String userPhone;
            if (getString(R.string.using_revised_account_screen).equals("1")) {
                userPhone = customer.Phone;
            } else {
                userPhone = currentUser.Phone;
            }
            // A null phone hides the line. Any other value, including an empty one, is passed
            // through PhoneNumberUtils.formatNumber with the phone label in front.
            if (userPhone != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.phone) + " " +
                        PhoneNumberUtils.formatNumber(userPhone));
            } else {
                tv.setVisibility(View.GONE);
            }
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        // The points string is parsed as a double and truncated toward zero. Example: "1234.9"
        // gives 1234. A null string leaves 0, which later resets all progress bars to empty.
        String pointsString;
        int userPoints = 0;
        if (getString(R.string.using_revised_account_screen).equals("1")) {
            pointsString = customer.AvailablePoints;
        } else {
            pointsString = currentUser.availablePoints;
        }
        if (pointsString != null) {
            userPoints = Double.valueOf(pointsString).intValue();
        }
        tv = findViewById(R.id.rewardPointText);
        if (tv != null) {
            // For app_id "49", the level codes "1", "2", "3" and "9" map to names. A null or any
            // other code stays "No Program". iss45Points is printed with Java's default double
            // format, so 150 points shows as "150.0".
            if (getString(R.string.app_id).equals("49")) {
                String loyaltyLevel = "No Program";
                if (currentUser.LoyaltyLevel != null) {
                    switch (currentUser.LoyaltyLevel) {
                        case "1":
                            loyaltyLevel = "Silver";
                            break;
                        case "2":
                            loyaltyLevel = "Gold";
                            break;
                        case "3":
                            loyaltyLevel = "Platinum";
                            break;
                        case "9":
                            loyaltyLevel = "Advantage";
                            break;
                    }
                }
                tv.setText(getString(R.string.reward_points) + " "
                        + iss45Points + "\n\nLoyalty Level: " + loyaltyLevel);
            } else {
                // With iss45_point_display "1", the points are shown as US currency. Example: 12.5
                // becomes "Basket Bucks: $12.50". Otherwise the truncated userPoints is shown.
                if (getString(R.string.iss45_point_display).equals("1")) {
                    tv.setText("Basket Bucks: " +
                            NumberFormat.getCurrencyInstance(Locale.US).format(iss45Points));
                } else {
                    tv.setText(getString(R.string.reward_points) + " " + userPoints);
                }
            }
            if (customFont1 != null) {
                tv.setTypeface(customFont1);
            }
        }

        // INVISIBLE keeps the progress area's space in the layout, while GONE for app_id "49"
        // removes it. Every other case shows it.
        if (getString(R.string.iss45_point_display).equals("1")) {
            findViewById(R.id.rewardProgress).setVisibility(View.INVISIBLE);

        } else if (getString(R.string.app_id).equals("49")) {
            findViewById(R.id.rewardProgress).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rewardProgress).setVisibility(View.VISIBLE);
        }

        // The five reward value labels and the five reward points labels only get the second font
        // here. Their text is not set in this method.
        tv = findViewById(R.id.firstRewardValue);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.secondRewardValue);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.thirdRewardValue);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.fourthRewardValue);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.fifthRewardValue);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.firstRewardPoints);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.secondRewardPoints);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.thirdRewardPoints);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.fourthRewardPoints);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
        tv = findViewById(R.id.fifthRewardPoints);
        if (tv != null) {
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }

        // These five bars are not null-checked, so the revised layout must contain all of them.
        ProgressBar firstPB = findViewById(R.id.firstRewardTierPB);
        ProgressBar secondPB = findViewById(R.id.secondRewardTierPB);
        ProgressBar thirdPB = findViewById(R.id.thirdRewardTierPB);
        ProgressBar fourthPB = findViewById(R.id.fourthRewardTierPB);
        ProgressBar fifthPB = findViewById(R.id.fifthRewardTierPB);

        // Each bar covers 100000 points and fills in order: earlier bars are full, the current bar
        // shows the remainder and later bars stay at 0. Example: 250000 fills bars one and two and
        // sets bar three to 50000; 600000 fills all five.
        if (userPoints > 0) {
            // The tint and the 100000 maximum are applied only when points are positive. At zero
            // the bars are set to 0 and keep their earlier tint and maximum.
            int color = getResources().getColor(R.color.primary);

            firstPB.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            firstPB.setMax(100000);
            secondPB.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            secondPB.setMax(100000);
            thirdPB.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            thirdPB.setMax(100000);
            fourthPB.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fourthPB.setMax(100000);
            fifthPB.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fifthPB.setMax(100000);
            if (userPoints < 100000) {
                firstPB.setProgress(userPoints);
                secondPB.setProgress(0);
                thirdPB.setProgress(0);
                fourthPB.setProgress(0);
                fifthPB.setProgress(0);
            } else {
                firstPB.setProgress(firstPB.getMax());
                if (userPoints < 200000) {
                    secondPB.setProgress(userPoints - 100000);
                    thirdPB.setProgress(0);
                    fourthPB.setProgress(0);
                    fifthPB.setProgress(0);
                } else {
                    secondPB.setProgress(secondPB.getMax());
                    if (userPoints < 300000) {
                        thirdPB.setProgress(userPoints - 200000);
                        fourthPB.setProgress(0);
                        fifthPB.setProgress(0);
                    } else {
                        thirdPB.setProgress(thirdPB.getMax());
                        if (userPoints < 400000) {
                            fourthPB.setProgress(userPoints - 300000);
                            fifthPB.setProgress(0);
                        } else {
                            fourthPB.setProgress(fourthPB.getMax());
                            if (userPoints < 500000) {
                                fifthPB.setProgress(userPoints - 400000);
                            } else {
                                fifthPB.setProgress(fifthPB.getMax());
                            }
                        }
                    }
                }
            }
        } else {
            firstPB.setProgress(0);
            secondPB.setProgress(0);
            thirdPB.setProgress(0);
            fourthPB.setProgress(0);
            fifthPB.setProgress(0);
        }

        // With using_account_details "1", this link asks for the account password before opening
        // the details screen. checkPassword verifies it through the repository.
        tv = findViewById(R.id.newAccountUpdate);
        if (tv != null) {
            if (getString(R.string.using_account_details).equals("1")) {
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(v -> {
                    final View acctDetail = getLayoutInflater().inflate(R.layout.acct_detail_access, null);
                    final AlertDialog.Builder acctDetailDialog = new AlertDialog.Builder(this);
                    acctDetailDialog.setTitle(getResources().getString(R.string.account_details_access_text));
                    acctDetailDialog.setView(acctDetail);
                    acctDetailDialog.setCancelable(true);
                    acctDetailDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                    acctDetailDialog.setPositiveButton(getResources().getString(R.string.confirm),
                            (dialogInterface, i) -> {
                                String acctDetailPass = ((EditText) acctDetail.findViewById(R.id.acctDetailPass)).getEditableText().toString();
                                // An empty password shows password_empty and sends nothing.
                                if (!acctDetailPass.equals("")) {
                                    AcctDetailPass = acctDetailPass;
                                    repo.checkPassword(acctDetailPass, new GenericCallback() {
                                        @Override
                                        public <T> void handleResponse(T response, String error) {
                                            // The reply is read as a Boolean. True opens the
                                            // details screen and finishes this one; anything else
                                            // shows pass_incorrect.
                                            acctDetailAccess = (Boolean) response;
                                            if (Boolean.TRUE.equals(acctDetailAccess)) {
                                                Intent intent = new Intent(getApplicationContext(), (getString(R.string.revised_account_updating).equals("1") ? AccountDetailsActivity.class : AccountDetails.class));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        getString(R.string.pass_incorrect),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    // The dialog is dismissed as soon as the request is sent. The
                                    // reply is handled later in the callback above.
                                    dialogInterface.dismiss();
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.password_empty),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                    acctDetailDialog.create().show();
                });
            }
        }

        tv = findViewById(R.id.fbSignOut);
        if (tv != null) {
            if (customFont1 != null) {
                tv.setTypeface(customFont1);
            }
            // Clears the db login and the cached customer, so a later login does not first show
            // the previous account's details, then redraws the panels as logged out.
            tv.setOnClickListener(v -> {
                db.logout();
                customer = null;
                setLoginState();
            });
        }

        // The revised panel shows its own copy of the barcode, built from the same stored shopper
        // number as the login barcode.
        ImageView iv = findViewById(R.id.fbBarcode);
        if (iv != null) {
            iv.setImageBitmap(BarcodeGenerator.generateBarcode(db.getFrqShopperNum()));
            iv.setVisibility(View.VISIBLE);
        }
        // Shows the login_barcode_text label followed by the stored shopper number.
        tv = findViewById(R.id.fbBarcodeText);
        if (tv != null) {
            tv.setText(getString(R.string.login_barcode_text) + " " + db.getFrqShopperNum());
            if (customFont2 != null) {
                tv.setTypeface(customFont2);
            }
        }
    }
}
