/*
 * Tests the My Rewards screen and the reward detail screen. openMyRewards sets the shopper's
 * server balance, then builds CouponRewardRedemption. Its expandable list holds redeemed rewards
 * in group 0 and available tiers in group 1, and the tests click it by flat position. openDetail
 * builds CouponRewardDetail for a reward redeemed a given number of seconds ago. expiryDialogs
 * counts every shown dialog carrying the expiry message, so the timeout test tracks how often
 * expiry is shown.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.models.CouponRewardObject;

public class CouponRewardRedemptionTest extends ScreenTest {

    @Before
    public void setUp() {
        db.login(Data.FRQ);
        // Redeemed rewards are kept in the local database. Clearing them first leaves the Redeemed
        // group empty and no reward held.
        for (CouponRewardObject reward : db.getValidRedeemedRewards()) db.deleteRedeemedReward(reward);
    }

    private ExpandableListView openMyRewards(int points) throws Exception {
        // The balance is set on the server before the screen is built, because the tiers shown
        // depend on it.
        server.data.customers.get(Data.FRQ).points = points;
        CouponRewardRedemption myRewards = Robolectric.buildActivity(CouponRewardRedemption.class).setup().get();
        ExpandableListView list = myRewards.findViewById(R.id.rewardListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list;
    }

    private static String name(ExpandableListView list, int group, int child) {
        // Group 0 is Redeemed and group 1 is the available rewards, as the tests below read them.
        return ((CouponRewardObject) list.getExpandableListAdapter().getChild(group, child)).name;
    }

    /** My Rewards: redeeming a reward takes its points off the balance and moves it to Redeemed; tapping it there shows it for the till. */
    @Test
    public void redeemingRewardTakesPointsAndShowsItForTheTill() throws Exception {
        ExpandableListView list = openMyRewards(250000);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
        assertEquals("$10 Off", name(list, 1, 0));
        // With Redeemed empty, the flat positions are the Redeemed header at 0, the Available
        // header at 1 and its first reward at 2, so this taps "$10 Off".
        list.performItemClick(null, 2, 0);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(confirm).contains("100000"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 250000 minus the 100000 named in the confirmation leaves 150000.
        waitFor(() -> server.data.customers.get(Data.FRQ).points == 150000);
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals("$10 Off", name(list, 0, 0));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));
        TextView balance = list.getRootView().findViewById(R.id.accountPoints);
        waitFor(() -> balance.getText().toString().endsWith("150,000"));

        // Redeemed now holds one reward, so flat position 1 is that reward under the header at 0.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponRewardDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("7087", ((CouponRewardObject) detail.getParcelableExtra("thisObject")).PLU);
    }

    /** Reward tiers: a tier shows only once the balance reaches it, and a held reward blocks another redemption. */
    @Test
    public void tiersFollowTheBalanceAndOneRewardIsHeldAtATime() throws Exception {
        // 99999 is one point below the 100000 tier, so no tier shows and the screen reports none
        // available.
        openMyRewards(99999);
        assertEquals(app.getString(R.string.no_rewards_available_full), message(ShadowDialog.getLatestDialog()));

        // At exactly 100000 the first tier shows, so reaching the cost is enough.
        ExpandableListAdapter exactly = openMyRewards(100000).getExpandableListAdapter();
        assertEquals(1, exactly.getChildrenCount(1));

        // A redeemed reward in the database marks one as already held.
        db.addRedeemedReward(new CouponRewardObject("$10 Off", "", "100,000", "R.drawable.myreward10", "7087", new Date()));
        ExpandableListView held = openMyRewards(300000);
        assertEquals(3, held.getExpandableListAdapter().getChildrenCount(1));
        // With one held reward, the flat positions are 0 Redeemed header, 1 held reward, 2
        // Available header and 3 first tier.
        held.performItemClick(null, 3, 0);
        assertEquals(app.getString(R.string.existing_redeemed), ShadowToast.getTextOfLatestToast());
        // The toast is the only effect: the balance stays at what openMyRewards set.
        assertEquals(300000, server.data.customers.get(Data.FRQ).points);
    }

    private ActivityController<CouponRewardDetail> openDetail(long secondsAgo) {
        CouponRewardObject reward = new CouponRewardObject("$25 Off", "<B>$25 off</B> your next purchase", "200,000", "R.drawable.myreward25", "7088",
                new Date(System.currentTimeMillis() - secondsAgo * 1000));
        return Robolectric.buildActivity(CouponRewardDetail.class,
                new Intent(app, CouponRewardDetail.class).putExtra("thisObject", reward)).setup();
    }

    private long expiryDialogs() {
        // Counts every dialog shown so far, not only open ones, so repeated expiries add up across
        // screens.
        return ShadowDialog.getShownDialogs().stream().filter(d -> message(d).equals(app.getString(R.string.reward_expiration_desc))).count();
    }

    /** Reward detail: a fresh reward shows its barcode and the minutes left; at the timeout the barcode goes and the reward shows as expired, once, and a screen left meanwhile shows it on its return. */
    @Test
    public void detailCountsDownAndExpiresAfterTheTimeout() throws Exception {
        CouponRewardDetail fresh = openDetail(0).get();
        assertEquals("$25 Off", ((TextView) fresh.findViewById(R.id.rewardTitle)).getText().toString());
        assertEquals("$25 off your next purchase", ((TextView) fresh.findViewById(R.id.rewardDescription)).getText().toString());
        assertNotNull(((ImageView) fresh.findViewById(R.id.rewardBarcode)).getDrawable());
        // A reward redeemed just now shows the full 15 minutes.
        assertEquals("Time remaining: 15 minutes", ((TextView) fresh.findViewById(R.id.rewardTimeRemaining)).getText().toString());

        CouponRewardDetail ending = openDetail(15 * 60 - 2).get();
        // 898 seconds remain, and they show as 1 minute, not 0.
        assertEquals("Time remaining: 1 minutes", ((TextView) ending.findViewById(R.id.rewardTimeRemaining)).getText().toString());
        // A second screen at the same point is paused and stopped, to check what it shows when it
        // comes back after expiring.
        ActivityController<CouponRewardDetail> left = openDetail(15 * 60 - 2).pause().stop();
        // The reward's time came from the real clock, so the test sleeps past the 2 seconds left
        // before running the looper's pending work.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Only the visible screen has shown the expiry dialog; the stopped one has not yet.
        assertEquals(1, expiryDialogs());
        assertEquals(View.GONE, ending.findViewById(R.id.rewardBarcode).getVisibility());
        left.restart().start().resume();
        // The screen that comes back after expiry shows the dialog then, making 2.
        assertEquals(2, expiryDialogs());

        // A reward exactly 15 minutes old is expired as the screen opens, adding a third dialog.
        openDetail(15 * 60);
        assertEquals(3, expiryDialogs());
    }
}
