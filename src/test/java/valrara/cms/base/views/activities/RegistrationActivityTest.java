/*
 * Robolectric tests of RegistrationActivity's multi-step sign-up, run against a test server
 * started in setUp. The helpers fill each step's fields and press Continue in the flow's order.
 * tap and pick idle the main looper after every click, so the next step's views and dialogs exist
 * before the next call. Server replies reach the main thread later, so outcomes are read from the
 * dialog waitForDialog returns. They are then checked on the server's customer records and on the
 * local database. serverErrorCodesSendTheShopperBackToTheFieldToChange calls setUp again for each
 * case to get a fresh server, database state and activity.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.idle;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNewDialog;
import static valrara.cms.base.views.activities.ScreenWaits.message;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;

/** The multi-step registration of the shipped reg_flow: Name, Email, Phone, Address, Birthday, SecurityQA, EmailSelection. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * The server's data holds the customer records that tests seed and then inspect after a
     * submit.
     */
    private StubServer server;
    private RegistrationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Picasso.get() takes its context from PicassoProvider, so the provider is set up before
        // the activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The database helper is a singleton that outlives a test: start signed out.
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).logout();
        // setup() runs the activity through create, start and resume. The idle that follows runs
        // posted work so the Name step is ready.
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        idle();
    }

    @Test
    public void registeringCreatesTheAccountAndSignsIn() {
        // An empty card number takes the plain path; the card tests pass a number and get a dialog
        // after this step instead.
        nameStep("");
        stepsBeforeEmailSelection("new.shopper@shop.example", "2175550123", "", "62704");
        RecyclerView programs = activity.findViewById(R.id.rvEmailEnrollment);
        List<String> shown = new ArrayList<>();
        // Only the RecyclerView's attached children are read, so this expects all three programme
        // rows to be laid out at once.
        for (int i = 0; i < programs.getChildCount(); i++) {
            shown.add(ScreenWaits.shownText(programs.getChildAt(i).findViewById(R.id.emailSwitch)));
        }
        assertEquals(List.of("Weekly Ad", "Digital Coupons", "Recipes and Tips"), shown);
        // Switching on row 1, "Digital Coupons", is what later appears on the server as programme
        // "2".
        programs.getChildAt(1).findViewById(R.id.emailSwitch).performClick();
        acceptTermsAndContinue();
        // The dialog that follows submitting is the account-created message.
        Dialog done = waitForDialog();

        assertEquals(activity.getString(R.string.new_account_created_long), message(done));
        Data.Customer customer = server.data.byEmail("new.shopper@shop.example");
        assertEquals("Sam", customer.firstName);
        assertEquals("62704", customer.zip);
        // The server account's frq must equal the number stored locally, which shows the app
        // signed the new shopper in.
        assertEquals(customer.frq, SQLDbHelper.getDbHelper(activity).getFrqShopperNum());
        // emailPrograms is polled rather than read at once, because it can still be empty when the
        // dialog is already showing.
        waitFor(() -> !customer.emailPrograms.isEmpty());
        assertEquals(Set.of("2"), customer.emailPrograms);
        // The reward subscription "2" comes from the groceryRewards tap in
        // stepsBeforeEmailSelection.
        assertEquals(Set.of("2"), customer.rewardSubscriptions);
    }

    @Test
    public void aRefusedZipIsChangedAndTheStepsKeepTheirChoices() {
        nameStep("");
        // Zip "6270A" is refused. The dialog's positive button returns the shopper to the zip
        // field.
        otherSteps("zip.shopper@shop.example", "2175550123", "", "6270A");
        ((AlertDialog) waitForDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(R.id.etZip, "62704");
        tap(R.id.btnContinue);
        // After the zip is changed to 62704, the home-store button shows the app name followed by
        // " - Valrara Downtown".
        assertEquals(activity.getString(R.string.app_name) + " - Valrara Downtown", ((TextView) activity.findViewById(R.id.btnHomeStore)).getText().toString());
        // The three Continues pass Birthday, SecurityQA and EmailSelection and submit again, with
        // nothing re-entered. The terms accepted earlier are still on.
        tap(R.id.btnContinue);
        tap(R.id.btnContinue);
        tap(R.id.btnContinue);
        waitForDialog();

        // The account is created with store "1001".
        assertEquals("1001", server.data.byEmail("zip.shopper@shop.example").store);
    }

    @Test
    public void serverErrorCodesSendTheShopperBackToTheFieldToChange() throws Exception {
        // email in use (14), phone in use (419), secondary phone refused (24), zip refused (23)
        String[][] cases = {
                {Data.EMAIL, "2175550123", "", "62704", "account_creation_14_error", "etEmail"},
                {"b.shopper@shop.example", "2175550188", "", "62704", "account_creation_phone_error", "etPhone"},
                {"c.shopper@shop.example", "2175550123", "2175550123", "62704", "account_creation_24_error", "etSecondaryPhone"},
                {"d.shopper@shop.example", "2175550123", "", "6270A", "account_creation_23_error", "etZip"},
        };
        // Each case starts from a fresh setUp, because the previous case leaves the activity on an
        // error.
        for (String[] c : cases) {
            setUp();
            nameStep("");
            otherSteps(c[0], c[1], c[2], c[3]);
            AlertDialog failed = (AlertDialog) waitForDialog();
            // The message is looked up by resource name so the table can hold strings. An unknown
            // name gives id 0, and getString(0) throws.
            assertEquals(activity.getString(id(c[4], "string")), message(failed));
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The assertion is that the named field's view is found in the activity once the
            // dialog has closed. c[5] is the failure message.
            assertNotNull(c[5], activity.findViewById(id(c[5], "id")));
        }
    }

    @Test
    public void aCardWithAnAccountSendsTheShopperToSignIn() {
        // Data.FRQ is the seeded shopper's card, which already has an account under Data.EMAIL.
        nameStep(Data.FRQ);
        // This dialog is the appcompat AlertDialog, unlike the platform one cast in the error
        // cases.
        androidx.appcompat.app.AlertDialog exists = (androidx.appcompat.app.AlertDialog) waitForDialog();
        assertEquals(activity.getString(R.string.reg_account_exists_msg, Data.EMAIL), message(exists));
        exists.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // getNextStartedActivity consumes the Intent, so it can be read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Account.class.getName(), next.getComponent().getClassName());
        assertEquals(Data.EMAIL, next.getStringExtra("EMAIL"));
    }

    @Test
    public void aCardWithoutAnAccountIsCompletedByRegistering() {
        // A card record with a name and phone but no email or password: the card exists without an
        // online account.
        Data.Customer card = new Data.Customer();
        card.frq = "400099991";
        card.firstName = "Sam";
        card.lastName = "Shopper";
        card.phone = "2175550123";
        server.data.customers.put(card.frq, card);

        nameStep(card.frq);
        androidx.appcompat.app.AlertDialog found = (androidx.appcompat.app.AlertDialog) waitForDialog();
        // Accepting the found-card dialog continues registration for that card, and otherSteps
        // then fills the remaining steps.
        found.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        otherSteps("card.shopper@shop.example", "2175550123", "", "62704");
        waitForDialog();

        // The server fills in the same card record rather than creating a new one, so the results
        // show on card. "Pass1234" and "Rex" come from stepsBeforeEmailSelection.
        assertEquals("card.shopper@shop.example", card.email);
        assertEquals("Pass1234", card.password);
        assertEquals("Rex", card.answer);
        assertEquals(card.frq, SQLDbHelper.getDbHelper(activity).getFrqShopperNum());
    }

    private void nameStep(String card) {
        type(R.id.etFirstName, "Sam");
        type(R.id.etLastName, "Shopper");
        type(R.id.etFrqShopper, card);
        tap(R.id.btnContinue);
    }

    /** Fills the steps after Name with valid input, accepts the terms and submits. */
    private void otherSteps(String email, String phone, String secondaryPhone, String zip) {
        stepsBeforeEmailSelection(email, phone, secondaryPhone, zip);
        acceptTermsAndContinue();
    }

    /** Fills the steps from Email to SecurityQA, choosing the grocery reward programme. */
    private void stepsBeforeEmailSelection(String email, String phone, String secondaryPhone, String zip) {
        // Fields are filled before the Continue that leaves their step, in the order Email, Phone,
        // Address, Birthday, SecurityQA.
        type(R.id.etEmail, email);
        type(R.id.etPassword, "Pass1234");
        type(R.id.etConfirmPassword, "Pass1234");
        tap(R.id.btnContinue);
        type(R.id.etPhone, phone);
        type(R.id.etSecondaryPhone, secondaryPhone);
        tap(R.id.btnContinue);
        type(R.id.etAddress1, "5 Oak Road");
        type(R.id.etCity, "Springfield");
        tap(R.id.btnState);
        // Picks the state at position 12 of the list dialog that btnState opens.
        pick(listOf(ShadowDialog.getLatestDialog()), 12);
        type(R.id.etZip, zip);
        tap(R.id.btnContinue);
        tap(R.id.btnBirthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 is June and the birthday is 15 June 1990.
        birthday.updateDate(1990, 5, 15);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(R.id.btnHomeStore);
        // Picks the first store in the store-selection dialog.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.storeSelectionList), 0);
        tap(R.id.groceryRewards);
        tap(R.id.btnContinue);
        tap(R.id.btnSecurityQ);
        // Picks the second security question.
        pick(listOf(ShadowDialog.getLatestDialog()), 1);
        type(R.id.etSecurityA, "Rex");
        tap(R.id.btnContinue);
    }

    private void acceptTermsAndContinue() {
        // Switching the terms on opens a dialog whose positive button accepts them. The following
        // Continue then submits.
        tap(R.id.switchTerms);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tap(R.id.btnContinue);
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Throws a NullPointerException when the current layout has no view with that id.
        activity.findViewById(id).performClick();
        idle();
    }

    private static ListView listOf(Dialog dialog) {
        // The cast fails for a platform android.app.AlertDialog.
        return ((androidx.appcompat.app.AlertDialog) dialog).getListView();
    }

    private static void pick(ListView list, int position) {
        // The shadow fires the list's item-click listener without needing a laid-out row.
        shadowOf(list).performItemClick(position);
        idle();
    }

    /** Waits for the server's reply, which reaches the main thread from a background thread, to open a dialog. */
    private static Dialog waitForDialog() {
        // The dialog showing before the reply is passed in, so the reply's new dialog can be told
        // apart from it.
        return waitForNewDialog(ShadowDialog.getLatestDialog());
    }
}
