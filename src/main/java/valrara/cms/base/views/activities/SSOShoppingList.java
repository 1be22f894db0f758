/*
 * Displays one shopping list's items, taken from the launching intent, in a RecyclerView backed by
 * SSOListDetailsAdapter and the static itemDetailsList. The floating button and item taps open add
 * and edit dialogs, each given the API token, the shopper number from SQLDbHelper, the list ID,
 * the adapter and the list. Menu actions check or uncheck every item locally, or ask
 * LoyaltyRepository to delete the selected or all item IDs. Its callback returns REMOVE_CHECKED or
 * REMOVE_ALL, and the matching local removal then runs through the adapter from the last position
 * down. A navigation drawer is attached, and its toggle handles otherwise unmatched menu items.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrara.cms.base.R;
import valrara.cms.base.adapters.SSOListDetailsAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIShoppingList;
import valrara.cms.base.models.ValraRaAPIShoppingListDetails;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.ValraRaAPI;
import valrara.cms.base.utils.RecyclerViewItemClickListener;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.fragments.AddItemDialogFragment;
import valrara.cms.base.views.fragments.EditItemDialogFragment;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * SSOShoppingList activity class
 *
 * Used to display SSO shopping list details
 */
public class SSOShoppingList extends AppCompatActivity implements RecyclerViewItemClickListener
{
    /**
     * Set true in onCreate; being static, it is shared by every instance.
     */
    public static Boolean Active = false;
    /**
     * Action codes sent with deleteListItem and handed back to the callback, which chooses
     * removeAll or removeCheckedItems by them; any other result shows a failure toast.
     */
    private static final Integer REMOVE_ALL = 1;
    private static final Integer REMOVE_CHECKED = 2;
    /**
     * Static, so a later onCreate replaces the list for every instance; the adapter and both
     * dialogs are given this list.
     */
    private static ArrayList<ValraRaAPIShoppingListDetails> itemDetailsList;
    private NavigationDrawer NavDrawer;
    private SSOListDetailsAdapter mAdapter;

    private SQLDbHelper db;
    /**
     * Fetched again from ValraRaAPI before each dialog and before the remove-all alert, rather
     * than once at creation.
     */
    private String apiToken;
    /**
     * ID of the list being shown, read from the intent and passed to both dialogs.
     */
    private String listId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        itemDetailsList = new ArrayList<>();
        db = SQLDbHelper.getDbHelper(getApplicationContext());
        Active = true;
        String listName = "";

        // get data from intent
        Intent data = getIntent();
        if (data != null) {
            // Replaces the empty list created above; getSerializableExtra returns null when
            // "itemList" is absent, so the launcher must supply it.
            itemDetailsList = (ArrayList<ValraRaAPIShoppingListDetails>) data.getSerializableExtra("itemList");
            listName = data.getStringExtra("listName");
            listId = data.getStringExtra("listId");
        }

        setContentView(R.layout.sso_shopping_list);

