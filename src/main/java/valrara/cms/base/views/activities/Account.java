/*
 * Runs the account screen, switching between a login form and an account summary. Password sign-in
 * goes from signInRoutine to fetchStores to login. OAuth sign-in goes through authorize, and its
 * result comes back as an "OAuth_FrqShopperNum" extra handled in onResume and onNewIntent. A
 * successful sign-in records the frequent-shopper number with db.login and fills the summary
 * through updateAccountFields. Fields such as emailAddress, password, accountDetails and
 * frqShopperNum are written by one step and read by the next, so steps must run in that order.
 * Password recovery chains dialogs, and receipt claiming picks a store before launching a barcode
 * scanner.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.Stores;
import valrara.cms.base.models.TermsResponse;
import valrara.cms.base.models.UpdatePasswordBody;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.CustomerRepository;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.ValraRaAPI;
import valrara.cms.base.utils.BarcodeGenerator;
import valrara.cms.base.utils.Extensions;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Session;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.android.material.snackbar.Snackbar;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class Account extends AppCompatActivity {

	private CustomFontEditText passwordET;
	private EditText emailET;
	private NavigationDrawer NavDrawer;
	/**
	 * Latest customer record, written by the getCustomer, OAuth lookup and login callbacks;
	 * updateAccountFields does nothing while it is null.
	 */
	private ValraRaAPIAccountDetails accountDetails;
	private RelativeLayout loginLayout;
	private TextView homeStoreTV;
	private TextView emailTV;
	private TextView phoneTV;
	private TextView greetingTV;
	private TextView frqTV;
	/**
	 * Static, so it is shared by every instance of the screen, and each onCreate reassigns it; it
	 * is only read here for the "firstrun" flag.
	 */
	private static SharedPreferences appSettings;
	private LoyaltyRepository repo;
	private ConstraintLayout accountLayout;
	/**
	 * Set by the focus listeners when a field loses focus and recomputed by signInRoutine, which
	 * acts on the recomputed values.
	 */
	private Boolean validEmail = false, validPass = false;
	/**
	 * emailAddress and password carry credentials from signInRoutine or the security-question flow
	 * into login(), which reads them only after the store fetch finishes.
	 */
	private String emailAddress;
	private String password;
	/**
	 * Frequent-shopper number from the OAuth extra or from a String login response; login() clears
	 * it before reading each response.
	 */
	private String frqShopperNum;
	/**
	 * Store ID used by the receipt scanner callback; it keeps its value between claims, so with no
	 * single store or home store an earlier pick is reused without the store list.
	 */
	private String claimReceiptStore;



	// State for the forgot password / security question flow
	protected String FPemail;
	protected String FPpassword;
	/**
	 * Set only when changePassword answers with a String; the non-API branch logs in with it when
	 * it is non-null.
	 */
	protected String FPFrq;
	protected String FPquestion;
	/**
	 * First holds the verification answer, then is overwritten only when changePassword answers
	 * with a Boolean.
	 */
	protected Boolean FPvalidate;
	protected String FPanswer;

	/**
	 * Created lazily by toggleProgress and nulled on dismiss, so each show after a hide builds a
	 * new dialog.
	 */
	private AlertDialog progressAlert;
	private SQLDbHelper db;
    /**
     * PKCE code verifier made by authorize; its S256 challenge goes in the URL, and the raw value
     * is passed to WebViewActivity.
     */
    private String verifier;
	/**
	 * Wires every control on both layouts once. Which of the two layouts is visible is decided
	 * later in onResume and by the sign-in callbacks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_layout);

		// Shared database helper that holds the login state (isLoggedOn, getFrqShopperNum) and the
		// cached store list.
		db = SQLDbHelper.getDbHelper(getApplicationContext());

		NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

		// Mirrors the drawer right-to-left only for this one app_id resource value.
		if (getString(R.string.app_id).equals("731")) {
			NavDrawer.mDrawerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			Utils.setCustomFontTitle(getApplicationContext(), this,"My Account");
			ab.setDisplayHomeAsUpEnabled(true);
			ab. setHomeButtonEnabled(true);
		}

		if (getString(R.string.account_no_bg_img).equals("1")) {
			findViewById(R.id.drawer_layout).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.account_background, null));
			findViewById(R.id.accountLogo).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.drawer_layout).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.account_screen_bg, null));

		}

		// Preferences file read only for the "firstrun" flag of the first-run popup below.
		appSettings = getSharedPreferences("ConnectPreferences", MODE_PRIVATE);

		repo = LoyaltyRepository.INSTANCE.invoke(getApplication());

		// Runs before any request from this screen; onResume then asks isValraRaAPITokenExpired
		// and refreshes through repo.
		ValraRaAPI.expireToken(getApplicationContext());

		loginLayout = findViewById(R.id.loginLayout);
		accountLayout = findViewById(R.id.accountLayout);

		ImageView logoIV = findViewById(R.id.accountLogo);
		if (logoIV != null) {
			if (getString(R.string.tint_account_logo).equals("1")) {
				logoIV.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.primary, null));
			}
		}

		emailET = findViewById(R.id.emailEntry);
		if (emailET != null) {
			// An "EMAIL" extra from the launching intent pre-fills the login field; an empty value
			// leaves the field as it is.
			Bundle extras = this.getIntent().getExtras();
			if (extras != null) {
				// Get extras
				if (extras.containsKey("EMAIL")) {
					String email = extras.getString("EMAIL");
					if (!email.isEmpty()) {
						emailET.setText(email);
					}
				}
			}

			emailET.setOnFocusChangeListener((v, hasFocus) -> {
				// When focus is lost check that the text field has valid values
				if (!hasFocus) {
					Pattern pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'+\\-/=?^_`{|}~]+[@][a-zA-Z0-9\\-]+[.][a-zA-Z0-9.]+$");
					Matcher matcher = pattern.matcher(emailET.getText().toString());

					if (!matcher.matches()) {
						emailET.setError(getString(R.string.email_invalid_error));
						validEmail = false;
					} else {
						validEmail = true;
					}
				}
			});
		}

		passwordET = findViewById(R.id.passEntry);
		if (passwordET != null) {
			passwordET.setOnFocusChangeListener((v, hasFocus) -> {
				if (!hasFocus) {
					// At least four characters are required: "abc" sets the error, "abcd" passes.
					if (passwordET.getText().toString().length() <= 3) {
						passwordET.setError(getString(R.string.password_error));
						validPass = false;
					} else {
						validPass = true;
					}
				}
			});
		}

		Button signInButton = findViewById(R.id.signInButton);
		if (signInButton != null) {
			// The using_oauth resource picks the sign-in path; with OAuth the email and password
			// fields are hidden at the end of onCreate, so only authorize() runs.
			signInButton.setOnClickListener(v -> {
				//Use OAuth sign-in when enabled
                if (getString(R.string.using_oauth).equalsIgnoreCase("1")) {
                    authorize();
                } else {
                    signInRoutine();
                }
            });
		}

		TextView tvForgotPass = findViewById(R.id.forgotPassText);
		if (tvForgotPass != null) {
			tvForgotPass.setOnClickListener(v -> forgotPassFunction());
		}

		TextView registrationTV = findViewById(R.id.registrationText);
		if (registrationTV != null) {
			// new_registration_flow takes priority; using_membership_landing is checked only when
			// it is off, and Register is the fallback.
			registrationTV.setOnClickListener(v -> {
				if (getResources().getString(R.string.new_registration_flow).equals("1")) {
					startActivity(new Intent(this, RegistrationActivity.class));
				} else {
					if (getResources().getString(R.string.using_membership_landing).equals("1")) {
						startActivity(new Intent(getApplicationContext(), RegisterMembershipLanding.class));
					} else {
						Intent registerIntent = new Intent(getApplicationContext(), Register.class);
						startActivity(registerIntent);
					}
				}
			});
		}

		frqTV = findViewById(R.id.frqShopperTV);
		if (getString(R.string.display_frq_on_account).equals("1")) {
			findViewById(R.id.frqShopperRL).setVisibility(View.VISIBLE);
			findViewById(R.id.frqShopperST).setVisibility(View.VISIBLE);
			findViewById(R.id.frqShopperTV).setVisibility(View.VISIBLE);
		}
		greetingTV = findViewById(R.id.greetingTV);

		emailTV = findViewById(R.id.emailTV);

		phoneTV = findViewById(R.id.phoneTV);

		homeStoreTV = findViewById(R.id.homeStoreTV);
		if (homeStoreTV != null) {
			homeStoreTV.setOnClickListener(v -> {
				Intent storeLocatorIntent = new Intent(getApplicationContext(), StoreLocator.class);
				startActivity(storeLocatorIntent);
			});
		}

		TextView logoutTV = findViewById(R.id.logoutTV);
		if (logoutTV != null) {
			// Clears the stored login and shows the login form again without finishing the
			// activity.
			logoutTV.setOnClickListener(v -> {
				db.logout();
				loginLayout.setVisibility(View.VISIBLE);
				accountLayout.setVisibility(View.GONE);
			});
		}

		TextView claimReceiptTV = findViewById(R.id.claimReceiptTV);
		if (claimReceiptTV != null) {
			// Visibility follows claim_receipts_visible; the click handler is attached either way.
			claimReceiptTV.setVisibility(getString(R.string.claim_receipts_visible).equals("1") ? View.VISIBLE : View.GONE);
			claimReceiptTV.setOnClickListener(v -> claimReceipt());
		}

		TextView updateAccountTV = findViewById(R.id.updateAccountTV);
		if (updateAccountTV != null) {
			updateAccountTV.setOnClickListener(v -> {
				Intent updateAcct;
				// revised_account_updating chooses between the two account-detail screens.
				if (getString(R.string.revised_account_updating).equals("1")) {
					updateAcct = new Intent(getApplicationContext(), AccountDetailsActivity.class);
				} else {
					updateAcct = new Intent(getApplicationContext(), AccountDetails.class);
				}
				startActivity(updateAcct);
			});
		}

		TextView tvQuestions = findViewById(R.id.questionsText);
		if (tvQuestions != null) {
			// An empty questions_url hides the whole question row. Otherwise
			// questions_launch_external decides between an external browser and the in-app
			// WebViewActivity, which gets "URL" and "Title" extras.
			if (getString(R.string.questions_url).isEmpty()) {
				findViewById(R.id.questionLayout).setVisibility(View.GONE);
			} else {
				tvQuestions.setOnClickListener(v -> {
					Intent browserIntent;
					if (getString(R.string.questions_launch_external).equals("1")) {
						browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.questions_url)));
					} else {
						browserIntent = new Intent(getApplicationContext(), WebViewActivity.class);
						browserIntent.putExtra("URL", getString(R.string.questions_url));
						browserIntent.putExtra("Title", "Questions");
					}
					startActivity(browserIntent);
				});
			}
		}

		TextView tvLoginTrouble = findViewById(R.id.loginTroubleText);
		if (tvLoginTrouble != null) {
			// The login-trouble link is hidden when its URL resource is empty and otherwise always
			// opens externally.
			if (getString(R.string.login_trouble_url).equals("")) {
				tvLoginTrouble.setVisibility(View.GONE);
			} else {
				tvLoginTrouble.setOnClickListener(v -> {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.login_trouble_url)));
					startActivity(browserIntent);
				});
			}
		}

		TextView customTV = findViewById(R.id.customText);
		if (customTV != null) {
			if (getString(R.string.using_login_field1_extra_text).equals("1")) {
				customTV.setVisibility(View.VISIBLE);
			}
		}

		// Show the account popup image on first run when not logged in
		if (getString(R.string.account_screen_popup).equals("1")) {
			// Shows the popup image only while "firstrun" is true (true when the key is absent)
			// and nobody is logged in; tapping the image closes the dialog.
			if (appSettings.getBoolean("firstrun", true)) {
				if (!db.isLoggedOn()) {
					View imageView = getLayoutInflater().inflate(R.layout.simple_alertdialog_image, null);
					ImageView closeImage = imageView.findViewById(R.id.imageView);

					closeImage.setImageDrawable(getResources().getDrawable(R.drawable.popup));
					Dialog builder = new Dialog(this);
					builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
					closeImage.setOnClickListener(view -> builder.dismiss());

					builder.setContentView(imageView);
					builder.show();

					// The decor background is made transparent after show(), which requires the
					// dialog window to exist at that point.
					Objects.requireNonNull(builder.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

				}
			}
		}

		// On the detailed layout the spacing row is hidden and the account links are centered; the
		// barcode layout is rearranged later in updateAccountFields.
		if (getString(R.string.detailed_account_screen).equals("1")) {
			findViewById(R.id.spacingRow).setVisibility(View.GONE);
			((CustomFontTextView) findViewById(R.id.updateAccountTV)).setGravity(Gravity.CENTER);
			((CustomFontTextView) findViewById(R.id.claimReceiptTV)).setGravity(Gravity.CENTER);
			((CustomFontTextView) findViewById(R.id.logoutTV)).setGravity(Gravity.CENTER);
			findViewById(R.id.updateAccountTV).setPadding(24, 8, 24, 0);

		}

		//Change login fields if using OAuth
		if (getString(R.string.using_oauth).equals("1")) {
			emailET.setVisibility(View.GONE);
			findViewById(R.id.etPasswordLayout).setVisibility(View.GONE);
			findViewById(R.id.textLayout).setVisibility(View.GONE);
		}
	}


	/**
	 * Rechecks login state on every return to the screen, so changes made on other screens show up
	 * here. It also consumes a one-time OAuth result extra.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Check if API tokens need to be refreshed.
		if (getString(R.string.using_valrara_api).equals("1")) {
			// The token is refreshed before the customer request below.
			if (ValraRaAPI.isValraRaAPITokenExpired(this)) {
				repo.refreshToken();
			}

			// A logged-on state with no stored frequent-shopper number is treated as broken: it is
			// logged out and the login form is shown.
			if (db.isLoggedOn()) {
				accountLayout.setVisibility(View.VISIBLE);
				loginLayout.setVisibility(View.GONE);
				if (db.getFrqShopperNum() != null) {
					toggleProgress(true);
					// Re-fetches the customer on each resume; the summary is only refilled when
					// the response is a ValraRaAPIAccountDetails.
					repo.getCustomer(new GenericCallback() {
						@Override
						public <T> void handleResponse(T response, String error) {
							toggleProgress(false);
							if (response instanceof ValraRaAPIAccountDetails) {
								accountDetails = (ValraRaAPIAccountDetails) response;

								if (getString(R.string.using_valrara_api).equals("1")) {
									updateAccountFields();
								}
							}
						}
					});

				} else {
					db.logout();
					loginLayout.setVisibility(View.VISIBLE);
					accountLayout.setVisibility(View.GONE);
				}
			} else {
				loginLayout.setVisibility(View.VISIBLE);
				accountLayout.setVisibility(View.GONE);
			}
		}

		// A NullPointerException anywhere in the OAuth block is caught, printed and ignored,
		// leaving the layouts as set above.
		try {
			String oAuthNum = "";
			Bundle oAuthVar = getIntent().getExtras();
			if (oAuthVar != null) {
				oAuthNum = this.getIntent().getExtras().getString("OAuth_FrqShopperNum", "");
				// Removing the extra after reading it stops a later onResume on the same intent
				// from running the login again.
				getIntent().removeExtra("OAuth_FrqShopperNum");
			}
			// New Intent passed
			if (!oAuthNum.isEmpty()) {
				toggleProgress(true);
				frqShopperNum = oAuthNum;
				// The number is stored as logged on before the lookup, so db.isLoggedOn() is true
				// even if the lookup then fails.
				db.login(oAuthNum);
				repo.lookupCustomerCallbackViaFrq(frqShopperNum, new GenericCallback() {
					@Override
					public <T> void handleResponse(T response, String error) {
						runOnUiThread(() -> {
							toggleProgress(false);
							if (response instanceof ValraRaAPIAccountDetails) {
								accountDetails = (ValraRaAPIAccountDetails) response;
								Session.INSTANCE.setEmail(accountDetails.Email);
								// Cached stores let the summary fill at once; with no cache,
								// stores are fetched first and the summary is filled whatever the
								// fetch returns.
								if ((db.getAllStores() != null) && (db.getAllStores().size() != 0)) {
									updateAccountFields();
									loginLayout.setVisibility(View.GONE);
									accountLayout.setVisibility(View.VISIBLE);
								} else {
									repo.fetchStores(new GenericCallback() {
										@Override
										public <S> void handleResponse(S result, String message) {
											updateAccountFields();
											loginLayout.setVisibility(View.GONE);
											accountLayout.setVisibility(View.VISIBLE);
										}
									});
								}
							} else {
								// Any non-account response, including an error, only shows the
								// generic error snackbar.
								toggleProgress(false);
								Snackbar.make(loginLayout, getString(R.string.generic_error), Snackbar.LENGTH_SHORT)
										.setAction(getString(R.string.dismiss), null).show();
							}
						});
					}
				});
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same OAuth handling as onResume but reads the new intent's extras. An intent
	 * without extras or without the key throws a NullPointerException, which is printed and
	 * ignored.
	 */
	@Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

		try {
			String oAuthNum = newIntent.getExtras().getString("OAuth_FrqShopperNum");
			// New Intent passed
			if (!oAuthNum.isEmpty()) {
				toggleProgress(true);
				frqShopperNum = oAuthNum;
				db.login(oAuthNum);
				repo.lookupCustomerCallbackViaFrq(frqShopperNum, new GenericCallback() {
					@Override
					public <T> void handleResponse(T response, String error) {
						runOnUiThread(() -> {
							toggleProgress(false);
							if (response instanceof ValraRaAPIAccountDetails) {
								accountDetails = (ValraRaAPIAccountDetails) response;
								Session.INSTANCE.setEmail(accountDetails.Email);
								if ((db.getAllStores() != null) && (db.getAllStores().size() != 0)) {
									updateAccountFields();
									loginLayout.setVisibility(View.GONE);
									accountLayout.setVisibility(View.VISIBLE);
								} else {
									repo.fetchStores(new GenericCallback() {
										@Override
										public <S> void handleResponse(S result, String message) {
											updateAccountFields();
											loginLayout.setVisibility(View.GONE);
											accountLayout.setVisibility(View.VISIBLE);
										}
									});
								}
							} else {
								toggleProgress(false);
								Snackbar.make(loginLayout, getString(R.string.generic_error), Snackbar.LENGTH_SHORT)
										.setAction(getString(R.string.dismiss), null).show();
							}
						});
					}
				});
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
    }

	/**
	 * Builds an OpenID Connect authorization-code request with a PKCE S256 challenge from a
	 * 43-character random verifier, plus a 16-character random state and a generated JWT client
	 * assertion. It opens the request in WebViewActivity and passes the verifier along. The screen
	 * later handles an "OAuth_FrqShopperNum" extra in onResume or onNewIntent.
	 */
	private void authorize() {
        verifier = Extensions.INSTANCE.randomString(43);

        // The base URL goes through ServiceGenerator.redirect before "/authorize" is appended, and
        // the redirect URI is run through OkHttp's HttpUrl.parse before being added as a query
        // parameter.
        Uri url = Uri.parse(ServiceGenerator.redirect(getString(R.string.oauth_base_url)) + "/authorize")
                .buildUpon()
                .appendQueryParameter("client_id", getString(R.string.oauth_client_id))
                .appendQueryParameter("redirect_uri", String.valueOf(HttpUrl.parse(getString(R.string.oauth_redirect_uri))))
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("state", Extensions.INSTANCE.randomString(16))
                .appendQueryParameter("code_challenge", Extensions.INSTANCE.codeChallenge(verifier))
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("response_type", "code")
				.appendQueryParameter("client_assertion", Extensions.INSTANCE.generateJwtToken(getApplication()))
                .build();

        // FLAG_ACTIVITY_NEW_TASK is set through both setFlags calls; the second call replaces the
        // first with the same value.
        startActivity(new Intent(this, WebViewActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("URL", url.toString())
                        .putExtra("verifier", verifier)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

	/**
	 * Picks the reset path in priority order: the AFS reset page, then an external
	 * forgot_password_url, then the email dialog or the security-question dialog depending on
	 * email_password_reset.
	 */
	private void forgotPassFunction() {
		//Optionally open the AFS password reset page
		if (getString(R.string.afs_password_reset).equals("1")) {
			String url = getString(R.string.afs_link_url);
			// Joins the path with exactly one slash: "base" becomes "base/reset-password", and
			// "base/" becomes "base/reset-password" too.
			if (!getString(R.string.afs_link_url).endsWith("/")) {
				url = url + "/reset-password";
			} else {
				url = url + "reset-password";
			}

			emailAddress = emailET.getEditableText().toString();
			if (!emailAddress.isEmpty()) {
                url = url + "?address=" + Uri.encode(emailAddress);
			}

			Uri webPage = Uri.parse(url);

			if (webPage != null) {
				// With no app able to open the page, startActivity throws, and the snackbar
				// reports that there is no browser.
				try {
					Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
					startActivity(webIntent);
				} catch (Exception e) {
					e.printStackTrace();
					Snackbar.make(findViewById(R.id.mainView), R.string.no_web_browser, Snackbar.LENGTH_SHORT)
							.setAction(R.string.dismiss, null).show();
				}
			}
		} else if (!getString(R.string.forgot_password_url).isEmpty()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.forgot_password_url)));
			browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browserIntent);
		} else {
			if (getString(R.string.email_password_reset).equals("1")) {
				showUpdatedPasswordDialog();
			} else {
				showSecurityQuestionDialog();
			}
		}
	}

	// Email based password reset
	private void showUpdatedPasswordDialog() {
		View view = getLayoutInflater().inflate(R.layout.updated_forgot_pass, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getString(R.string.password_reset));

		builder.setCancelable(true);
		builder.setPositiveButton(getString(R.string.account_continue), (dialogInterface, i) -> {
			FPemail = (((EditText) view.findViewById(R.id.forgotPassEmail)).getEditableText().toString());
			CustomerRepository.getInstance(getApplication()).forgotPassword(FPemail, new GenericCallback() {
				@Override
				public <T> void handleResponse(T response, String error) {
					View view = findViewById(R.id.mainView);
					// A null error counts as success; otherwise the error text itself is shown in
					// the snackbar.
					if (error == null) {
						Snackbar.make(view, getString(R.string.forgot_password_success), Snackbar.LENGTH_LONG).show();
					} else {
						Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
					}
				}
			});
		});

		builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
		EditText emailEntry = findViewById(R.id.emailEntry);
		Editable currentEmail = emailEntry.getText();
        if (currentEmail.toString().length() > 0) {
            EditText forgotPassEmail = view.findViewById(R.id.forgotPassEmail);
            forgotPassEmail.setText(emailEntry.getText().toString());
        }
		builder.show();
	}

	// Reset the password by answering the account's security question
	private void showSecurityQuestionDialog() {
		View view = getLayoutInflater().inflate(R.layout.forgotpass1, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getString(R.string.forgot_pass_access_text));

		builder.setCancelable(true);
		builder.setPositiveButton("Answer Security Question", (dialogInterface, i) -> {
			FPemail = (((EditText) view.findViewById(R.id.forgotPassEmail)).getEditableText().toString());
			// An empty email never reaches the repository; only a toast is shown.
			if (FPemail.length() > 0) {
				repo.getForgotPassQuestion(FPemail, new GenericCallback() {
					@Override
					public <T> void handleResponse(T response, String error) {
						FPquestion = (String) response;

						// A null or empty question is read as the email not being on file.
						if (FPquestion == null || FPquestion.equals("")) {
							Toast.makeText(getApplicationContext(), getString(R.string.email_not_on_file),
									Toast.LENGTH_SHORT).show();
						} else {
							View view = getLayoutInflater().inflate(R.layout.forgotpass2, null);
                            TextView tv = view.findViewById(R.id.forgotPassDialog);
                            tv.setText(FPquestion);
                            AlertDialog.Builder builder = new AlertDialog.Builder(Account.this);
                            builder.setView(view);
                            builder.setTitle(getString(R.string.forgot_pass_access_text));
                            builder.setNegativeButton(getString(R.string.cancel), null);
                            builder.setPositiveButton(getString(R.string.next), (dialogInterface, i) -> {
                                FPanswer = ((EditText) view.findViewById(R.id.securityQuestionAnswerField)).getEditableText().toString();
                                // An empty answer stops here with a toast, and the dialog closes
                                // without a request.
                                if (FPanswer.length() > 0) {
                                    repo.verifyForgotPassQuestion(FPemail, FPquestion, FPanswer, new GenericCallback() {
                                        @Override
                                        public <T> void handleResponse(T response, String error) {
                                            FPvalidate = (Boolean) response;
                                            // Boolean.TRUE.equals treats a null verification
                                            // result as a wrong answer.
                                            if (Boolean.TRUE.equals(FPvalidate)) {
                                                View view = getLayoutInflater().inflate(R.layout.forgotpass3, null);
                                                AlertDialog.Builder builder = new AlertDialog.Builder(Account.this);
                                                builder.setView(view);
                                                builder.setTitle(getString(R.string.forgot_pass_access_text));
                                                builder.setNegativeButton(getString(R.string.cancel), null);
                                                builder.setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                                                    String Password1 =
                                                            ((EditText) view.findViewById(R.id.fpnewpass)).getEditableText().toString();
                                                    String Password2 =
                                                            ((EditText) view.findViewById(R.id.fpconfirmpass)).getEditableText().toString();
                                                    // Both entries must match and have more than three
                                                    // characters. "abcd"/"abcd" proceeds; "abc"/"abc"
                                                    // shows password_error; "abcd"/"abce" falls to the
                                                    // last branch, which shows password_cannot_empty.
                                                    if (Password1.equals(Password2) && (Password1.length() > 3)) {
                                                        FPpassword = Password1;
                                                        UpdatePasswordBody body = new UpdatePasswordBody(FPemail, "", FPpassword);
                                                        repo.changePassword(body, new GenericCallback() {
                                                            @Override
                                                            public <T> void handleResponse(T response, String message) {
                                                                // A String response is stored as FPFrq while
                                                                // FPvalidate keeps the true from verification, so it
                                                                // counts as success.
                                                                if (response instanceof Boolean) {
                                                                    FPvalidate = (Boolean) response;
                                                                } else if (response instanceof String) {
                                                                    FPFrq = (String) response;
                                                                }

                                                                if (FPvalidate) {

                                                                    // With the ValraRa API the new credentials go
                                                                    // through the normal fetchStores then login path, so
                                                                    // that path shows the result.
                                                                    if (getString(R.string.using_valrara_api).equals("1")) {
                                                                        emailAddress = FPemail;
                                                                        password = FPpassword;
                                                                        fetchStores();
                                                                    } else {
                                                                        Toast.makeText(getApplicationContext(), getString(R.string.password_change_success),
                                                                                Toast.LENGTH_SHORT).show();

                                                                        // Without the API the screen logs in locally only
                                                                        // when changePassword returned a shopper number.
                                                                        if (FPFrq != null) {
                                                                            db.login(FPFrq);
                                                                            Session.INSTANCE.updateSession(FPemail, Password1);
                                                                            updateAccountFields();

                                                                            accountLayout.setVisibility(View.VISIBLE);
                                                                            loginLayout.setVisibility(View.GONE);
                                                                        }
                                                                    }
                                                                } else {
                                                                    Toast.makeText(getApplicationContext(), getString(R.string.password_change_fail),
                                                                            Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        });
                                                    } else if (Password1.length() <= 3) {
                                                        Toast.makeText(getApplicationContext(), getString(R.string.password_error),
                                                                Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), getString(R.string.password_cannot_empty),
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                builder.show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), getString(R.string.answer_incorrect),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.answer_cannot_empty)
                                            , Toast.LENGTH_SHORT).show();
                                }
                            });
                            builder.show();
						}
					}
				});

			} else {
				Toast.makeText(getApplicationContext(), getString(R.string.email_cannot_empty), Toast.LENGTH_SHORT).show();
			}
		});
		EditText emailEntry = findViewById(R.id.emailEntry);
		Editable currentEmail = emailEntry.getText();
		if (currentEmail.toString().length() > 0) {
			EditText forgotPassEmail = view.findViewById(R.id.forgotPassEmail);
			forgotPassEmail.setText(emailEntry.getText().toString());
		}
		builder.show();
	}

	/**
	 * Menu items depend on resources and on the package's own versionName. If that lookup throws
	 * NameNotFoundException, packageInfo stays null and the version item is hidden.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.account_menu, menu);

		if (!getString(R.string.using_terms).equals("1")) {
			menu.findItem(R.id.termsView).setVisible(false);
		}

		PackageManager packageManager = this.getPackageManager();
		PackageInfo packageInfo = null;

		try {
			packageInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (packageInfo != null) {
			// The version item shows "Ver. " followed by versionName.
			menu.findItem(R.id.appVersion).setTitle("Ver. " + packageInfo.versionName);
		} else {
			menu.findItem(R.id.appVersion).setVisible(false);
		}

		// The online-shopping FAQ item and the employee portal item are each made visible only for
		// one specific app_id value.
		if (getString(R.string.app_id).equals("133")) {
			// Online Shopping FAQs
			menu.findItem(R.id.onlineShoppingFAQ).setVisible(true);
		}

		//Hidden employee portal
		if (getString(R.string.app_id).equals("522")) {
			menu.findItem(R.id.employeePortalLogin).setVisible(true);
		}


		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the home/up button first; when it handles the item, the menu
		// switch below is skipped.
		if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		switch (item.getItemId()) {
			case (R.id.loyaltyFAQ):
				loyaltyFAQ();
				break;
			case (R.id.onlineShoppingFAQ):
				onlineShoppingFAQ();
				break;
			case (R.id.termsView):
				termsPopup();
				break;
			case (R.id.privacypolicy):
				privacyPopup();
				break;
			case (R.id.employeePortalLogin):
				Extensions.INSTANCE.launchEmployeePortal(getApplication());
				break;
		}

		// Returns false even after handling one of the listed items.
		return false;
	}

	/**
	 * Loads the terms page inside a dialog WebView. The bundled asset is used unless getTermsLink
	 * returns a link. The dialog appears only when getTerms returns a non-null response; otherwise
	 * nothing happens.
	 */
	public void termsPopup() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		WebView wv = new WebView(this);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Loading links in the same WebView keeps navigation inside the dialog instead of
				// opening a browser.
				return false; // Links load inside this WebView
			}
		});
		String url = "file:///android_asset/terms.html";
		TermsResponse termsResponse = Extensions.INSTANCE.getTerms(getApplication());
		String link = Extensions.INSTANCE.getTermsLink(getApplication());
		if (link != null)
			url = link;

		if (termsResponse != null) {
			wv.loadUrl(url);
			builder.setTitle(getString(R.string.terms_and_conditions)).setView(wv).show();
		}
	}

	/**
	 * Shows the bundled loyalty FAQ page in a cancelable dialog built from webview_layout.
	 */
	public void loyaltyFAQ() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View wvLoyaltyFAQs = getLayoutInflater().inflate(R.layout.webview_layout, null);

		builder.setTitle("Loyalty FAQs");
		WebView loyaltyFAQWV = wvLoyaltyFAQs.findViewById(R.id.webView);
		loyaltyFAQWV.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return false; // Links load inside this WebView
			}
		});

		loyaltyFAQWV.loadUrl("file:///android_asset/LoyaltyFAQs.html");
		builder.setView(wvLoyaltyFAQs);
		builder.setCancelable(true);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Same as loyaltyFAQ, but with the bundled online-shopping FAQ page.
	 */
	public void onlineShoppingFAQ() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View wvOnlineShoppingFAQs = getLayoutInflater().inflate(R.layout.webview_layout, null);

		builder.setTitle("Online Shopping FAQs");
		WebView onlineShoppingFAQWV = wvOnlineShoppingFAQs.findViewById(R.id.webView);
		onlineShoppingFAQWV.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return false; // Links load inside this WebView
			}
		});

		onlineShoppingFAQWV.loadUrl("file:///android_asset/OnlineShoppingFAQs.html");
		builder.setView(wvOnlineShoppingFAQs);
		builder.setCancelable(true);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Unlike termsPopup, this always shows a dialog; the link replaces the bundled privacy asset
	 * only when it is non-null and non-empty.
	 */
	public void privacyPopup() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		WebView wv = new WebView(this);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return false; // Links load inside this WebView
			}
		});
		String url = "file:///android_asset/privacy.html";
		String link = Extensions.INSTANCE.getPrivacyPolicy(getApplication());
		if ((link != null) && !link.isEmpty())
			url = link;

		wv.loadUrl(url);
		builder.setTitle(getString(R.string.privacy_policy)).setView(wv).show();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator after the state restore in onCreate has finished.
		NavDrawer.mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes configuration changes to the drawer toggle so its indicator stays consistent.
		NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Recomputes both validity flags with the same rules as the focus listeners, because a field
	 * may still have focus when the button is tapped and its listener would not have run.
	 */
	private void signInRoutine() {
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'+\\-/=?^_`{|}~]+[@][a-zA-Z0-9\\-]+[.][a-zA-Z0-9.]+$");
		Matcher matcher = pattern.matcher(emailET.getText().toString());

		// Email Validation
		if (!matcher.matches()) {
			emailET.setError(getString(R.string.email_invalid_error));
			validEmail=false;
		} else {
			validEmail=true;
		}

		// Password Validation (at least 4 characters)
		if (passwordET.getText().toString().length() <= 3) {
			passwordET.setError(getString(R.string.password_error));
			// A failed password hides any progress dialog still showing from an earlier attempt.
			toggleProgress(false);
			validPass = false;
		} else {
			validPass = true;
		}

		// The progress dialog shows only when both fields are valid, and it stays up until
		// login()'s callback hides it.
		toggleProgress(validEmail && validPass);

		if (validEmail && validPass) {
			emailAddress = emailET.getEditableText().toString();
			password = passwordET.getEditableText().toString();
			fetchStores();
		} else if (!validEmail) {
			emailET.requestFocus();
		} else {
			passwordET.requestFocus();
		}
	}

	/**
	 * Fills the summary from accountDetails and several resource switches; with a null
	 * accountDetails it returns without changes. It can run several times, and each run reattaches
	 * listeners and reapplies the constraint changes.
	 */
	private void updateAccountFields() {
		if (accountDetails != null) {
			StringBuilder greeting = new StringBuilder();
			greeting.append(getString(R.string.account_greeting));
			if (greetingTV != null) {
				// With account_greeting "Hello" and name Ann Lee: on the detailed screen it
				// becomes "HELLO,\nANN LEE!" on a primary-colored band. With the aesthetic switch
				// or app_id "64" it becomes "Hello, Ann Lee!". On the plain screen it is "Hello,
				// Ann!". With no first name it is just "Hello!".
				if (getString(R.string.detailed_account_screen).equals("1")) {
					if (accountDetails.FirstName != null && !accountDetails.FirstName.isEmpty()) {
						greeting.append(",");
						if (Objects.equals(getString(R.string.aesthetic_account_barcode), "1") || getString(R.string.app_id).equals("64")) {
							greeting.append(" ");
						} else {
							greeting.append("\n");
						}
						greeting.append(accountDetails.FirstName);
						if (accountDetails.LastName != null && !accountDetails.LastName.isEmpty()) {
							greeting.append(" ").append(accountDetails.LastName);
						}
					}
					greeting.append("!");

					if (Objects.equals(getString(R.string.aesthetic_account_barcode), "1") || getString(R.string.app_id).equals("64")) {
						greetingTV.setText(greeting.toString());
					} else {
						greetingTV.setPadding(0, 32, 0, 32);
						greetingTV.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary, null));
						greetingTV.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
						greetingTV.setText(greeting.toString().toUpperCase(Locale.US));
					}
				} else {
					if (accountDetails.FirstName != null && !accountDetails.FirstName.isEmpty()) {
						greeting.append(", ").append(accountDetails.FirstName);
					}
					greeting.append("!");
					greetingTV.setText(greeting.toString());
				}
			}

			if (frqTV != null) {
				if (accountDetails.FrqShopperNo != null) {
					frqTV.setText(accountDetails.FrqShopperNo);
				}
			}

			if (emailTV != null) {
				if (accountDetails.Email != null) {
					emailTV.setText(accountDetails.Email);
				}
			}

			if (phoneTV != null) {
				if (accountDetails.Phone != null) {
					// The phone number is shown through the platform's PhoneNumberUtils
					// formatting.
					phoneTV.setText(PhoneNumberUtils.formatNumber(accountDetails.Phone));
				}
			}


			// In single-store builds the home-store row is hidden because there is nothing to
			// choose.
			if (getString(R.string.single_store).equals("1")) {
				RelativeLayout homeStoreRL = findViewById(R.id.homeStoreRL);
				if (homeStoreRL != null) {
					homeStoreRL.setVisibility(View.GONE);
				}
			}

			// Show barcode help dialog
			ImageView iv = findViewById(R.id.barcodeHelp);
			if (iv != null) {
				iv.setOnClickListener(view -> {
					AlertDialog.Builder builder = new AlertDialog.Builder(Account.this);
					View layout = getLayoutInflater().inflate(R.layout.simple_alertdialog_view, null);
					TextView tf = layout.findViewById(R.id.tvFirstBox);
					tf.setText(getString(R.string.barcode_help_text));

					builder.setView(layout);
					builder.setCancelable(true);

					AlertDialog dialog = builder.create();
					dialog.show();
				});
			}

			// Display barcode
			ImageView accountBarcodeIV = findViewById(R.id.accountBarcode);
			TextView accountBarcodeHeaderTV = findViewById(R.id.barcodeHeaderText);
			if (accountBarcodeIV != null && accountBarcodeHeaderTV != null) {
				if (getString(R.string.login_show_barcode).equals("1")) {
					accountBarcodeIV.setVisibility(View.VISIBLE);
					accountBarcodeHeaderTV.setVisibility(View.VISIBLE);

					// The barcode is made from the shopper number stored in the database, not from
					// accountDetails.FrqShopperNo.
					String frq = db.getFrqShopperNum();

					Bitmap accountBarcode = BarcodeGenerator.generateBarcode(frq);
					accountBarcodeIV.setImageBitmap(accountBarcode);

					TextView barcodeText = findViewById(R.id.barcodeText);
					if (barcodeText != null) {
						barcodeText.setVisibility(View.VISIBLE);
						barcodeText.setText(frq);
					}

					// Place the barcode directly under the greeting on the detailed screen
					if (getString(R.string.detailed_account_screen).equals("1")) {
						// Reorders the detailed layout so the barcode sits under the greeting, the
						// shopper-number row under the barcode, and the update links under the
						// spacing row.
						ConstraintSet constraintSet = new ConstraintSet();
						constraintSet.clone(accountLayout);
						constraintSet.connect(R.id.barcodeLayout, ConstraintSet.TOP, R.id.greetingTV, ConstraintSet.BOTTOM);
						constraintSet.connect(R.id.updateAccountLL, ConstraintSet.TOP, R.id.spacingRow, ConstraintSet.BOTTOM);
						constraintSet.connect(R.id.frqShopperRL, ConstraintSet.TOP, R.id.barcodeLayout, ConstraintSet.BOTTOM);
						constraintSet.applyTo(accountLayout);


						if (getString(R.string.aesthetic_account_barcode).equals("1")) {
							findViewById(R.id.v1).setVisibility(View.VISIBLE);
							findViewById(R.id.v2).setVisibility(View.VISIBLE);
							findViewById(R.id.ivAccountLogo).setVisibility(View.VISIBLE);
							ConstraintSet set = new ConstraintSet();
							set.clone(accountLayout);

							// Zero top margins join the barcode block and the greeting into one
							// band.
							set.setMargin(R.id.barcodeLayout, ConstraintSet.TOP, 0);
							set.setMargin(R.id.greetingTV, ConstraintSet.TOP, 0);
							set.applyTo(accountLayout);

							greetingTV.setPadding(0, 16, 0, 16);
							greetingTV.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
							// This single app_id gets a special barcode background color with
							// white text.
							if (getString(R.string.app_id).equals("731")) {
								findViewById(R.id.barcodeLayout).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.account_screen_barcode_bg, null));
								greetingTV.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.account_screen_barcode_bg, null));
								greetingTV.setTextColor(Color.WHITE);
								((TextView) findViewById(R.id.barcodeText)).setTextColor(Color.WHITE);
								((TextView) findViewById(R.id.barcodeHeaderText)).setTextColor(Color.WHITE);
							}
						} else if (getString(R.string.app_id).equals("64")) {
							//Show the centered logo, cropped to fit
							ImageView background = findViewById(R.id.ivAccountLogo);
							// On this other branch the logo is shown with padding, cropped by
							// cropBackgroundBitmap, and the screen background is removed.
							background.setVisibility(View.VISIBLE);
							background.setPadding(0, 16, 0, 24);
							Extensions.INSTANCE.cropBackgroundBitmap(background);

							findViewById(R.id.drawer_layout).setBackground(null);
						}
					}
				} else {
					accountBarcodeIV.setVisibility(View.GONE);
					accountBarcodeHeaderTV.setVisibility(View.GONE);
				}
			}

			if (homeStoreTV != null) {
				// Shows the home store as "<storeID> - <Description>", for example "12 - Main
				// Street", or a tap-to-set prompt when none is found.
				Stores s = HomeStore.getHomeStore(getApplicationContext(), db);

				String storeText = getString(R.string.no_home_store_set_tap);
				if (s != null) {
					storeText = s.getStoreID() + " - " + s.Description;
				}

				homeStoreTV.setText(storeText);
			}

			if (getString(R.string.account_screen_points_display).equals("1")) {
				RelativeLayout rlPointsRow;

				rlPointsRow = findViewById(R.id.currentPointsRL);
				if (rlPointsRow != null) {
					rlPointsRow.setVisibility(View.VISIBLE);

					TextView tv = findViewById(R.id.currentPointsTV);
					if (tv != null) {
						// AvailablePoints is written straight into the points row, which is
						// visible only when account_screen_points_display is "1".
						tv.setText(accountDetails.AvailablePoints);
					}
				}
			}
		}
	}

	/**
	 * Shows a lazily built progress dialog or dismisses it. Dismissing also drops the reference,
	 * so the next show builds a new dialog.
	 */
	private void toggleProgress(Boolean enable) {
		if (enable) {
			if (progressAlert == null) progressAlert = Utils.progressAlert(this);
			progressAlert.show();
		} else {
			if (progressAlert != null) progressAlert.dismiss();
			progressAlert = null;
		}
	}

	/**
	 * Makes sure the store cache exists before login(), since login() and updateAccountFields look
	 * up the home store. login() runs once the fetch callback fires, whatever it returned.
	 */
	private void fetchStores() {
		if ((db.getAllStores() == null) || (db.getAllStores().isEmpty())) {
			repo.fetchStores(new GenericCallback() {
				@Override
				public <T> void handleResponse(T response, String message) {
					login();
				}
			});
		} else {
			login();
		}
	}

	/**
	 * Sends emailAddress and password, which must already be set, and handles the reply on the UI
	 * thread. The response type decides the result: an account object is used with the ValraRa
	 * API, and a String shopper number otherwise.
	 */
	private void login() {
		repo.login(emailAddress, password, new GenericCallback() {
			@Override
			public <T> void handleResponse(T response, String error) {
				runOnUiThread(() -> {
					toggleProgress(false);
					// Both results are cleared first, so a value from an earlier attempt cannot
					// make a failed reply look like a success.
					frqShopperNum = null;
					accountDetails = null;
					if (response instanceof ValraRaAPIAccountDetails) {
						accountDetails = (ValraRaAPIAccountDetails) response;
					} else if (response instanceof String) {
						frqShopperNum = (String) response;
					}

					if (getString(R.string.using_valrara_api).equals("1")) {
						if (accountDetails == null) {
							Toast.makeText(getApplicationContext(), getString(R.string.valrara_api_login_weird_error), Toast.LENGTH_SHORT).show();
						} else if (accountDetails.errCode != null) {
							// errCode "10" is reported as no account found; any other non-null
							// code is reported as an incorrect login.
							if (accountDetails.errCode.equals("10")) {
								Toast.makeText(getApplicationContext(),
										"No account found! \n\n" + "Register to create a new account!",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getApplicationContext(), getString(R.string.incorrect_login), Toast.LENGTH_SHORT).show();
							}
						} else {
							db.login(accountDetails.FrqShopperNo);
							Session.INSTANCE.updateSession(emailAddress, password);

							// Always set a users Home Store on login to their Valrara Home Store
							try {
								// Any exception here, such as missing store info, is logged, and
								// login continues without a home store.
								HomeStore.setHomeStore(getApplicationContext(), accountDetails.MyStoreInfo.getStoreNumber());
							} catch (Exception e) {
								Log.e("Home Store", "Error setting Home Store");
							}

							updateAccountFields();
							// main_menu_on_login opens the main menu instead of switching this
							// screen to the summary.
							if (getString(R.string.main_menu_on_login).equals("1")) {
								startActivity(new Intent(Account.this, MainMenuActivity.class));
							} else {
								accountLayout.setVisibility(View.VISIBLE);
								loginLayout.setVisibility(View.GONE);
							}
						}
					} else {
						if (frqShopperNum == null) {
							Toast.makeText(getApplicationContext(),
									getString(R.string.incorrect_login),
									Toast.LENGTH_SHORT).show();
						} else {
							// In this branch accountDetails stays null, so the summary fields are
							// not filled until the next onResume.
							db.login(frqShopperNum);
							Session.INSTANCE.updateSession(emailAddress, password);

							if (getString(R.string.main_menu_on_login).equals("1")) {
								startActivity(new Intent(Account.this, MainMenuActivity.class));
							} else {
								accountLayout.setVisibility(View.VISIBLE);
								loginLayout.setVisibility(View.GONE);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Picks the store for the claim in this order: the single-store ID, the home store, then an
	 * earlier pick. Only when all are empty does it show a list of the cached stores, and it then
	 * launches a CODE_128 scan.
	 */
	private void claimReceipt() {
		Stores s = HomeStore.getHomeStore(getApplicationContext(), SQLDbHelper.getDbHelper(getApplicationContext()));

		if (HomeStore.isSingleStore(getApplicationContext())) {
			claimReceiptStore = HomeStore.getSingleStoreID(getApplicationContext());
		} else if (s != null) {
			claimReceiptStore = s.StoreID;
		}

		if (claimReceiptStore == null || claimReceiptStore.isEmpty()) {
			List<Stores> storeList = SQLDbHelper.getDbHelper(getApplicationContext()).getAllStores();
			CharSequence[] storeSequence = Extensions.INSTANCE.storeStrings(storeList);

			new androidx.appcompat.app.AlertDialog.Builder(this)
					.setTitle(getString(R.string.sco_select_store)).setItems(storeSequence, (dialogInterface, which) -> {
						// The list index maps straight back to storeList, because the dialog items
						// were built from the same list.
						claimReceiptStore = storeList.get(which).StoreID;
						receiptScanner.launch(new ScanOptions().setDesiredBarcodeFormats("CODE_128"));
					}).show();
		} else {
			receiptScanner.launch(new ScanOptions().setDesiredBarcodeFormats("CODE_128"));
		}
	}

	// Receipt barcodes carry a 3 character prefix followed by two parts separated by '-'
	private final ActivityResultLauncher<ScanOptions> receiptScanner = registerForActivityResult(new ScanContract(), result -> {
		// A cancelled scan gives null contents. That and contents of three characters or fewer are
		// ignored, as is a remainder with no '-'.
		if (result.getContents() != null && result.getContents().length() > 3) {
			String barcode = result.getContents();
			barcode = barcode.substring(3);
			String[] parts = barcode.split("-");
			if (parts.length < 2) {
				return;
			}

			LoyaltyRepository
					.INSTANCE.invoke(getApplication())
					.claimReceipt(parts[0], parts[1], claimReceiptStore, new GenericCallback() {
						@Override
						public <T> void handleResponse(T response, String message) {
							// The response is cast to String and shown in a snackbar anchored to
							// the claim-receipt link.
							runOnUiThread(() -> Snackbar.make(findViewById(R.id.claimReceiptTV), (String) response, Snackbar.LENGTH_SHORT).setAction(getString(R.string.dismiss), null).show());
						}
					});
		}
	});

}
