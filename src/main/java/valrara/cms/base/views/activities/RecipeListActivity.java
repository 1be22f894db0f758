/*
 * Shows a paged, searchable list of recipes from WebService, using one of two paging schemes
 * chosen by the using_shoptocook_recipes string: "1" pages by STC_start_index and STC_end_index
 * plus a category, and any other value pages by pageNumber plus the static filterHash. onCreate
 * reads the search term and category from the intent, opens a detail screen on tap, and fetches
 * more when the list is scrolled to its end. Each RecipeWebService snapshots the filters and sets
 * isLoading, fetches in the background, then merges the results into recipeList and builds or
 * refreshes the adapter. A search submit, or a filter change seen on restart, resets paging and
 * reloads the first page.
 */
package valrara.cms.base.views.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.RecipeBaseAdapter;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecipeListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Set true in onCreate and false in onDestroy; being static, it is shared by every instance of
     * this screen.
     */
    public static boolean Active = false;
    /**
     * Maps a category ID to its selected values and is sent with every fetch outside the "1"
     * scheme. Public and static, so other classes can read or change it, but onCreate replaces it
     * with an empty map, dropping filters from an earlier instance.
     */
    public static HashMap<String, List<String>> filterHash;
    /**
     * Next page to request outside the "1" scheme; doInBackground increments it after each fetch,
     * so the first task asks for "0" and the next for "1".
     */
    private int pageNumber = 0;
    /**
     * Range bounds sent as strings in the "1" scheme; onPostExecute adds 11 to both after each
     * task, so the requests go 0 to 10, then 11 to 21, then 22 to 32.
     */
    private int STC_start_index = 0;
    private int STC_end_index = 10;
    private ListView recipeListView;
    private List<Recipe> recipeList;
    private RecipeBaseAdapter recipeAdapter;
    private Intent intent;
    private String searchTerm;
    private RecipeCategory currentCat;
    /**
     * Copied from the using_shoptocook_recipes string in onCreate; the values "1" and "0" select
     * the behaviours it is compared against throughout.
     */
    private String ShopToCookRecipes = "0";
    /**
     * String form of filterHash at the moment the last task started; onRestart compares against it
     * to detect changed filters.
     */
    private String loadedFilters;
    /**
     * True from onPreExecute until onPostExecute, which keeps the scroll listener from starting
     * overlapping fetches.
     */
    private boolean isLoading = false;
    /**
     * Last task started by scrolling or by a search, kept so that a new search can cancel it.
     */
    private RecipeWebService currentTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_layout);
        Active = true;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.recipes_title));
            //set up back button
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ShopToCookRecipes = getResources().getString(R.string.using_shoptocook_recipes);
        filterHash = new HashMap<>();
        recipeList = new ArrayList<>();

        //Get intent extras, if any were passed in (this is really done to grab searchTerm)
        try {
            // If getExtras() is null this throws and the catch swallows it, leaving searchTerm and
            // currentCat null and the list unfiltered.
            searchTerm = getIntent().getExtras().getString("searchTerm");
            currentCat = getIntent().getExtras().getParcelable("recipeCategory");
            int selection = getIntent().getExtras().getInt("selection");
            // Only the "0" scheme turns the category into a filter; the "1" scheme instead passes
            // currentCat's ID directly in doInBackground.
            if (currentCat != null && ShopToCookRecipes.equals("0")) {
                //Add the selected category value as an active filter
                addToFilterList(currentCat, selection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Display the list view with the recipe items
        recipeListView = findViewById(R.id.recipeListView);
        recipeListView.setOnItemClickListener((parent, view, position, id) -> {
            // The "1" scheme hands the detail screen only the recipe ID, while the other scheme
            // passes the whole Recipe object.
            if (ShopToCookRecipes.equals("1")) {
                //Display the recipe details view
                intent = new Intent(getApplicationContext(), RecipeDetailSTC.class);
                //Pass recipe to item details
                intent.putExtra("recipeID", recipeAdapter.getItem(position).RecipeID);
                //bring an existing detail screen to the front instead of creating a new one
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                //start the intent
                startActivity(intent);
            } else {
                //Display the recipe details view
                intent = new Intent(getApplicationContext(), RecipeDetail.class);
                //Pass recipe to item details
                intent.putExtra("recipe", recipeAdapter.getItem(position));
                //bring an existing detail screen to the front instead of creating a new one
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                //start the intent
                startActivity(intent);
            }
        });

        recipeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //What is the bottom item that is visible
                int lastInScreen = firstVisibleItem + visibleItemCount;
                //Is the bottom item visible? Then load more
                if (lastInScreen >= totalItemCount) {
                    // Example: firstVisibleItem 5 and visibleItemCount 5 with 10 items gives
                    // lastInScreen 10, so a fetch starts. Lists under 10 items never page further,
                    // and isLoading blocks a second task while one runs.
                    if (totalItemCount >= 10 && !isLoading) {
                        currentTask = new RecipeWebService();
                        currentTask.execute();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        //Make sure the pageNumber count is 0
        pageNumber = 0;
        // Resets the other scheme's range as well, and drops the adapter so the first task's
        // onPostExecute builds a new one over the fresh list.
        STC_start_index = 0;
        STC_end_index = 10;
        recipeAdapter = null;
        //fetch the first page of recipes
        new RecipeWebService().execute();
    }

    /**
     * Adds the value at index selection of the category's Values to that category's entry in
     * filterHash, creating the entry if needed; selecting the same value twice leaves a single
     * copy.
     */
    public void addToFilterList(RecipeCategory recipeCategory, int selection) {
        if (filterHash == null) {
            filterHash = new HashMap<>();
        }
        List<String> tmpArr = filterHash.get(recipeCategory.RecipeCategoryID);
        if (tmpArr == null) {
            tmpArr = new ArrayList<>();
        }
        if (!tmpArr.contains(recipeCategory.Values.get(selection))) {
            tmpArr.add(recipeCategory.Values.get(selection));
        }
        filterHash.put(recipeCategory.RecipeCategoryID, tmpArr);
    }

    @Override
    protected void onDestroy() {
        RecipeListActivity.Active = false;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.recipe_action_bar, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuButton = menu.findItem(R.id.search_widget);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuButton);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // Returning false lets the normal menu handling continue after the search view is
        // expanded.
        searchMenuButton.setOnMenuItemClickListener(item -> {
            searchView.setIconified(false);
            return false;
        });
        MenuItem filterMenuButton = menu.findItem(R.id.filter_button);
        String rc = getResources().getString(R.string.using_shoptocook_recipes);
        // Filters only feed the fetches outside the "1" scheme, so the button is hidden when the
        // flag is "1".
        if (rc.equals("1")) {
            filterMenuButton.setVisible(false);
        }
        filterMenuButton.setOnMenuItemClickListener(item -> {
            //display filter list
            startActivity(new Intent(getApplicationContext(), RecipeFilters.class));
            return true;
        });
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow closes the screen; super is still called with the item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Restarts from the first page with the new term. Clearing recipeAdapter makes
        // onPostExecute build a fresh adapter, and onPreExecute replaces recipeList because the
        // counters are back at zero.
        this.searchTerm = query;
        pageNumber = 0;
        STC_start_index = 0;
        STC_end_index = 10;
        recipeAdapter = null;
        if (currentTask != null) {
            // cancel(false) lets a running doInBackground finish but, as AsyncTask defines, skips
            // its onPostExecute, so that task's results are never merged.
            currentTask.cancel(false);
        }
        currentTask = new RecipeWebService();
        currentTask.execute();
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from RecipeFilters with other filters: load again from the first page.
        if (!String.valueOf(filterHash).equals(loadedFilters)) {
            onQueryTextSubmit(searchTerm);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the counters and closes the screen without calling super.onBackPressed().
        pageNumber = 0;
        STC_start_index = 0;
        STC_end_index = 10;
        finish();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView; only a submit triggers a fetch.
        return false;
    }

    /**
     * AsyncTask call to fetch recipes via WebService
     */
    private class RecipeWebService extends AsyncTask<Void, Void, Void> {

        /**
         * Results of a later page, gathered off the UI thread and appended to recipeList in
         * onPostExecute; each task has its own list.
         */
        ArrayList<Recipe> recipesToAdd = new ArrayList<>();



        @Override
        protected void onPreExecute() {
            // Snapshot for onRestart's comparison, taken on the UI thread before the fetch begins.
            loadedFilters = String.valueOf(filterHash);
            isLoading = true;
            if (ShopToCookRecipes.equals("1")) {
                // Only a first-page load hides the list and shows the progress bar; later pages
                // load while the current items stay visible. The new empty recipeList lets
                // doInBackground take its first-page branch.
                if (STC_start_index == 0) {
                    findViewById(R.id.recipeProgressBar).setVisibility(View.VISIBLE);
                    findViewById(R.id.emptyRecipeView).setVisibility(View.GONE);
                    findViewById(R.id.no_search_results).setVisibility(View.GONE);
                    recipeListView.setVisibility(View.GONE);
                    recipeList = new ArrayList<>();
                }
            } else {
                if (pageNumber == 0) {
                    findViewById(R.id.recipeProgressBar).setVisibility(View.VISIBLE);
                    findViewById(R.id.emptyRecipeView).setVisibility(View.GONE);
                    findViewById(R.id.no_search_results).setVisibility(View.GONE);
                    recipeListView.setVisibility(View.GONE);
                    recipeList = new ArrayList<>();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            String rc = getResources().getString(R.string.using_shoptocook_recipes);
            if (rc.equals("1")) {
                String cat = null;
                if (currentCat != null) {
                    cat = currentCat.RecipeCategoryID;
                }
                // The first page replaces recipeList, while a later page needs existing items and
                // is held in recipesToAdd. An index above zero with an empty list fetches nothing.
                if (STC_start_index == 0 && recipeList.isEmpty()) {
                    recipeList = WebService.fetchRecipesWebServiceSTC("" + STC_start_index, "" + STC_end_index, searchTerm, cat, getApplicationContext());
                } else if (STC_start_index > 0 && !recipeList.isEmpty()) {
                    List<Recipe> recipeListTemp = WebService.fetchRecipesWebServiceSTC("" + STC_start_index, "" + STC_end_index, searchTerm, cat, getApplicationContext());
                    if (!recipeListTemp.isEmpty() && !recipesToAdd.containsAll(recipeListTemp)) {
                        recipesToAdd.addAll(recipeListTemp);
                    }
                }
            }
            else {
                // Page zero replaces the list and later pages are held for onPostExecute;
                // pageNumber advances even when a page comes back empty.
                if (pageNumber == 0) {
                    recipeList = WebService.fetchRecipesWebService("" + pageNumber, searchTerm, filterHash, getResources().getString(R.string.app_id));
                } else {
                    List<Recipe> recipeListTemp = WebService.fetchRecipesWebService("" + pageNumber, searchTerm, filterHash, getResources().getString(R.string.app_id));
                    if (!recipeListTemp.isEmpty()) {
                        recipesToAdd.addAll(recipeListTemp);
                    }
                }
                pageNumber++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Cleared first so the next scroll to the end can start another task.
            isLoading = false;
            if (getResources().getString(R.string.using_shoptocook_recipes).equals("1")) {
                if (STC_start_index == 0) {
                    findViewById(R.id.recipeProgressBar).setVisibility(View.GONE);
                    recipeListView.setVisibility(View.VISIBLE);
                }
                // An empty list shows the no-results view. With items, the adapter is created
                // once, and later pages are appended and announced with notifyDataSetChanged.
                if (recipeList.isEmpty()) {
                    findViewById(R.id.no_search_results).setVisibility(View.VISIBLE);
                } else {
                    if (recipeAdapter == null) {
                        recipeAdapter = new RecipeBaseAdapter(getApplicationContext(), recipeList);
                        recipeListView.setAdapter(recipeAdapter);
                    }
                    if (!recipesToAdd.isEmpty()) {
                        recipeList.addAll(recipesToAdd);
                        recipeAdapter.notifyDataSetChanged();
                        recipesToAdd.clear();
                    }
                }
                // Runs whether or not any items arrived, so the next scroll asks for the following
                // range.
                STC_start_index += 11;
                STC_end_index += 11;
            } else {
                findViewById(R.id.recipeProgressBar).setVisibility(View.GONE);
                if (!recipesToAdd.isEmpty()) {
                    recipeList.addAll(recipesToAdd);
                    recipesToAdd.clear();
                }
                // Three outcomes: the first non-empty result creates and shows the adapter, later
                // results refresh the existing one, and an empty list shows the no-results view.
                if (recipeAdapter == null && !recipeList.isEmpty()) {
                    recipeAdapter = new RecipeBaseAdapter(getApplicationContext(), recipeList);
                    recipeListView.setAdapter(recipeAdapter);
                    recipeListView.setVisibility(View.VISIBLE);
                } else if (recipeList != null && !recipeList.isEmpty()) {
                    recipeListView.setVisibility(View.VISIBLE);
                    recipeAdapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.no_search_results).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
