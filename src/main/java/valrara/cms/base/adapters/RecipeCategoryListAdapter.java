/*
 * Shows a list of plain strings as category rows, each passed through TextFixer.fixText before
 * display; the caller's list is kept and read on every call.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.utils.TextFixer;

import java.util.List;

public class RecipeCategoryListAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> valuesList;

	public RecipeCategoryListAdapter(Context context, List<String> values)
	{
		this.context = context;
		this.valuesList = values;
	}

	@Override
	public int getCount()
	{
		return valuesList.size();
	}

	@Override
	public String getItem(int position)
	{
		return valuesList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View rowView = view;
		// Only a missing row is inflated; a recycled row keeps its views and just gets the new
		// text.
		if (rowView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.recipe_category_list_item, null);

		}

		TextView recipeCatText = rowView.findViewById(R.id.recipeCatText);

		recipeCatText.setText(TextFixer.fixText(getItem(position)));

		return rowView;
	}

}
