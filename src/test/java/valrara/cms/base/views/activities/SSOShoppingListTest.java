/*
 * Robolectric tests of the shopping-list landing and list screens for the seeded shopper, who is
 * signed in through ScreenTest.signIn. openLanding first checks that the landing shows the one
 * seeded list, "Weekly groceries". Later screens are opened from the Intent each click started.
 * Every change made on screen is then checked against the server's copy of the shopper's lists
 * through serverList. RecyclerView rows are read through row, which lays the list out at 1080 by
 * 1920 so their view holders exist.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.Data;
import valrara.cms.base.R;

public class SSOShoppingListTest extends ScreenTest {

    private SSOShoppingListLanding openLanding() throws Exception {
        // Signing in comes before opening, because a signed-out landing shows a sign-in message
        // instead of the lists.
        signIn();
        SSOShoppingListLanding landing = open(SSOShoppingListLanding.class);
        RecyclerView lists = landing.findViewById(R.id.ssoListLandingRecyclerView);
        // The seeded shopper has exactly one list. The wait fails if the server returns any other
        // count.
        waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 1);
        assertEquals("Weekly groceries", text(row(lists, 0), R.id.ssoLandingRecyclerViewItem));
        return landing;
    }

    /** The seeded list, opened from the landing: Milk (1) and Bananas (6, checked). */
    private SSOShoppingList openWeeklyGroceries() throws Exception {
        SSOShoppingListLanding landing = openLanding();
        // Clicking row 0 starts SSOShoppingList. started checks that Intent and hands it to open.
        row(landing.findViewById(R.id.ssoListLandingRecyclerView), 0).performClick();
        return open(SSOShoppingList.class, started(landing, SSOShoppingList.class));
    }

    /**
     * The item dialogs are platform AlertDialogs, unlike the appcompat dialog that names a list.
     * Idling first lets a dialog posted by the click appear.
     */
    private static android.app.AlertDialog latestFragmentDialog() {
        idle();
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** J8: the shopper's lists are shown; a new list is made and opened, and an item goes onto it. */
    @Test
    public void newListIsMadeAndGetsAnItem() throws Exception {
        SSOShoppingListLanding landing = openLanding();
        landing.findViewById(R.id.ssoListLandingFAB).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText)).setText("Party");
        ((AlertDialog) name).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Creating the list and starting its screen wait on the server's reply, so this polls.
        // peek leaves the Intent in place for started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        SSOShoppingList party = open(SSOShoppingList.class, started(landing, SSOShoppingList.class));
        party.findViewById(R.id.ssoListFAB).performClick();
        android.app.AlertDialog add = latestFragmentDialog();
        ((EditText) add.findViewById(R.id.sso_list_item_to_add_text)).setText("Chips");
        ((EditText) add.findViewById(R.id.sso_list_item_quantity)).setText("2");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView items = party.findViewById(R.id.ssoListRecyclerView);
        // The new item appears only after the server round trip, so the count is polled.
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("Chips", text(row(items, 0), R.id.ssoListRecyclerViewItem));
        assertEquals("2", text(row(items, 0), R.id.ssoListRecyclerViewQuantity));
        // serverList returns null when no list has that name, which would fail this comparison.
        assertEquals(List.of("Chips"), serverList("Party"));
    }

    /** J8: a list is deleted from its row's menu; signed out, the lists screen asks to sign in. */
    @Test
    public void listIsDeletedAndSignInIsAsked() throws Exception {
        SSOShoppingListLanding landing = openLanding();
        RecyclerView lists = landing.findViewById(R.id.ssoListLandingRecyclerView);
        // The row's context-menu listener fills the builder. The item with id Menu.FIRST is then
        // fired as the row's delete action.
        ContextMenuBuilder menu = new ContextMenuBuilder(landing);
        row(lists, 0).createContextMenu(menu);
        menu.performIdentifierAction(Menu.FIRST, 0);
        waitFor(() -> lists.getAdapter().getItemCount() == 0);
        // The deletion must reach the server as well: the seeded shopper is left with no lists.
        assertEquals(0, server.data.customers.get(Data.FRQ).lists.size());

        // After signing out, opening the landing again shows the not-signed-in message in a
        // dialog.
        db.logout();
        open(SSOShoppingListLanding.class);
        assertEquals(app.getString(R.string.sso_shopping_list_not_signed), ScreenWaits.message(ShadowDialog.getLatestDialog()));
    }

    /** J8: a row's quantity is edited; checked items, then all items, are removed, on the screen and on the server. */
    @Test
    public void itemsAreEditedAndRemoved() throws Exception {
        SSOShoppingList list = openWeeklyGroceries();
        RecyclerView items = list.findViewById(R.id.ssoListRecyclerView);
        // Tapping row 0, Milk, opens the dialog that edits its quantity.
        row(items, 0).performClick();
        android.app.AlertDialog edit = latestFragmentDialog();
        ((EditText) edit.findViewById(R.id.sso_list_alert_edit_quantity)).setText("3");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The edit changes the quantity only; row 0 stays Milk.
        waitFor(() -> "3".equals(text(row(items, 0), R.id.ssoListRecyclerViewQuantity)));
        assertEquals("Milk", text(row(items, 0), R.id.ssoListRecyclerViewItem));

        // Bananas is the checked item, so removing checked items leaves only Milk, on screen and
        // on the server.
        shadowOf(list).clickMenuItem(R.id.ssoListMenuRemoveChecked);
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("Milk", text(row(items, 0), R.id.ssoListRecyclerViewItem));
        assertEquals(List.of("Milk"), serverList("Weekly groceries"));

        shadowOf(list).clickMenuItem(R.id.ssoListMenuRemoveAll);
        // Remove-all asks for confirmation first; the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> items.getAdapter().getItemCount() == 0);
        assertEquals(List.of(), serverList("Weekly groceries"));
        // Emptying the list leaves the shopper signed in.
        assertEquals(Data.FRQ, db.getFrqShopperNum());
    }
}
