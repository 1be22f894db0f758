package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.models.ValraRaLoyaltyProgramHelper;
import valrara.cms.base.utils.Extensions;

public class RewardsActivityTest extends ScreenTest {

    @Before
    public void signInToDb() {
        db.login(Data.FRQ);
    }

    private RewardsActivity openRewards() {
        return Robolectric.buildActivity(RewardsActivity.class).setup().get();
    }

    private static String text(RewardsActivity rewards, int id) {
        TextView view = rewards.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Makes the seeded shopper, who is in the fuel programme, a grocery-programme shopper. */
    private Data.Customer groceryShopper() {
        Data.Customer jane = server.data.customers.get(Data.FRQ);
        jane.rewardSubscriptions.clear();
        jane.rewardSubscriptions.add("2");
        return jane;
    }

    /** Rewards: a grocery shopper's perks page shows the points and the points still needed for the next reward. */
    @Test
    public void overviewShowsPointsAndPointsToNextReward() throws Exception {
        groceryShopper().points = 250;
        RewardsActivity rewards = openRewards();
        waitFor(() -> text(rewards, R.id.perkPointsEarned).equals("250"));
        assertEquals("50", text(rewards, R.id.perkPointsNeeded));
        assertEquals("$5.00", text(rewards, R.id.perkAvailableWalletCredit));
    }

    /** Instant rewards: the third tab of the available page shows the instant rewards' grid, its rows on screen with their texts. */
    @Test
    public void instantRewardsTabShowsTheGrid() throws Exception {
        RewardsActivity rewards = openRewards();
        waitFor(() -> text(rewards, R.id.perkPointsEarned).length() > 0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) rewards.findViewById(R.id.viewPager)).getChildAt(0);
        ViewPager2 tabs = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPager);
        tabs.setCurrentItem(2, false);
        waitFor(() -> rewards.findViewById(R.id.availableGrid) != null && ((GridView) rewards.findViewById(R.id.availableGrid)).getChildCount() > 0);
        GridView grid = rewards.findViewById(R.id.availableGrid);
        assertEquals(3, grid.getAdapter().getCount());
        View first = grid.getChildAt(0);
        assertTrue(grid.getHeight() > 0 && first.getHeight() > 0);
        assertTrue(((TextView) first.findViewById(R.id.rewardRow1)).getText().length() > 0);
    }

    /** Signed out: Rewards asks the shopper to sign in; the prompt's Cancel leaves the screen. */
    @Test
    public void signedOutPromptCancels() {
        db.logout();
        RewardsActivity rewards = openRewards();
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView cancel = prompt.findViewById(R.id.cancelButton);
        assertEquals(app.getString(R.string.cancel), cancel.getText().toString());
        cancel.performClick();
        assertTrue(rewards.isFinishing());
    }

    /** Reward tiers: the points still needed count to the end of the shopper's 100-point band, and past the last band nothing is needed. */
    @Test
    public void pointsToNextRewardFollowTheTiers() {
        String appId = app.getString(R.string.app_id);
        assertEquals(1, Extensions.INSTANCE.getProgramInfo(299, appId).pointsToNextReward);
        assertEquals(100, Extensions.INSTANCE.getProgramInfo(300, appId).pointsToNextReward);
        assertEquals(1, Extensions.INSTANCE.getProgramInfo(899, appId).pointsToNextReward);
        ValraRaLoyaltyProgramHelper top = Extensions.INSTANCE.getProgramInfo(900, appId);
        assertEquals(0, top.pointsToNextReward);
        assertEquals(1f, top.percentFill, 0f);
        // Tiers of a hundred: a balance on a hundred has the whole next hundred to go.
        assertEquals(100, Extensions.INSTANCE.getProgramInfo(500, "63").pointsToNextReward);
    }

    /** Points history: tapping the points lists the newest first; the dialog's button switches to the wallet credits, each listed once. */
    @Test
    public void tappingPointsShowsHistoryThenCredits() throws Exception {
        groceryShopper();
        RewardsActivity rewards = openRewards();
        waitFor(() -> text(rewards, R.id.perkPointsEarned).length() > 0);
        rewards.findViewById(R.id.perkPointsEarned).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog points = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = points.getListView();
        assertEquals(server.data.customers.get(Data.FRQ).pointHistory.size(), items.getAdapter().getCount());
        assertTrue(items.getAdapter().getItem(0).toString().startsWith("Purchase"));

        points.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog credits = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(credits.getListView().getAdapter().getItem(0).toString().contains("credit"));
        assertEquals(server.data.customers.get(Data.FRQ).credits.size(), credits.getListView().getAdapter().getCount());
    }

    /** Level rewards: the spend offer's bar counts what the shopper spent, a newly claimed receipt included. */
    @Test
    public void levelRewardCountsTheShoppersSpend() throws Exception {
        server.data.txns.get(2).customer = Data.FRQ;
        RewardsActivity rewards = openRewards();
        waitFor(() -> text(rewards, R.id.perkPointsEarned).length() > 0);
        ViewPager2 outer = rewards.findViewById(R.id.viewPager);
        ViewPager2 inner = ((ViewGroup) ((RecyclerView) outer.getChildAt(0)).getChildAt(0)).findViewById(R.id.viewPager);
        inner.setCurrentItem(1, false);
        waitFor(() -> ((RecyclerView) inner.getChildAt(0)).findViewHolderForAdapterPosition(1) != null);
        ListView levels = ((RecyclerView) inner.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lvLevels);
        waitFor(() -> levels.getChildCount() == 1);
        assertEquals("Spend $200, get 500 bonus points", text(levels.getChildAt(0), R.id.tvTitle));
        // $7.66, $19.76 and the claimed $16.98 of $200
        assertEquals("22%", text(levels.getChildAt(0), R.id.tvPercentage));
    }

    /** The receipts tab's list, once it is filled. */
    private ListView openReceipts() throws Exception {
        RewardsActivity rewards = openRewards();
        ((ViewPager2) rewards.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor(() -> rewards.findViewById(R.id.lifetimeList) != null
                && ((ListView) rewards.findViewById(R.id.lifetimeList)).getAdapter() != null);
        return rewards.findViewById(R.id.lifetimeList);
    }

    /** Taps the newest receipt: the screen it opens. */
    private Intent tapReceipt(ListView receipts) throws Exception {
        receipts.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Receipts: the receipts tab lists the shopper's receipts; tapping one opens its PDF. */
    @Test
    public void tappingReceiptOpensItsPdf() throws Exception {
        ListView receipts = openReceipts();
        assertEquals(2, receipts.getAdapter().getCount());
        Intent pdf = tapReceipt(receipts);
        assertEquals(WebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "/receipts/1002-1-2210.pdf", pdf.getStringExtra("URL"));
        assertTrue(pdf.getBooleanExtra("asPDF", false));
    }

    /** Receipts: a receipt whose PDF can't be had opens as text, with its item lines. */
    @Test
    public void receiptWithoutPdfOpensAsTextWithItsLines() throws Exception {
        ListView receipts = openReceipts();
        server.data.txns.remove(1); // the newest receipt: the server can no longer make its PDF
        Intent next = tapReceipt(receipts);
        assertEquals(AFSRewardDetailValraRaLoyalty.class.getName(), next.getComponent().getClassName());
        AFSRewardDetailValraRaLoyalty receipt = Robolectric.buildActivity(AFSRewardDetailValraRaLoyalty.class, next).setup().get();
        String shown = text(receipt.getWindow().getDecorView(), R.id.receiptDisplayTV);
        assertTrue(shown, shown.contains("Crunchy Co Cereal\t7.98") && shown.contains("Eggs Large Dozen\t3.29"));
    }

    /** Savings: the savings tab shows each kind of saving and their total. */
    @Test
    public void savingsTabShowsAmountsAndTotal() throws Exception {
        RewardsActivity rewards = openRewards();
        ((ViewPager2) rewards.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        waitFor(() -> text(rewards, R.id.tvTotal).startsWith("$"));
        assertEquals("$0.75", text(rewards, R.id.tvDigitalCoupon));
        assertEquals("$0.75", text(rewards, R.id.tvTotal));
    }
}
