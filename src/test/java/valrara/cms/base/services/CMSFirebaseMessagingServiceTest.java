/*
 * Checks under Robolectric that the messaging service turns a received push message into a posted
 * notification. The service is created with setupService, and a RemoteMessage built from a Bundle
 * goes straight to onMessageReceived. The notification is then read back from the shadowed
 * NotificationManager by the service's NOTIFICATION_ID.
 */
package valrara.cms.base.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valrara.cms.base.views.activities.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class CMSFirebaseMessagingServiceTest {

    /** J12: a pushed message shows as a notification that opens the main menu. */
    @Test
    public void pushedMessageShowsNotificationOpeningMainMenu() {
        CMSFirebaseMessagingService service = Robolectric.setupService(CMSFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Double points this weekend");
        // The test calls onMessageReceived itself, so no Firebase connection is involved. The
        // lookup below runs with no looper idling, so the notification has to be posted within
        // this call.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(CMSFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals("Double points this weekend", shadowOf(shown).getContentText().toString());
        // contentIntent is a PendingIntent. Its shadow keeps the Intent it was built from, and
        // that Intent's component names the activity a tap opens.
        assertEquals(MainMenuActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
