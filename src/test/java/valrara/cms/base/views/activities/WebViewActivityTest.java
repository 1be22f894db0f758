/*
 * Opens the web page screen with URL and Title extras aimed at a page on a server this test starts
 * itself. It checks the action bar's custom title and the URL the WebView last loaded. Pressing
 * back must then show a confirmation with the screen's back text, and its positive button must
 * finish the activity.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import valrara.cms.base.R;
import valrara.cms.base.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** J6: a page opens under its title, and back asks before leaving it. */
    @Test
    public void pageOpensUnderItsTitleAndBackAsksFirst() throws Exception {
        // TestServer.start() supplies the base URL, and the page path is appended to it.
        String url = TestServer.start().url() + "/pages/login-help.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url).putExtra("Title", "Login Help")).setup().get();
        assertEquals("Login Help", ((TextView) page.getSupportActionBar().getCustomView().findViewById(R.id.customTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        page.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.webview_back_text), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work runs on the main looper, so the looper is idled before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
