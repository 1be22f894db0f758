/*
 * Drives the flyer viewer screen with Robolectric. It opens the viewer with the first e-commerce
 * ad fetched for store 1001 and waits for the title to read page 1 of 2. It then pages forward
 * with the forward-arrow menu item, taps a point on the page image, and checks which ad space the
 * detail screen is started with.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import valrara.cms.base.R;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.EcomValraRaAd;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.views.widgets.TouchImageView;

public class XMLAdViewUpdatedTest extends ScreenTest {

    /**
     * Returns the text of the customTitle view inside the action bar's custom view, where the
     * viewer shows its page counter.
     */
    private static String title(XMLAdViewUpdated flyer) {
        return ((TextView) flyer.getSupportActionBar().getCustomView().findViewById(R.id.customTitle)).getText().toString();
    }

    /** J10: the chosen flyer opens on its first page, pages forward, and a tapped ad space opens its detail. */
    @Test
    public void flyerShowsPagesAndOpensTappedItem() throws Exception {
        // The flyer list screen (EcomMultipleFlyerSelection) hands over the first ad of the home store.
        EcomValraRaAd ad = WebService.fetchEcomAdsWebService(app, app.getString(R.string.app_id), "1001").get(0);
        XMLAdViewUpdated flyer = Robolectric.buildActivity(XMLAdViewUpdated.class,
                new Intent(app, XMLAdViewUpdated.class).putExtra("currentAd", (Parcelable) ad)).setup().get();
        waitFor(() -> title(flyer).equals("Page 1/2"));

        shadowOf(flyer).clickMenuItem(R.id.forward_arrow);
        assertEquals("Page 2/2", title(flyer));

        TouchImageView page = flyer.findViewById(R.id.stcImageView);
        // Waits until a bitmap is set, so that the image matrix used below applies to the loaded
        // page picture.
        waitFor(() -> page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The point (100, 150) is in image coordinates. mapPoints turns it into view coordinates
        // through the current image matrix, so the tap lands on that spot of the picture at any
        // scale.
        float[] point = {100, 150};
        page.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // getNextStartedActivity gives null when no activity was started, and the assertion below
        // then fails.
        Intent detail = shadowOf(flyer).getNextStartedActivity();
        assertEquals(WeeklyAdEcomDetail.class.getName(), detail.getComponent().getClassName());
        EcomAdSpace space = detail.getParcelableExtra("adSpace");
        assertEquals("1001-0-5", space.AdSpaceID);
    }
}
