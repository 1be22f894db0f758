package valrara.cms.base.views.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits on a screen while the app's calls to the stand-in server run on background threads. */
final class ScreenWaits {

    private ScreenWaits() {}

    /** Runs the main looper, and its clock for snackbars, until the condition holds (20 s at most). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next dialog the screen opens after the given one. */
    static Dialog waitForNewDialog(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view as the user sees it: shown, with a size once the screen is laid out. */
    static String shownText(View view) {
        BooleanSupplier seen = () -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        waitFor(seen);
        assertTrue(seen.getAsBoolean());
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits until the shown snackbar has timed out and gone. The material library holds a queued
     * snackbar only weakly, so one queued behind another may be collected before it shows.
     */
    static void waitForNoSnackbar(Activity activity) {
        waitFor(() -> snackbarText(activity) == null);
    }

    static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String title(Dialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }
}
