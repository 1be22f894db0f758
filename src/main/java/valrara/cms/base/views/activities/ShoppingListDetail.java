/*
 * Shows one shopping-list entry for editing and writes the edit back to the database when the user
 * leaves. onCreate fills the name and quantity fields from the parcelled entry and starts
 * CategoryWebService, which refreshes categories off the main thread and then fills and preselects
 * the category spinner. Custom entries keep every field editable; any other entry is handled as an
 * Item, with name and category locked. Both the toolbar up button and the back key run
 * addListChanges before the screen closes, and for a custom entry that replaces the stored entry
 * with a new row built from the fields.
 */
package valrara.cms.base.views.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Category;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.Item;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShoppingListDetail extends AppCompatActivity{

    /**
     * Used by the UI thread and by CategoryWebService's background work; assigned once in
     * onCreate.
     */
    private SQLDbHelper db;
    /**
     * Starts empty so the field is not null before the task runs; doInBackground replaces it with
     * the database result plus extra entries, and onPostExecute hands that same list to the
     * spinner adapter.
     */
    private List<Category> categoryList;
    private Spinner catSpinner;
    /**
     * The entry from the launching intent's "currentItem" extra; whether it is a CustomItem picks
     * every branch in this class.
     */
    private ListObject currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_list_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            Utils.setCustomFontTitle(getApplicationContext(), this, "Item Details");
        }

        db = SQLDbHelper.getDbHelper(this);
        categoryList = new ArrayList<>();
        catSpinner = findViewById(R.id.categorySpinner);
        // Categories load asynchronously, so the spinner has no adapter until onPostExecute; a
        // save made before then falls back to the entry's own category in addListChanges.
        new CategoryWebService().execute();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        currentItem = extras.getParcelable("currentItem");
        EditText nameEditText = findViewById(R.id.nameEditText);
        EditText quantityEditText = findViewById(R.id.quantityEditText);

        // Both branches work alike: a null description shows an empty name, and a null quantity
        // shows "1" and also stores "1" on the entry, so the entry leaves onCreate with a quantity
        // set.
        if(currentItem instanceof CustomItem){
            //This is a custom item
            if(((CustomItem)currentItem).getDescription() != null){
                nameEditText.setText(((CustomItem)currentItem).getDescription());
            }else{
                nameEditText.setText("");
            }
            if(((CustomItem)currentItem).getQuantity() != null){
                quantityEditText.setText(((CustomItem)currentItem).getQuantity());
            }else{
                quantityEditText.setText("1");
                ((CustomItem)currentItem).setQuantity("1");
            }
        }else{
            // Any entry that is not a CustomItem is cast to Item here, so the extra must hold one
            // of those two types.
            if(((Item)currentItem).getDescription() != null){
                nameEditText.setText(((Item)currentItem).getDescription());
            }else{
                nameEditText.setText("");
            }
            if(((Item)currentItem).getQuantity() != null){
                quantityEditText.setText(((Item)currentItem).getQuantity());
            }else{
                quantityEditText.setText("1");
                ((Item)currentItem).setQuantity("1");
            }


            //Update our Edit Views to disable functionality
            nameEditText.setEnabled(false);
            // Only the quantity field stays editable for an Item.
            catSpinner.setEnabled(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar up arrow enabled in onCreate; it does not pass through
        // onBackPressed, so changes are saved here before finish().
        if (item.getItemId() == android.R.id.home) {
            addListChanges();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Refreshes categories from the web service into the database, then builds the spinner's list
     * from the database. doInBackground runs off the UI thread and touches only data, while
     * onPreExecute and onPostExecute touch views.
     */
    private class CategoryWebService extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Shows the category row up front; onPostExecute hides it again if there is nothing to
            // choose from.
            ShoppingListDetail.this.findViewById(R.id.categoryLayout).setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            WebService.fetchCategoryWebService(getResources().getString(R.string.app_id), db);
            // Reads back what the database holds after the fetch, so the spinner reflects stored
            // categories rather than the raw response.
            categoryList = db.getAllCategories();
            //Add the 'added items' category
            categoryList.add(new Category("0", getString(R.string.added_items), "False"));

            //If the current item is 'checked' then we need to add it
            if(currentItem instanceof Item){
                //Check to see if it's currently checked
                if(currentItem.getCategory().equals("Checked Items")) {
                    // "Checked Items" is added only for an Item already in that category, so the
                    // spinner can show its current category; a CustomItem never gets this entry.
                    categoryList.add(new Category("0", "Checked Items", "False"));
                }
            }
            // Sorted by description with String.compareTo, which is case-sensitive: "Zebra" sorts
            // before "apple" because uppercase letters have lower code points.
            Collections.sort(categoryList, new Comparator<Category>() {
                @Override
                public int compare(Category category, Category t1) {
                    return category.getDescription().compareTo(t1.getDescription());
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The added-items entry is always present, so a size of one or less means the database
            // gave no categories and no Checked Items entry was added; the row is hidden, but the
            // adapter is still set below.
            if(categoryList.size() <= 1){
                //Turn off the category layout
                ShoppingListDetail.this.findViewById(R.id.categoryLayout).setVisibility(View.GONE);
            }
            // ArrayAdapter labels each row with the Category's toString().
            ArrayAdapter<Category> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.category_spinner_item, categoryList);
            dataAdapter.setDropDownViewResource(R.layout.category_spinner_item);
            catSpinner.setAdapter(dataAdapter);
            if(currentItem instanceof Item) {
                //Loop through our spinner categories to find a matching category and set the spinner accordingly
                int counter = 0;
                // counter advances only past non-matching entries, so at the first match it equals
                // that entry's index: for [A, B, C] with category B, A makes counter 1 and B
                // selects position 1. With no match the spinner keeps its default first position.
                for (Category c : categoryList) {
                    if (c.getDescription().equals(currentItem.getCategory())) {
                        catSpinner.setSelection(counter);
                    } else {
                        counter++;
                    }
                }

            }else if(currentItem instanceof CustomItem) {
                //Loop through our spinner categories to find a matching category and set the spinner accordingly
                int counter = 0;
                // Same search as the Item branch, against the CustomItem's category.
                for (Category c : categoryList) {
                    if (c.getDescription().equals(currentItem.getCategory())) {
                        catSpinner.setSelection(counter);
                    } else {
                        counter++;
                    }
                }
            }
        }
    }

    /**
     * Only a CustomItem is saved. The stored entry is replaced rather than edited: a new custom
     * item is inserted, added to the list, and then the old list entry is deleted.
     */
    public void addListChanges(){
        try{
            if(currentItem instanceof CustomItem){
                EditText quantityET, description;
                quantityET = findViewById(R.id.quantityEditText);
                String tempQuantity = quantityET.getEditableText().toString();
                // An empty quantity falls back to "1", matching the default set in onCreate.
                if(tempQuantity.equals("")){
                    tempQuantity = "1";
                }
                description = findViewById(R.id.nameEditText);
                // getSelectedItem() is null while the spinner has no adapter or items, for example
                // if the user leaves before CategoryWebService finishes; the entry's previous
                // category is then kept.
                Object selectedCategory = catSpinner.getSelectedItem();
                CustomItem customItem = new CustomItem(description.getEditableText().toString(), tempQuantity,
                        selectedCategory != null ? selectedCategory.toString() : currentItem.getCategory());
                // addCustomItem's return value becomes the new item's ID as a string, so the ID is
                // set on customItem before it is passed to addToList.
                customItem.setItemID("" + db.addCustomItem(customItem));
                db.addToList(customItem);
                // The old entry is removed only after the new one is added; if anything above
                // throws, the old entry stays and the catch reports the failure.
                db.deleteFromList(currentItem);
                //need to check the toggleChecked
                if(currentItem.getCategory().equals("Checked Items")){
                    // Carries the old entry's checked state over to the replacement.
                    db.toggleChecked(customItem, true);
                }
            }else if(currentItem instanceof Item){
            }
        }catch (Exception e){
            // Any failure while saving is caught here, so closing the screen still goes ahead; the
            // user only sees a toast.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Changes could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed(){
        // Saves before the default back handling finishes the activity.
        addListChanges();

        super.onBackPressed();
    }
}
