/*
 * RecyclerView adapter over a server shopping list's items. addItem and removeItem change the held
 * list and then report the exact position, so only that row updates. Each bind resets the check
 * box to the item's isSelected and ties it to that item. Each ViewHolder sets its row click once
 * and reports the row's current position to the listener.
 */
package valrara.cms.base.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrara.cms.base.R;
import valrara.cms.base.models.ValraRaAPIShoppingListDetails;
import valrara.cms.base.utils.RecyclerViewItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of one server shopping list: check box, name and quantity. The check box sets the
 * item's isSelected; a tap on the row goes to the click listener. The adapter works on the
 * caller's list itself, and is Serializable because the list's dialogs receive it in a Bundle.
 */
public class SSOListDetailsAdapter extends RecyclerView.Adapter<SSOListDetailsAdapter.ViewHolder> implements Serializable {

	/**
	 * Marking these transient keeps the Activity and the listener out of serialization, while the
	 * item list is written with the adapter.
	 */
	private final transient Activity activity;
	private final ArrayList<ValraRaAPIShoppingListDetails> items;
	private transient RecyclerViewItemClickListener clickListener;

	public SSOListDetailsAdapter(Activity activity, ArrayList<ValraRaAPIShoppingListDetails> items) {
		this.activity = activity;
		this.items = items;
	}

	public void setClickListener(RecyclerViewItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * position must be between 0 and the current size, or ArrayList.add throws before anything is
	 * notified.
	 */
	public void addItem(ValraRaAPIShoppingListDetails item, int position) {
		items.add(position, item);
		notifyItemInserted(position);
	}

	/**
	 * Removes by index, and the rows after it move up by one.
	 */
	public void removeItem(int position) {
		items.remove(position);
		notifyItemRemoved(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.recyclerview_row, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ValraRaAPIShoppingListDetails item = items.get(position);
		holder.name.setText(item.ItemDescription);
		holder.quantity.setText(item.Quantity);
		// The old listener is cleared first. Otherwise setChecked on a reused holder would write
		// the new state into the previous item's isSelected.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(item.isSelected);
		// The listener captures this position's item, so a toggle changes only that item.
		holder.checkBox.setOnCheckedChangeListener((button, checked) -> item.isSelected = checked);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		final CheckBox checkBox;
		final TextView name;
		final TextView quantity;

		ViewHolder(View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.ssoListCheckBox);
			name = itemView.findViewById(R.id.ssoListRecyclerViewItem);
			quantity = itemView.findViewById(R.id.ssoListRecyclerViewQuantity);
			// Set once per holder. getAdapterPosition returns the row's position at tap time,
			// after any inserts or removals, and can be RecyclerView.NO_POSITION while the row is
			// being removed. Taps are ignored when no listener has been set.
			itemView.setOnClickListener(v -> {
				if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
			});
		}
	}
}
