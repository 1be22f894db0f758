/*
 * Drives AFSRewardActivity through ScreenTest's helpers: signIn and open give a signed-in shopper
 * backed by the test server's data. The test waits for the account fields to fill, then opens the
 * change-password dialog from the password field's end icon. It submits a wrong current password
 * and checks both the snackbar text and the server's stored password.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.Data;
import valrara.cms.base.R;

/** The rewards redesign, opened directly: the shipped configuration routes Rewards to RewardsActivity. */
public class AFSRewardActivityTest extends ScreenTest {

    /** Account info shows the shopper; a wrong current password in the change dialog is reported as not changed. */
    @Test
    public void wrongCurrentPasswordIsReportedAsNotChanged() throws Exception {
        signIn();
        AFSRewardActivity rewards = open(AFSRewardActivity.class);
        // The name field fills only after the account data loads, so the test polls before reading
        // it.
        waitFor(() -> rewards.binding.tfName.getEditText().getText().length() > 0);
        assertEquals("Jane Shopper", rewards.binding.tfName.getEditText().getText().toString());
        assertTrue(rewards.binding.tfName.isShown() && rewards.binding.tfName.getHeight() > 0);

        // The end icon is a view inside the Material TextInputLayout, found by the library's own
        // id. Clicking it is what raises the password dialog.
        rewards.binding.tfPassword.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldPass)).setText("Wrong1");
        ((EditText) dialog.findViewById(R.id.newPass)).setText("Newpass1");
        ((EditText) dialog.findViewById(R.id.confirmPass)).setText("Newpass1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenWaits.waitFor(() -> ScreenWaits.snackbarText(rewards) != null);
        assertEquals(app.getString(R.string.password_change_fail), ScreenWaits.snackbarText(rewards));
        // The server's record shows that the rejected request left the stored password at
        // Data.PASSWORD.
        assertEquals(Data.PASSWORD, server.data.customers.get(Data.FRQ).password);
    }
}
