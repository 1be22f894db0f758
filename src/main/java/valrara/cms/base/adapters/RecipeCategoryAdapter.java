/*
 * Lists recipe categories, splitting each camel-case description into spaced words before showing
 * it. When the recipe-source flag is "1" the spaced title is shown alone. Otherwise it gets one of
 * two browse strings in front, depending on whether the category id is "0".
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

import java.util.List;

public class RecipeCategoryAdapter extends BaseAdapter {

	private final Context myContext;
	private final List<RecipeCategory> recipeCategoryList;

	public RecipeCategoryAdapter(Context context, List<RecipeCategory> recipeCategoryList)
	{
		myContext = context;
		this.recipeCategoryList = recipeCategoryList;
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

		// Only a missing row is inflated; recycled rows are reused and just get new text.
		if (view == null)
		{

			view = inflater.inflate(R.layout.recipe_category_list_item, parent, false);
		}

		String title = recipeCategory.Description;
		
		
		
		// insert a space before each capital letter that starts a new word
		String properTitle = "";
		// A space goes before a capital only when the previous character is neither a capital nor
		// a space: "MainCourse" becomes "Main Course", while "BBQRibs" stays as it is because each
		// capital follows another capital.
		for (int i = 0; i < title.length(); i++)
		{
			if(i > 0 && Character.isUpperCase(title.charAt(i)) && !Character.isUpperCase(title.charAt(i-1)) && !Character.toString(title.charAt(i-1)).equals(" ")) {
				properTitle += " ";
			}
			properTitle += title.charAt(i);
		}
		
		TextView recipeCatText = view.findViewById(R.id.recipeCatText);

		if(myContext.getResources().getString(R.string.using_shoptocook_recipes).equals("1")){
			recipeCatText.setText(properTitle);
		}else {
			String recipeText = myContext.getResources().getString(R.string.recipe_browse) + " " + properTitle;
			// The category with id "0" keeps the recipe_browse prefix, and every other id gets
			// recipe_browse_by.
			if (!recipeCategory.RecipeCategoryID.equals("0")){
				recipeText = myContext.getResources().getString(R.string.recipe_browse_by) + " " + properTitle;
			}
			recipeCatText.setText(recipeText);
		}
		
		return view;
	}

}
