/*
 * Gives GroupedListAdapter header titles as groups and each title's ad groups as children, read
 * through two references, titles and adGroupMap. Both point at the full copies until a filter
 * result replaces them, and an empty search points them back. The filter always searches the full
 * copies, so a narrower search never starts from an already filtered set. Each child row reads and
 * writes the shared SQLDbHelper's list table directly, so a button's label follows the database,
 * not any state held in the adapter.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.ListGroupBinding;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.Header;
import valrara.cms.base.views.activities.WeeklyAdActivity;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Weekly ad grouped by header. A section header ("Special Offers", "Categories") has no ad groups
 * of its own; every other header's ad groups are its children. Each child has a button that puts
 * the ad group on the local shopping list or takes it off again. The filter keeps the ad groups
 * that contain the typed text and the headers that still have some.
 */
public class WeeklyAdAdapter extends GroupedListAdapter<AdGroup> implements Filterable {

	private final SQLDbHelper db;
	private final List<String> backupTitles = new ArrayList<>();
	private final HashMap<String, List<AdGroup>> backupMap;
	private List<String> titles;
	private HashMap<String, List<AdGroup>> adGroupMap;
	private Filter filter;

	public WeeklyAdAdapter(Context context, List<Header> headers, HashMap<String, List<AdGroup>> adGroupMap) {
		super(context);
		this.db = SQLDbHelper.getDbHelper(context);
		for (Header header : headers) {
			backupTitles.add(header.getTitle());
		}
		// This is a shallow copy: keys the caller adds or removes later do not reach the adapter,
		// but the lists of ad groups are shared with the caller.
		this.backupMap = new HashMap<>(adGroupMap);
		this.titles = this.backupTitles;
		this.adGroupMap = this.backupMap;
	}

	@Override
	protected List<String> groups() {
		return titles;
	}

	@Override
	protected List<AdGroup> children(int groupPosition) {
		List<AdGroup> children = adGroupMap.get(titles.get(groupPosition));
		// A title with no entry in the map, such as a section header, gets an empty list instead
		// of null.
		return children == null ? new ArrayList<>() : children;
	}

	@Override
	protected void showCount(ListGroupBinding group, int count) {
		// Example: 3 children show "(3)" and the expand indicator; 0 children show no count and
		// hide the indicator while keeping its room.
		group.rowcount.setText(count > 0 ? "(" + count + ")" : "");
		group.groupInd.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.weekly_ad_list_item, parent, false);
		}
		final AdGroup adGroup = getChild(groupPosition, childPosition);
		((TextView) view.findViewById(R.id.title)).setText(adGroup.getAdGroupTitle());
		((TextView) view.findViewById(R.id.detail)).setText(adGroup.getPriceInfo());

		TextView validDates = view.findViewById(R.id.validdates);
		// Dates are parsed as month/day/year with time and AM/PM, then shown as the date alone; if
		// either date is null or does not fit the pattern, the catch leaves the line empty instead
		// of half filled.
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.ENGLISH);
		SimpleDateFormat display = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
		try {
			validDates.setText("Valid: " + display.format(format.parse(adGroup.getAdGroupFromDate())) + " - " + display.format(format.parse(adGroup.getAdGroupToDate())));
		} catch (ParseException | NullPointerException e) {
			validDates.setText("");
		}

		final ImageView image = view.findViewById(R.id.image);
		// Images whose name contains noImgAvailable are treated as missing, and a path without
		// "http" gets a fixed host prefix.
		if (adGroup.getImage() != null && !adGroup.getImage().isEmpty() && !adGroup.getImage().contains("noImgAvailable")) {
			String path = (adGroup.getImage().contains("http") ? "" : "http://cms.example/") + adGroup.getImage();
			Picasso.get().load(path.replace(" ", "%20")).placeholder(R.drawable.adsicon).error(R.drawable.adsicon).into(image);
		} else {
			image.setImageResource(R.drawable.adsicon);
		}

		final Button addToList = view.findViewById(R.id.addToListButton);
		// Not focusable, so that a tap elsewhere on the row still reaches the list's child click.
		addToList.setFocusable(false);
		// The label is set on every bind because a recycled row would otherwise keep another ad
		// group's state.
		addToList.setText(db.checkIfOnList(adGroup) ? R.string.added_to_list : R.string.button_add_to_list_text);
		addToList.setOnClickListener(v -> {
			// The database is checked again at tap time, so the toggle is correct even if the list
			// changed after the row was bound.
			if (!db.checkIfOnList(adGroup)) {
				db.addToList(adGroup);
				addToList.setText(R.string.added_to_list);
				// The animation plays only when an item is added, not when it is removed.
				WeeklyAdActivity.animateListChild(image);
			} else {
				db.removeFromList(adGroup);
				addToList.setText(R.string.button_add_to_list_text);
			}
		});
		return view;
	}

	@Override
	public Filter getFilter() {
		// One filter instance is kept and reused for every search.
		if (filter == null) {
			filter = new AdFilter();
		}
		return filter;
	}

	private class AdFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// The text is lowercased with the default locale before it is passed to
			// AdGroup.contains, which does the matching.
			String text = constraint == null ? "" : constraint.toString().toLowerCase();
			if (text.isEmpty()) {
				// Null values tell publishResults to restore the full lists.
				results.values = null;
				return results;
			}
			List<String> filteredTitles = new ArrayList<>();
			HashMap<String, List<AdGroup>> filteredMap = new HashMap<>();
			for (String title : backupTitles) {
				List<AdGroup> matches = new ArrayList<>();
				List<AdGroup> all = backupMap.get(title);
				if (all != null) {
					for (AdGroup adGroup : all) {
						if (adGroup.contains(text)) {
							matches.add(adGroup);
						}
					}
				}
				if (!matches.isEmpty()) {
					filteredTitles.add(title);
					filteredMap.put(title, matches);
				}
			}
			// Both results travel in one Object array, titles first and the map second, and
			// publishResults reads them by those indices.
			results.values = new Object[]{filteredTitles, filteredMap};
			results.count = filteredTitles.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (results.values == null) {
				titles = backupTitles;
				adGroupMap = backupMap;
			} else {
				titles = (List<String>) ((Object[]) results.values)[0];
				adGroupMap = (HashMap<String, List<AdGroup>>) ((Object[]) results.values)[1];
			}
			notifyDataSetChanged();
		}
	}
}
