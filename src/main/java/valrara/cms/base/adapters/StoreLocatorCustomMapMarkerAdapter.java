/*
 * Builds the inside of a map marker's info window by finding the store whose coordinates equal the
 * marker's position in the list given to the constructor. getInfoWindow returns null, so the map
 * keeps its default frame and uses getInfoContents, which inflates a new view on each call. Flag
 * names are added in the order of the flags list.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.StoreFlag;
import valrara.cms.base.models.Stores;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Locale;

/**
 * Info window of a store locator marker: the store at the marker's position (address, city line,
 * phone and flags); a marker with no store there (a fuel station) shows its own title and snippet.
 */
public class StoreLocatorCustomMapMarkerAdapter implements GoogleMap.InfoWindowAdapter {

	private final Context myContext;
	private final List<Stores> stores;
	private final List<StoreFlag> flags;

	public StoreLocatorCustomMapMarkerAdapter(Context context, List<Stores> stores, List<StoreFlag> flags) {
		this.myContext = context;
		this.stores = stores;
		this.flags = flags;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View view = LayoutInflater.from(myContext).inflate(R.layout.map_custom_info, null);
		TextView addressLine = view.findViewById(R.id.mapInfoAddressLine1);
		TextView cityStateZip = view.findViewById(R.id.mapInfoCityStateZip);
		TextView phone = view.findViewById(R.id.mapInfoPhone);
		LinearLayout flagLayout = view.findViewById(R.id.mapFlagLayout);

		Stores store = null;
		for (Stores s : stores) {
			// This is an exact equals test on the position, and the first match wins when two
			// stores share a location.
			if (s.getCoordinates().equals(marker.getPosition())) {
				store = s;
				break;
			}
		}
		if (store == null) {
			addressLine.setText(marker.getTitle());
			cityStateZip.setVisibility(View.GONE);
			phone.setText(marker.getSnippet());
			return view;
		}
		addressLine.setText(store.getAddress());
		cityStateZip.setText(String.format("%s, %s %s", store.getCity(), store.getState(), store.getZip()));
		// The phone number is formatted for the device's current country.
		phone.setText(PhoneNumberUtils.formatNumber(store.getPhone(), Locale.getDefault().getCountry()));
		if (store.getFlags() != null) {
			for (StoreFlag flag : flags) {
				// This is a substring test on the store's flags text, so a flag shows when its
				// name appears anywhere in that text.
				if (store.getFlags().contains(flag.flagName)) {
					TextView flagText = new TextView(myContext);
					flagText.setText(flag.flagName);
					flagLayout.addView(flagText);
				}
			}
		}
		return view;
	}
}
