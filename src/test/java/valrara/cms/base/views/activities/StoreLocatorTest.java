/*
 * Tests the store locator's list, the fuel station data behind its map, and the store detail
 * screen that a row opens. openLocator opens the screen, drops the intents started so far, and
 * waits until the list holds three stores. tapStore finds a row by its first address line, clicks
 * it, and returns the detail intent that the click started. Rows are read through adapter getView,
 * so the tests do not depend on which rows are laid out. The home store test signs in first and
 * then checks the local id, the server's record and the snackbar.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.models.FuelStore;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.viewmodels.StoreLocatorViewModel;

public class StoreLocatorTest extends ScreenTest {

    private StoreLocator openLocator() throws Exception {
        StoreLocator locator = open(StoreLocator.class);
        // Empties the recorded started intents, so the next one recorded is one that a tap starts.
        shadowOf(app).clearNextStartedActivities(); // the location permission request
        ListView list = locator.findViewById(R.id.mapListView);
        // Exactly three stores must load; any other count keeps the poll going until it gives up.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return locator;
    }

    /** The row of the named store, tapped: the intent of the detail screen it opens. */
    private static Intent tapStore(StoreLocator locator, String name) {
        ListView list = locator.findViewById(R.id.mapListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.addressLine1).equals(name)) {
                // The id passed is the position too. A name that matches no row ends in the
                // AssertionError below, which names it.
                list.performItemClick(row, i, i);
                return started(locator, StoreDetailActivity.class);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** J1: the locator lists the chain's stores with their addresses; a row opens its detail. */
    @Test
    public void locatorListsStoresAndOpensDetail() throws Exception {
        StoreLocator locator = openLocator();
        ListView list = locator.findViewById(R.id.mapListView);
        List<String> names = new ArrayList<>();
        // Only membership is asserted, so the order the list uses does not matter here.
        for (int i = 0; i < 3; i++) names.add(text(list.getAdapter().getView(i, null, list), R.id.addressLine1));
        assertTrue(names.containsAll(List.of("Valrara Downtown", "Valrara Riverside", "Valrara Hillcrest")));

        View row = list.getAdapter().getView(names.indexOf("Valrara Riverside"), null, list);
        assertEquals("2500 River Road", text(row, R.id.addressLine2));
        assertEquals("Springfield, IL 62704", text(row, R.id.addressLine3));

        Intent detail = tapStore(locator, "Valrara Riverside");
        assertEquals("2500 River Road", ((valrara.cms.base.models.Stores) detail.getParcelableExtra("detailStore")).getAddress());
    }

    /** J12: the fuel stations join the locator's map markers. */
    @Test
    public void fuelStationsJoinTheMap() throws Exception {
        StoreLocator locator = openLocator();
        // Asks the activity's own ViewModelStore for the model. This gives the instance the screen
        // already holds, if the screen created one under the default key.
        StoreLocatorViewModel model = new ViewModelProvider(locator).get(StoreLocatorViewModel.class);
        List<String> fuel = new ArrayList<>();
        for (FuelStore f : model.getFuelStoreList()) fuel.add(f.StoreAddress);
        assertEquals(2, fuel.size());
        assertTrue(fuel.contains("48 Hill Avenue, Chatham, IL 62629"));
    }

    /** J2: the detail shows the store's address and hours; a signed-in shopper makes it the home store. */
    @Test
    public void detailShowsStoreAndSetsHomeStore() throws Exception {
        signIn();
        Intent intent = tapStore(openLocator(), "Valrara Hillcrest");
        StoreDetailActivity detail = open(StoreDetailActivity.class, intent);
        assertEquals("ValRara Valrara Hillcrest", text(detail.findViewById(android.R.id.content), R.id.storeDetailName));
        assertEquals("Chatham, IL 62629", text(detail.findViewById(android.R.id.content), R.id.storeDetailCityStateZip));
        LinearLayout hours = detail.findViewById(R.id.storeHourLayout);
        // The hours arrive after the screen opens. Row 0 is expected to be Sunday, and each row
        // holds a day label followed by its hours.
        waitFor(() -> hours.getChildCount() >= 7);
        LinearLayout sunday = (LinearLayout) hours.getChildAt(0);
        assertEquals("Sunday", ((TextView) sunday.getChildAt(0)).getText().toString());
        assertEquals("6AM-11PM", ((TextView) sunday.getChildAt(1)).getText().toString());

        Button home = detail.findViewById(R.id.homeStoreButton);
        home.performClick();
        assertFalse(home.isEnabled());
        assertEquals(app.getString(R.string.store_home_store), home.getText().toString());
        // Leading zeros are stripped before comparing, so a stored "0001003" and a stored "1003"
        // both match.
        assertEquals("1003", HomeStore.getHomeStoreID(app).replaceFirst("^0+", ""));
        // The same id must also reach the customer's record on the server, where endsWith allows a
        // longer stored value. The snackbar confirming the update is awaited last.
        waitFor(() -> server.data.customers.get(Data.FRQ).store.endsWith("1003"));
        waitFor(() -> app.getString(R.string.store_updated).equals(ScreenWaits.snackbarText(detail)));
    }
}
