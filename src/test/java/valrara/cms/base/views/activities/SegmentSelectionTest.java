/*
 * Checks that interests ticked on the interests screen reach the server for the signed-in
 * customer. setUp starts the server, registers Picasso's provider and signs Data.FRQ in through
 * the app database before the test builds the screen. The test ticks two rows, taps the update
 * menu item and polls that customer's record on the server.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.waitFor;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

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

/** Interests (drawer or main menu, signed in). */
@RunWith(RobolectricTestRunner.class)
public class SegmentSelectionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        SQLDbHelper.getDbHelper(RuntimeEnvironment.getApplication()).login(Data.FRQ);
    }

    @Test
    public void tickedInterestsAreEnrolled() {
        SegmentSelection screen = Robolectric.buildActivity(SegmentSelection.class).setup().get();
        ListView list = screen.findViewById(R.id.segmentSelectionList);
        waitFor(() -> list.getAdapter() != null);
        // Creates the list's row views so that getChildAt below has rows to return, since no
        // layout pass has made them.
        shadowOf(list).populateItems();
        assertEquals("Baby", ((TextView) list.getChildAt(1).findViewById(R.id.segmentText)).getText().toString());
        ((CheckBox) list.getChildAt(1).findViewById(R.id.segmentCheckBox)).performClick();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.segmentCheckBox)).performClick();
        shadowOf(screen).clickMenuItem(R.id.segmentUpdateButton);
        Set<String> segments = server.data.byEmail(Data.EMAIL).segments;
        // waitFor stops without failing after its 400 rounds of 50 ms, so the assertEquals below
        // is what fails if enrolment never arrives. The poll only sees changes made in place to
        // this same set object.
        waitFor(() -> segments.contains("2"));

        assertEquals(Set.of("2"), segments);
    }
}
