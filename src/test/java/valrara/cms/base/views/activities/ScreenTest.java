package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Session;

/** Shared setup of the screen tests: a fresh stand-in server, Picasso, and a signed-out shopper. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected StubServer server;
    protected Application app;
    protected SQLDbHelper db;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        useThisTestsApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        db = SQLDbHelper.getDbHelper(app);
    }

    /**
     * The view-model factory keeps the first Application it is given, so each test gets a factory
     * for its own Application (and its own preferences).
     */
    static void useThisTestsApplication() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @After
    public void signOut() {
        db.logout();
    }

    /** What the app holds after the seeded shopper signs in. */
    protected void signIn() {
        db.login(Data.FRQ);
        Session.INSTANCE.updateSession(Data.EMAIL, Data.PASSWORD);
    }

    protected void homeStore(String id) {
        HomeStore.setHomeStore(app, id);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** Runs the main looper until the condition holds, while the app's background calls finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown row at that position of a recycler view, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In the shopping-list picker the app shows, taps the named list and waits for the app's word that the items went on it. */
    protected static void pickList(String name) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ssoShoppingListList) != null);
        ListView lists = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ssoShoppingListList);
        for (int i = 0; i < lists.getAdapter().getCount(); i++) {
            View row = lists.getAdapter().getView(i, null, lists);
            if (text(row, R.id.ssoShoppingListName).equals(name)) lists.performItemClick(row, i, i);
        }
        waitFor(() -> ("Added to list: " + name).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The item names of the seeded shopper's server list of that name. */
    protected List<String> serverList(String name) {
        for (Data.ShoppingList list : server.data.customers.get(Data.FRQ).lists) {
            if (list.name.equals(name)) {
                List<String> items = new ArrayList<>();
                for (Map<String, Object> item : list.items) items.add((String) item.get("ItemDescription"));
                return items;
            }
        }
        return null;
    }

    /** The next screen the activity started, which must be the given one. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
