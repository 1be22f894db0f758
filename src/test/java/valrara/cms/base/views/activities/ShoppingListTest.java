/*
 * Tests the on-device shopping list screen and its item detail screen. Each test starts from an
 * emptied list_items table, puts items in through the database with add, and only then builds the
 * screen, so the screen loads them when it is created. Rows and group headers are read by asking
 * the ExpandableListView's adapter for fresh views. A header reads as its label plus its count,
 * e.g. "Added Items (2)". One test edits an item through the detail screen and resumes the list to
 * see the change; the other moves items between groups and changes quantities until the items are
 * removed.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import valrara.cms.base.R;
import valrara.cms.base.models.CustomItem;

/** The local (on-device) shopping list, which the app keeps when the server list is switched off. */
public class ShoppingListTest extends ScreenTest {

    /**
     * Kept so that a test can pause and resume the list after the detail screen closes; openList
     * sets it.
     */
    private ActivityController<ShoppingList> screen;

    /** The database outlives a test, so each starts with an empty list. */
    @Before
    public void emptyList() {
        db.getWritableDatabase().delete("list_items", null, null);
    }

    /** Puts items on the list the way a recipe's "add all" does on the local list. */
    private void add(String... names) {
        for (String name : names) {
            long id = db.addCustomItem(new CustomItem(name, "1", app.getString(R.string.added_items)));
            // addCustomItem returns the new row id, which getCustomItem takes as a string. The
            // item read back goes on the list with quantity "1".
            db.addToList(db.getCustomItem(id + ""));
        }
    }

    private ExpandableListView openList() {
        screen = Robolectric.buildActivity(ShoppingList.class).setup();
        return screen.get().findViewById(R.id.expandListView);
    }

    private static View child(ExpandableListView list, int group, int child) {
        // Builds a new child view from the adapter, with no view to reuse, so it reflects the
        // adapter's current data rather than a laid-out row.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String group(ExpandableListView list, int group) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        return text(adapter.getGroupView(group, true, null, list), R.id.lblListHeader) + " " + text(adapter.getGroupView(group, true, null, list), R.id.rowcount);
    }

    /** J9: the list shows its items by category; an item's detail changes its name and quantity. */
    @Test
    public void listShowsItemsAndDetailEditsOne() throws Exception {
        add("2 ripe bananas", "1 cup rolled oats");
        ExpandableListView list = openList();
        assertEquals("Added Items (2)", group(list, 0));
        assertEquals("2 ripe bananas", text(child(list, 0, 0), R.id.title));
        assertEquals("Quantity: 1", text(child(list, 0, 0), R.id.detail));

        // performItemClick needs a position in the flat list, where group headers also count, so
        // group 0, child 0 is packed and then converted.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(child(list, 0, 0), flat, 0);
        ShoppingListDetail detail = open(ShoppingListDetail.class, started(screen.get(), ShoppingListDetail.class));
        // The detail saves an edit only once its category picker has loaded (in the background).
        waitFor(() -> ((Spinner) detail.findViewById(R.id.categorySpinner)).getSelectedItem() != null);
        ((EditText) detail.findViewById(R.id.nameEditText)).setText("3 ripe bananas");
        ((EditText) detail.findViewById(R.id.quantityEditText)).setText("3");
        idle();
        detail.onBackPressed();

        // Pausing and resuming lets the list show the saved edit. The renamed item is expected at
        // child 1 of the same group, which still holds 2 items.
        screen.pause().resume();
        assertEquals("Added Items (2)", group(list, 0));
        assertEquals("3 ripe bananas", text(child(list, 0, 1), R.id.title));
        assertEquals("Quantity: 3", text(child(list, 0, 1), R.id.detail));
    }

    /** J9: checking moves an item under Checked Items, the arrows change the quantity, and below one the item is removed. */
    @Test
    public void checkQuantityAndRemove() {
        add("Milk", "Eggs");
        ExpandableListView list = openList();
        // Flat position 1 is the first row after the first header. Each control on it must be
        // shown, have a size, and be narrower than half the row.
        View shownRow = list.getChildAt(1);
        for (int control : new int[]{R.id.listCheckButton, R.id.decreaseQuantityArrow, R.id.increaseQuantityArrow}) {
            View shown = shownRow.findViewById(control);
            assertTrue(shown.isShown() && shown.getHeight() > 0 && shown.getWidth() > 0 && shown.getWidth() < shownRow.getWidth() / 2);
        }
        child(list, 0, 0).findViewById(R.id.listCheckButton).performClick();
        assertEquals("Added Items (1)", group(list, 0));
        assertEquals("Checked Items (1)", group(list, 1));
        assertEquals("Milk", text(child(list, 1, 0), R.id.title));
        assertEquals(View.GONE, child(list, 1, 0).findViewById(R.id.quantityArrowLayout).getVisibility());

        // Eggs is now child 0 of Added Items. It goes up to 2, then down twice; the second
        // decrease opens a confirmation, and OK removes the item, leaving only the Checked Items
        // group.
        child(list, 0, 0).findViewById(R.id.increaseQuantityArrow).performClick();
        assertEquals("Quantity: 2", text(child(list, 0, 0), R.id.detail));
        child(list, 0, 0).findViewById(R.id.decreaseQuantityArrow).performClick();
        child(list, 0, 0).findViewById(R.id.decreaseQuantityArrow).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        // Unticking Milk moves it back to Added Items. One decrease from 1 asks again, and OK
        // leaves the list empty.
        child(list, 0, 0).findViewById(R.id.listCheckButton).performClick();
        assertEquals("Added Items (1)", group(list, 0));
        assertEquals("Milk", text(child(list, 0, 0), R.id.title));
        child(list, 0, 0).findViewById(R.id.decreaseQuantityArrow).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.get().findViewById(R.id.emptyListLayout).getVisibility() == View.VISIBLE);
    }
}
