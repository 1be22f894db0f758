/*
 * Shows one row per recipe category, with the filters chosen under it. The constructor copies the
 * category list and drops its first entry, so positions here are one behind those in the caller's
 * list. Each row's second line comes from filtersList, looked up by the category's
 * RecipeCategoryID, and is cleared when there is no entry.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.utils.TextFixer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecipeFilterAdapter extends BaseAdapter
{
	private final Context myContext;
	private final HashMap<String, List<String>> filtersList;
	private final List<RecipeCategory> recipeCategoryList;

	public RecipeFilterAdapter(Context context, List<RecipeCategory> recipeCategoryList, HashMap<String, List<String>> filtersList)
	{
		myContext = context;
		this.filtersList = filtersList;
		
		// Copying first means removing the first entry leaves the caller's list unchanged; an
		// empty list makes remove(0) throw IndexOutOfBoundsException.
		List<RecipeCategory> majorListCopy = new ArrayList<RecipeCategory>(recipeCategoryList);
		//the first category is left out of this list
		majorListCopy.remove(0);
		
		this.recipeCategoryList = majorListCopy;
	}

	@Override
	public RecipeCategory getItem(int position)
	{
		return recipeCategoryList.get(position);
	}

	@Override
	public int getCount()
	{
		return recipeCategoryList.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RecipeCategory recipeCategory = getItem(position);

		if (view == null) {

			view = inflater.inflate(R.layout.recipe_major_cat_row, parent, false);
		}

		TextView majorCat = view.findViewById(R.id.majorCat);
		
		String description = recipeCategory.Description;

		majorCat.setText(TextFixer.fixText(description));
		
		// Null when the map has no key for this category id, which the else branch handles.
		List<String> minorList = filtersList.get(recipeCategory.RecipeCategoryID);
		
		if(minorList != null)
		{
			TextView minorCatText = view.findViewById(R.id.minorCat);
			
			// Puts ", " only between items: ["Vegan", "Quick"] becomes "Vegan, Quick", and an
			// empty list gives "".
			StringBuilder builder = new StringBuilder();
			int num = 0;
			for (String filter : minorList)
			{
				if (num > 0) {
					builder.append(", ");
				}
				builder.append(filter);
				
				num++;
			}
			
			minorCatText.setText(builder.toString());
		}
		else
		{
			TextView minorCatText = view.findViewById(R.id.minorCat);
			// Cleared because a recycled row may still show another category's filters.
			minorCatText.setText("");
		}

		return view;
	}
}
