/*
 * Lets the user review segments fetched from a web service and send the adapter's segment objects
 * back for enrollment. onCreate checks connectivity. When online it starts fetchSegments in the
 * background; when offline it shows a non-cancelable dialog whose single button returns to
 * MainMenuActivity. fetchSegments replaces segmentList, binds a SegmentSelectionAdapter to it, or,
 * on a null or empty result, shows a dialog that closes the activity. The update menu item copies
 * every adapter item into segmentChanges and runs submitSegments, which then goes to
 * MainMenuActivity and finishes.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.SegmentSelectionAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Segment;
import valrara.cms.base.networks.WebService;

import java.util.ArrayList;
import java.util.List;

public class SegmentSelection extends AppCompatActivity {
    protected SQLDbHelper db;
    /**
     * The fetch task replaces this list with whatever the web service returns, which may be null.
     */
    private List<Segment> segmentList;
    /**
     * This list is filled on the UI thread just before submitSegments reads it in the background.
     */
    private List<Segment> segmentChanges;
    private ListView segmentListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.segment_selection);
        Drawable myDrawable= getResources().getDrawable(R.drawable.navigationbar);
        getSupportActionBar().setBackgroundDrawable(myDrawable);
        getSupportActionBar().setTitle(getString(R.string.segment_page_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = SQLDbHelper.getDbHelper(this);
        //Check network connection
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        segmentList = new ArrayList<>();
        segmentChanges = new ArrayList<>();
        segmentListView = findViewById(R.id.segmentSelectionList);

        // Connectivity is checked only here, once. A failed fetch shows up later as a null or
        // empty segmentList.
        if (isOnline(conMgr)) {new fetchSegments().execute();}
        //No network connection, display alert dialog
        else
		{

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("No internet connection");
			alert.setMessage("Cannot connect to web. Please check network settings and try again.");
			// The dialog cannot be dismissed, so the user has to leave through its button.
			alert.setCancelable(false);

			alert.setNegativeButton("Return to Main Menu",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

								Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
								// REORDER_TO_FRONT brings an existing main-menu instance forward
								// instead of stacking a new one.
								intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								startActivity(intent);
								finish();
							}
					});

			alert.create().show();
		}

	}

    /**
     * Returns true only when there is an active network that reports itself as connected. With no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    protected boolean isOnline(ConnectivityManager conMgr)
    {
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.segment_menu, menu);
        return true;
    }

    // Menu icon selected actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.segmentUpdateButton) {
            // Clearing first means a repeated tap sends the current rows once, not a growing copy.
            // With 4 rows shown, 4 segments are submitted.
            segmentChanges.clear();
            // Bounded by the adapter's own count, since the list view may not have an adapter yet.
            for (int i = 0; segmentListView.getAdapter() != null && i < segmentListView.getAdapter().getCount(); i++) {
                Segment item2 = (Segment) segmentListView.getAdapter().getItem(i);
                segmentChanges.add(item2);
            }
            // The submit starts even when nothing was changed.
            new submitSegments().execute();
        }
        // The superclass still gets every item, including home, after this method has called
        // finish.
        return super.onOptionsItemSelected(item);
    }

    // Web service call to fetch the segments
    private class fetchSegments extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing only empties the old list object, since the next line replaces the
            // reference with the service's result.
            segmentList.clear();
            segmentList = WebService.fetchSegments(getApplicationContext(), getString(R.string.app_id), db);
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            // Both a null result and an empty list lead to the dialog that closes the activity.
            if(segmentList == null || segmentList.size() == 0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(SegmentSelection.this);

                View layout = getLayoutInflater().inflate(R.layout.simple_alertdialog_view, null);
                TextView tv = layout.findViewById(R.id.tvFirstBox);
                tv.setText(getString(R.string.no_segments_found));

                builder.setView(layout);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();


            }
            else
            {
                if (segmentListView != null)
                {
                    // The adapter gets the same list object that segmentList holds.
                    SegmentSelectionAdapter adapter = new SegmentSelectionAdapter(getApplicationContext(), segmentList);
                    segmentListView.setAdapter(adapter);
                }
            }
        }
    }
    private class submitSegments extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {
            // The enrollment result is not read; onPostExecute navigates in the same way either
            // way.
            WebService.segmentEnrollment(getApplicationContext(), getString(R.string.app_id), db, segmentChanges);
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
          	// When the main menu is marked active, it is brought to the front with
          	// REORDER_TO_FRONT. Otherwise a new instance is started. The activity finishes in both
          	// cases.
          	if(MainMenuActivity.Companion.getActive())
            {
          		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
          		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          		startActivity(intent);
          		finish();
            }
          	else
            {
          		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
          		startActivity(intent);
          		finish();
            }
        }
    }
}
