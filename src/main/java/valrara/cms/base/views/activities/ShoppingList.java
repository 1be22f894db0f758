/*
 * Shows the locally stored shopping list and edits it in place. loadList() reads every item from
 * SQLDbHelper, rebuilds groups and groupItems, and refreshes the adapter; each edit (check,
 * quantity, remove) writes to the database and then calls loadList() again. ListAdapter reads
 * those two collections directly, so it always shows the last rebuild. loadList also runs on every
 * onResume, so edits made on other screens appear on return.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.GroupedListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.ListGroupBinding;
import valrara.cms.base.databinding.ShoppingListLayoutBinding;
import valrara.cms.base.databinding.ShoppingListListItemBinding;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.Item;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.ShopToCookItem;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The local (SQLite) shopping list, grouped by category with the checked items last. A row's
 * check button checks or unchecks it, the arrows change the quantity of custom and plain items
 * (below one the item is removed), a long press removes it, and a tap opens its detail screen.
 */
public class ShoppingList extends AppCompatActivity {

	/** True while an instance is alive. */
	public static boolean Active = false;

	private ShoppingListLayoutBinding binding;
	private NavigationDrawer NavDrawer;
	private SQLDbHelper db;
	/**
	 * Group names in display order; kept in step with the keys of groupItems by loadList.
	 */
	private final List<String> groups = new ArrayList<>();
	/**
	 * LinkedHashMap keeps insertion order: the sorted categories first, then the checked group.
	 */
	private final Map<String, List<ListObject>> groupItems = new LinkedHashMap<>();
	private final ListAdapter listAdapter = new ListAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Active = true;
		binding = ShoppingListLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			Utils.setCustomFontTitle(getApplicationContext(), this, "Shopping List");
		}
		NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
		db = SQLDbHelper.getDbHelper(this);

		binding.expandListView.setAdapter(listAdapter);
		binding.expandListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			openItem(listAdapter.getChild(groupPosition, childPosition));
			return true;
		});
		binding.expandListView.setOnItemLongClickListener((parent, v, position, id) -> {
			// The long press gives a flat position, turned into a packed one; presses on group
			// headers return false and are not consumed.
			long packed = binding.expandListView.getExpandableListPosition(position);
			if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
				return false;
			}
			confirmRemove(listAdapter.getChild(ExpandableListView.getPackedPositionGroup(packed), ExpandableListView.getPackedPositionChild(packed)));
			return true;
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When dynamic_nav_drawer is 1 the drawer is rebuilt on each resume.
		if (getString(R.string.dynamic_nav_drawer).equals("1")) {
			NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
		}
		loadList();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		NavDrawer.mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		Active = false;
		super.onDestroy();
	}

	/**
	 * Reads the list again and groups it: categories by name, items without one under Added
	 * Items, and the checked items last.
	 */
	private void loadList() {
		// The TreeMap sorts groups by name, e.g. Dairy before Produce; blank or null categories
		// are filed under the added_items string and sort by that name.
		TreeMap<String, List<ListObject>> byCategory = new TreeMap<>();
		List<ListObject> checked = new ArrayList<>();
		for (ListObject item : db.getListItems()) {
			String category = item.getCategory();
			// Checked items are recognised by the category constant and set aside for the last
			// group.
			if (SQLDbHelper.CHECKED_CATEGORY.equals(category)) {
				checked.add(item);
				continue;
			}
			if (category == null || category.isEmpty()) {
				category = getString(R.string.added_items);
			}
			if (!byCategory.containsKey(category)) {
				byCategory.put(category, new ArrayList<>());
			}
			byCategory.get(category).add(item);
		}
		groupItems.clear();
		groupItems.putAll(byCategory);
		// The checked group is added last, and only when it has items.
		if (!checked.isEmpty()) {
			groupItems.put(SQLDbHelper.CHECKED_CATEGORY, checked);
		}
		groups.clear();
		groups.addAll(groupItems.keySet());
		listAdapter.notifyDataSetChanged();
		// All groups are expanded after each rebuild.
		for (int i = 0; i < groups.size(); i++) {
			binding.expandListView.expandGroup(i);
		}
		binding.emptyListLayout.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
		binding.expandListView.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void openItem(ListObject item) {
		// Items of other types have no detail screen and a tap does nothing.
		if (item instanceof ShopToCookItem) {
			Intent intent = new Intent(this, WeeklyAdSTCDetail.class);
			intent.putExtra("stcItem", (ShopToCookItem) item);
			intent.putExtra("source", "list");
			startActivity(intent);
		} else if (item instanceof CustomItem || item instanceof Item) {
			Intent intent = new Intent(this, ShoppingListDetail.class);
			intent.putExtra("currentItem", (android.os.Parcelable) item);
			startActivity(intent);
		}
	}

	/**
	 * Row title by type; any other type gets an empty title.
	 */
	private static String describe(ListObject item) {
		if (item instanceof CustomItem) return ((CustomItem) item).getDescription();
		if (item instanceof Item) return ((Item) item).getDescription();
		if (item instanceof AdGroup) return ((AdGroup) item).getAdGroupTitle();
		if (item instanceof Coupon) return ((Coupon) item).Title;
		if (item instanceof ShopToCookItem) return ((ShopToCookItem) item).item_name;
		if (item instanceof EcomAdSpace) return ((EcomAdSpace) item).OffsetX;
		return "";
	}

	/**
	 * Only custom and plain items have a quantity; null here hides the arrows.
	 */
	private static String quantityOf(ListObject item) {
		if (item instanceof CustomItem) return ((CustomItem) item).getQuantity();
		if (item instanceof Item) return ((Item) item).getQuantity();
		return null;
	}

	/** Sets a new quantity on a custom or plain item; below one the item is removed instead. */
	private void changeQuantity(ListObject item, int change) {
		int quantity;
		try {
			// For example "3" with -1 gives 2, and "1" with -1 gives 0, which asks to remove the
			// item; a null or non-numeric quantity becomes 1.
			quantity = Integer.parseInt(quantityOf(item)) + change;
		} catch (NumberFormatException e) {
			quantity = 1;
		}
		if (quantity < 1) {
			confirmRemove(item);
			return;
		}
		if (item instanceof CustomItem) {
			((CustomItem) item).setQuantity("" + quantity);
		} else {
			((Item) item).setQuantity("" + quantity);
		}
		// The new quantity is saved through addToList and the list is rebuilt.
		db.addToList(item);
		loadList();
	}

	private void confirmRemove(ListObject item) {
		new AlertDialog.Builder(this)
				.setMessage("Remove " + describe(item) + " from your list?")
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					// Removal happens only after OK, followed by a full reload.
					db.deleteFromList(item);
					loadList();
				})
				.show();
	}

	private class ListAdapter extends GroupedListAdapter<ListObject> {
		ListAdapter() {
			super(ShoppingList.this);
		}

		@Override
		protected List<String> groups() {
			return groups;
		}

		@Override
		protected List<ListObject> children(int groupPosition) {
			return groupItems.get(groups.get(groupPosition));
		}

		@Override
		protected void showCount(ListGroupBinding group, int count) {
			group.rowcount.setText("(" + count + ")");
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			ShoppingListListItemBinding row = ShoppingListListItemBinding.inflate(LayoutInflater.from(ShoppingList.this), parent, false);
			ListObject item = getChild(groupPosition, childPosition);
			// The checked state comes from the category, the same test loadList uses to group it.
			boolean checked = SQLDbHelper.CHECKED_CATEGORY.equals(item.getCategory());
			row.title.setText(describe(item));

			String quantity = quantityOf(item);
			if (item instanceof ShopToCookItem) {
				// Shop-to-cook items show their price instead of a quantity.
				row.detail.setText(((ShopToCookItem) item).item_price);
			} else {
				row.detail.setText(quantity == null ? "" : "Quantity: " + quantity);
			}
			row.image.setVisibility(View.GONE);

			row.listCheckButton.setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
			row.listCheckButton.setOnClickListener(v -> {
				// Flips the state and reloads, which moves the item between its category and the
				// checked group.
				db.toggleChecked(item, !checked);
				loadList();
			});

			// Only unchecked custom and plain items carry a quantity that can change.
			row.quantityArrowLayout.setVisibility(quantity != null && !checked ? View.VISIBLE : View.GONE);
			row.increaseQuantityArrow.setOnClickListener(v -> changeQuantity(item, 1));
			row.decreaseQuantityArrow.setOnClickListener(v -> changeQuantity(item, -1));

			return row.getRoot();
		}
	}
}
