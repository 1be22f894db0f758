/*
 * Runs sign-in on the Account activity through ScreenTest's server and database, covering a right
 * password, a wrong one, and a server failure after signing out. Before each test the database is
 * signed out and a new Account activity is built. signIn fills the two fields and presses the
 * button. Each test waits for the visible outcome, the account panel or a toast, before checking
 * the database.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;

/** Signing in on the Account screen against the stand-in server. */
public class AccountSignInTest extends ScreenTest {

    private Account account;

    @Before
    public void openAccount() {
        // Starts signed out so the activity opens on the sign-in panel.
        db.logout();
        account = Robolectric.buildActivity(Account.class).setup().get();
    }

    private void signIn(String password) {
        ((EditText) account.findViewById(R.id.emailEntry)).setText(Data.EMAIL);
        ((EditText) account.findViewById(R.id.passEntry)).setText(password);
        // signIn does not wait; each caller waits for the outcome it expects.
        account.findViewById(R.id.signInButton).performClick();
    }

    @Test
    public void theSeededCustomerSignsInAndSeesTheAccountPanel() throws Exception {
        signIn(Data.PASSWORD);
        waitFor(() -> account.findViewById(R.id.accountLayout).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, account.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(Data.EMAIL, ((TextView) account.findViewById(R.id.emailTV)).getText().toString());
        assertEquals(Data.FRQ, SQLDbHelper.getDbHelper(app).getFrqShopperNum());
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectLoginError() throws Exception {
        signIn("NotMyPassword");
        // A wrong password is reported by a toast, and the sign-in panel stays visible.
        waitFor(() -> app.getString(R.string.incorrect_login).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, account.findViewById(R.id.loginLayout).getVisibility());
        assertFalse(SQLDbHelper.getDbHelper(app).isLoggedOn());
    }

    /** Signed out, a sign-in that the server fails leaves the shopper signed out. */
    @Test
    public void aFailedSignInAfterSigningOutStaysSignedOut() throws Exception {
        signIn(Data.PASSWORD);
        waitFor(() -> account.findViewById(R.id.accountLayout).getVisibility() == View.VISIBLE);
        account.findViewById(R.id.logoutTV).performClick();
        server.data.byEmail(Data.EMAIL).password = null; // the server's sign-in fails
        signIn(Data.PASSWORD);
        // A failed server sign-in is expected to show this error string, which differs from the
        // wrong-password message.
        waitFor(() -> app.getString(R.string.valrara_api_login_weird_error).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(SQLDbHelper.getDbHelper(app).isLoggedOn());
    }
}
