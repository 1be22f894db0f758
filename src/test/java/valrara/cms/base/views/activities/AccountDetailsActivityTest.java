/*
 * Tests AccountDetailsActivity against a StubServer from TestServer, with the local database and
 * Session put in a signed-in state before the activity is built. Each test acts through the
 * screen's real views and dialogs, then checks two sides. One side is what the screen shows: a
 * dialog message, snackbar text or the next started activity. The other is what the server's data
 * holds for the shopper's email. The waits come from ScreenWaits because the screen's results
 * arrive on later turns of the main looper.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;
import static valrara.cms.base.views.activities.ScreenWaits.idle;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNewDialog;
import static valrara.cms.base.views.activities.ScreenWaits.snackbarText;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNoSnackbar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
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
import valrara.cms.base.utils.Session;

/** The revised account details screen (revised_account_updating "1"), opened from Account when signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsActivityTest {

    private StubServer server;
    private AccountDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        // The server holds the customer records that the asserts read back through server.data.
        server = TestServer.start();
        // Picasso's provider is set up before the activity is built, so image loads started by the
        // screen can run.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Signed in, as Account leaves it.
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).login(Data.FRQ);
        // The database marks the shopper signed in and Session holds the email and password,
        // matching the state Account leaves. Both are set before the activity is built, so its
        // first load sees them.
        Session.INSTANCE.updateSession(Data.EMAIL, Data.PASSWORD);
        details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        // setUp returns only once the loaded first name is shown, so every test starts from a
        // filled form.
        waitFor(() -> "Jane".equals(field(R.id.tfFirstName).getText().toString()));
    }

    @Test
    public void anEditedNameIsSaved() {
        // The toggle button is clicked twice around the typing. The first click makes the field
        // editable and the second saves the value typed in between.
        details.findViewById(R.id.btnToggleFirstName).performClick();
        field(R.id.tfFirstName).setText("Janet");
        details.findViewById(R.id.btnToggleFirstName).performClick();
        // waitForDialog passes in the dialog shown before the save, so it returns the dialog that
        // appears after it.
        Dialog saved = waitForDialog();

        assertEquals(details.getString(R.string.account_updated), text(saved, android.R.id.message));
        assertEquals("Janet", server.data.byEmail(Data.EMAIL).firstName);
    }

    @Test
    public void theSecurityQuestionsAreListedOnceAfterASaveAndOneIsChosen() {
        // Reuses the save test to reach the state after a save, then dismisses its confirmation
        // dialog.
        anEditedNameIsSaved();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The progress bar going away marks the end of the screen's work after the save. The
        // question dialog is opened only after that.
        waitFor(() -> details.findViewById(R.id.pBar).getVisibility() == View.GONE);
        details.findViewById(R.id.btnChangeSecurityQuestion).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner questions = dialog.findViewById(R.id.spinnerQuestions);
        // The spinner must hold each server question exactly once. A count above the server's list
        // would mean the questions were added again after the save.
        assertEquals(server.data.securityQuestions.size(), questions.getAdapter().getCount());
        // Index 1 is chosen so the check below can compare against the server's second question.
        questions.setSelection(1);
        ((EditText) dialog.findViewById(R.id.etAnswer)).setText("Rex");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.getString(R.string.security_question_updated).equals(snackbarText(details)));

        assertEquals(server.data.securityQuestions.get(1), server.data.byEmail(Data.EMAIL).question);
        assertEquals("Rex", server.data.byEmail(Data.EMAIL).answer);
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() {
        // A wrong current password shows the failure message and leaves the seeded password. The
        // right one then changes it to the value changePassword types.
        changePassword("Wrong99", R.string.password_change_fail);
        assertEquals(Data.PASSWORD, server.data.byEmail(Data.EMAIL).password);

        changePassword(Data.PASSWORD, R.string.password_change_success);
        assertEquals("Apples22", server.data.byEmail(Data.EMAIL).password);
    }

    @Test
    public void deletingTheAccountSignsOut() {
        details.findViewById(R.id.btnDeleteAccount).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes later, so the test waits until the local database reports signed out.
        waitFor(() -> !SQLDbHelper.getDbHelper(details).isLoggedOn());

        assertNull(server.data.byEmail(Data.EMAIL));
        assertFalse(SQLDbHelper.getDbHelper(details).isLoggedOn());
        // After deleting, the screen sends the shopper to the main menu.
        assertEquals(MainMenuActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** Changes the password from the details screen and checks the message it shows. */
    private void changePassword(String current, int message) {
        // Waits for any earlier snackbar to go, so the message checked below comes from this
        // change and not from a previous call.
        waitForNoSnackbar(details);
        details.findViewById(R.id.btnChangePassword).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldPass)).setText(current);
        ((EditText) dialog.findViewById(R.id.newPass)).setText("Apples22");
        ((EditText) dialog.findViewById(R.id.confirmPass)).setText("Apples22");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.getString(message).equals(snackbarText(details)));
        assertEquals(details.getString(message), snackbarText(details));
    }

    private EditText field(int id) {
        // The ids name TextInputLayouts, so the EditText is taken from inside each layout.
        return ((TextInputLayout) details.findViewById(id)).getEditText();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog waitForDialog() {
        // Passing the current latest dialog makes the wait return a dialog shown after it.
        return waitForNewDialog(ShadowDialog.getLatestDialog());
    }
}
