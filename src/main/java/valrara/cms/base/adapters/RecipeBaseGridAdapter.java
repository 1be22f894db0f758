/*
 * Grid version of the recipe adapter: each cell shows a recipe description, in an optional custom
 * typeface, and a remote image loaded by Picasso. backupList keeps the full set captured at
 * construction, while recipeList holds what the grid shows now and is replaced by RecipeFilter
 * results. getFilter hands out one lazily created filter. Its background pass builds the list of
 * matches, and its UI-thread pass publishes that list and refreshes the grid.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.utils.ImageLoader;
import valrara.cms.base.utils.TextFixer;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecipeBaseGridAdapter extends BaseAdapter implements Filterable {
	
	private final Context myContext;
	
	static class GridViewHolder {
		ImageView recipeImageView;
		TextView recipeText;
	}
	
	private List<Recipe> recipeList;
	private final List<Recipe> backupList;
	
	private Filter filter;
	/**
	 * Null when the custom_font resource is "None"; otherwise it is loaded once from assets under
	 * that file name and applied to every cell title.
	 */
	private Typeface customFont;

	public RecipeBaseGridAdapter(Context context, List<Recipe> recipeList ) {
		myContext = context;
		this.recipeList = recipeList;
		
		backupList = new ArrayList<Recipe>();
		backupList.addAll(this.recipeList);
		
		new SparseArray<>();
		new ImageLoader(myContext.getApplicationContext());

		if(!context.getString(R.string.custom_font).equals("None")) {
			customFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.custom_font));
		}
	}
	
	@Override
	public int getCount()
	{
		return recipeList.size();
	}
	
	@Override
	public Recipe getItem(int position)
	{
		return recipeList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Recipe recipe = getItem(position);
		GridViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the root layout attributes of the item layout are
			// not turned into layout parameters.
			view = inflater.inflate(R.layout.recipe_grid_item, null);

			holder = new GridViewHolder();
			holder.recipeImageView = (ImageView) view.findViewById(R.id.recipeGridImage);
			holder.recipeText = (TextView) view.findViewById(R.id.recipeGridTitle);

			// The holder is keyed by the layout id, matching the getTag call used for recycled
			// cells.
			view.setTag(R.layout.recipe_grid_item, holder);

		}
		else
		{
			holder = (GridViewHolder) view.getTag(R.layout.recipe_grid_item);
		}

		holder.recipeText.setText(TextFixer.fixText(recipe.Description));
		// Set only when a font was loaded; otherwise the title keeps the layout's typeface.
		if(customFont != null) {
			holder.recipeText.setTypeface(customFont);
		}


		String imagePath = recipe.Image;
		//set the source of the image
		if(myContext.getResources().getString(R.string.using_shoptocook_recipes).equals("1")){
			if(imagePath != null && !imagePath.equals("")){
				// A relative path such as "img/pea soup.png" gets the host prefix, then its space
				// becomes "%20"; paths already containing "http" keep their own host.
				if(!imagePath.contains("http")){
					imagePath = "https://images.shoptocook.com/" + recipe.Image;
				}
				imagePath = imagePath.replace(" ", "%20");
				Picasso.get().load(imagePath).placeholder(myContext.getResources().getDrawable(R.drawable.recipes)).error(myContext.getResources().getDrawable(R.drawable.recipes)).into(holder.recipeImageView);
			}
		}else{
			if(imagePath != null && !imagePath.equals("")){
				if(!imagePath.contains("http")){
					imagePath = "http://cms.vendor.example/" + recipe.Image;
				}
				// Only spaces are replaced; every other character is passed to Picasso as it is.
				imagePath = imagePath.replace(" ", "%20"); //some images have spaces, which must be replaced with %20
				Picasso.get().load(imagePath).placeholder(myContext.getResources().getDrawable(R.drawable.recipes)).error(myContext.getResources().getDrawable(R.drawable.recipes)).into(holder.recipeImageView);
			}
		}

		return view;
	}
	
	@Override
	public Filter getFilter()
	{
		if (filter == null)
		{
			filter = new RecipeBaseGridAdapter.RecipeFilter();
		}
		
		return filter;
	}

	private class RecipeFilter extends Filter
	{
		/**
		 * A new list is built on each call and published as recipeList. Access is synchronized on
		 * the filter.
		 */
		List<Recipe> filteredList = new ArrayList<Recipe>();
		
		@Override
		protected synchronized FilterResults performFiltering(CharSequence constraint)
		{
			CharSequence charSequence = constraint.toString().toLowerCase();
			FilterResults results = new FilterResults();
			
			// A fresh list on each pass, so a result already handed to publishResults is not
			// changed by a later pass.
			filteredList = new ArrayList<Recipe>();
			
			// An empty constraint shows everything again by copying all of backupList.
			if (charSequence.toString().length() > 0)
			{
				for (Recipe r: backupList)
				{
					if (r.contains(charSequence))
					{
						filteredList.add(r);
					}
				}
			}
			else
			{
				filteredList.addAll(backupList);
			}
			
			results.count = filteredList.size();
			results.values = filteredList;
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected synchronized void publishResults(CharSequence constraint, FilterResults results)
		{
			// Runs on the UI thread, so the grid's data source is swapped and redrawn on that
			// thread.
			recipeList = (List<Recipe>)results.values;
			
			notifyDataSetChanged();
		}
	}
}
