/*
 * Robolectric tests for the coupon screen, whose ViewPager2 shows an available-coupons page at
 * position 0, an activated page at position 1, and a finder page when opened with the CouponFinder
 * extra. A shopper is signed in to the local database before each test. Helpers find the page now
 * on screen, switch pages, lay out a page's RecyclerView so its rows exist, read one text from
 * each row, and count a list's adapter items. Clip results are checked through the activated
 * coupon set on the stub server's customer record.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import stubs.Data;
import valrara.cms.base.R;

public class QuotientCouponActivityTest extends ScreenTest {

    @Before
    public void signInToDb() {
        // db comes from ScreenTest, and signing in here means each test opens the screen as this
        // shopper unless it signs out.
        db.login(Data.FRQ);
    }

    /** The page of the pager now on screen. */
    private static View page(QuotientCouponActivity coupons) {
        // A ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) coupons.findViewById(R.id.viewPager)).getChildAt(0);
        // The holder is null until the current page has been bound, so the method returns null
        // until then.
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(((ViewPager2) coupons.findViewById(R.id.viewPager)).getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    private static void show(QuotientCouponActivity coupons, int page) throws Exception {
        ((ViewPager2) coupons.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        waitFor(() -> page(coupons) != null);
    }

    /** The texts of one view in each row of a page's list. */
    private static List<String> rows(View page, int list, int text) {
        RecyclerView rows = page.findViewById(list);
        // The list is measured and laid out by hand at 1080 by 4000 pixels, so it creates views
        // for every row that fits and getChildCount is not 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(text)).getText().toString());
        return out;
    }

    /**
     * Counts adapter items rather than laid-out rows, so every item is counted, and a list with no
     * adapter yet counts 0.
     */
    private static int count(View page, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Shows the available page once it lists the shopper's three unclipped coupons. */
    private static View availableCoupons(QuotientCouponActivity coupons) throws Exception {
        show(coupons, 0);
        View available = page(coupons);
        // The page's adapter can be set before the coupons arrive, so the method waits for all
        // three.
        waitFor(() -> count(available, R.id.rvCoupons) == 3);
        return available;
    }

    /** Coupons: the shopper's unclipped coupons are listed; picking a category keeps only its coupons. */
    @Test
    public void listsAvailableCouponsAndFiltersByCategory() throws Exception {
        QuotientCouponActivity coupons = Robolectric.buildActivity(QuotientCouponActivity.class).setup().get();
        View available = availableCoupons(coupons);
        // Rows appear in the order the stub server lists the shopper's coupons.
        assertEquals(List.of("Sunny Farms", "Brightwash", "Golden Loaf"), rows(available, R.id.rvCoupons, R.id.tvBrand));

        Spinner categories = available.findViewById(R.id.spinCategories);
        assertEquals("All Coupons", categories.getItemAtPosition(0));
        // Position 3 holds Household, as the assertion below checks, and position 0 is All
        // Coupons.
        categories.setSelection(3);
        // The selection listener runs on the main looper, so it is idled before the filter is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Household", categories.getSelectedItem());
        waitFor(() -> count(available, R.id.rvCoupons) == 1);
        assertEquals(List.of("Brightwash"), rows(available, R.id.rvCoupons, R.id.tvBrand));
    }

    /** Signed out: Coupons tells the shopper to sign in. */
    @Test
    public void signedOutAsksToSignIn() {
        // Overrides the sign-in from setup, so the screen opens signed out.
        db.logout();
        QuotientCouponActivity coupons = Robolectric.buildActivity(QuotientCouponActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.coupon_login_required), ScreenWaits.shownText(coupons.findViewById(R.id.tvSignInMsg)));
    }

    /** Clip: tapping a coupon clips it; it leaves the list and shows among the activated coupons. */
    @Test
    public void tappingCouponClipsItIntoActivated() throws Exception {
        QuotientCouponActivity coupons = Robolectric.buildActivity(QuotientCouponActivity.class).setup().get();
        View available = availableCoupons(coupons);
        // Called for its layout pass alone, so the list has a row view at index 0 to click.
        rows(available, R.id.rvCoupons, R.id.tvBrand);
        ((RecyclerView) available.findViewById(R.id.rvCoupons)).getChildAt(0).performClick();

        // The first row is Sunny Farms, and clipping it adds coupon 9001 to the shopper's
        // activated set.
        waitFor(() -> server.data.customers.get(Data.FRQ).activated.contains("9001"));
        // The clipped coupon leaves the available list, which drops from 3 to 2.
        waitFor(() -> count(available, R.id.rvCoupons) == 2);
        show(coupons, 1);
        View activated = page(coupons);
        waitFor(() -> count(activated, R.id.rvCoupons) == 2);
        // The activated page lists the new Sunny Farms coupon along with Crunchy Co.
        assertTrue(rows(activated, R.id.rvCoupons, R.id.tvBrand).containsAll(List.of("Sunny Farms", "Crunchy Co")));
    }

    /** A clip that the server fails puts the coupon back in the list. */
    @Test
    public void aFailedClipPutsTheCouponBack() throws Exception {
        QuotientCouponActivity coupons = Robolectric.buildActivity(QuotientCouponActivity.class).setup().get();
        View available = availableCoupons(coupons);
        rows(available, R.id.rvCoupons, R.id.tvBrand);
        Data.Customer shopper = server.data.customers.get(Data.FRQ);
        // The copy keeps the coupons already activated while making the set read-only.
        shopper.activated = Collections.unmodifiableSet(new HashSet<>(shopper.activated)); // the server fails a clip
        ((RecyclerView) available.findViewById(R.id.rvCoupons)).getChildAt(0).performClick();
        for (int i = 0; i < 40; i++) { Thread.sleep(25); idle(); } // the coupon leaves the list and the server answers

        // About one second of sleeps and idles lets the coupon leave and return, after which the
        // list is back to all three.
        waitFor(() -> count(available, R.id.rvCoupons) == 3);
    }

    /** Coupon finder: a typed UPC finds the coupon for that item, and Clip clips it. */
    @Test
    public void finderFindsCouponForUpcAndClipsIt() throws Exception {
        QuotientCouponActivity coupons = Robolectric.buildActivity(QuotientCouponActivity.class,
                new Intent(app, QuotientCouponActivity.class).putExtra("CouponFinder", true)).setup().get();
        // The wait ends only once the current page is the finder, which holds the UPC field.
        waitFor(() -> page(coupons) != null && page(coupons).findViewById(R.id.textUPC) != null);
        View finder = page(coupons);
        waitFor(() -> server.data.log.stream().anyMatch(l -> l.contains("Accessed Coupon Finder")));
        // Half a second of looper time lets the finder set its no-results message before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(app.getString(R.string.finder_no_coupons), ((TextView) finder.findViewById(R.id.itemFinderTV)).getText().toString());
        ((TextInputLayout) finder.findViewById(R.id.textUPC)).getEditText().setText("3700087600");
        waitFor(() -> count(finder, R.id.rvItems) == 1);
        // The no-results message is hidden once a match is listed.
        assertEquals(View.GONE, finder.findViewById(R.id.itemFinderTV).getVisibility());
        assertEquals(List.of("Brightwash"), rows(finder, R.id.rvItems, R.id.tvTitle));

        ((RecyclerView) finder.findViewById(R.id.rvItems)).getChildAt(0).findViewById(R.id.btnClip).performClick();
        // The found Brightwash coupon is 9003, and its clip button adds it to the shopper's
        // activated set.
        waitFor(() -> server.data.customers.get(Data.FRQ).activated.contains("9003"));
    }
}
