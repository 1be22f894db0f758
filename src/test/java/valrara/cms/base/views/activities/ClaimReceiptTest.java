package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.MainMenuActivityTest.useThisTestsApplication;
import static valrara.cms.base.views.activities.MainMenuActivityTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Stores;
import valrara.cms.base.utils.HomeStore;

@RunWith(RobolectricTestRunner.class)
public class ClaimReceiptTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        useThisTestsApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        SQLDbHelper db = SQLDbHelper.getDbHelper(app);
        db.login(Data.FRQ);
        db.addStore(new Stores("1001"));
        HomeStore.setHomeStore(app, "1001");
    }

    @After
    public void tearDown() {
        SQLDbHelper.getDbHelper(app).logout();
    }

    /** Claim a receipt: the scanned receipt barcode of the home store's transaction adds its points to the account. */
    @Test
    public void scannedReceiptIsClaimedForItsPoints() throws Exception {
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        int points = server.data.customers.get(Data.FRQ).points;
        account.findViewById(R.id.claimReceiptTV).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(account).getNextStartedActivityForResult();
        assertEquals("CODE_128", scan.intent.getStringExtra(Intents.Scan.FORMATS));

        shadowOf(account).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "RCT2-3305").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        waitFor(() -> server.data.customers.get(Data.FRQ).points > points);
        waitFor(() -> account.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertTrue(((TextView) account.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString().startsWith("Receipt claimed"));
    }
}
