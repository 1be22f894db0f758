/*
 * Shows a signed-in customer's point balance above an expandable list with two groups: rewards
 * already redeemed, read from the local database, and rewards the current balance can afford,
 * built from fixed per-app thresholds. onResume either restarts the activity, asks the user to
 * sign in, or calls loadCustomerInfo, which fetches the account and then runs generateRewardList
 * and loadRewardList and starts a two-second task that reloads the redeemed group. Tapping an
 * available reward asks for confirmation, deducts its points through customerRepo, stores it
 * locally and calls redrawPage. Tapping a redeemed reward opens its detail screen the first time
 * and offers deletion after that. adapterList must keep the redeemed list at index 0 and the
 * available list at index 1, because the refresh task and handleReward both rely on those
 * positions.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.CouponRewardExpListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.CouponRewardObject;
import valrara.cms.base.models.Customer;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.CustomerRepository;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Group 0 of the list view always holds redeemed rewards and group 1 holds available ones;
 * handleReward picks its behaviour from that group index.
 */
public class CouponRewardRedemption extends AppCompatActivity
{
    /**
     * This page is for redeeming points for a specific reward.
     * A global version (hasCurrentRewardBeenViewed) is used to track whether a redeemed reward has been seen
     */

    private static Boolean hasCurrentRewardBeenViewed = false;

    /**
     * Set only by the sign-in dialog when it brings an already active main menu to the front; the
     * next onResume sees it and restarts this activity instead of loading data.
     */
    private Boolean fromDetail = false;

    // Our customer object to hold the name and current points balance
    private ValraRaAPIAccountDetails customer;

    // The list we will populate with reward objects
    private List<CouponRewardObject> rewardList;

    // Widgets
    private ProgressBar progressBar;
    private ExpandableListView rewardListView;
    private TextView accountPoints;

    /**
     * Point cost of the reward last tapped in the available group, parsed from its comma-formatted
     * string; read again inside the confirmation callback to build the negative point adjustment.
     */
    private long pointValue;

    private LoyaltyRepository repo;

    /**
     * Redeemed rewards that the database reports as valid; reloaded on every logged-in resume, by
     * the refresh task and by redrawPage.
     */
    private List<CouponRewardObject> redeemedList;
    /**
     * Backing data for the adapter's two groups, with the redeemed list at index 0 and the
     * available list at index 1; the refresh task edits index 0 in place.
     */
    List<List<CouponRewardObject>> adapterList;

    // For the ExpandingLV
    private List<String> categoryList;

    // Local instance of the DB
    private SQLDbHelper db;

    // The exp list adapter for our list view that houses redeemed and available rewards
    private CouponRewardExpListAdapter expListAdapter;

    private NavigationDrawer NavDrawer;

    private AlertDialog progressAlert;
    private CustomerRepository customerRepo;
    
    /**
     * Runs refreshTask every 2000 ms while the page is in front; a new handler is created each
     * time the customer info loads.
     */
    private Handler refreshHandler;
    
