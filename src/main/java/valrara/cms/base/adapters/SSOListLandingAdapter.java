/*
 * Shows a RecyclerView of shopping lists backed by the list given to the constructor, so addItem
 * and removeItem change that list and then notify the view at the same index. Each ViewHolder
 * sends its row's tap and long-press menu to the one listener set through setClickListener. The
 * listener field is read when the event happens, so a listener set after the rows are built still
 * gets the events, and with none set, taps and menu picks do nothing.
 */
package valrara.cms.base.adapters;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrara.cms.base.R;
import valrara.cms.base.models.ValraRaAPIShoppingList;
import valrara.cms.base.utils.RecyclerViewItemClickListener;

import java.util.List;

/**
 * The user's server shopping lists, one row a list name. A tap goes to the click listener's
 * onClick; a long press opens a context menu whose "Delete" item (Menu.FIRST) goes to onMenuAction.
 * The adapter works on the caller's list itself.
 */
public class SSOListLandingAdapter extends RecyclerView.Adapter<SSOListLandingAdapter.ViewHolder> {

	private final List<ValraRaAPIShoppingList> shoppingLists;
	private RecyclerViewItemClickListener clickListener;

	public SSOListLandingAdapter(List<ValraRaAPIShoppingList> shoppingLists) {
		this.shoppingLists = shoppingLists;
	}

	public void setClickListener(RecyclerViewItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The list changes before the notify call, so the RecyclerView reads the new size; position
	 * must be from 0 to size, or List.add throws.
	 */
	public void addItem(ValraRaAPIShoppingList list, int position) {
		shoppingLists.add(position, list);
		notifyItemInserted(position);
	}

	public void removeItem(int position) {
		shoppingLists.remove(position);
		notifyItemRemoved(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sso_landing_row, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.name.setText(shoppingLists.get(position).Description);
	}

	@Override
	public int getItemCount() {
		return shoppingLists.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
		final TextView name;

		ViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.ssoLandingRecyclerViewItem);
			itemView.setOnClickListener(v -> {
				// getAdapterPosition gives the row's current index, which moves when rows above it
				// are inserted or removed.
				if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
			});
			itemView.setOnCreateContextMenuListener(this);
		}

		@Override
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
			// The position is read once, when the menu opens, and the Delete handler captures it,
			// so the item passed to onMenuAction is the one named in the menu header.
			int position = getAdapterPosition();
			menu.setHeaderTitle(shoppingLists.get(position).Description);
			menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Delete").setOnMenuItemClickListener(item -> {
				if (clickListener != null) clickListener.onMenuAction(shoppingLists.get(position), item, position);
				return true;
			});
		}
	}
}
