package valrara.cms.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: the stand-in server, then the manifest's launcher activity (or the activity
 * named by -Dapp.activity=...) under Robolectric, following the activities it opens; prints what
 * the screen shows and writes target/screenshots/app.png. Not part of `mvn test`; run it with
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("=== stand-in server: " + TestServer.start().url());
        // the host's part that Robolectric leaves out: it starts no manifest content providers
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("app.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            name = found.get(0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(ctx, name);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        // let it settle, and follow the activities it opens (the splash opens the main menu)
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && activity.isFinishing()) {
                name = next.getComponent().getClassName();
                activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), next).setup().get();
                i = 0;
            }
        }
        System.out.println("=== " + name + " shows:");
        System.out.println(Screens.dump(Screens.root(activity)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("=== over it, a dialog:");
            System.out.println(Screens.dump(dialogRoot));
        }
        File png = Screens.png(Screens.root(activity), System.getProperty("app.screenshot", "app"));
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }
}