    private Runnable refreshTask;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_reward_redemption);

        db = SQLDbHelper.getDbHelper(this);

        // Get and Set the Nav Drawer Items
        Drawable navBackground = getResources().getDrawable(R.drawable.navigationbar);
        getSupportActionBar().setBackgroundDrawable(navBackground);
        getSupportActionBar().setTitle(R.string.rewards_title);

        // The drawer's toggle later receives the menu, post-create and configuration events of
        // this activity.
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        rewardListView = findViewById(R.id.rewardListView);
        progressBar = findViewById(R.id.rewardProgressBar);
        accountPoints = findViewById(R.id.accountPoints);

        categoryList = new ArrayList<>();
        adapterList = new ArrayList<>();

        customerRepo = CustomerRepository.getInstance(getApplication());

        repo = LoyaltyRepository.INSTANCE.invoke(this.getApplication());
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The warning text is visible only when app_id is "142", the same case that adds a
        // confirmation dialog before any reward tap is handled.
        findViewById(R.id.tvWarning).setVisibility(getString(R.string.app_id).equals("142") ? View.VISIBLE : View.GONE);

        if(fromDetail)
        {
            // This page needs to be reloaded, so finish and restart it

            fromDetail = false;
            // Reusing the original intent keeps any extras it carried, so the restarted page
            // starts the same way as this one.
            Intent reloadRedeptionIntent = getIntent();
            finish();
            startActivity(reloadRedeptionIntent);
        }
        else if(db.isLoggedOn())
        {
            // Initialize our populated lists
            rewardList = new ArrayList<>();
            // The redeemed list is loaded before loadCustomerInfo because loadRewardList reads its
            // size and places it in group 0.
            redeemedList = db.getValidRedeemedRewards();

            loadCustomerInfo();
        }
        else
        {
            // Without a logged-on user the dialog cannot be cancelled, so its OK button, which
            // opens the main menu and finishes this page, is the only way out.
            AlertDialog.Builder subDialogBuilder = new AlertDialog.Builder(this);
            subDialogBuilder.setTitle(getResources().getString(R.string.sign_in_required));
            subDialogBuilder.setMessage(getResources().getString(R.string.reward_login_required));
            subDialogBuilder.setCancelable(false);
            subDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) ->
            {
                // If the main menu is already running, FLAG_ACTIVITY_REORDER_TO_FRONT brings that
                // existing instance forward instead of stacking a new one.
                if (MainMenuActivity.Companion.getActive())
                {
                    Intent reviewIntent = new Intent(getApplicationContext(), MainMenuActivity.class);

                    fromDetail = true;
                    reviewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(reviewIntent);
                }
                else
                    startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));

                finish();
            });

            subDialogBuilder.create().show();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // onResume reloads the customer info, which posts the task again.
        if(refreshHandler != null)
            refreshHandler.removeCallbacks(refreshTask);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Menu items are handled only by the drawer toggle, and its result is returned as this
        // activity's answer.
        return NavDrawer.mDrawerToggle.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncing after onPostCreate lets the toggle indicator match the drawer state restored
        // from savedInstanceState.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void loadCustomerInfo()
    {
        // The list stays hidden until the account response arrives, so no tap can reach
        // handleReward while customer is still unset.
        progressBar.setVisibility(View.VISIBLE);
        rewardListView.setVisibility(View.GONE);

        repo.getCustomer(new GenericCallback()
        {
            @Override
            public <T> void handleResponse(T response, String errorMessage)
            {
                // The spinner is hidden on both success and failure; on failure a toast is shown
                // and the page finishes.
                progressBar.setVisibility(View.GONE);

                if(response instanceof ValraRaAPIAccountDetails)
                {
                    customer = (ValraRaAPIAccountDetails)response;

                    rewardListView.setVisibility(View.VISIBLE);

                    // The balance goes through Double.valueOf and is truncated to an int, then
                    // grouped in US format; for example 12345.7 becomes 12345 and shows as 12,345.
                    NumberFormat format = NumberFormat.getInstance(Locale.US);
                    String formattedNumber = format.format(Double.valueOf(customer.AvailablePoints).intValue());

                    // Set the account point balance at the top
                    accountPoints.setText(getResources().getString(R.string.points) + " " + formattedNumber);
                    
                    // Removing the old task before replacing the handler stops a previous loop
                    // from running alongside the new one after a second load.
                    if(refreshHandler != null)
                        refreshHandler.removeCallbacks(refreshTask);
                    
                    refreshHandler = new Handler();
                    
                    // Periodically refresh the redeemed rewards group
                    refreshTask = () ->
                    {
                        try
                        {
                            // Replaces the redeemed group with a fresh database query and redraws;
                            // any exception is only printed, and the task still reschedules itself
                            // below.
                            adapterList.remove(0);
                            redeemedList = db.getValidRedeemedRewards();
                            adapterList.add(0, redeemedList);
                            expListAdapter.notifyDataSetChanged();
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        
                        // The task posts itself again after each run, so it repeats until onPause
                        // or the next load removes it.
                        refreshHandler.postDelayed(refreshTask, 2000);
                    };
                    
                    refreshHandler.postDelayed(refreshTask, 2000);

                    generateRewardList(Double.valueOf(customer.AvailablePoints).intValue());
                    loadRewardList();
                }
                else
                {
                    Toast.makeText(CouponRewardRedemption.this, getString(R.string.membership_error), Toast.LENGTH_SHORT).show();
                    CouponRewardRedemption.this.finish();
                }
            }
        });
    }

    /**
     * Tiers are cumulative: each one is added when the balance meets its threshold, so under app
     * "12" a balance of 250,000 yields the $10 and $25 rewards. An app_id that matches no case
     * leaves the list empty. Point costs are stored as comma-formatted strings and parsed back by
     * handleReward.
     */
    private void generateRewardList(int pointBalance)
    {
        // Fill the reward list with appropriate rewards for the current total point balance

        if(rewardList == null)
            rewardList = new ArrayList<>();

        // Clearing first lets this be called again after a redemption without duplicating tiers
        // that were already in the list.
        rewardList.clear();

        switch(getString(R.string.app_id))
        {
            case "12":

                if(pointBalance >= 100000)
                    rewardList.add(new CouponRewardObject("$10 Off", getString(R.string.coupon_10_off), "100,000", "R.drawable.myreward10", "7087", null));
                if(pointBalance >= 200000)
                    rewardList.add(new CouponRewardObject("$25 Off", getString(R.string.coupon_25_off), "200,000", "R.drawable.myreward25", "7088", null));
                if(pointBalance >= 300000)
                    rewardList.add(new CouponRewardObject("$50 Off", getString(R.string.coupon_50_off), "300,000", "R.drawable.myreward50", "7089", null));
                if(pointBalance >= 400000)
                    rewardList.add(new CouponRewardObject("$75 Off", getString(R.string.coupon_75_off), "400,000", "R.drawable.myreward75", "7090", null));
                if(pointBalance >= 500000)
                    rewardList.add(new CouponRewardObject("$100 Off", getString(R.string.coupon_100_off), "500,000", "R.drawable.myreward100", "7091", null));

                break;

            case "142":

                // App "142" has only two tiers, so a balance of 10,000 yields just the $10 reward.
                if(pointBalance >= 7500)
                    rewardList.add(new CouponRewardObject("$10 Off", getString(R.string.coupon_10_off), "7,500", "R.drawable.myreward10", "8000", null));
                if(pointBalance >= 15000)
                    rewardList.add(new CouponRewardObject("$25 Off", getString(R.string.coupon_25_off), "15,000", "R.drawable.myreward25", "16000", null));

                break;

            // Same thresholds as app "12", with a different fifth value for each tier.
            case "229":

                if(pointBalance >= 100000)
                    rewardList.add(new CouponRewardObject("$10 Off", getString(R.string.coupon_10_off), "100,000", "R.drawable.myreward10", "8801", null));
                if(pointBalance >= 200000)
                    rewardList.add(new CouponRewardObject("$25 Off", getString(R.string.coupon_25_off), "200,000", "R.drawable.myreward25", "8802", null));
                if(pointBalance >= 300000)
                    rewardList.add(new CouponRewardObject("$50 Off", getString(R.string.coupon_50_off), "300,000", "R.drawable.myreward50", "8803", null));
                if(pointBalance >= 400000)
                    rewardList.add(new CouponRewardObject("$75 Off", getString(R.string.coupon_75_off), "400,000", "R.drawable.myreward75", "8804", null));
                if(pointBalance >= 500000)
                    rewardList.add(new CouponRewardObject("$100 Off", getString(R.string.coupon_100_off), "500,000", "R.drawable.myreward100", "8805", null));

                break;
        }
    }

    /**
     * When both lists are empty a dialog whose OK finishes the page is shown, but the adapter is
     * still built below so the list shows both empty groups until then.
     */
    private void loadRewardList()
    {
        if(rewardList.size() == 0 && redeemedList.size() == 0)
        {
            AlertDialog.Builder subDialogBuilder = new AlertDialog.Builder(this);
            subDialogBuilder.setTitle(getResources().getString(R.string.no_rewards_available));
            subDialogBuilder.setMessage(getResources().getString(R.string.no_rewards_available_full));
            subDialogBuilder.setCancelable(false);

            subDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> finish());

            AlertDialog subDialog = subDialogBuilder.create();

            // The dialog is skipped if the activity is already finishing, for example after the
            // membership error path.
            if (!isFinishing())
                subDialog.show();
        }

        // The category titles are rebuilt on each load; redrawPage reuses this list without
        // rebuilding it.
        if(!categoryList.isEmpty())
            categoryList.clear();

        categoryList.add(getString(R.string.redeemed_rewards)); // First element is reserved for the Redeemed Rewards list
        categoryList.add(getString(R.string.available_rewards)); // Second element is reserved for the Available Rewards list

        // adapterList is cleared and refilled in place rather than replaced, so the refresh task's
        // edits act on the same object the new adapter receives.
        adapterList.clear();
        adapterList.add(redeemedList);
        adapterList.add(rewardList);

        android.util.Log.e("Valid Redeemed Rewards:", redeemedList.size() + "");
        android.util.Log.e("Available Rewards:", rewardList.size() + "");

        // Create the adapter and give it the new list
        expListAdapter = new CouponRewardExpListAdapter(getApplicationContext(), categoryList, adapterList, db);

        // Set the new adapter to the expanding list and expand all of them
        rewardListView.setAdapter(expListAdapter);

        // Both groups are expanded so every reward is visible without a tap on the group headers.
        rewardListView.expandGroup(0);
        rewardListView.expandGroup(1);

        // Handle the chosen reward, warning first for app 142
        rewardListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) ->
        {
            // For app "142" handleReward runs only after the user answers Yes; No just closes the
            // dialog.
            if(getString(R.string.app_id).equals("142"))
            {
                androidx.appcompat.app.AlertDialog.Builder warningDialog = new androidx.appcompat.app.AlertDialog.Builder(CouponRewardRedemption.this);

                warningDialog.setTitle("Reward Redemption Warning");
                warningDialog.setMessage(getString(R.string.reward_redemption_warning2));

                warningDialog.setPositiveButton("Yes", (dialog, which) ->
                        handleReward(groupPosition, childPosition));

                warningDialog.setNegativeButton("No", (dialog, which) ->
                        dialog.dismiss());

                warningDialog.create().show();
            }
            else
                handleReward(groupPosition, childPosition);

            // Returning false reports the child click as not consumed.
            return false;
        });
    }

    /**
     * Reads the tapped object from whichever adapter is currently set, so the group and child
     * positions must refer to that adapter's lists.
     */
    private void handleReward(int groupPosition, int childPosition)
    {
        CouponRewardObject currentObject = (CouponRewardObject) rewardListView.getExpandableListAdapter().getChild(groupPosition, childPosition);

        // If the redeemed list was clicked, go to the specific reward
        if(groupPosition == 0)
        {
            /* A static member (default false) tracks whether the current redeemed reward has been viewed.
             *
             * If it has been viewed, delete it with a prompt
             * If it hasn't, go to the reward and set that boolean to true.
             */

            if(hasCurrentRewardBeenViewed)
            {
                // The flag is static, so it is shared by every instance of this activity; once one
                // redeemed reward has been viewed, the next tap on a redeemed entry offers
                // deletion instead of the detail screen.
                AlertDialog.Builder removePrevBuilder = new AlertDialog.Builder(CouponRewardRedemption.this);
                removePrevBuilder.setTitle("Confirm Reward Deletion");
                removePrevBuilder.setMessage("Reward has been previously viewed and will be deleted. Proceed?");
                removePrevBuilder.setCancelable(true);

                removePrevBuilder.setPositiveButton(getString(R.string.yes), (dialog, which) ->
                {
                    db.deleteRedeemedReward(currentObject);
                    redrawPage();
                });
                removePrevBuilder.setNegativeButton(getString(R.string.cancel), null);

                removePrevBuilder.create().show();
            }
            else
            {
                // Set before starting the detail screen, so returning to this page and tapping
                // again leads to the deletion prompt.
                hasCurrentRewardBeenViewed = true;

                Intent redeemedToDetailIntent = new Intent(getApplicationContext(), CouponRewardDetail.class);
                redeemedToDetailIntent.putExtra("thisObject", currentObject);
                startActivity(redeemedToDetailIntent);
            }
        }
        else
        {
            // Commas are stripped before parsing; for example "100,000" becomes 100000.
            pointValue = Integer.parseInt(currentObject.pointValue.replace(",", ""));

            // Check if customer has enough points
            if(Double.valueOf(customer.AvailablePoints).intValue() - pointValue >= 0)
            {
                // Now we need to check to see if there is any existing redeemed reward. If there is, don't allow it.
                if(redeemedList.size() == 0)
                {
                    // Prompts the user to confirm redeeming these points.
                    // If 'No' is picked, nothing happens. If 'Yes' is pressed, the points are deducted
                    // and the reward is stored as redeemed.
                    AlertDialog.Builder subDialogBuilder = new AlertDialog.Builder(this);

                    // The message joins the first text, the raw point cost without grouping, and
                    // the second text; for example a cost of 7500 appears as 7500.
                    subDialogBuilder.setTitle(getResources().getString(R.string.redeem_title));
                    subDialogBuilder.setMessage(getResources().getString(R.string.rewards_redemption_text) + pointValue + " " + getResources().getString(R.string.rewards_redemption_text_2));
                    subDialogBuilder.setCancelable(true);

                    subDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), (dialog, id) ->
                    {
                        // The progress dialog may be null, so both show and dismiss are guarded.
                        progressAlert = Utils.progressAlert(CouponRewardRedemption.this);

                        if(progressAlert != null)
                            progressAlert.show();

                        // A cost of 7500 is sent as the string "-7500", which deducts the points
                        // from the account.
                        String adjustment = String.valueOf(-1 * pointValue);

                        // The shopper number from the local database identifies which account the
                        // adjustment applies to.
                        customerRepo.adjustPoints(db.getFrqShopperNum(), adjustment, new GenericCallback()
                        {
                            @Override
                            public <T> void handleResponse(T response, String errorMessage)
                            {
                                // On error nothing is stored and the lists are left as they were;
                                // the progress dialog is dismissed in both cases.
                                if(errorMessage == null)
                                {
                                    // Reset our 'First Viewed' boolean since this will have a new reward at the top of the list
                                    hasCurrentRewardBeenViewed = false;
                                    // The response is cast to Customer, and its PointsTotal
                                    // becomes the new balance used below.
                                    customer.AvailablePoints = ((Customer) response).PointsTotal;

                                    // The redemption time is stamped before the reward is saved to
                                    // the database.
                                    currentObject.timeRedeemed = new Date();

                                    // Add the new redeemed reward
                                    db.addRedeemedReward(currentObject);

                                    // The available list is rebuilt from the lowered balance
                                    // before redrawing, because redrawPage keeps rewardList as it
                                    // is.
                                    generateRewardList(Double.valueOf(customer.AvailablePoints).intValue());
                                    redrawPage();
                                }

                                if(progressAlert != null)
                                    progressAlert.dismiss();
                            }
                        });
                    });
                    subDialogBuilder.setNegativeButton(getResources().getString(R.string.no), null);

                    AlertDialog subDialog = subDialogBuilder.create();
                    subDialog.show();
                }
                else
                    Toast.makeText(getApplicationContext(), getString(R.string.existing_redeemed), Toast.LENGTH_LONG).show();
            }
            else
                Toast.makeText(getApplicationContext(), getString(R.string.not_enough_points), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the redeemed list from the database and rebuilds the adapter right away, while the
     * balance header is refreshed separately when getCustomer answers.
     */
    private void redrawPage()
    {
        // Get the new list of valid redeem rewards - the reward list stays the same
        redeemedList = db.getValidRedeemedRewards();

        android.util.Log.e("Valid Redeemed Rewards:", redeemedList.size() + "");
        android.util.Log.e("Available Rewards:", rewardList.size() + "");

        // Only the header text and the customer field change here; a failed response leaves the
        // previous balance on screen.
        repo.getCustomer(new GenericCallback()
        {
            @Override
            public <T> void handleResponse(T response, String errorMessage)
            {
                if(response instanceof ValraRaAPIAccountDetails)
                {
                    customer = (ValraRaAPIAccountDetails)response;

                    NumberFormat format = NumberFormat.getInstance(Locale.US);
                    String formattedNumber = format.format(Double.valueOf(customer.AvailablePoints).intValue());

                    // Set the new account point balance at the top
                    accountPoints.setText(getResources().getString(R.string.points) + " " + formattedNumber);
                }
            }
        });

        // Then update any other adapters
        // The field, which the refresh task edits too.
        adapterList = new ArrayList<>();
        // A new list object is assigned to the field, and the refresh task reads the field on each
        // run, so it edits this new list from then on.
        adapterList.add(redeemedList); // First element is reserved for the Redeemed Rewards list
        adapterList.add(rewardList); // Second element is reserved for the Available Rewards list

        // Create the adapter and give it the new list
        expListAdapter = new CouponRewardExpListAdapter(getApplicationContext(), categoryList, adapterList, db);

        // Set the new adapter to the expanding list
        rewardListView.setAdapter(expListAdapter);

        // A new adapter resets the groups' expanded state, so both groups are expanded again.
        rewardListView.expandGroup(0);
        rewardListView.expandGroup(1);
    }
}
