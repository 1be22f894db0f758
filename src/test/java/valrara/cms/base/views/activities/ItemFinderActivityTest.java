package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import valrara.cms.base.R;

/**
 * Robolectric tests for the item finder screen, using ScreenTest's helpers to sign in, set a home
 * store, open screens and wait. Results are read from the expandable list's adapter, with a group
 * per item and child views holding its place in the store. One test searches by typed text and
 * adds the result to a shopping list. The other covers the prompt shown without a home store,
 * followed by a camera scan answered with a barcode result.
 */
public class ItemFinderActivityTest extends ScreenTest {

    /**
     * Waits until the adapter is set and holds at least one group, then returns the list.
     */
    private static ExpandableListView found(ItemFinderActivity finder) throws InterruptedException {
        ExpandableListView items = finder.findViewById(R.id.elvItems);
        waitFor(() -> items.getExpandableListAdapter() != null && items.getExpandableListAdapter().getGroupCount() > 0);
        return items;
    }

    /** J11: a searched item shows where it is in the home store and whether it is in stock, and goes onto a list. */
    @Test
    public void searchedItemShowsAisleAndGoesOnAList() throws Exception {
        signIn();
        homeStore("1001");
        ItemFinderActivity finder = open(ItemFinderActivity.class);
        Button button = finder.findViewById(R.id.btnScan);
        // Before any text is typed, the button acts as the scan button.
        assertEquals("Scan", button.getText().toString());
        ((EditText) finder.findViewById(R.id.etSearch)).setText("milk");
        // Typing a search term changes the same button's label to Search, so the click below runs
        // a text search.
        assertEquals("Search", button.getText().toString());
        button.performClick();

        ExpandableListView items = found(finder);
        ExpandableListAdapter adapter = items.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        // The group view is built straight from the adapter with no view to reuse, so its texts
        // can be read without a layout pass.
        View group = adapter.getGroupView(0, true, null, items);
        assertEquals("001111041700", text(group, R.id.tvUPC));
        assertEquals("Sunny Farms", text(group, R.id.tvBrand));
        // Child 0 of group 0 holds the item's shelf position and stock state for the home store.
        View place = adapter.getChildView(0, 0, true, null, items);
        assertEquals("Aisle 7, Shelf 2", text(place, R.id.tvPosition));
        assertEquals("Currently In Stock", text(place, R.id.tvInStock));

        place.findViewById(R.id.btnAdd).performClick();
        // pickList chooses the named list in the dialog that the add button opens, and serverList
        // reads that list's items from the stub server.
        pickList("Weekly groceries");
        assertTrue(serverList("Weekly groceries").contains("Sunny Farms 2% Milk"));
    }

    /** J11: a scanned barcode finds its item by code; without a home store the finder asks for one. */
    @Test
    public void scannedCodeFindsItemAndHomeStoreIsRequired() throws Exception {
        // No home store has been set yet in this test, so opening the finder shows the store
        // prompt.
        ItemFinderActivity noStore = open(ItemFinderActivity.class);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please set a home store to use this feature!", ScreenWaits.message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the prompt starts the store locator.
        started(noStore, StoreLocator.class);

        homeStore("1002");
        ItemFinderActivity finder = open(ItemFinderActivity.class);
        finder.findViewById(R.id.btnScan).performClick();
        // The scan button starts a camera activity, and the test answers that intent with a UPC_A
        // result instead of running it.
        Intent camera = shadowOf(finder).getNextStartedActivity();
        shadowOf(finder).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "038000196004").putExtra(Intents.Scan.RESULT_FORMAT, "UPC_A"));
        ExpandableListAdapter adapter = found(finder).getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        // By now the adapter already has groups, so the second call to found returns without
        // waiting.
        assertEquals("Crunchy Co", text(adapter.getGroupView(0, true, null, found(finder)), R.id.tvBrand));
    }
}
