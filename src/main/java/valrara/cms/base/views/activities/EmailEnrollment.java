/*
 * Lets a signed-in shopper view and change email program subscriptions. onCreate requires a
 * frequent-shopper number from SQLDbHelper and an active network; without either, a non-cancelable
 * dialog sends the user back to MainMenuActivity. When both are present, fetchEmailPrograms loads
 * the programs in the background and marks each one opted out unless the account lists its
 * subscription ID. The menu's update item copies the edited programs from the list adapter into
 * emailChanges. submitEmailUpdate then sends them with the shopper number and returns to the main
 * menu, and both background tasks share the activity's list fields.
 */
package valrara.cms.base.views.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.EmailEnrollmentAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIAccountDetails;
import valrara.cms.base.models.EmailProgram;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.ValraRaAPI;
import valrara.cms.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EmailEnrollment extends AppCompatActivity {
    /**
     * Has no adapter until a fetch returns a non-empty list; the update menu item is ignored until
     * then.
     */
    private ListView emailListView;
    /**
     * Replaced on the background thread by the web-service result, which may be null;
     * onPostExecute treats null and empty the same.
     */
    private List<EmailProgram> emailProgramList;
    /**
     * Filled on the main thread just before submitEmailUpdate starts, then read by that task in
     * the background.
     */
    private List<EmailProgram> emailChanges;
    protected SQLDbHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.email_enrollment_selection);

        Drawable background = getResources().getDrawable(R.drawable.navigationbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setBackgroundDrawable(background);

            ab.setDisplayHomeAsUpEnabled(true);
        }
        Utils.setCustomFontTitle(getApplicationContext(),this,getString(R.string.email_enrollment_title));
        db = SQLDbHelper.getDbHelper(this);
        //Checking if the device has an active internet connection

        ConnectivityManager connMgr = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        emailProgramList = new ArrayList<>();
        emailChanges = new ArrayList<>();

        //Control list where email programs will be shown
        emailListView = findViewById(R.id.emailList);
        // Without a shopper number, neither the network check nor the fetch happens.
        if(db.getFrqShopperNum() == null)
        {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("Not Signed In");
            adb.setMessage("Please sign in to update email configuration!");
            adb.setCancelable(false);

            //Returning to the main menu
            adb.setNegativeButton("Return to Main Menu", (dialog, which) -> {
                Intent goValraraCB = new Intent(getApplicationContext(), MainMenuActivity.class);
                // REORDER_TO_FRONT brings an existing main-menu instance forward instead of
                // stacking a new copy.
                goValraraCB.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(goValraraCB);
                finish();
            });
            AlertDialog dialog = adb.create();
            dialog.show();
        }
        else {
            //if device is connected to a network connection, will start to fetch email programs
            if (isOnline(connMgr))
            {
                // A fresh task object is needed because an AsyncTask instance can execute only
                // once.
                new fetchEmailPrograms().execute();
            } else//Device got no active internet connection
            {
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle("No internet connection");
                adb.setMessage("Cannot connect to web. Please check network settings and try again.");
                adb.setCancelable(false);

                //Returning to the main menu
                adb.setNegativeButton("Return to Main Menu", (dialog, which) -> {
                    Intent goValraraCB = new Intent(getApplicationContext(), MainMenuActivity.class);
                    goValraraCB.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(goValraraCB);
                    finish();
                });
                AlertDialog dialog = adb.create();
                dialog.show();
            }
        }
    }
    //Method called to check internet connection
    protected boolean isOnline(ConnectivityManager connMgr)
    {
        // Only the active default network counts; a null NetworkInfo means offline.
        boolean isConnected = false;
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
        {
            isConnected = true;
        }
        return isConnected;
    }
    //Menu item added to allow user to submit email updates
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies segmentUpdateButton, the item that submits changes.
        getMenuInflater().inflate(R.menu.segment_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.segmentUpdateButton && emailListView.getAdapter() != null) {
            emailChanges.clear();

            // Items are read back from the adapter by position, for as many positions as
            // emailProgramList holds, and that list is what the adapter was built with.
            for(int i = 0; i< emailProgramList.size();i++){
                emailChanges.add((EmailProgram)emailListView.getAdapter().getItem(i));
            }

            new submitEmailUpdate().execute();
        }
        return super.onOptionsItemSelected(item);
    }
    //Background task to collect all email programs from the server using API call
    private class fetchEmailPrograms extends AsyncTask<Void, Void, Void>
    {
        ProgressBar progressBar;

        @Override
        @SuppressWarnings("unchecked")
        protected Void doInBackground(Void... params) {
            // If no token is returned, the list stays empty and onPostExecute shows the no-emails
            // dialog.
            emailProgramList.clear();
            String token = ValraRaAPI.getToken(getApplicationContext());
            if (token != null) {
                // Programs and then account details are fetched one after the other on this same
                // background thread.
                emailProgramList = WebService.valraraAPIFetchEmailPrograms(getApplicationContext(), token);

                ValraRaAPIAccountDetails details = LoyaltyRepository.INSTANCE
                        .invoke(getApplication())
                        .getCustomerWS();

                List<Integer> userSubscriptions = new ArrayList<>();

                // Without account details or a subscription list, the opt-out flags stay as the
                // web service returned them.
                if (details != null && details.UserEmailSubscriptions != null) {

                    for (int i = 0; i < details.UserEmailSubscriptions.size(); ++i) {
                        // Each entry is read in its own try, so a failing entry is logged and the
                        // rest are still collected.
                        try {
                            userSubscriptions.add(details.UserEmailSubscriptions.get(i).EmailSubscriptionID);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (emailProgramList != null && emailProgramList.size() > 0)
                        for (EmailProgram emailProgram : emailProgramList)
                        {
                            // For example, an account subscribed to IDs 3 and 7 gives programs 3
                            // and 7 optoutemail false and every other program true.
                            emailProgram.optoutemail = !userSubscriptions.contains(emailProgram.EmailSubscriptionID);
                        }
                }
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar is looked up here on the main thread and kept for onPostExecute.
            progressBar = findViewById(R.id.emailProgress);
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            if (emailListView != null)
                emailListView.setVisibility(View.GONE);
        }
        @Override
        protected void onPostExecute(Void result) {
            // In the empty case the dialog's OK finishes the activity, so no list is shown.
            if(emailProgramList==null || emailProgramList.size() == 0)
            {
                //No email programs found
                AlertDialog.Builder alert = new AlertDialog.Builder(EmailEnrollment.this);
                @SuppressLint("InflateParams") View customView = getLayoutInflater().
                        inflate(R.layout.simple_alertdialog_view, null);
                TextView message = customView.findViewById(R.id.tvFirstBox);
                message.setText(getString(R.string.no_emails_found));
                alert.setView(customView);
                alert.setCancelable(false);
                alert.setPositiveButton(getString(R.string.ok), (dialog, id) -> finish());

                AlertDialog dlg = alert.create();
                dlg.show();
            }
            else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                //Show email programs from response
                if (emailListView != null) {
                    emailListView.setVisibility(View.VISIBLE);
                    // The adapter receives the fetched list itself, and the update handler later
                    // reads the user's edits back through getItem.
                    emailListView.setAdapter(new EmailEnrollmentAdapter(getApplicationContext(), emailProgramList));
                }
            }
        }
    }

    //Background task to update the shopper's email program subscriptions with a web service api call using token
    private class submitEmailUpdate extends AsyncTask<Void, Void ,Void>
    {
        @Override
        protected Void doInBackground(Void... params) {
            String token = ValraRaAPI.getToken(getApplicationContext());
            if (token != null) {
                // With no token, nothing is sent, but onPostExecute still leaves for the main
                // menu.
                WebService.valraraAPIEmailUpdate(getApplicationContext(), token, db.getFrqShopperNum(), emailChanges);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // An active main menu is brought to the front; otherwise a new one is started. This
            // screen finishes in both cases.
            if (MainMenuActivity.Companion.getActive()) {
                Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                finish();
            }
            else {
                Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(i);
                finish();
            }
        }
    }
}
