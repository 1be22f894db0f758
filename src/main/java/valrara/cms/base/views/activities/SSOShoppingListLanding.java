/*
 * Shows the user's shopping lists in a RecyclerView, lets the user create a list through a name
 * dialog and delete one from an item menu, and opens a chosen list in SSOShoppingList. onCreate
 * builds the toolbar, drawer, floating button and recycler view, and warns when the user is not
 * logged on. onResume then fetches the lists from LoyaltyRepository, sorts them by Description and
 * installs a new adapter with its own click listener. Opening a list passes its name, detail items
 * and ID as the extras "listName", "itemList" and "listId". setRecyclerView runs in onCreate so
 * that mRecyclerView exists before onResume uses it.
 */
package valrara.cms.base.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrara.cms.base.R;
import valrara.cms.base.adapters.SSOListLandingAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIShoppingList;
import valrara.cms.base.models.ValraRaAPIShoppingListDetails;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.networks.callbacks.GenericListCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.RecyclerViewItemClickListener;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity itself implements RecyclerViewItemClickListener, but the adapter built in onResume
 * is given a separate anonymous listener whose two handlers repeat these overrides.
 */
public class SSOShoppingListLanding extends AppCompatActivity implements RecyclerViewItemClickListener {
    private RecyclerView mRecyclerView;
    /**
     * shoppingList and newList are static, so all instances of this activity share them. Each
     * onCreate resets shoppingList.
     */
    private SSOListLandingAdapter mAdapter;
    /**
     * Rows are kept in the order the adapter shows them, so an adapter position can index straight
     * into this list.
     */
    private static List<ValraRaAPIShoppingList> shoppingList;
    private static ValraRaAPIShoppingList newList;
    private ProgressBar progressBar;
    private TextView noListTextView;
    private SQLDbHelper db;
    private NavigationDrawer NavDrawer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this class, db is used only for the logged-on check below.
        db = SQLDbHelper.getDbHelper(getApplicationContext());
        // Starts empty until the fetch in onResume replaces it with the repository's list.
        shoppingList = new ArrayList<>();

