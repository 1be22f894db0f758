/*
 * Tests CovidVaccinationActivity's step pager, its FAQ answers and its Back handling. The steps
 * are pages of a ViewPager2. step() reaches the current page's view through the pager's internal
 * RecyclerView. Links are checked by reading the started ACTION_VIEW intent from the application's
 * shadow.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenTest.useThisTestsApplication;
import static valrara.cms.base.views.activities.ScreenTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valrara.cms.base.R;

@RunWith(RobolectricTestRunner.class)
public class CovidVaccinationActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This class does not extend ScreenTest, so it calls that class's static setup itself.
        useThisTestsApplication();
    }

    private static View step(ViewPager2 steps) {
        // ViewPager2 keeps its pages in a RecyclerView child. The holder for the current item is
        // null until that page is laid out, so callers poll for it.
        RecyclerView.ViewHolder holder = ((RecyclerView) steps.getChildAt(0)).findViewHolderForAdapterPosition(steps.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** COVID-19: the steps page through to the consent form, whose button opens it; Back steps back before leaving. */
    @Test
    public void stepsOpenTheirLinksAndBackStepsBack() throws Exception {
        CovidVaccinationActivity covid = Robolectric.buildActivity(CovidVaccinationActivity.class).setup().get();
        ViewPager2 steps = covid.findViewById(R.id.viewPager);
        assertEquals(4, steps.getAdapter().getItemCount());
        // Index 2 is the third step, matched against the step 3 title. Passing false skips the
        // smooth scroll, so the page changes at once.
        steps.setCurrentItem(2, false);
        waitFor(() -> step(steps) != null && step(steps).findViewById(R.id.tvStepTitle) != null);
        assertEquals(app.getString(R.string.covid_step_3_title), ((TextView) step(steps).findViewById(R.id.tvStepTitle)).getText().toString());
        // The third step's button starts an ACTION_VIEW intent for the consent link instead of
        // another screen.
        step(steps).findViewById(R.id.btnStep).performClick();
        Intent consent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, consent.getAction());
        assertEquals(app.getString(R.string.covid_faq_q12_link), consent.getDataString());

        // a question shows its answer, and hides it again
        covid.findViewById(R.id.btnGeneralVaccineFAQ).performClick();
        covid.findViewById(R.id.btnQ2).performClick();
        assertTrue(covid.findViewById(R.id.tvQ2).isShown());
        covid.findViewById(R.id.btnQ2).performClick();
        assertFalse(covid.findViewById(R.id.tvQ2).isShown());

        covid.findViewById(R.id.btnMoreQuestions).performClick();
        assertEquals(app.getString(R.string.covid_more_qs_link), shadowOf(app).getNextStartedActivity().getDataString());

        // Back from index 2 goes to index 1 instead of leaving. A second press reaches index 0 and
        // the third finishes the activity.
        covid.onBackPressed();
        assertEquals(1, steps.getCurrentItem());
        covid.onBackPressed();
        covid.onBackPressed();
        assertTrue(covid.isFinishing());
    }
}
