/*
 * Robolectric tests drive the customer service form against a stub server started fresh for each
 * test, filling the type spinner and text fields and then tapping submit. A valid inquiry is
 * checked through the mail the stub server received, and invalid ones through the snackbar message
 * the screen shows. The fill helper sets all four fields on every call, so each validation case
 * fully replaces the values of the one before it.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;
import static valrara.cms.base.views.activities.ScreenWaits.waitForNoSnackbar;
import static valrara.cms.base.views.activities.ScreenWaits.snackbarText;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jakarta.mail.internet.MimeMessage;

import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;

/** Customer Service (drawer): the inquiry goes out by mail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private StubServer server;
    private CustomerService screen;

    @Before
    public void setUp() throws Exception {
        // The stub server is started before the activity is built, so requests the screen makes
        // during setup already have somewhere to go.
        server = TestServer.start();
        // Picasso's provider supplies the context that Picasso.get() uses, so the screen's image
        // loading works under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        screen = Robolectric.buildActivity(CustomerService.class).setup().get();
    }

    @Test
    public void anInquiryIsMailedToItsTeam() throws Exception {
        Spinner types = screen.findViewById(R.id.subjectTypeSpinner);
        // The spinner position is looked up by its label, so the test does not depend on the order
        // of the entries in the adapter.
        fill(((ArrayAdapter<CharSequence>) types.getAdapter()).getPosition("General Questions & Comments"), "Sam", "Shopper", "sam@shop.example");
        ((EditText) screen.findViewById(R.id.commentET)).setText("The app is great");
        screen.findViewById(R.id.customerServiceSubmit).performClick();
        // Sending finishes after the click returns, so the test polls until the stub server holds
        // at least one message.
        waitFor(() -> server.mail().getReceivedMessages().length > 0);

        MimeMessage mail = server.mail().getReceivedMessages()[0];
        // The subject is the fixed prefix followed by the label of the chosen inquiry type.
        assertEquals("Customer Service Inquiry - General Questions & Comments", mail.getSubject());
        assertEquals("requests@shop.example", mail.getAllRecipients()[0].toString());
        // The screen closes itself after a successful send, and the confirmation snackbar is read
        // only once it is finishing.
        waitFor(() -> screen.isFinishing());
        assertEquals(screen.getString(R.string.inquiry_submitted), snackbarText(screen));
    }

    @Test
    public void theFormAsksForTypeNameAndEmailInThatOrder() {
        // Each row holds the spinner position, first name, last name, email and expected message.
        // Position 0 gets the inquiry type message, while rows 2 and 3 show that an empty first or
        // last name gets the same name message. Each row leaves empty only a field that comes
        // later in the order, which shows the checks run type, then name, then email.
        String[][] cases = {
                {"0", "Sam", "Shopper", "sam@shop.example", "Please select an inquiry type."},
                {"1", "", "Shopper", "sam@shop.example", "Please enter your name."},
                {"1", "Sam", "", "sam@shop.example", "Please enter your name."},
                {"1", "Sam", "Shopper", "", "Please enter an email for us to contact you at."},
        };
        for (String[] c : cases) {
            // Rows 2 and 3 expect the same text, so without waiting for the previous snackbar to
            // go, the wait below could pass on the old message.
            waitForNoSnackbar(screen);
            fill(Integer.parseInt(c[0]), c[1], c[2], c[3]);
            screen.findViewById(R.id.customerServiceSubmit).performClick();
            waitFor(() -> c[4].equals(snackbarText(screen)));
            assertEquals(c[4], snackbarText(screen));
        }
        // No refused submission reached the mail server.
        assertEquals(0, server.mail().getReceivedMessages().length);
    }

    /**
     * Fills every field on each call, so nothing from an earlier call carries over.
     */
    private void fill(int type, String first, String last, String email) {
        ((Spinner) screen.findViewById(R.id.subjectTypeSpinner)).setSelection(type);
        ((EditText) screen.findViewById(R.id.firstNameET)).setText(first);
        ((EditText) screen.findViewById(R.id.lastNameET)).setText(last);
        ((EditText) screen.findViewById(R.id.emailET)).setText(email);
    }
}
