/*
 * Shows a shopper's loyalty rewards in two main tabs. The first holds Perks, Level Rewards and
 * Instant Rewards sub-tabs; the second holds receipts and redemptions. On resume, a logged-on user
 * with no promotions loaded gets a token fetch, and then loadRewardScreen starts eight background
 * requests whose results are stored in static fields on the main thread. Shared counters track how
 * many requests have started and how many are still running. When the last one finishes,
 * postLoadRewardScreen either shows an error or calls populateScreens, which splits promotions,
 * fills the status boxes from the wallet and getProgramInformation, and attaches the list
 * adapters.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.AFSLevelPromotionAdapter;
import valrara.cms.base.adapters.AFSLifetimeListAdapter;
import valrara.cms.base.adapters.AFSRewardPromotionListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.AFSRewardListObject;
import valrara.cms.base.models.AccelitecPromotions;
import valrara.cms.base.models.AccelitecReceipt;
import valrara.cms.base.models.AccelitecWallet;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.ValraRaLoyaltyProgramHelper;
import valrara.cms.base.models.RewardSubscription;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AFSRewards extends AppCompatActivity {

    /**
     * Tags of the main tabs. tabChangeRoutine compares the tag it receives with these constants,
     * so a tag must match its case label exactly or no restyling happens.
     */
    private static final String AVAILABLE_TAB = "Available";
    private static final String LEVELS_TAB = "Levels";
    private static final String LIFETIME_TAB = "Lifetime";
    /**
     * Number of requests loadRewardScreen counts as started: account, wallet, receipts, instant,
     * available, level, redeemed and targeted promotions. Every onComplete compares wsStarted with
     * this value, so adding or removing a request means changing this number too, or the screen is
     * never built.
     */
    private static final int ACC_PROMO_STARTING = 8;
    /**
     * Chooses the grocery or the fuel layout in populateScreens. It starts true and is set from
     * the first reward subscription's name. If that lookup throws, the value from before stays.
     */
    private static boolean isGrocery = true;
    /**
     * Set to true after the lifetime list opens a detail screen.
     */
    public static boolean fromDetail;
    /**
     * Counters for the parallel reward requests. wsStarted counts subscribed or skipped requests and wsRunning
     * counts requests not yet delivered. They are reset at the start and end of each load.
     */
    static int wsStarted, wsRunning;
    /**
     * Each observable wraps one blocking web call through fromCallable, so it emits that call's
     * single result, or an error, and then ends.
     */
    static Observable<ValraRaAPIAccountDetails> accountObservable;
    static Observable<AccelitecWallet> walletObservable;
    static Observable<List<AccelitecReceipt>> receiptObservable;
    static Observable<List<AccelitecPromotions>> redeemedPromoObservable, instantPromoObservable, availPromoObservable, targetedPromoObservable, levelsPromoObservable;
    /**
     * Request results, kept in static fields so they outlive this instance. receiptList and
     * redeemedList are replaced by their requests, while promotionsList collects instant,
     * available and targeted promotions in whatever order those requests deliver.
     */
    private static List<AccelitecReceipt> receiptList;
    private static List<AccelitecPromotions> promotionsList, redeemedList, levelPromotionsList;
    /**
     * Level promotions keyed by PromotionID. populateScreens swaps a level-flagged promotion for
     * the entry here with the same ID.
     */
    private static HashMap<String, AccelitecPromotions> levelProgressList;
    /**
     * Wallet from the wallet request. postLoadRewardScreen treats a null wallet, or null
     * instore_points, as a failed account lookup.
     */
    private static AccelitecWallet currentWallet;
    /**
     * Receipts followed by redeemed promotions. Lifetime list positions index into this list, so
     * its order must match the adapter's.
     */
    private static List<AFSRewardListObject> combinedList;
    /**
     * Fuel credit per gallon, as text from the account request. It stays "0" if that request fails
     * or returns no subscription.
     */
    private String centsPerGallon = "0";
    /**
     * Promotions without a true level flag, in grid order. The grid click handler uses the tapped
     * position as an index into this list.
     */
    private ArrayList<AccelitecPromotions> instantPromos;
    private TabHost tabHost;
    private Drawable actionBar;
    private NavigationDrawer NavDrawer;
    private LinearLayout availableCreditLayout;
    private LinearLayout lifetimeCreditLayout;
    private LinearLayout statusBar;
    private ListView lifetimeList;
    private GridView availableGrid;
    private AFSLifetimeListAdapter lifetimeListAdapter;
    private AFSRewardPromotionListAdapter promoListAdapter;
    private SQLDbHelper db;
    private AlertDialog alert;
    /**
     * Holds every request subscription so that onDestroy can cancel them all in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afs_rewards);
        db = SQLDbHelper.getDbHelper(getApplicationContext());
        // The drawer is wired to this activity's layout. Its toggle is later driven from
        // onPostCreate, onConfigurationChanged and onOptionsItemSelected.
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        actionBar = getResources().getDrawable(R.drawable.navigationbar);

        // The action bar starts in the available-tab color. tabChangeRoutine later switches it
        // between this color and the navigationbar drawable loaded above.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.afs_current_reward_action_bar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Utils.setCustomFontTitle(getApplicationContext(), this,"Rewards");
        statusBar = findViewById(R.id.statusBar);
        availableCreditLayout = findViewById(R.id.availableCreditLayout);

        statusBar.setVisibility(View.GONE);
        availableCreditLayout.setVisibility(View.GONE);

        lifetimeCreditLayout = findViewById(R.id.lifetimeCreditLayout);

        //MAIN TAB VIEW/////////////////////////////////////////////////////////////////////////////////////////////////
        tabHost = findViewById(android.R.id.tabhost);
        // A TabHost found by ID needs setup before any tab is added to it.
        tabHost.setup();
        TabHost.TabSpec ts;
        // Tab labels depend on the afs_rewards_no_points_no_credit resource. When it is "1", the
        // first tab reads "Rewards" instead of "Perks and Rewards", and the Perks sub-tab below is
        // left out.
        ts = tabHost.newTabSpec(AVAILABLE_TAB);
        ts.setIndicator("Perks and Rewards");
        if (getString(R.string.afs_rewards_no_points_no_credit).equals("1")) {
            ts.setIndicator("Rewards");
        }
        ts.setContent(R.id.availableTab);
        tabHost.addTab(ts);

        ts = tabHost.newTabSpec(LIFETIME_TAB);
        ts.setIndicator("Receipts and Redemptions");
        ts.setContent(R.id.lifeTimeTab);
        tabHost.addTab(ts);
        // Each main-tab switch passes the new tab's tag to tabChangeRoutine.
        tabHost.setOnTabChangedListener(tabId -> tabChangeRoutine(tabId));

        // Only the tab that is current at setup, the first one, gets this tint. MULTIPLY blends
        // the color with the tab's existing background.
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).getBackground().setColorFilter(getResources()
                .getColor(R.color.afs_reward_status_bar), PorterDuff.Mode.MULTIPLY);
        // A custom_font value of "None" keeps the default typeface. Any other value is used as an
        // asset path, and the font is loaded again for each tab title.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (!getResources().getString(R.string.custom_font).equals("None")) {
                Typeface customFacefont = Typeface
                        .createFromAsset(getResources().getAssets(), getResources().getString(R.string.custom_font));
                tv.setTypeface(customFacefont);
            }
        }


        //AVAILABLE TABS//////////////////////////////////////////////////////////////////////////////////////////////////////
        final TabHost subTabHost = findViewById(R.id.availableTab).findViewById(android.R.id.tabhost); //THIS GETS THE TAB CONTENT OF THE ACTIVITY AT THE TABHOST LOCATION
        // The sub-tab host also needs setup before tabs are added. Its specs come from the main
        // host's newTabSpec but are added only to this host.
        subTabHost.setup();
        // Sub-tab tags must match the case labels in subTabChangeRoutine, which sets the title
        // from them.
        ts = tabHost.newTabSpec("SUB_GENERAL");
        ts.setIndicator("Perks");
        ts.setContent(R.id.subGeneral);
        // The Perks sub-tab exists only when the no-points flag is not "1". In that case Level
        // Rewards becomes the first sub-tab.
        if (!getString(R.string.afs_rewards_no_points_no_credit).equals("1")) {
            subTabHost.addTab(ts);
        }

        ts = tabHost.newTabSpec("SUB_LEVEL");
        ts.setIndicator("Level Rewards");
        ts.setContent(R.id.subLevels);
        subTabHost.addTab(ts);

        ts = tabHost.newTabSpec("SUB_AVAIL");
        ts.setIndicator("Instant Rewards");
        ts.setContent(R.id.subAvailable);
        subTabHost.addTab(ts);

        for (int i = 0; i < subTabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) subTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (!getResources().getString(R.string.custom_font).equals("None")) {
                Typeface customFacefont1 = Typeface
                        .createFromAsset(getResources().getAssets(), getResources().getString(R.string.custom_font));
                tv.setTypeface(customFacefont1);
            }
        }

        subTabHost.setOnTabChangedListener(tabId -> subTabChangeRoutine(tabId));


        // Fresh empty lists here make onResume's isEmpty check see nothing loaded, so the first
        // resume starts a load.
        promotionsList = new ArrayList<>();
        availableGrid = findViewById(R.id.availableGrid);
        lifetimeList = findViewById(R.id.lifetimeList);
        receiptList = new ArrayList<>();
        redeemedList = new ArrayList<>();
        combinedList = new ArrayList<>();

        // Grid positions index instantPromos, which populateScreens fills in the same order it
        // hands to the grid adapter.
        availableGrid.setOnItemClickListener((parent, view, position, id) -> {
            final Intent intent = new Intent(getApplicationContext(), AFSRewardDetail.class);
            intent.putExtra("currentObject", instantPromos.get(position));
            startActivity(intent);
        });

        // The tapped row's object from combinedList is passed whole as the currentObject extra to
        // the detail screen.
        lifetimeList.setOnItemClickListener((parent, view, position, id) -> {
            final Intent intent = new Intent(getApplicationContext(), AFSRewardDetail.class);
            intent.putExtra("currentObject", combinedList
                    .get(position));
            startActivity(intent);
            fromDetail = true;
        });

        // The help icon may be missing from the layout, hence the null check. The dialog is kept
        // in alert so that onPause can dismiss it.
        ImageView statusHelpButton = findViewById(R.id.statusHelp);
        if (statusHelpButton != null) {
            statusHelpButton.setOnClickListener(v -> {
                final AlertDialog.Builder builder = new AlertDialog.Builder(AFSRewards.this);
                View layout = getLayoutInflater().inflate(R.layout.simple_alertdialog_view, null);
                TextView webViewTextView = layout.findViewById(R.id.tvFirstBox);
                webViewTextView.setText(getString(R.string.rewards_help_text));

                builder.setView(layout);
                builder.setCancelable(true);

                alert = builder.create();
                alert.show();
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses the dialog held in alert when the screen pauses; that is either the help
        // dialog or the login prompt. Dialogs built in populateScreens and postLoadRewardScreen
        // are not stored there.
        if (alert != null)
            alert.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still running, so their callbacks stop touching this screen's
        // views once it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load starts only when the user is logged on and promotionsList is empty.
        // loadRewardScreen replaces that list and fills it, so after a load that returned at least
        // one promotion, later resumes keep the shown data. If no promotions came back, every
        // resume loads again.
        if (db.isLoggedOn()) {
            if (promotionsList.isEmpty()) {
                // The token fetch runs first, and its callback starts the load. The callback does
                // not look at its response or message before loading.
                LoyaltyRepository.INSTANCE.invoke(getApplication()).fetchAccelitecToken(new GenericCallback() {
                    @Override
                    public <T> void handleResponse(T o, String message) {
                        loadRewardScreen();
                    }
                });
            }
        } else {
            // Not logged on: the background changes, and a dialog that back or outside taps cannot
            // close offers login or cancel. Both choices finish this activity.
            findViewById(R.id.rewardLayout).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.notloggedbackground));

            final AlertDialog.Builder builder = new AlertDialog.Builder(AFSRewards.this);
            View layout = getLayoutInflater().inflate(R.layout.alert_layout, null);

            builder.setView(layout);
            builder.setCancelable(false);

            TextView webViewTextView = layout.findViewById(R.id.alertText);
            webViewTextView.setText(getString(R.string.reward_login_required));

            View loginButton = layout.findViewById(R.id.loginButton);

            loginButton.setOnClickListener(v -> {
                // The using_valrara_api resource decides whether login goes through Account or
                // Login.
                if (getString(R.string.using_valrara_api).equals("1")) {
                    startActivity(new Intent(getApplicationContext(), Account.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), Login.class));
                }
                finish();
            });

            layout.findViewById(R.id.cancelButton).setOnClickListener(v -> finish());

            alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle icon after the activity's own restore has run.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to the drawer toggle so it can redraw.
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first; any other item falls through to the
        // default handling.
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares the expiration saved in ConnectPreferences with the current time. A missing key
     * reads as 0, so with no saved expiration access counts as expired, and an expiration exactly
     * equal to now also counts as expired.
     */
    public boolean isAccessExpired() {
        final Calendar cal = Calendar.getInstance();
        final long now = cal.getTimeInMillis();
        long expiration;
        SharedPreferences prefs = getSharedPreferences("ConnectPreferences", MODE_PRIVATE);
        expiration = prefs
                .getLong(getString(R.string.accelitec_expiration), 0);
        return (expiration <= now);
    }

    /**
     * Restyles the screen for the chosen main tab: status bar color, action bar background and
     * title. Tags other than the two handled here leave the screen unchanged.
     */
    private void tabChangeRoutine(String tabId) {
        switch (tabId) {
            case AVAILABLE_TAB:
                lifetimeCreditLayout.setVisibility(View.GONE);
                statusBar.setBackgroundColor(getResources().getColor(R.color.afs_current_reward_status_bar));
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                        .getColor(R.color.afs_current_reward_action_bar)));
                Utils.setCustomFontTitle(getApplicationContext(), this,"Rewards");

                // getCurrentTab already returns the newly selected tab here, so the tint goes on
                // the tab just chosen.
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).getBackground().setColorFilter(getResources()
                        .getColor(R.color.afs_current_reward_status_bar), PorterDuff.Mode.MULTIPLY);
                break;
            case LIFETIME_TAB:

                // The lifetime tab shows the lifetime credit layout and uses the navigationbar
                // drawable loaded in onCreate as the action bar background.
                availableCreditLayout.setVisibility(View.GONE);
                lifetimeCreditLayout.setVisibility(View.VISIBLE);
                statusBar.setBackgroundColor(getResources().getColor(R.color.afs_reward_status_bar));
                getSupportActionBar().setBackgroundDrawable(actionBar);
                Utils.setCustomFontTitle(getApplicationContext(), this,"Receipts and Redemptions");

                break;

        }
    }

    /**
     * Only sets the title for the selected sub-tab; an unknown tag changes nothing.
     */
    private void subTabChangeRoutine(String tabId) {
        switch (tabId) {
            case "SUB_GENERAL":
                Utils.setCustomFontTitle(getApplicationContext(), this,"Perks");
                break;
            case "SUB_LEVEL":
                Utils.setCustomFontTitle(getApplicationContext(), this,"Level Up With Rewards");
                break;
            case "SUB_AVAIL":
                Utils.setCustomFontTitle(getApplicationContext(), this,"Instant Savings");
        }
    }

    private void loadRewardScreen() {
        // The tabs stay hidden and the progress bar shows until postLoadRewardScreen decides
        // between building the screen and showing an error.
        TabHost tabHost1 = findViewById(android.R.id.tabhost);
        if (tabHost1 != null) {
            tabHost1.setVisibility(View.GONE);
        }

        final ProgressBar progressBar = findViewById(R.id.rewardProgressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The counters reset before any subscription. Each onSubscribe increments both counters
        // during its subscribe call on this thread, while results come later through the main
        // thread's queue. All eight starts are therefore counted before any onComplete check can
        // run.
        wsStarted = 0;
        wsRunning = 0;
        // Every account-specific request below uses this frequent-shopper number from the local
        // database.
        final String accelitecID = SQLDbHelper.getDbHelper(getApplication()).getFrqShopperNum();

        // The account request supplies the reward subscription that sets isGrocery and
        // centsPerGallon.
        accountObservable = Observable.fromCallable(LoyaltyRepository.INSTANCE.invoke(getApplication())::getCustomerWS);
        accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ValraRaAPIAccountDetails>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(ValraRaAPIAccountDetails accountDetails) {
                        // fromCallable emits at most one item, so decrementing once here balances
                        // the increment in onSubscribe. onComplete then follows and runs the
                        // shared check.
                        wsRunning--;
                        Log.d("RewardSubscription", "Reward Finished!");
                        // Only the first subscription counts. If RewardSubscriptions is empty or
                        // null, or a lookup throws, the exception is logged and isGrocery and
                        // centsPerGallon keep their earlier values.
                        try {
                            RewardSubscription accd = accountDetails.RewardSubscriptions.get(0);
                            isGrocery = accd.getName()
                                    .contains("Grocery");
                            centsPerGallon = accd.getCentsPerGallon();
                        } catch (Exception e) {
                            Log.e("RewardSubscription", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls no onComplete after onError, so the error path decrements
                        // the running count and calls onComplete itself. A failed request
                        // therefore still lets the build proceed. In RxJava 2, a callable that
                        // returns null also arrives here as an error.
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The screen is built only once all eight requests have subscribed and
                        // none is still running. When no home store ID is set, the instant-promotion
                        // request below is skipped and counted as already finished.
                        // Each observer repeats this check in onComplete, so whichever of them
                        // finishes last triggers the build.
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }

                });


        // The wallet request provides points and credit. postLoadRewardScreen refuses to build the
        // screen without this result.
        walletObservable = Observable.fromCallable(() -> WebService
                .accelitecWalletOpen(getApplicationContext(), accelitecID));
        walletObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccelitecWallet>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(AccelitecWallet accelitecWallet) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Wallet Finished!");
                        // Stored before this observer's onComplete runs, so it is in place if this
                        // is the last request to finish.
                        currentWallet = accelitecWallet;
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }

                });


        // The receipt result replaces receiptList. If the request fails, the list from an earlier
        // load, or the empty list from onCreate, is what gets shown.
        receiptObservable = Observable
                .fromCallable(() -> WebService.accelitecOrderTransactionSummary(getApplicationContext(), accelitecID));
        receiptObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AccelitecReceipt>>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(List<AccelitecReceipt> accelitecReceipts) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Receipts Finished!");
                        receiptList = accelitecReceipts;
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }

                });

        // Reset before the promotion requests so a new load does not append to the previous
        // results. The instant, available and targeted callbacks all add into this one list.
        promotionsList = new ArrayList<>();
        // The instant-promotion request needs a non-null, non-empty home store ID. Without one, it
        // is not subscribed, but it is counted as already finished.
        if (HomeStore.getHomeStoreID(getApplicationContext()) != null && !HomeStore
                .getHomeStoreID(getApplicationContext()).equals("")) {
            // Instant promotions are fetched by home store only, without the shopper number.
            instantPromoObservable = Observable
                    .fromCallable(() -> WebService.accelitecInstantPromotions(getApplicationContext(), HomeStore
                            .getHomeStoreID(getApplicationContext())));
            instantPromoObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AccelitecPromotions>>() {
                        @Override
                        public void onSubscribe(Disposable subscription) {
                            disposables.add(subscription);
                            wsStarted++;
                            wsRunning++;
                        }

                        @Override
                        public void onNext(List<AccelitecPromotions> accelitecPromotions) {
                            wsRunning--;
                            Log.d("RewardSubscription", "Instant Finished!");
                            promotionsList.addAll(accelitecPromotions);
                        }

                        @Override
                        public void onError(Throwable e) {
                            wsRunning--;
                            Log.e("RewardLoading", e.toString());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                                postLoadRewardScreen();
                            }
                        }

                    });
        } else {
            // With no home store ID, seven subscriptions plus this one increment bring wsStarted
            // to ACC_PROMO_STARTING, and wsRunning never counts this request.
            wsStarted++;
        }

        // The available request passes the home store ID as it is, even when it is null or empty.
        availPromoObservable = Observable.fromCallable(() -> WebService
                .accelitecPromotionAvailable(getApplicationContext(), accelitecID,
                        HomeStore.getHomeStoreID(getApplicationContext())));
        availPromoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AccelitecPromotions>>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(List<AccelitecPromotions> accelitecPromotions) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Available Finished!");
                        promotionsList.addAll(accelitecPromotions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }
                });


        // Level promotions carry progress data and are not added to promotionsList. They are only
        // used to replace matching level-flagged promotions.
        levelsPromoObservable = Observable.fromCallable(() -> WebService
                .accelitecPromotionLevels(getApplicationContext(), accelitecID,
                        HomeStore.getHomeStoreID(getApplicationContext())));

        levelsPromoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AccelitecPromotions>>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(final List<AccelitecPromotions> accelitecPromotions) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Levels Finished!");
                        // A new map replaces the previous one on each result. If two promotions
                        // share a PromotionID, the later one in the list wins.
                        levelProgressList = new HashMap<>();
                        for (AccelitecPromotions p : accelitecPromotions) {
                            levelProgressList.put(p.PromotionID, p);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }
                });


        // Redeemed promotions go into the lifetime list after the receipts, not into the reward
        // grids.
        redeemedPromoObservable = Observable.fromCallable(() -> WebService
                .accelitecPromotionRedeemed(getApplicationContext(), accelitecID));
        redeemedPromoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AccelitecPromotions>>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(List<AccelitecPromotions> accelitecPromotions) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Redeemed Finished!");
                        // Replaces the list rather than adding to it, so only the latest
                        // redemptions are shown.
                        redeemedList = accelitecPromotions;
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }

                });


        // Targeted promotions are fetched by shopper number only.
        targetedPromoObservable = Observable.fromCallable(() -> WebService
                .accelitecPromotionTargeted(getApplicationContext(), accelitecID));
        targetedPromoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AccelitecPromotions>>() {
                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposables.add(subscription);
                        wsStarted++;
                        wsRunning++;
                    }

                    @Override
                    public void onNext(List<AccelitecPromotions> accelitecPromotions) {
                        wsRunning--;
                        Log.d("RewardSubscription", "Targeted Finished!");
                        // Targeted promotions join the same list as the instant and available
                        // ones, and populateScreens splits them by LevelFlag.
                        promotionsList.addAll(accelitecPromotions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        wsRunning--;
                        Log.e("RewardLoading", e.toString());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (wsStarted == ACC_PROMO_STARTING && wsRunning == 0) {
                            postLoadRewardScreen();
                        }
                    }

                });
    }

    private void postLoadRewardScreen() {
        // Counters go back to zero before building. wsStarted then no longer equals
        // ACC_PROMO_STARTING, so a later onComplete check cannot start a second build.
        wsRunning = 0;
        wsStarted = 0;

        ProgressBar progressBar = findViewById(R.id.rewardProgressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        TabHost tabHost1;

        // The wallet is the one required result. A missing wallet or missing points shows an error
        // dialog that cannot be cancelled and whose only button finishes the activity, and the
        // tabs stay hidden. Other failed requests just leave their data empty or from an earlier
        // load.
        if (currentWallet != null && currentWallet.instore_points != null) {
            populateScreens();
            tabHost1 = findViewById(android.R.id.tabhost);
            if (tabHost1 != null) {
                tabHost1.setVisibility(View.VISIBLE);
            }
        } else {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(AFSRewards.this);
            builder1.setTitle("Error in retrieving account!");
            builder1.setMessage("Reward account not found! Please try again.");

            builder1.setCancelable(false);
            builder1.setNegativeButton(getApplicationContext().getString(R.string.exit),
                    (dialog, id) -> finish());

            final AlertDialog alert1 = builder1.create();
            alert1.show();
        }
    }

    private void populateScreens() {

        // instantPromos is rebuilt on each build, so grid clicks index the list that matches the
        // newest adapter.
        instantPromos = new ArrayList<>();
        final ArrayList<AccelitecPromotions> levelPromos = new ArrayList<>();
        // A promotion goes to the levels list only when LevelFlag is exactly "True"; everything
        // else, including a null flag, goes to the instant grid. A level promotion is replaced by
        // the entry with the same ID from levelProgressList when one exists. For example,
        // promotion "A" flagged "True" with a progress entry under "A" shows the progress copy.
        for (AccelitecPromotions p : promotionsList) {
            if (p.LevelFlag != null && p.LevelFlag.equals("True")) {
                if (levelProgressList != null && levelProgressList.containsKey(p.PromotionID)) {
                    p = levelProgressList.get(p.PromotionID);
                }
                levelPromos.add(p);
            } else {
                instantPromos.add(p);
            }
        }


    /////// STATUS lAYOUT /////////////////////////////
        final TextView perkAvailableWalletCredit = findViewById(R.id.perkAvailableWalletCredit);
        final TextView pointsEarned = findViewById(R.id.perkPointsEarned);
        final TextView pointsNeeded = findViewById(R.id.perkPointsNeeded);
        final TextView perkAsterisk = findViewById(R.id.perkAsteriskMessage);
        // Points arrive as text and are rounded to a whole number, so "149.6" becomes 150. Text
        // that is not a number throws NumberFormatException here.
        final int total = Math.round(Float.parseFloat(currentWallet.instore_points));
        final ValraRaLoyaltyProgramHelper pi;
        pi = getProgramInformation(total);
        final int textColor;
        // Grocery programs use olive green text and a grocery progress image; fuel programs use
        // red and a fuel image.
        if (isGrocery) {
            textColor = R.color.olivegreen;
        } else {
            textColor = R.color.fuelRed;
        }

        ImageView progressBar = findViewById(R.id.ivProgressBar);
        if (isGrocery) {
            final Drawable gro = getResources().getDrawable(R.drawable.progress_grocery);
            progressBar.setImageDrawable(gro);
        } else {
            final Drawable fuel = getResources().getDrawable(R.drawable.progress_fuel);
            progressBar.setImageDrawable(fuel);
        }

        // Only the grocery bar shows a fill. Drawable levels run from 0 to 10000, so percentFill
        // becomes a whole percent scaled by 100: a fill of 0.5 gives 50 × 100 = 5000, half the
        // bar.
        if (isGrocery) {
            progressBar
                    .getDrawable()
                    .setLevel(Math.round(pi.percentFill * 100) * 100
                    );
        }
        // The currency format follows the device's default locale.
        final NumberFormat formatter = NumberFormat.getCurrencyInstance();
        perkAvailableWalletCredit.setTextColor(getResources().getColor(textColor));
        final TextView hdr1 = findViewById(R.id.tvFirstBox);
        String hdrtext = "";
        // The first box shows wallet credit for grocery. For fuel it shows cents per gallon as
        // currency with a /gal suffix, so "0.10" gives $0.10/gal in a US locale.
        if (isGrocery) {
            perkAvailableWalletCredit
                    .setText(formatter.format(Float.parseFloat(currentWallet.instore_credit)));
            hdrtext = getResources().getString(R.string.reward_grocery_walletCredit);

        } else {
            perkAvailableWalletCredit
                    .setText(String.format("%s/gal", formatter.format(Float.parseFloat(centsPerGallon))));
            hdrtext = getResources().getString(R.string.reward_fuel_walletCredit);
        }
        hdr1.setText(hdrtext);

        final TextView hdr2 = findViewById(R.id.tvSecondBox);
        // Both branches show the rounded point total; only the border and header text differ.
        if (isGrocery) {
            pointsEarned.setBackground(getResources().getDrawable(R.drawable.green_border_text));
            hdrtext = getResources().getString(R.string.reward_grocery_pointsEarned);
            pointsEarned.setText(String.valueOf(total));
        } else {
            pointsEarned.setBackground(getResources().getDrawable(R.drawable.red_border_text));
            hdrtext = getResources().getString(R.string.reward_fuel_pointsEarned);
            pointsEarned.setText(String.valueOf(total));
        }
        hdr2.setText(hdrtext);

        pointsNeeded.setTextColor(getResources().getColor(textColor));
        final TextView hdr3 = findViewById(R.id.tvThirdBox);
        // The third box shows points left to the next reward for grocery, taken from
        // getProgramInformation. For fuel it shows the wallet credit as currency instead.
        if (isGrocery) {
            hdrtext = getResources().getString(R.string.reward_grocery_pointsNeeded);
            pointsNeeded.setText(String.valueOf(pi.pointsToNextReward));
        } else {
            hdrtext = getResources().getString(R.string.reward_fuel_pointsNeeded);
            pointsNeeded.setText(formatter.format(Float.parseFloat(currentWallet.instore_credit)));
        }
        hdr3.setText(hdrtext);

        if (isGrocery) {
            perkAsterisk.setText(String.format("%s", getResources().getString(R.string.reward_grocery_asteriskMsg)));
        } else {
            perkAsterisk.setText(getResources().getString(R.string.reward_fuel_asteriskMsg));
        }

        final ImageButton infoButton = findViewById(R.id.btnLevelInfo);
        // The level info message follows isGrocery as it stands when the button is tapped. The
        // dialog is not kept in alert, so onPause does not dismiss it.
        infoButton.setOnClickListener(v -> {
            String msg = "";
            if (isGrocery) {
                msg = getResources().getString(R.string.reward_grocery_levelMsg);
            } else {
                msg = getResources().getString(R.string.reward_fuel_levelMsg);
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(AFSRewards.this);
            builder.setTitle("Additional Information");
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setNegativeButton(getApplicationContext().getString(R.string.cancel), null);
            final AlertDialog alert1 = builder.create();
            alert1.show();
        });


        final ImageButton instantInfo = findViewById(R.id.btnInstantInfo);
        instantInfo.setOnClickListener(v -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(AFSRewards.this);
            builder.setTitle("Additional Information");
            builder.setMessage(getString(R.string.reward_instantMsg));
            builder.setCancelable(false);
            builder.setNegativeButton(getApplicationContext().getString(R.string.cancel), null);
            final AlertDialog alert1 = builder.create();
            alert1.show();
        });

        // Levels tab
        final ListView lv = findViewById(R.id.lvLevels);
        // Adapters are replaced on each build. The level adapter also gets isGrocery so it can
        // style rows to match.
        lv.setAdapter(new AFSLevelPromotionAdapter(getApplicationContext(), levelPromos, isGrocery));
        // Available tab
        final GridView gv = findViewById(R.id.availableGrid);
        gv.setAdapter(new AFSRewardPromotionListAdapter(getApplicationContext(), instantPromos));

        // Receipt tab
        combinedList.clear();
        // Receipts come first and redemptions after. With 3 receipts and 2 redemptions, positions
        // 0–2 open receipts and 3–4 open redemptions in the detail screen.
        combinedList.addAll(receiptList);
        combinedList.addAll(redeemedList);
        final ListView li = findViewById(R.id.lifetimeList);
        li.setAdapter(new AFSLifetimeListAdapter(getApplicationContext(), combinedList));
    }


    /**
     * Maps a point total to the points left until the next reward and a 0–1 fill for the progress
     * bar, using tiers picked by the app_id resource. Several programs switch to steps of 100
     * after the first threshold. In every case except "33" and "68", a total at or past the last
     * tier, or a negative total, gives 0 points needed and a full bar.
     */
    private ValraRaLoyaltyProgramHelper getProgramInformation(final int points) {
        final ValraRaLoyaltyProgramHelper programHelper = new ValraRaLoyaltyProgramHelper();
        switch (getString(R.string.app_id)) {
            case "33":
            case "68":
                // Cycles every 100 points. 250 points gives 100 − 50 = 50 needed and a fill of
                // 0.5, while 300 points gives 100 needed and a fill of 0.
                programHelper.pointsToNextReward = 100 - points % 100;
                programHelper.percentFill = (points % 100f) / 100f;
                break;
            case "62":
                if (points >= 0 && points < 300) {
                    programHelper.pointsToNextReward = 300 - points;
                    programHelper.percentFill = points / 300f;
                } else if (points >= 300 && points < 1500) {
                    // Rounds up to the next multiple of 100 using integer division. 450 gives (549
                    // / 100) × 100 = 500, so 50 are needed and the fill is 0.5. An exact multiple
                    // such as 500 gives 0, which becomes a full 100 with a fill of 0, starting the
                    // next step.
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "63":
                // Two fixed thresholds come before the steps of 100. 250 points gives 400 − 250 =
                // 150 needed and a fill of 250 / 400 = 0.625, measured from zero rather than from
                // 200.
                if (points >= 0 && points < 200) {
                    programHelper.pointsToNextReward = 200 - points;
                    programHelper.percentFill = points / 200f;
                } else if (points >= 200 && points < 400) {
                    programHelper.pointsToNextReward = 400 - points;
                    programHelper.percentFill = points / 400f;
                } else if (points >= 400 && points < 1500) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "64":
                // Same shape as "62": a 300-point first tier, then steps of 100 below 1500.
                if (points >= 0 && points < 300) {
                    programHelper.pointsToNextReward = 300 - points;
                    programHelper.percentFill = points / 300f;
                } else if (points >= 300 && points < 1500) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "69":
                // A 400-point first tier, then steps of 100 below 1500. 399 points gives 1 needed,
                // and 400 starts the steps at 100 needed.
                if (points >= 0 && points < 400) {
                    programHelper.pointsToNextReward = 400 - points;
                    programHelper.percentFill = points / 400f;
                } else if (points >= 400 && points < 1500) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "48":
                // A 200-point first tier, then steps of 100 up to 5000.
                if (points >= 0 && points < 200) {
                    programHelper.pointsToNextReward = 200 - points;
                    programHelper.percentFill = points / 200f;
                } else if (points >= 200 && points < 5000) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "67":
                // Fixed thresholds only. The fill is the total over the current threshold rather
                // than progress within the tier: 850 points gives 1300 − 850 = 450 needed and a
                // fill of about 0.65.
                if (points >= 0 && points < 200) {
                    programHelper.pointsToNextReward = 200 - points;
                    programHelper.percentFill = points / 200f;
                } else if (points >= 200 && points < 300) {
                    programHelper.pointsToNextReward = 300 - points;
                    programHelper.percentFill = points / 300f;
                } else if (points >= 300 && points < 400) {
                    programHelper.pointsToNextReward = 400 - points;
                    programHelper.percentFill = points / 400f;
                } else if (points >= 400 && points < 500) {
                    programHelper.pointsToNextReward = 500 - points;
                    programHelper.percentFill = points / 500f;
                } else if (points >= 500 && points < 800) {
                    programHelper.pointsToNextReward = 800 - points;
                    programHelper.percentFill = points / 800f;
                } else if (points >= 800 && points < 1300) {
                    programHelper.pointsToNextReward = 1300 - points;
                    programHelper.percentFill = points / 1300f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "71":
                // A 300-point first tier, then steps of 100 below 2000.
                if (points >= 0 && points < 300) {
                    programHelper.pointsToNextReward = 300 - points;
                    programHelper.percentFill = points / 300f;
                } else if (points >= 300 && points < 2000) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "74":
                // A 200-point first tier, then steps of 100 below 2000.
                if (points >= 0 && points < 200) {
                    programHelper.pointsToNextReward = 200 - points;
                    programHelper.percentFill = points / 200f;
                } else if (points >= 200 && points < 2000) {
                    programHelper.pointsToNextReward = 100 * ((points + 99) / 100) - points;
                    if (programHelper.pointsToNextReward == 0) {
                        programHelper.pointsToNextReward = 100;
                    }
                    programHelper.percentFill = (100 - programHelper.pointsToNextReward) / 100f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            case "32":
                // Three fixed tiers at 600, 1000 and 1500. 1200 points gives 300 needed and a fill
                // of 1200 / 1500 = 0.8.
                if (points >= 0 && points < 600) {
                    programHelper.pointsToNextReward = 600 - points;
                    programHelper.percentFill = points / 600f;
                } else if (points >= 600 && points < 1000) {
                    programHelper.pointsToNextReward = 1000 - points;
                    programHelper.percentFill = points / 1000f;
                } else if (points >= 1000 && points < 1500) {
                    programHelper.pointsToNextReward = 1500 - points;
                    programHelper.percentFill = points / 1500f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
            default:
                // Any app_id not listed uses 300 first, then each further 100 up to 900. 350
                // points gives 50 needed and a fill of 350 / 400 = 0.875, because the fill counts
                // from zero.
                if (points >= 0 && points < 300) {
                    programHelper.pointsToNextReward = 300 - points;
                    programHelper.percentFill = points / 300f;
                } else if (points >= 300 && points < 400) {
                    programHelper.pointsToNextReward = 400 - points;
                    programHelper.percentFill = points / 400f;
                } else if (points >= 400 && points < 500) {
                    programHelper.pointsToNextReward = 500 - points;
                    programHelper.percentFill = points / 500f;
                } else if (points >= 500 && points < 600) {
                    programHelper.pointsToNextReward = 600 - points;
                    programHelper.percentFill = points / 600f;
                } else if (points >= 600 && points < 700) {
                    programHelper.pointsToNextReward = 700 - points;
                    programHelper.percentFill = points / 700f;
                } else if (points >= 700 && points < 800) {
                    programHelper.pointsToNextReward = 800 - points;
                    programHelper.percentFill = points / 800f;
                } else if (points >= 800 && points < 900) {
                    programHelper.pointsToNextReward = 900 - points;
                    programHelper.percentFill = points / 900f;
                } else {
                    programHelper.pointsToNextReward = 0;
                    programHelper.percentFill = 1f;
                }
                break;
        }
        return programHelper;
    }

}
