package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valrara.cms.base.views.activities.MainMenuActivityTest.useThisTestsApplication;
import static valrara.cms.base.views.activities.MainMenuActivityTest.waitFor;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;

/** Signing in on the Account screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

    private Application app;
    private Account account;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        useThisTestsApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        SQLDbHelper.getDbHelper(app).logout();
        account = Robolectric.buildActivity(Account.class).setup().get();
    }

    @After
    public void tearDown() {
        SQLDbHelper.getDbHelper(app).logout();
    }

    private void signIn(String password) {
        ((EditText) account.findViewById(R.id.emailEntry)).setText(Data.EMAIL);
        ((EditText) account.findViewById(R.id.passEntry)).setText(password);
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
        waitFor(() -> app.getString(R.string.incorrect_login).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, account.findViewById(R.id.loginLayout).getVisibility());
        assertFalse(SQLDbHelper.getDbHelper(app).isLoggedOn());
    }
}