        // set custom font and back arrow icon to appear in action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            Utils.setCustomFontTitle(getApplicationContext(), this, listName);
        }

        //create and implement navigation drawer
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));

        // setRecyclerView must come first: checkForListItemsDisplay reads mAdapter, and with a
        // null adapter it hides the empty message.
        this.setRecyclerView();
        this.checkForListItemsDisplay();

        // create FAB to add items to list
        FloatingActionButton addListItemFAB = findViewById(R.id.ssoListFAB);
        addListItemFAB.setOnClickListener((View view) -> {
            // The token is fetched on each tap, so the dialog gets the current one.
            apiToken = ValraRaAPI.getToken(this);

            Bundle fragmentArguments = new Bundle();
            fragmentArguments.putString("apiToken", apiToken);
            fragmentArguments.putString("frqShopperNo", db.getFrqShopperNum());
            fragmentArguments.putString("listId", listId);
            // Putting the adapter in the Bundle requires SSOListDetailsAdapter to be Serializable.
            fragmentArguments.putSerializable("adapter", mAdapter);
            fragmentArguments.putSerializable("itemList", itemDetailsList);
            // add item to list from dialog
            FragmentManager fm = getSupportFragmentManager();
            AddItemDialogFragment addItemDialog = new AddItemDialogFragment();
            addItemDialog.setArguments(fragmentArguments);
            addItemDialog.show(fm, "add_item_alert");
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // sync toggle for navigation drawer
        this.NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // inflate custom menu
        getMenuInflater().inflate(R.menu.sso_shopping_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The result of super is ignored; this switch decides what is returned.
        super.onOptionsItemSelected(item);

        switch (item.getItemId())
        {
            case R.id.ssoListMenuCheckAll:
                checkAll();
                return true;
            case R.id.ssoListMenuUnCheckAll:
                uncheckAll();
                return true;
            case R.id.ssoListMenuRemoveChecked: // remove checked items
                // Collects the IDs of items with isSelected set; with nothing checked, the request
                // is still sent with an empty list.
                ArrayList<String> selectedIds = getSelectedItemIds();
                LoyaltyRepository.INSTANCE.invoke(getApplication()).deleteListItem(selectedIds, REMOVE_CHECKED, new GenericCallback()
                {
                    @Override
                    public <T> void handleResponse(T result, String error)
                    {
                        // The repository hands back an action code; on REMOVE_CHECKED the checked
                        // rows are removed locally.
                        Integer actionPerformed = (Integer) result;
                        if (actionPerformed.equals(REMOVE_ALL))
                        {
                            removeAll();
                        }
                        else if (actionPerformed.equals(REMOVE_CHECKED))
                        {
                            removeCheckedItems();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), getString(R.string.sso_shopping_list_delete_item_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return true;
            case R.id.ssoListMenuRemoveAll:
                // Only the confirmation dialog is shown here; deletion starts from its positive
                // button.
                apiToken = ValraRaAPI.getToken(this);
                displayRemoveAllAlert();
                return true;
            default:
                // navigation toggle implementation
                if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item))
                {
                    return true;
                }
                else
                {
                    return false;
                }
        }
    }

    /**
     * Method to remove only item that were checked off (using RecyclerView)
     */
    private void removeCheckedItems()
    {
        // The adapter removes from itemDetailsList itself, so the positions are walked from the
        // end.
        for (int index = itemDetailsList.size() - 1; index >= 0; index--)
        {
            // Example: with rows A and B both checked, index 1 removes B and then index 0 removes
            // A. Walking forward would remove A, shift B to index 0, and then read past the end.
            if (itemDetailsList.get(index).isSelected)
            {
                mAdapter.removeItem(index);
            }
        }
    }

    /**
     * Method to remove all items from the list
     */
    private void removeAll()
    {
        // The adapter removes from itemDetailsList itself, so the last item goes first.
        if (itemDetailsList.size() > 0)
        {
            for (int i = itemDetailsList.size() - 1; i >= 0; i--)
            {
                mAdapter.removeItem(i);
            }
        }
    }

    /**
     * Check the recyclerview for any items, if none
     * display user message
     */
    private void checkForListItemsDisplay()
    {
        TextView emptyMessage = findViewById(R.id.ssoShoppingListEmpty);

        // Runs once from onCreate; the message shows only when an adapter exists with zero items.
        if ((mAdapter != null) && (mAdapter.getItemCount() == 0))
        {
            emptyMessage.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Method to return all item ShoppingListItemIDs
     *
     * @return ArrayList<String>
     */
    private ArrayList<String> getAllItemIds()
    {
        // Every item's ShoppingListItemID in list order, sent by the remove-all confirmation.
        ArrayList<String> itemIds = new ArrayList<>();

        for (int i = 0; i < itemDetailsList.size(); i++)
        {
            itemIds.add(itemDetailsList.get(i).ShoppingListItemID);
        }
        return itemIds;
    }

    /**
     * Method to return selected item ShoppingListItemIDs
     *
     * @return ArrayList<String>
     */
    private ArrayList<String> getSelectedItemIds()
    {
        ArrayList<String> itemIds = new ArrayList<>();

        for (int i = 0; i < itemDetailsList.size(); i++)
        {
            ValraRaAPIShoppingListDetails item = itemDetailsList.get(i);

            if (item.isSelected)
            {
                itemIds.add(item.ShoppingListItemID);
            }
        }
        return itemIds;
    }

    private void displayRemoveAllAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sso_shopping_list_alert_remove_all_title);
        builder.setMessage(R.string.sso_shopping_list_alert_remove_all_message);
        // Cancel closes the dialog and also finishes this activity.
        builder.setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> finish());
        builder.setPositiveButton(R.string.sso_shopping_list_alert_pos_btn_text, (DialogInterface dialog, int which) -> {
            // All IDs are sent with REMOVE_ALL; when the callback returns that code, every row is
            // removed locally.
            ArrayList<String> itemIds = getAllItemIds();

            LoyaltyRepository.INSTANCE.deleteListItem(itemIds, REMOVE_ALL, new GenericCallback()
            {
                @Override
                public <T> void handleResponse(T result, String error)
                {
                    Integer actionPerformed = (Integer) result;
                    if (actionPerformed.equals(REMOVE_ALL))
                    {
                        removeAll();
                    }
                    else if (actionPerformed.equals(REMOVE_CHECKED))
                    {
                        removeCheckedItems();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getString(R.string.sso_shopping_list_delete_item_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Method to check all (select all) the the items in list
     */
    private void checkAll()
    {

        // Marks every item selected in one pass and redraws once with notifyDataSetChanged; an
        // empty list does nothing.
        if (itemDetailsList.size() > 0)
        {
            for (int i = 0; i < itemDetailsList.size(); i++)
            {
                itemDetailsList.get(i).isSelected = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of checkAll, clearing isSelected on every item and redrawing once.
     */
    private void uncheckAll()
    {
        if (itemDetailsList.size() > 0)
        {
            for (int i = 0; i < itemDetailsList.size(); i++)
            {
                itemDetailsList.get(i).isSelected = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setRecyclerView()
    {
        RecyclerView ssoShoppingListRecyclerView = findViewById(R.id.ssoListRecyclerView);
        ssoShoppingListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built over itemDetailsList, which the removal methods and the dialogs
        // also use; row taps come back to this activity through onClick.
        mAdapter = new SSOListDetailsAdapter(SSOShoppingList.this, itemDetailsList);
        // set up click listener
        mAdapter.setClickListener(this);
        ssoShoppingListRecyclerView.setAdapter(mAdapter);
        ssoShoppingListRecyclerView.addItemDecoration(new DividerItemDecoration(ssoShoppingListRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onClick(View view, int position)
    {
        // The tapped position indexes itemDetailsList directly, so adapter positions and list
        // indices are taken to match.
        ValraRaAPIShoppingListDetails item = itemDetailsList.get(position);

        apiToken = ValraRaAPI.getToken(this);

        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putString("apiToken", apiToken);
        fragmentArguments.putString("frqShopperNo", db.getFrqShopperNum());
        fragmentArguments.putString("listId", listId);
        fragmentArguments.putString("itemName", item.ItemDescription);
        // The edit dialog gets the row position and item description in addition to what the add
        // dialog receives.
        fragmentArguments.putInt("position", position);
        fragmentArguments.putSerializable("adapter", mAdapter);
        fragmentArguments.putSerializable("itemList", itemDetailsList);

        // edit item details from dialog
        FragmentManager fm = getSupportFragmentManager();
        EditItemDialogFragment editItemDetails = new EditItemDialogFragment();
        editItemDetails.setArguments(fragmentArguments);
        editItemDetails.show(fm, "edit_item_details");
    }

    @Override
    public void onMenuAction(ValraRaAPIShoppingList list, MenuItem item, int position)
    {
    }
}
