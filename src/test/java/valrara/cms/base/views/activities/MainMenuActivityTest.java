/*
 * Robolectric tests for the splash screen and main menu, using ScreenTest's app, server, home
 * store and wait helpers. openMenu builds a fresh menu each time and clears the app's started
 * activities, so a later getNextStartedActivity sees only what the test itself starts. Most tests
 * decline the push-notification prompt that opens with the menu before doing anything else.
 * Several tests open the menu more than once in a row, because the spotlight image and the rating
 * prompt depend on state kept between launches and on the stub server's launch log.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrara.cms.base.views.activities.ScreenWaits.message;
import static valrara.cms.base.views.activities.ScreenWaits.title;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.viewmodels.MainMenuViewModel;

public class MainMenuActivityTest extends ScreenTest {

    /** Opens the main menu; the storage permission request it starts is dropped. */
    private MainMenuActivity openMenu() {
        // Built with no intent, as a direct launch of the menu.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The started activity is dropped from the app's queue so it does not show up in a test's
        // later check.
        shadowOf(app).clearNextStartedActivities();
        return menu;
    }

    /**
     * Declines the push prompt with the negative button, leaving it out of the way of later
     * dialogs and taps.
     */
    private void dismissPushPrompt() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** J1, J2, J14: the launcher shows the logo, then the main menu with its grid and the current banners, and logs the launch. */
    @Test
    public void launcherOpensMainMenuWithGridAndBanners() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by exactly the splash delay runs the delayed hand-off to the
        // main menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The menu is built from the intent the splash started, as the real hand-off would do.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        GridView grid = menu.findViewById(R.id.gridview);
        // The grid shows one cell for each name in the grid names array.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.main_menu_grid_names)).size(), grid.getAdapter().getCount());
        TextView caption = menu.findViewById(R.id.imageSwitcherText);
        // The banner caption rotates, so either of the two stub banners' captions is accepted.
        waitFor(() -> caption.getText().toString().matches("Save on fruit and vegetables|Earn 2x points"));
        // Each launch is logged with the stub server as an entry starting with "activity
        // AppLaunch".
        waitFor(() -> server.data.log.stream().anyMatch(l -> l.startsWith("activity AppLaunch")));
    }

    /** J12: the first launch asks about notifications. J3: grid taps open the labelled screens. */
    @Test
    public void firstLaunchAsksForPushAndGridOpensScreens() throws Exception {
        MainMenuActivity menu = openMenu();
        // This is the first menu opened in the test, so the latest dialog is the push-notification
        // prompt.
        Dialog push = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.push_notifications_first_time), message(push));
        ((AlertDialog) push).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        GridView grid = menu.findViewById(R.id.gridview);
        String[] names = app.getResources().getStringArray(R.array.main_menu_grid_names);
        // Grid positions are found by label, so the test does not depend on the order of the
        // array.
        int account = Arrays.asList(names).indexOf("Account");
        // The position is passed both as the position and as the item id for the click.
        grid.performItemClick(grid.getAdapter().getView(account, null, grid), account, account);
        assertEquals(Account.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Weekly Ads without a home store asks to pick one, and OK opens the store locator.
        int ads = Arrays.asList(names).indexOf("Weekly Ads");
        grid.performItemClick(grid.getAdapter().getView(ads, null, grid), ads, ads);
        // The store prompt is a framework AlertDialog rather than an appcompat one, so it is read
        // through ShadowAlertDialog.
        android.app.AlertDialog storeDialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.store_selection_required_message), shadowOf(storeDialog).getMessage().toString());
        storeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store locator is started by work that the OK click posts, so the main looper is
        // idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StoreLocator.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** J3: a menu label ("Catering Menu") opens the home store's catering PDF. */
    @Test
    public void cateringLabelOpensTheStoresPdf() throws Exception {
        // Sets home store 1002 before the menu opens, so the catering PDF is the one for that
        // store.
        homeStore("1002");
        MainMenuActivity menu = openMenu();
        dismissPushPrompt();
        // The label is sent straight to the view model's redirect, the same path a tap on that
        // label takes.
        new ViewModelProvider(menu).get(MainMenuViewModel.class).redirect("Catering Menu", menu);
        // started returns the intent the menu started for the PDF screen, and open builds that
        // screen from it.
        PDFViewActivity pdf = open(PDFViewActivity.class, started(menu, PDFViewActivity.class));
        WebView view = pdf.findViewById(R.id.TableLayout);
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        // The loaded address ends with the home store's number, which shows the PDF was chosen for
        // store 1002.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/pdfs/1002-1.pdf"));
    }

    /** J3: with no web browser, a label that opens a web page ("Email Sign-up") says so. */
    @Test
    public void noWebBrowserIsSaid() throws Exception {
        MainMenuActivity menu = openMenu();
        dismissPushPrompt();
        // With activity checking on, Robolectric makes startActivity throw when no activity
        // resolves the intent, so no browser is available.
        shadowOf(app).checkActivities(true);
        new ViewModelProvider(menu).get(MainMenuViewModel.class).redirect("Email Sign-up", menu);
        waitFor(() -> ScreenWaits.snackbarText(menu) != null);
        assertEquals(app.getString(R.string.no_web_browser), ScreenWaits.snackbarText(menu));
    }

    /** J2: the server's spotlight image shows over the menu once, and again when the server has a new one. */
    @Test
    public void spotlightShowsOnceUntilTheServerHasANewOne() throws Exception {
        MainMenuActivity first = openMenu();
        // On the first launch the spotlight container becomes visible once the server's spotlight
        // has loaded.
        waitFor(() -> first.findViewById(R.id.bigImageContainer).getVisibility() == View.VISIBLE);

        MainMenuActivity seen = openMenu();
        // Waiting for the second launch log entry ensures the second menu has heard from the
        // server before the hidden spotlight is checked.
        waitFor(() -> server.data.log.stream().filter(l -> l.startsWith("activity AppLaunch")).count() == 2);
        assertEquals(View.GONE, seen.findViewById(R.id.bigImageContainer).getVisibility());

        // A new spotlight number on the server counts as a spotlight not yet seen.
        server.data.spotlight = 2;
        MainMenuActivity fresh = openMenu();
        waitFor(() -> fresh.findViewById(R.id.bigImageContainer).getVisibility() == View.VISIBLE);
    }

    /** J5: a drawer row opens its screen. */
    @Test
    public void drawerOpensTheChosenScreen() {
        MainMenuActivity menu = openMenu();
        dismissPushPrompt();
        ListView drawer = menu.findViewById(R.id.left_drawer);
        String[] titles = app.getResources().getStringArray(R.array.nav_drawer_array);
        int storeLocator = Arrays.asList(titles).indexOf("Store Locator");
        // The Store Locator row is found by its title and clicked with its position as the id.
        drawer.performItemClick(drawer.getAdapter().getView(storeLocator, null, drawer), storeLocator, storeLocator);
        assertEquals(StoreLocator.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** J13: the employee password opens the test-date dialog, which turns on the developer menu; troubleshooting shows its help. */
    @Test
    public void overflowMenuEmployeeModeAndTroubleshooting() {
        MainMenuActivity menu = openMenu();
        dismissPushPrompt();

        // The troubleshooting item shows its help text as a dialog message.
        shadowOf(menu).clickMenuItem(R.id.troubleshooting);
        assertEquals(app.getString(R.string.troubleshooting_text), message(ShadowDialog.getLatestDialog()));

        shadowOf(menu).clickMenuItem(R.id.employeeMode);
        Dialog pass = ShadowDialog.getLatestDialog();
        ((EditText) pass.findViewById(R.id.employeePass)).setText(app.getString(R.string.employee_mode_pass));
        pass.findViewById(R.id.employeeContinueButton).performClick();
        // Continuing opens the test-date dialog, whose set-date button turns employee mode on.
        ShadowDialog.getLatestDialog().findViewById(R.id.employeeSetDateButton).performClick();

        // The toolbar menu is rebuilt only after invalidation and a looper idle, and only then
        // does the exit item appear.
        menu.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.exitEmployee));
    }

    /** J14: a newer app version on the server blocks the menu; the third launch asks for a rating. */
    @Test
    public void newerVersionRequiresUpdateAndThirdLaunchAsksForRating() throws Exception {
        // A required version of 2 makes the server ask for a newer app than this one.
        server.data.requiredVersion = 2;
        MainMenuActivity menu = openMenu();
        // The push prompt can be the latest dialog at first, so the wait requires a showing
        // appcompat dialog that carries the update message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.update_req_msg).equals(message(ShadowDialog.getLatestDialog())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining the update closes the menu.
        assertTrue(menu.isFinishing());

        server.data.requiredVersion = 1;
        openMenu();
        // With the first launch earlier in this test, these two calls make three launches, and the
        // third shows the rating prompt.
        openMenu();
        assertEquals(app.getString(R.string.app_ratings_text), message(ShadowDialog.getLatestDialog()));
    }

    /** J8: a logged-on shopper who accepted older terms is asked to accept the new ones. */
    @Test
    public void updatedTermsAreAcceptedFromTheMainMenu() throws Exception {
        // The shopper is signed in locally before the menu opens, so the menu checks that
        // shopper's accepted terms.
        SQLDbHelper.getDbHelper(app).login(Data.FRQ);
        // Terms version 3 on the server is newer than the version the shopper has accepted.
        server.data.termsVersion = 3;
        openMenu();
        waitFor(() -> app.getString(R.string.terms_and_conditions).equals(title(ShadowDialog.getLatestDialog())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the terms updates the shopper's accepted version on the stub server.
        waitFor(() -> server.data.customers.get(Data.FRQ).termsVersion == 3);
    }
}
