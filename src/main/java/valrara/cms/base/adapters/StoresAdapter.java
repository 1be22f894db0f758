/*
 * Fills each row of the store list from the stores list passed in and reuses recycled views, so
 * every field is set or cleared on each bind. The distances list may be shorter than the stores
 * list. Flags show only when the display_store_flags string resource is "1", and the flag row
 * hides when it ends up with no flags.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.StoreFlag;
import valrara.cms.base.models.Stores;
import valrara.cms.base.utils.HomeStore;

import java.util.List;
import java.util.Locale;

/**
 * Store locator list: one row a store with its address, phone, distance in miles, a mark on the
 * home store and the names of the store's flags. distances[i] (meters) belongs to stores[i].
 */
public class StoresAdapter extends ArrayAdapter<Stores> {

	private final Context myContext;
	private final int layout;
	private final List<Stores> stores;
	private final List<Float> distances;
	private final List<StoreFlag> flags;

	public StoresAdapter(Context context, int layout, List<Stores> stores, List<Float> distances, List<StoreFlag> flags) {
		super(context, layout, stores);
		this.myContext = context;
		this.layout = layout;
		this.stores = stores;
		this.distances = distances;
		this.flags = flags;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(myContext).inflate(layout, parent, false);
		}
		Stores store = stores.get(position);

		((TextView) view.findViewById(R.id.addressLine1)).setText(store.getDescription());
		String address = store.getAddress();
		if (store.getAddress2() != null && !store.getAddress2().isEmpty()) {
			address += " " + store.getAddress2();
		}
		((TextView) view.findViewById(R.id.addressLine2)).setText(address);
		((TextView) view.findViewById(R.id.addressLine3)).setText(String.format("%s, %s %s", store.getCity(), store.getState(), store.getZip()));
		((TextView) view.findViewById(R.id.phoneRow)).setText(PhoneNumberUtils.formatNumber(store.getPhone(), Locale.getDefault().getCountry()));

		TextView distanceText = view.findViewById(R.id.distanceText);
		// A missing distance, or a distance of zero or less, leaves the text empty instead of
		// showing "0.0 mi".
		if (position < distances.size() && distances.get(position) > 0) {
			// Meters to miles: 1609.34 m times 0.000621371 is about 1.0, so the row shows "1.0
			// mi"; Locale.US keeps a dot as the decimal mark.
			distanceText.setText(String.format(Locale.US, "%.1f mi", distances.get(position) * 0.000621371));
		} else {
			distanceText.setText("");
		}

		ImageView homeStoreImage = view.findViewById(R.id.homeStoreImage);
		// INVISIBLE keeps the image's room in the layout, unlike GONE.
		homeStoreImage.setVisibility(HomeStore.isHomeStore(myContext, store) ? View.VISIBLE : View.INVISIBLE);

		LinearLayout flagRow = view.findViewById(R.id.storeTableRow4);
		// The row is cleared first because a recycled row may still hold the previous store's flag
		// views.
		flagRow.removeAllViews();
		if (myContext.getString(R.string.display_store_flags).equals("1") && store.getFlags() != null) {
			for (StoreFlag flag : flags) {
				if (store.getFlags().contains(flag.flagName)) {
					TextView flagText = new TextView(myContext);
					flagText.setText(flag.flagName);
					flagText.setPadding(0, 0, 16, 0);
					flagRow.addView(flagText);
				}
			}
		}
		flagRow.setVisibility(flagRow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		return view;
	}
}
