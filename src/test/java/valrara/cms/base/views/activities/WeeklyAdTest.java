package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.views.widgets.TouchImageView;

public class WeeklyAdTest extends ScreenTest {

    /** The home store's flyers, the first one opened, and the item tapped at the top left of its first page. */
    private WeeklyAdEcomDetail openFirstItem() throws Exception {
        homeStore("1001");
        EcomMultipleFlyerSelection flyers = open(EcomMultipleFlyerSelection.class);
        ListView list = flyers.findViewById(R.id.ecomFlyerSelectionList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the flyers whose name has the sorting word come first
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Weekly Ad", text(first, R.id.flyerName));
        assertEquals("Holiday Savings Book", text(list.getAdapter().getView(1, null, list), R.id.flyerName));
        list.performItemClick(first, 0, 0);

        XMLAdViewUpdated flyer = open(XMLAdViewUpdated.class, started(flyers, XMLAdViewUpdated.class));
        TouchImageView page = flyer.findViewById(R.id.stcImageView);
        waitFor(() -> page.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight() == 600);
        float[] point = {100, 150};
        page.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        return open(WeeklyAdEcomDetail.class, started(flyer, WeeklyAdEcomDetail.class));
    }

    /** J4: the home store's flyers are listed, a flyer item opens with its price and aisle, and goes onto a list. */
    @Test
    public void flyerItemShowsPriceAndAisleAndGoesOnAList() throws Exception {
        signIn();
        WeeklyAdEcomDetail detail = openFirstItem();
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("Sunny Farms Sunny Farms 2% Milk", text(screen, R.id.adGroupTitleText));
        assertEquals("2 for $6.00", text(screen, R.id.adGroupPriceInfo));
        waitFor(() -> text(screen, R.id.adGroupLocationInfo).startsWith("Aisle: 7 Section: Dairy Shelf: 2"));

        detail.findViewById(R.id.adGroupToListButton).performClick();
        pickList("Weekly groceries");
        waitFor(() -> serverList("Weekly groceries").contains("Sunny Farms Sunny Farms 2% Milk"));
    }

    /** J4: of two weekly flyers, one with no end date is listed after the dated one. */
    @Test
    public void aFlyerWithNoEndDateIsListedLast() throws Exception {
        server.data.flyers[1] = new String[]{"Weekly Deli Specials", "", "3"};
        homeStore("1001");
        ListView list = open(EcomMultipleFlyerSelection.class).findViewById(R.id.ecomFlyerSelectionList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Weekly Ad", text(list.getAdapter().getView(0, null, list), R.id.flyerName));
        assertEquals("Weekly Deli Specials", text(list.getAdapter().getView(1, null, list), R.id.flyerName));
    }

    /** J4: the flyer item's coupon is clipped from the detail; signed out, clipping asks to sign in. */
    @Test
    public void flyerItemCouponIsClippedWhenSignedIn() throws Exception {
        WeeklyAdEcomDetail detail = openFirstItem();
        clipFirstCoupon(detail);
        assertEquals(app.getString(R.string.sign_in_required), ScreenWaits.title(ShadowDialog.getLatestDialog()));
        assertFalse(server.data.customers.get(Data.FRQ).activated.contains("9001"));

        signIn();
        clipFirstCoupon(detail);
        waitFor(() -> server.data.customers.get(Data.FRQ).activated.contains("9001"));
    }

    /** Opens the coupon dialog of the detail and taps Clip on its first coupon. */
    private static void clipFirstCoupon(WeeklyAdEcomDetail detail) {
        detail.findViewById(R.id.btnClip).performClick();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rvItems);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) coupons.getAdapter();
        idle();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(coupons, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.btnClip).performClick();
    }
}
