/*
 * Tests the Account activity's signed-in links, sign-out and the forgot-password flow, against a
 * StubServer and the app's SQLDbHelper database. setUp starts the server, signs the database out
 * and builds the activity, so each test begins at the sign-in panel. The tests step from each
 * dialog to the one it opens using waitForNewDialog. Each test then checks the server's stored
 * record and the database's sign-in state.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;
import static valrara.cms.base.views.activities.ScreenWaits.idle;
import static valrara.cms.base.views.activities.ScreenWaits.shownText;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNewDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;

/** The Account screen's jobs besides signing in (AccountSignInTest) and claiming a receipt (ClaimReceiptTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    private StubServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The database helper is a singleton that outlives a test: start signed out.
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).logout();
        account = Robolectric.buildActivity(Account.class).setup().get();
        // Lets the screen's start-up work settle before a test clicks anything.
        idle();
    }

    @Test
    public void theLinksShowAndSigningOutShowsTheSignInPanel() {
        // Signs in through the panel first, so the links checked below are the signed-in ones.
        signIn(Data.PASSWORD);
        assertEquals("Update Account", shownText(account.findViewById(R.id.updateAccountTV)));
        assertEquals("Claim Receipt", shownText(account.findViewById(R.id.claimReceiptTV)));
        assertEquals("Logout", shownText(account.findViewById(R.id.logoutTV)));
        // No wait follows the logout click, so the panel switch and the database sign-out must
        // both happen within the click.
        account.findViewById(R.id.logoutTV).performClick();

        assertEquals(View.VISIBLE, account.findViewById(R.id.loginLayout).getVisibility());
        assertFalse(SQLDbHelper.getDbHelper(account).isLoggedOn());
    }

    @Test
    public void theSecurityAnswerSetsANewPasswordAndSignsIn() {
        // The email goes into the sign-in field before the forgot-password text is tapped. Nothing
        // is typed into the email dialog before its positive button, so the flow uses the email
        // already entered.
        type(account, R.id.emailEntry, Data.EMAIL);
        account.findViewById(R.id.forgotPassText).performClick();
        AlertDialog enterEmail = (AlertDialog) ShadowDialog.getLatestDialog();
        enterEmail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitForNewDialog is given the dialog just answered and returns the next one, so each
        // step waits for its own dialog.
        AlertDialog question = (AlertDialog) waitForNewDialog(enterEmail);
        assertEquals("What was the name of your first pet?", text(question, R.id.forgotPassDialog));
        type(question, R.id.securityQuestionAnswerField, "Rex");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog newPassword = (AlertDialog) waitForNewDialog(question);
        type(newPassword, R.id.fpnewpass, "Apples22");
        type(newPassword, R.id.fpconfirmpass, "Apples22");
        newPassword.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful reset also signs in: the account panel shows and the database holds
        // Data.FRQ as the shopper number.
        waitFor(() -> account.findViewById(R.id.accountLayout).getVisibility() == View.VISIBLE);

        assertEquals("Apples22", server.data.byEmail(Data.EMAIL).password);
        assertEquals(Data.FRQ, SQLDbHelper.getDbHelper(account).getFrqShopperNum());
    }

    /** Signs in on the screen's own sign-in panel. */
    private void signIn(String password) {
        type(account, R.id.emailEntry, Data.EMAIL);
        type(account, R.id.passEntry, password);
        account.findViewById(R.id.signInButton).performClick();
        // The helper waits for the account panel before returning, so callers start from the
        // signed-in state.
        waitFor(() -> account.findViewById(R.id.accountLayout).getVisibility() == View.VISIBLE);
    }

    /**
     * Two overloads because Activity and Dialog share no findViewById type. Both cast, so the id
     * must name an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
