/*
 * Shows recipes as list rows, each with a description and a remote image loaded by Picasso, and
 * filters them by text. The constructor copies the given list into backupList, which stays the
 * unfiltered source for every filter pass. recipeList is what getCount, getItem and getView read,
 * and each published filter result replaces it. Rows cache their child views in a ViewHolder
 * stored as a keyed tag, so findViewById runs only when a row is first inflated.
 */
package valrara.cms.base.adapters;

import android.content.Context;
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

public class RecipeBaseAdapter extends BaseAdapter implements Filterable {
	
	private final Context myContext;
	
	static class ViewHolder {
		ImageView recipeImageView;
		TextView recipeText;
	}
	
	/**
	 * Starts as the caller's list and is swapped for the filter's result list once a filter result
	 * is published.
	 */
	private List<Recipe> recipeList;
	/**
	 * A snapshot taken at construction; the filter does not see later changes to the caller's
	 * list.
	 */
	private final List<Recipe> backupList;
	
	private Filter filter;

	public RecipeBaseAdapter(Context context, List<Recipe> recipeList ) {
		myContext = context;
		this.recipeList = recipeList;
		
		backupList = new ArrayList<Recipe>();
		backupList.addAll(this.recipeList);
		
		new SparseArray<>();
		new ImageLoader(myContext.getApplicationContext());
	}
	
	@Override
	public Recipe getItem(int position)
	{
		return recipeList.get(position);
	}
	
	@Override
	public int getCount()
	{
		return recipeList.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Recipe recipe = getItem(position);
		RecipeBaseAdapter.ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.recipe_row, parent, false );

			holder = new RecipeBaseAdapter.ViewHolder();
			holder.recipeImageView = (ImageView) view.findViewById(R.id.recipeRowImage);
			holder.recipeText = (TextView) view.findViewById(R.id.recipeRowText);

			// The holder is stored under the layout id as key, and the same key must be used to
			// read it back below.
			view.setTag(R.layout.recipe_row, holder);

		}
		else
		{
			holder = (RecipeBaseAdapter.ViewHolder) view.getTag(R.layout.recipe_row);
		}

		holder.recipeText.setText(TextFixer.fixText(recipe.Description));

		String imagePath = recipe.Image;
		//set the source of the image
		if(myContext.getResources().getString(R.string.using_shoptocook_recipes).equals("1")){
			if(imagePath != null && !imagePath.equals("")){
				// Paths without "http" are treated as relative and get the image host prefix
				// picked by the recipe-source flag; full URLs are used unchanged. Example:
				// "cakes/apple pie.jpg" becomes the host prefix plus "cakes/apple%20pie.jpg".
				if(!imagePath.contains("http")){
					imagePath = "https://images.shoptocook.com/" + recipe.Image;
				}
				imagePath = imagePath.replace(" ", "%20");
				// The recipes drawable shows while loading and on failure; when the path is null
				// or empty, no request is made for this row.
				Picasso.get().load(imagePath).placeholder(myContext.getResources().getDrawable(R.drawable.recipes)).error(myContext.getResources().getDrawable(R.drawable.recipes)).into(holder.recipeImageView);
			}
		}else{
			if(imagePath != null && !imagePath.equals("")){
				if(!imagePath.contains("http")){
					imagePath = "http://cms.vendor.example/" + recipe.Image;
				}
				imagePath = imagePath.replace(" ", "%20"); //some images have spaces, which must be replaced with %20
				Picasso.get().load(imagePath).placeholder(myContext.getResources().getDrawable(R.drawable.recipes)).error(myContext.getResources().getDrawable(R.drawable.recipes)).into(holder.recipeImageView);
			}
		}

		return view;
	}
	
	@Override
	public Filter getFilter()
	{
		// Created once and then reused, so the same RecipeFilter instance and its lock serve every
		// filter call.
		if (filter == null)
		{
			filter = new RecipeBaseAdapter.RecipeFilter();
		}
		
		return filter;
	}

	private class RecipeFilter extends Filter
	{
		/**
		 * A fresh list is built on each call and then published as recipeList. Both methods are
		 * synchronized on the filter.
		 */
		List<Recipe> filteredList = new ArrayList<Recipe>();
		
		@Override
		protected synchronized FilterResults performFiltering(CharSequence constraint)
		{
			// Matching uses the lowercased text, and Recipe.contains decides how a recipe is
			// compared against it.
			CharSequence charSequence = constraint.toString().toLowerCase();
			FilterResults results = new FilterResults();
			
			filteredList = new ArrayList<Recipe>();
			
			// An empty constraint restores every recipe from backupList, copied into a new list
			// rather than handing out backupList itself.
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
			// Android runs this on the UI thread after performFiltering finishes in the
			// background, so recipeList is replaced here before the list is told to redraw.
			recipeList = (List<Recipe>)results.values;
			
			notifyDataSetChanged();
		}
	}
}
