/*
 * Tests claiming a receipt from the Account screen. setUp signs in, adds store 1001 and makes it
 * the home store. The test presses Claim Receipt, checks that a barcode scan was started for a
 * result with CODE_128 as its format, and feeds a scan result back through the activity shadow. It
 * then waits for the server's points to rise and a snackbar to appear.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.models.Stores;

public class ClaimReceiptTest extends ScreenTest {

    @Before
    public void setUp() {
        db.login(Data.FRQ);
        db.addStore(new Stores("1001"));
        homeStore("1001");
    }

    /** Claim a receipt: the scanned receipt barcode of the home store's transaction adds its points to the account. */
    @Test
    public void scannedReceiptIsClaimedForItsPoints() throws Exception {
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        // The balance before the claim; the wait below compares against it instead of a fixed
        // amount.
        int points = server.data.customers.get(Data.FRQ).points;
        account.findViewById(R.id.claimReceiptTV).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(account).getNextStartedActivityForResult();
        assertEquals("CODE_128", scan.intent.getStringExtra(Intents.Scan.FORMATS));

        // receiveResult delivers the result to the activity as if the scanner had returned, with
        // the receipt code and its format.
        shadowOf(account).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "RCT2-3305").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        waitFor(() -> server.data.customers.get(Data.FRQ).points > points);
        // The snackbar text view exists only once a snackbar is shown, so the wait checks for its
        // presence.
        waitFor(() -> account.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertTrue(((TextView) account.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString().startsWith("Receipt claimed"));
    }
}
