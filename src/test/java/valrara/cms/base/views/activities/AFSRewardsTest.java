package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;

import org.junit.Test;

import valrara.cms.base.R;

/** The Accelitec rewards screen, opened directly: the shipped configuration routes Rewards to RewardsActivity. */
public class AFSRewardsTest extends ScreenTest {

    /** Level Rewards: a level offer shows the purchases of its item on the shopper's receipts (one loaf of three). */
    @Test
    public void levelRewardsShowProgressFromReceipts() throws Exception {
        signIn();
        homeStore("1001");
        AFSRewards rewards = open(AFSRewards.class);
        ListView levels = rewards.findViewById(R.id.lvLevels);
        waitFor(() -> levels.getAdapter() != null);
        TabHost subTabs = rewards.findViewById(R.id.availableTab).findViewById(android.R.id.tabhost);
        subTabs.getTabWidget().getChildAt(1).performClick();
        waitFor(() -> levels.getChildCount() > 0);
        View row = levels.getChildAt(0);
        assertEquals("Save $0.50 Golden Loaf", text(row, R.id.tvTitle));
        assertEquals("33%", text(row, R.id.tvPercentage));
        ProgressBar bar = row.findViewById(R.id.progressBarLevel);
        assertEquals(33, bar.getProgress());
        assertTrue(bar.isShown() && bar.getHeight() > 0 && levels.getHeight() > 0);
    }

    /** With no home store the store's instant offers are not asked for, and the screen still loads. */
    @Test
    public void loadsWithoutAHomeStore() throws Exception {
        signIn();
        AFSRewards rewards = open(AFSRewards.class);
        ListView levels = rewards.findViewById(R.id.lvLevels);
        waitFor(() -> levels.getAdapter() != null);
    }
}
