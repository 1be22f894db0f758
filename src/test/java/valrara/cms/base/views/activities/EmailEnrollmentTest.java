/*
 * Robolectric tests for the email subscriptions screen, run after signing in on the Account
 * screen. Setup starts the stub server, signs out the shared database helper, signs in with the
 * stub data's credentials and waits for the account layout. The test then switches on one program,
 * presses the update menu item and checks the shopper's program set on the stub server.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;

/** Email Subscriptions (drawer), reached after signing in on Account. */
@RunWith(RobolectricTestRunner.class)
public class EmailEnrollmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The database helper outlives a single test, so it is signed out before every sign-in.
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).logout();
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        ((EditText) account.findViewById(R.id.emailEntry)).setText(Data.EMAIL);
        ((EditText) account.findViewById(R.id.passEntry)).setText(Data.PASSWORD);
        account.findViewById(R.id.signInButton).performClick();
        // The account layout becomes visible once the sign-in has completed.
        waitFor(() -> account.findViewById(R.id.accountLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSwitchedOnProgramIsSubscribed() {
        EmailEnrollment screen = Robolectric.buildActivity(EmailEnrollment.class).setup().get();
        ListView list = screen.findViewById(R.id.emailList);
        // The adapter is set only after the program list has loaded.
        waitFor(() -> list.getAdapter() != null);
        // Robolectric does not lay out the ListView on its own, so populateItems creates its row
        // views and lets getChildAt return them.
        shadowOf(list).populateItems();
        // The third row, index 2, is the Recipes and Tips program.
        CompoundButton recipes = list.getChildAt(2).findViewById(R.id.emailSwitch);
        assertEquals("Recipes and Tips", recipes.getText().toString());
        recipes.performClick();
        shadowOf(screen).clickMenuItem(R.id.segmentUpdateButton);
        Set<String> programs = server.data.byEmail(Data.EMAIL).emailPrograms;
        // programs is the server's live set for the shopper, so the wait sees program 3 as soon as
        // the update request adds it.
        waitFor(() -> programs.contains("3"));

        // Programs 1 and 2 are still in the set alongside the newly added 3.
        assertTrue(programs.containsAll(Set.of("1", "2", "3")));
    }
}
