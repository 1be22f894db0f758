/*
 * Robolectric tests for the Login screen against a stub server, each starting signed out with a
 * freshly built activity. The signIn helper types the stub shopper's email and a given password,
 * taps the login button and lets pending work run, so tests can assert straight after it. The
 * tests cover the shopper's details after sign-in, a refused password, signing out, the
 * forgotten-password path through three dialogs, and the full-screen barcode. Sign-in state is
 * checked through the shared database helper, and password changes through the stub server's
 * customer record.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;
import static valrara.cms.base.views.activities.ScreenWaits.idle;
import static valrara.cms.base.views.activities.ScreenWaits.shownText;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNewDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;

/** The Login screen (the legacy web service's sign-in). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private Login login;

    @Before
    public void setUp() throws Exception {
        // The stub server is started before the screen is built, so the screen's first requests
        // reach it.
        server = TestServer.start();
        // Picasso's provider supplies the context that Picasso.get() uses for image loading.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The database helper is a singleton that outlives a test: start signed out.
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).logout();
        // The screen is built only after signing out, so it opens showing the sign-in form.
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    @Test
    public void signInShowsTheShoppersDetails() {
        // Data.PASSWORD is the password the stub server holds for Data.EMAIL.
        signIn(Data.PASSWORD);

        // The greeting is built from the first and last name the server returns.
        assertEquals("Hi Jane Shopper!", shownText(login.findViewById(R.id.nameText)));
        assertEquals(Data.FRQ, shownText(login.findViewById(R.id.frqShopperNum)));
        assertEquals(Data.EMAIL, shownText(login.findViewById(R.id.emailText)));
        assertEquals("2175550188", shownText(login.findViewById(R.id.phoneNumberText)));
        assertEquals("Logout", shownText(login.findViewById(R.id.logoutButton)));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // Wrong1 does not match the stored password, so the server refuses the sign-in.
        signIn("Wrong1");

        assertEquals(login.getString(R.string.incorrect_login), ShadowToast.getTextOfLatestToast());
        // After a refusal the sign-in form stays visible and the local database records no
        // signed-on shopper.
        assertEquals(View.VISIBLE, login.findViewById(R.id.loggedOutLayout).getVisibility());
        assertFalse(SQLDbHelper.getDbHelper(login).isLoggedOn());
    }

    @Test
    public void signingOutShowsTheSignInForm() {
        signIn(Data.PASSWORD);
        // The logout button is the one the first test shows labelled Logout.
        login.findViewById(R.id.logoutButton).performClick();

        assertEquals(View.VISIBLE, login.findViewById(R.id.loggedOutLayout).getVisibility());
        assertFalse(SQLDbHelper.getDbHelper(login).isLoggedOn());
    }

    @Test
    public void theSecurityAnswerSetsANewPasswordAndSignsIn() {
        // The forgot-password link opens the first of three dialogs in turn: email, security
        // question, then new password.
        login.findViewById(R.id.forgotPass).performClick();
        AlertDialog enterEmail = (AlertDialog) ShadowDialog.getLatestDialog();
        type(enterEmail, R.id.forgotPassEmail, Data.EMAIL);
        enterEmail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The question dialog opens only after the server answers, so the test waits for a dialog
        // other than the email one.
        AlertDialog question = (AlertDialog) waitForNewDialog(enterEmail);
        assertEquals("What was the name of your first pet?", ((TextView) question.findViewById(R.id.forgotPassDialog)).getText().toString());
        type(question, R.id.securityQuestionAnswerField, "Rex");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog newPassword = (AlertDialog) waitForNewDialog(question);
        type(newPassword, R.id.fpnewpass, "Apples22");
        type(newPassword, R.id.fpconfirmpass, "Apples22");
        newPassword.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new password is saved and the shopper signed in after server calls, so the test
        // waits on the database's signed-on state.
        waitFor(() -> SQLDbHelper.getDbHelper(login).isLoggedOn());

        assertEquals(login.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast());
        // The stub server's record now holds the new password.
        assertEquals("Apples22", server.data.byEmail(Data.EMAIL).password);
    }

    @Test
    public void theBarcodeOpensFullScreenWithTheCardNumber() {
        signIn(Data.PASSWORD);
        login.findViewById(R.id.login_barcode).performClick();
        // Tapping the barcode starts the full-screen barcode activity, and its intent is captured
        // so the next screen can be built from it with the same extras.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FullScreenBarcode.class.getName(), next.getComponent().getClassName());

        FullScreenBarcode barcode = Robolectric.buildActivity(FullScreenBarcode.class, next).setup().get();
        // The full-screen screen shows the card number as text and draws a barcode bitmap for it.
        assertEquals(Data.FRQ, ((TextView) barcode.findViewById(R.id.barcodeText)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) barcode.findViewById(R.id.fullScreenBarcode)).getDrawable()).getBitmap());
    }

    private void signIn(String password) {
        ((EditText) login.findViewById(R.id.emailField)).setText(Data.EMAIL);
        ((EditText) login.findViewById(R.id.pwField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // Lets the screen's pending work settle, so callers can assert right after signing in.
        idle();
    }

    /**
     * Types into a field that belongs to a dialog rather than the activity.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
