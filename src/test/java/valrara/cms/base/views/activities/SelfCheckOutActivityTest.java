package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CartCaptureActivity;

public class SelfCheckOutActivityTest extends ScreenTest {

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Signed in, with the camera allowed: the screen with an order open at the named store. */
    private SelfCheckOutActivity openOrderAt(String store) throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SelfCheckOutActivity sco = open(SelfCheckOutActivity.class);
        for (int button : new int[]{R.id.btnScan, R.id.btnPriceCheck, R.id.btnCheckout, R.id.btnSelectStore}) {
            assertOnScreen(sco.findViewById(button));
        }
        assertFalse(sco.findViewById(R.id.btnScan).isEnabled());
        sco.findViewById(R.id.btnSelectStore).performClick();
        waitFor(() -> latest() != null && shadowOf(latest()).getItems() != null);
        String[] names = Arrays.stream(shadowOf(latest()).getItems()).map(n -> n.toString().split("\n")[0]).toArray(String[]::new);
        shadowOf(latest()).clickOnItem(Arrays.asList(names).indexOf(store));
        waitFor(() -> sco.findViewById(R.id.btnScan).isEnabled());
        return sco;
    }

    /** The control is drawn whole on the screen, with a size. */
    private static void assertOnScreen(View control) {
        Rect shown = new Rect();
        assertTrue(control.getGlobalVisibleRect(shown) && control.getHeight() > 0 && shown.height() == control.getHeight());
    }

    /** In the date picker the screen shows, picks the birth date that many years before today. */
    private static void pickBirthDate(int yearsAgo) throws InterruptedException {
        waitFor(() -> latest() instanceof DatePickerDialog && latest().isShowing());
        LocalDate born = LocalDate.now().minusYears(yearsAgo);
        ((DatePickerDialog) latest()).updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        ok(latest());
    }

    /** Taps the button, and the camera reads the code. */
    private static void scan(SelfCheckOutActivity sco, int button, String code) {
        sco.findViewById(button).performClick();
        Intent capture = started(sco, CartCaptureActivity.class);
        shadowOf(sco).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "UPC_A"));
    }

    private static RecyclerView cart(SelfCheckOutActivity sco) {
        return sco.findViewById(R.id.rvCart);
    }

    /** J10: a store is picked, items scanned into the cart, and the order paid and submitted. */
    @Test
    public void scannedCartIsPaidAndSubmitted() throws Exception {
        SelfCheckOutActivity sco = openOrderAt("Valrara Downtown");
        scan(sco, R.id.btnScan, "001111041700");
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 1);
        assertEquals("Sunny Farms 2% Milk", text(row(cart(sco), 0), R.id.tvDescription));
        assertEquals("$3.49", text(sco.findViewById(android.R.id.content), R.id.tvSubtotal));

        // The shopper turns down the payment once, scans one more item, and checks out again.
        sco.findViewById(R.id.btnCheckout).performClick();
        waitFor(() -> message(latest()).startsWith("Pay "));
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        scan(sco, R.id.btnScan, "0007225000100");
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 2);
        sco.findViewById(R.id.btnCheckout).performClick();
        waitFor(() -> message(latest()).startsWith("Pay ") && latest().isShowing());
        ok(latest());
        waitFor(() -> "Your order is paid and complete.".equals(message(latest())));
        assertEquals("submitted", server.data.orders.values().iterator().next().state);
    }

    /** J10: weighed and counted items ask for their weight and count, a price check shows the price, and a long press removes an item. */
    @Test
    public void weightQuantityPriceCheckAndRemoval() throws Exception {
        SelfCheckOutActivity sco = openOrderAt("Valrara Riverside");
        scan(sco, R.id.btnScan, "4011");
        waitFor(() -> "Enter the weight in pounds".equals(message(latest())));
        ((EditText) shadowOf(latest()).getView()).setText("2");
        ok(latest());
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 1);
        assertEquals("$1.18", text(row(cart(sco), 0), R.id.tvQuantity));

        scan(sco, R.id.btnScan, "0000000004688");
        waitFor(() -> "Enter the quantity".equals(message(latest())));
        ((EditText) shadowOf(latest()).getView()).setText("3");
        ok(latest());
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 2);
        assertEquals("$2.25", text(row(cart(sco), 1), R.id.tvQuantity));

        assertOnScreen(row(cart(sco), 1));

        scan(sco, R.id.btnPriceCheck, "4131");
        waitFor(() -> message(latest()).equals("Fuji Apples\n$1.99"));
        assertEquals(2, cart(sco).getAdapter().getItemCount());

        row(cart(sco), 0).performLongClick();
        assertEquals("Remove Bananas from your cart?", message(latest()));
        ok(latest());
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 1);
        assertEquals("Bakery Cookies", text(row(cart(sco), 0), R.id.tvDescription));
    }

    /** J10: Suspend and Void each ask first; a cancelled question keeps the order, OK ends it on the server and closes the screen. */
    @Test
    public void suspendAndVoidEndTheOrderAndCloseTheScreen() throws Exception {
        for (int button : new int[]{R.id.btnSuspend, R.id.btnVoid}) {
            SelfCheckOutActivity sco = openOrderAt("Valrara Downtown");
            scan(sco, R.id.btnScan, "001111041700");
            waitFor(() -> cart(sco).getAdapter().getItemCount() == 1);
            Data.Order order = server.data.orders.values().stream().filter(o -> o.state.equals("open")).findFirst().get();
            assertOnScreen(sco.findViewById(button));
            sco.findViewById(button).performClick();
            latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(sco.isFinishing());
            sco.findViewById(button).performClick();
            ok(latest());
            assertTrue(sco.isFinishing());
            waitFor(() -> order.state.equals(button == R.id.btnSuspend ? "suspended" : "void"));
        }
    }

    /** J10: with no birthday on file, beer asks for the birth date: under 21 it is refused, 21 today it goes in the cart. */
    @Test
    public void ageRestrictedItemTakesTheBirthDate() throws Exception {
        server.data.customers.get(Data.FRQ).birthday = "";
        SelfCheckOutActivity sco = openOrderAt("Valrara Downtown");
        scan(sco, R.id.btnScan, "0001820000016");
        pickBirthDate(20);
        assertEquals("You must be 21 or older to buy this item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart(sco).getAdapter().getItemCount());

        scan(sco, R.id.btnScan, "0001820000016");
        pickBirthDate(21);
        waitFor(() -> cart(sco).getAdapter().getItemCount() == 1);
        assertEquals("Lakeside Lager 6 Pack", text(row(cart(sco), 0), R.id.tvDescription));
    }
}
