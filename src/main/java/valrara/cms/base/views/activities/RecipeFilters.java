package valrara.cms.base.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.RecipeFilterAdapter;
import valrara.cms.base.databinding.RecipeFiltersBinding;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recipe filters: the recipe categories of RecipeLanding (without "All Recipes") with the values
 * chosen in each; a category opens its values, which are checked on and off. The choice is kept in
 * RecipeListActivity.filterHash, and the recipe list loads again with it on return.
 */
public class RecipeFilters extends AppCompatActivity {

	private RecipeFiltersBinding binding;
	private RecipeFilterAdapter filterAdapter;
	/** The category whose values are shown, or null while the categories are shown. */
	private RecipeCategory openCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = RecipeFiltersBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
			Utils.setCustomFontTitle(getApplicationContext(), this, "Filters");
		}
		if (RecipeListActivity.filterHash == null) {
			RecipeListActivity.filterHash = new HashMap<>();
		}
		// RecipeLanding has filled its categories, "All Recipes" first, before any recipe list opens.
		filterAdapter = new RecipeFilterAdapter(this, RecipeLanding.categoryList, RecipeListActivity.filterHash);
		binding.recipeFiltersList.setAdapter(filterAdapter);
		binding.recipeFiltersList.setOnItemClickListener((parent, view, position, id) -> showValues(filterAdapter.getItem(position)));
		binding.subCategoryFilterList.setOnItemClickListener((parent, view, position, id) -> {
			CheckBox checkBox = view.findViewById(R.id.minorCatCB);
			checkBox.setChecked(!checkBox.isChecked());
			setFilter(openCategory, openCategory.Values.get(position), checkBox.isChecked());
		});
		showCategories();
	}

	private void showCategories() {
		openCategory = null;
		filterAdapter.notifyDataSetChanged();
		binding.subCategoryFilterList.setVisibility(View.GONE);
		binding.recipeFiltersList.setVisibility(View.VISIBLE);
		int count = 0;
		for (List<String> values : RecipeListActivity.filterHash.values()) {
			count += values.size();
		}
		binding.recipeCount.setText(count == 1 ? "1 filter selected" : count + " filters selected");
	}

	private void showValues(RecipeCategory category) {
		openCategory = category;
		List<String> values = category.Values == null ? new ArrayList<>() : category.Values;
		binding.subCategoryFilterList.setAdapter(new ArrayAdapter<String>(this, R.layout.recipe_minor_cat_row, R.id.minorCatName, values) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				view = super.getView(position, view, parent);
				CheckBox checkBox = view.findViewById(R.id.minorCatCB);
				// The row takes the tap, so the check box only shows the state.
				checkBox.setClickable(false);
				checkBox.setFocusable(false);
				List<String> chosen = RecipeListActivity.filterHash.get(category.RecipeCategoryID);
				checkBox.setChecked(chosen != null && chosen.contains(getItem(position)));
				return view;
			}
		});
		binding.recipeCount.setText(category.Description);
		binding.recipeFiltersList.setVisibility(View.GONE);
		binding.subCategoryFilterList.setVisibility(View.VISIBLE);
	}

	/** Adds or takes away one value of a category; a category left with none is dropped. */
	private void setFilter(RecipeCategory category, String value, boolean on) {
		List<String> chosen = RecipeListActivity.filterHash.get(category.RecipeCategoryID);
		if (chosen == null) {
			chosen = new ArrayList<>();
		}
		chosen.remove(value);
		if (on) {
			chosen.add(value);
		}
		if (chosen.isEmpty()) {
			RecipeListActivity.filterHash.remove(category.RecipeCategoryID);
		} else {
			RecipeListActivity.filterHash.put(category.RecipeCategoryID, chosen);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (openCategory != null) {
			showCategories();
		} else {
			super.onBackPressed();
		}
	}
}