        // Layout
        setContentView(R.layout.sso_shopping_list_landing);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Navigation drawer
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
        Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.sso_shopping_list_title));

        progressBar = findViewById(R.id.ssoShoppingListLandingPB);
        noListTextView = findViewById(R.id.ssoNoListTextView);

        final FloatingActionButton fab = findViewById(R.id.ssoListLandingFAB);
        // The button opens the name dialog in addNewList.
        fab.setOnClickListener(view -> addNewList());

        // When the user is not logged on, this only shows a dialog: setup carries on and onResume
        // still requests the lists.
        if (!db.isLoggedOn()) {
            Utils.loginAlertDialog(this, getString(R.string.sso_shopping_list_not_signed));
        }

        setRecyclerView();
    }

    @Override
    protected void onResume() {
        // The fetch runs every time the activity returns to the foreground, for example after
        // coming back from SSOShoppingList, so the rows are rebuilt from the repository each time.
        super.onResume();

        // Hide everything while loading
        noListTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        LoyaltyRepository.INSTANCE.invoke(getApplication()).getShoppingList(new GenericListCallback() {
            @Override
            public <T> void handleListResponse(List<T> t, String message) {
                // The callback is assumed to deliver ValraRaAPIShoppingList elements. A list of any
                // other type fails later, when an element is read as that type.
                shoppingList = (List<ValraRaAPIShoppingList>) t;
                // String.compareTo is case-sensitive and compares code points, so "Zoo" sorts
                // before "apple". A null Description would throw here.
                Collections.sort(shoppingList, (list1, list2) -> list1.Description.compareTo(list2.Description));

                // Hide progress bar
                progressBar.setVisibility(View.GONE);

                // A fresh adapter and listener replace the ones from any earlier resume.
                mAdapter = new SSOListLandingAdapter(shoppingList);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setClickListener(new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(final View view, int position) {
                        // The position matches shoppingList because the adapter was built from
                        // this same sorted list.
                        ValraRaAPIShoppingList selectedList = shoppingList.get(position);
                        ArrayList<ValraRaAPIShoppingListDetails> shoppingListDetails = selectedList.ShoppingListDetails;
                        Intent intent = new Intent(getApplicationContext(), SSOShoppingList.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra("listName", selectedList.Description);
                        intent.putExtra("itemList", shoppingListDetails);
                        intent.putExtra("listId", selectedList.ShoppingListID);

                        // The new screen scales up from the recycler view's full area, from (0, 0)
                        // to its width and height.
                        Bundle bundle = ActivityOptionsCompat.
                                makeScaleUpAnimation(mRecyclerView, 0, 0, mRecyclerView.getWidth(), mRecyclerView.getHeight()).toBundle();
                        ActivityCompat.startActivity(getApplicationContext(), intent, bundle);
                    }

                    @Override
                    public void onMenuAction(final ValraRaAPIShoppingList shoppingList, MenuItem item, final int position) {
                        switch (item.getItemId()) {
                            // Menu.FIRST is the only item ID handled, and it means delete. Any
                            // other ID does nothing.
                            case Menu.FIRST:
                                LoyaltyRepository.INSTANCE.invoke(getApplication()).deleteShoppingList(shoppingList.ShoppingListID,
                                        new GenericCallback() {
                                            @Override
                                            public <T> void handleResponse(T t, String message) {
                                                // The response is read as the lists that remain
                                                // after the delete. The row is removed only when
                                                // that list is exactly one shorter than the adapter.
                                                // For example, if the adapter shows 5 rows and 4
                                                // lists come back, the row is removed; any other
                                                // count leaves the screen as it is until the next
                                                // onResume.
                                                final List<ValraRaAPIShoppingList> list = (List<ValraRaAPIShoppingList>) t;
                                                if (list.size() == mAdapter.getItemCount() - 1) {
                                                    mAdapter.removeItem(position);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                );
                        }
                    }
                });

                // The empty-state text is only switched here, when the fetch completes. Rows added
                // or removed later do not change it.
                if (shoppingList.size() > 0) {
                    noListTextView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    noListTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored. True is returned only when the drawer toggle handled
        // the item, such as the home button.
        super.onOptionsItemSelected(item);
        // Pass the event to Navigation Drawer,
        // if it returns true then it has handled the event
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return false;
    }

    /**
     * Add a new shopping list
     */
    private void addNewList() {
        // The dialog holds one text field. OK with a name creates the list remotely, appends its
        // row and opens it; Cancel just closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.sso_shopping_list_alert_title));
        LayoutInflater inflater = getLayoutInflater();
        final View alertView = inflater.inflate(R.layout.simple_alertdialog_et, null);

        final EditText input = alertView.findViewById(R.id.editText);
        input.requestFocus();

        builder.setView(alertView);
        builder.setCancelable(true);

        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            String listName = input.getText().toString();
            // Only an exactly empty string is rejected; a name of spaces alone is sent to the
            // repository.
            if (listName.equals("")) {
                Toast.makeText(SSOShoppingListLanding.this, getText(R.string.sso_shopping_list_empty_list_name), Toast.LENGTH_SHORT).show();
            } else {
                LoyaltyRepository.INSTANCE.invoke(getApplication()).createShoppingListWS(listName, new GenericCallback() {
                    @Override
                    public <T> void handleResponse(T t, String message) {
                        // A null result means creation failed, and only a toast is shown.
                        ValraRaAPIShoppingList newShoppingList = (ValraRaAPIShoppingList) t;
                        if (newShoppingList != null) {
                            // Add new list to screen
                            ArrayList<ValraRaAPIShoppingListDetails> newList = new ArrayList<>();
                            // The new row is inserted at shoppingList.size(), which is after the
                            // existing rows: with 3 lists loaded it goes to index 3. Alphabetical
                            // order comes back with the next fetch in onResume.
                            mAdapter.addItem(newShoppingList, shoppingList.size());

                            Intent intent = new Intent(getApplicationContext(), SSOShoppingList.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.putExtra("listName", listName);
                            // A new list has no items yet, so an empty detail list is passed as
                            // "itemList".
                            intent.putExtra("itemList", newList);
                            intent.putExtra("listId", newShoppingList.ShoppingListID);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.sso_shopping_list_creation_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(final View view, final int position) {
        // This does the same as the anonymous handler in onResume, but it starts from this
        // activity, so no NEW_TASK flag is set.
        ValraRaAPIShoppingList selectedList = shoppingList.get(position);
        ArrayList<ValraRaAPIShoppingListDetails> shoppingListDetails = selectedList.ShoppingListDetails;
        Intent intent = new Intent(this, SSOShoppingList.class);

        intent.putExtra("listName", selectedList.Description);
        intent.putExtra("itemList", shoppingListDetails);
        intent.putExtra("listId", selectedList.ShoppingListID);

        Bundle bundle = ActivityOptionsCompat.
                makeScaleUpAnimation(mRecyclerView, 0, 0, mRecyclerView.getWidth(), mRecyclerView.getHeight()).toBundle();
        ActivityCompat.startActivity(this, intent, bundle);
    }

    @Override
    public void onMenuAction(final ValraRaAPIShoppingList shoppingList, MenuItem item, final int position) {
        // This repeats the delete handling from onResume: Menu.FIRST deletes, and the row is
        // removed only when the remaining count is one less than the adapter's.
        switch (item.getItemId()) {
            case Menu.FIRST:
                LoyaltyRepository.INSTANCE.invoke(getApplication()).deleteShoppingList(shoppingList.ShoppingListID,
                        new GenericCallback() {
                            @Override
                            public <T> void handleResponse(T t, String message) {
                                final List<ValraRaAPIShoppingList> list = (List<ValraRaAPIShoppingList>) t;
                                if (list.size() == mAdapter.getItemCount() - 1) {
                                    mAdapter.removeItem(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                );
        }
    }

    /**
     * Sets a vertical linear layout with dividers. The 300 ms add and remove durations animate the
     * adapter's addItem and removeItem changes.
     */
    private void setRecyclerView() {
        mRecyclerView = findViewById(R.id.ssoListLandingRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), linearLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);

        mRecyclerView.setItemAnimator(animator);
    }
}
