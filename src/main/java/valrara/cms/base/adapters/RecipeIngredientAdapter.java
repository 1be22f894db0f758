/*
 * Lists a recipe's ingredients, each row with a button that passes that ingredient to
 * SQLDbHelper.addToList. The item is built as a CustomItem from the ingredient name, "1" and the
 * added_items string, and the add-to-list animation then plays on the pressed button.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.Ingredient;

import java.util.List;

public class RecipeIngredientAdapter extends BaseAdapter
{

	private final Context mContext;
	private final List<Ingredient> ingList;
	private final SQLDbHelper db;

	/**
	 * Loaded once in the constructor; the click handler below loads a separate instance on each
	 * click.
	 */
	public Animation addToListAnim;

	public RecipeIngredientAdapter(Context context, List<Ingredient> ingList, SQLDbHelper db)
	{
		mContext = context;
		this.ingList = ingList;
		this.db = db;

		addToListAnim = AnimationUtils.loadAnimation(mContext, R.anim.detail_add_to_list);
	}

	@Override
	public int getCount()
	{
		return ingList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return ingList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (view == null)
		{
			view = inflater.inflate(R.layout.recipe_ingredient_list_item, parent, false);
		}

		TextView ingText = view.findViewById(R.id.recipeCatText);
		ingText.setText(ingList.get(pos).Ingredient);

		View addToListButton = view.findViewById(R.id.indAddToList);

		// A new listener is set on every getView call, so a recycled row's button always acts on
		// its current pos.
		addToListButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reads the ingredient at click time through getItem, from the same ingList that
				// supplied the row's text.
				Ingredient ingredient = (Ingredient) getItem(pos);
				db.addToList(new CustomItem(ingredient.Ingredient, "1", mContext.getString(R.string.added_items)));

				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.detail_add_to_list);

				// The animation runs on the button that was clicked, not on the whole row.
				v.startAnimation(animation);
			}
		});

		return view;
	}

}
