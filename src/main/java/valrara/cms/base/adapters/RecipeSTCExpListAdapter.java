/*
 * Expandable list of recipe categories. The top-level categories are the groups, and each one's
 * children field supplies its rows. Counts and lookups all go through childrenOf, which treats a
 * null children list as empty, so a category with no sub-categories appears as a group with no
 * rows. Child rows load their image with Picasso, putting the shoptocook_image_url string in front
 * of names that don't contain "http".
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.RecipeCategorySTC;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop-to-Cook recipe categories: each category is a group and its sub-categories, with their
 * images, are its children.
 */
public class RecipeSTCExpListAdapter extends BaseExpandableListAdapter {

	private final Context myContext;
	/**
	 * The caller's list is kept as given and read on every call.
	 */
	private final List<RecipeCategorySTC> categories;

	public RecipeSTCExpListAdapter(Context context, List<RecipeCategorySTC> categories) {
		this.myContext = context;
		this.categories = categories;
	}

	private List<RecipeCategorySTC> childrenOf(int groupPosition) {
		List<RecipeCategorySTC> children = categories.get(groupPosition).children;
		// A fresh empty list is returned on each call when children is null. It isn't stored on
		// the category.
		return children == null ? new ArrayList<>() : children;
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childrenOf(groupPosition).size();
	}

	@Override
	public RecipeCategorySTC getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public RecipeCategorySTC getChild(int groupPosition, int childPosition) {
		return childrenOf(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions, and hasStableIds reports false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, since each group starts again at 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			// Group headers use stc_category_header_row and show only the category name.
			view = LayoutInflater.from(myContext).inflate(R.layout.stc_category_header_row, parent, false);
		}
		((TextView) view.findViewById(R.id.lblListHeader)).setText(getGroup(groupPosition).category_name);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(myContext).inflate(R.layout.stc_category_list_item, parent, false);
		}
		RecipeCategorySTC category = getChild(groupPosition, childPosition);
		((TextView) view.findViewById(R.id.categoryName)).setText(category.category_name);
		ImageView image = view.findViewById(R.id.categoryImage);
		// Set before any load, so a reused row for a category with no image shows the recipes
		// icon, not an earlier picture.
		image.setImageResource(R.drawable.recipes);
		// A null or empty image name keeps the icon.
		if (category.image != null && !category.image.isEmpty()) {
			// Any name containing "http" anywhere is used as a full URL. Any other name is
			// appended to the base URL string, so "soup.jpg" becomes that base followed by
			// "soup.jpg".
			String url = category.image.contains("http") ? category.image : myContext.getString(R.string.shoptocook_image_url) + category.image;
			// Spaces become %20, and the recipes icon shows while loading and after a failed load.
			Picasso.get().load(url.replace(" ", "%20")).placeholder(R.drawable.recipes).error(R.drawable.recipes).into(image);
		}
		return view;
	}
}
