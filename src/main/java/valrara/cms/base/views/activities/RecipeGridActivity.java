/*
 * onCreate reads the configuration and extras, resets the shared filter map and sets up grid taps
 * and scrolling, then calls onQueryTextSubmit to load the first page. Each page is fetched by a
 * RecipeWebService task. Its onPreExecute marks loading and records the filters as text,
 * doInBackground calls the STC or the regular fetch, and onPostExecute advances both page
 * counters, appends the results and creates or refreshes the adapter. Reaching the end of the grid
 * starts the next task. onRestart compares the recorded filters with the current ones and starts
 * again from the first page after RecipeFilters changes them.
 */
package valrara.cms.base.views.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.RecipeBaseGridAdapter;
import valrara.cms.base.databinding.RecipeGridLayoutBinding;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The grid form of RecipeListActivity: the same extras ("searchTerm", "recipeCategory",
 * "selection"), the same two services chosen by using_shoptocook_recipes, and the same paging
 * (page numbers, or STC windows of 11), with the filters kept in RecipeListActivity.filterHash.
 */
public class RecipeGridActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

	private RecipeGridLayoutBinding binding;
	private NavigationDrawer NavDrawer;
	private final List<Recipe> recipeList = new ArrayList<>();
	private RecipeBaseGridAdapter recipeAdapter;
	private String searchTerm;
	private RecipeCategory currentCat;
	/**
	 * Stays "0" until onCreate reads the resource; "1" selects the STC service and the STC detail
	 * screen.
	 */
	private String ShopToCookRecipes = "0";
	private int pageNumber = 0;
	private int STC_start_index = 0;
	private boolean loading = false;
	/**
	 * Once a page comes back empty, scrolling asks for no more pages until a new search resets
	 * this flag.
	 */
	private boolean lastPageEmpty = false;
	/**
	 * The text form of filterHash at the last request, compared in onRestart.
	 */
	private String loadedFilters;
	/**
	 * Kept so that a new search can cancel the request still in progress.
	 */
	private RecipeWebService currentTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = RecipeGridLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.recipes_title));
		}
		NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);

		ShopToCookRecipes = getString(R.string.using_shoptocook_recipes);
		// filterHash is a static map shared with RecipeListActivity and RecipeFilters. Replacing
		// it here means filters from an earlier recipe screen do not carry over.
		RecipeListActivity.filterHash = new HashMap<>();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			searchTerm = extras.getString("searchTerm");
			currentCat = extras.getParcelable("recipeCategory");
			// As in the list, the chosen category value becomes a filter of the regular service.
			if (currentCat != null && ShopToCookRecipes.equals("0") && currentCat.Values != null && !currentCat.Values.isEmpty()) {
				List<String> values = new ArrayList<>();
				// The "selection" index picks a single value. For example, a selection of 2 with
				// Values [A, B, C] gives the filter {RecipeCategoryID: [C]}. Without the extra,
				// getInt returns 0, which picks the first value.
				values.add(currentCat.Values.get(extras.getInt("selection")));
				RecipeListActivity.filterHash.put(currentCat.RecipeCategoryID, values);
			}
		}

		binding.recipeGridView.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent;
			// The STC detail screen gets only the recipe id, while RecipeDetail gets the whole
			// parcelable recipe.
			if (ShopToCookRecipes.equals("1")) {
				intent = new Intent(getApplicationContext(), RecipeDetailSTC.class);
				intent.putExtra("recipeID", recipeAdapter.getItem(position).RecipeID);
			} else {
				intent = new Intent(getApplicationContext(), RecipeDetail.class);
				intent.putExtra("recipe", recipeAdapter.getItem(position));
			}
			// If the detail activity is already in the task, it is brought to the front instead of
			// a new one being started.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		});
		binding.recipeGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The next page is asked for once the last cell shows, one request at a time.
				if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount >= 10 && !loading && !lastPageEmpty) {
					// The totalItemCount >= 10 check keeps a short result from paging. For
					// example, 8 results fill the screen and satisfy the end test, but no further
					// request is made.
					currentTask = new RecipeWebService();
					currentTask.execute();
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
		// searchTerm may be null here, and the first load then runs with no search text.
		onQueryTextSubmit(searchTerm);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from RecipeFilters with other filters: load again from the first page.
		if (!String.valueOf(RecipeListActivity.filterHash).equals(loadedFilters)) {
			onQueryTextSubmit(searchTerm);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		NavDrawer.mDrawerToggle.syncState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.recipe_action_bar, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchMenuButton = menu.findItem(R.id.search_widget);
		SearchView searchView = (SearchView) searchMenuButton.getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setSubmitButtonEnabled(true);
		searchView.setOnQueryTextListener(this);
		MenuItem filterMenuButton = menu.findItem(R.id.filter_button);
		// The filter button is hidden for STC because the STC request sends only the category and
		// never reads filterHash.
		filterMenuButton.setVisible(!ShopToCookRecipes.equals("1"));
		filterMenuButton.setOnMenuItemClickListener(item -> {
			startActivity(new Intent(getApplicationContext(), RecipeFilters.class));
			return true;
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	/** Starts again from the first page with this search text. */
	@Override
	public boolean onQueryTextSubmit(String query) {
		searchTerm = query;
		pageNumber = 0;
		STC_start_index = 0;
		lastPageEmpty = false;
		recipeList.clear();
		// The adapter is dropped so that onPostExecute builds a new one over the cleared list.
		recipeAdapter = null;
		binding.recipeProgressBar.setVisibility(View.VISIBLE);
		binding.recipeGridView.setVisibility(View.GONE);
		binding.emptyRecipeView.setVisibility(View.GONE);
		binding.noSearchResults.setVisibility(View.GONE);
		if (currentTask != null) {
			// With cancel(false), a running fetch may finish, but a cancelled AsyncTask skips
			// onPostExecute, so a stale page is never appended.
			currentTask.cancel(false);
		}
		currentTask = new RecipeWebService();
		currentTask.execute();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves typing to the SearchView; recipes are fetched only when the query
		// is submitted.
		return false;
	}

	/** Fetches the next page and adds it to the grid. */
	private class RecipeWebService extends AsyncTask<Void, Void, List<Recipe>> {
		@Override
		protected void onPreExecute() {
			loading = true;
			loadedFilters = String.valueOf(RecipeListActivity.filterHash);
		}

		@Override
		protected List<Recipe> doInBackground(Void... params) {
			if (ShopToCookRecipes.equals("1")) {
				String cat = currentCat == null ? null : currentCat.RecipeCategoryID;
				// The window starts at STC_start_index and ends 10 past it. The first request asks
				// for "0" to "10", and after the += 11 below the next asks for "11" to "21".
				return WebService.fetchRecipesWebServiceSTC("" + STC_start_index, "" + (STC_start_index + 10), searchTerm, cat, getApplicationContext());
			}
			// The regular service is paged by number, starting at "0", and gets the current
			// filters.
			return WebService.fetchRecipesWebService("" + pageNumber, searchTerm, RecipeListActivity.filterHash, getString(R.string.app_id));
		}

		@Override
		protected void onPostExecute(List<Recipe> page) {
			loading = false;
			// Both counters advance after every page, even an empty one. A null result counts as
			// empty.
			pageNumber++;
			STC_start_index += 11;
			lastPageEmpty = page == null || page.isEmpty();
			if (!lastPageEmpty) {
				recipeList.addAll(page);
			}
			binding.recipeProgressBar.setVisibility(View.GONE);
			// When no recipes have arrived at all, only the no-results view shows and the grid
			// stays hidden.
			if (recipeList.isEmpty()) {
				binding.noSearchResults.setVisibility(View.VISIBLE);
				return;
			}
			// The adapter wraps recipeList itself, so pages added later with addAll appear after
			// notifyDataSetChanged.
			if (recipeAdapter == null) {
				recipeAdapter = new RecipeBaseGridAdapter(getApplicationContext(), recipeList);
				binding.recipeGridView.setAdapter(recipeAdapter);
			} else {
				recipeAdapter.notifyDataSetChanged();
			}
			binding.recipeGridView.setVisibility(View.VISIBLE);
		}
	}
}
