/*
 * Fills each row of a Shop-to-Cook circular list and reuses a recycled row view when the list
 * passes one in. The ads icon is set before any Picasso load starts, so a recycled row does not
 * keep the previous circular's picture while the new one loads or after it fails.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.ShopToCookCircular;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shop-to-Cook circular choice: each row shows the circular's group title (with its dates when
 * known) and the image of its first page.
 */
public class STCFlyerListAdapter extends ArrayAdapter<ShopToCookCircular> {

	private final Context myContext;

	public STCFlyerListAdapter(Context context, List<ShopToCookCircular> circulars) {
		super(context, R.layout.stc_flyer_selection_list_item, circulars);
		this.myContext = context;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(myContext).inflate(R.layout.stc_flyer_selection_list_item, parent, false);
		}
		ShopToCookCircular circular = getItem(position);
		// Example: the third row (position 2) with no group title reads "Flyer 3"; the date line
		// is added only when both dates are present.
		String name = circular.group_title != null ? circular.group_title : "Flyer " + (position + 1);
		if (circular.fromDate != null && circular.toDate != null) {
			name += "\n" + circular.fromDate + " - " + circular.toDate;
		}
		((TextView) view.findViewById(R.id.stcFlyerName)).setText(name);

		ImageView image = view.findViewById(R.id.stcFlyerImage);
		image.setImageResource(R.drawable.adsicon);
		if (circular.pages != null && !circular.pages.isEmpty() && circular.pages.get(0).image_full != null) {
			String url = circular.pages.get(0).image_full;
			// A path without "http" counts as relative and gets the flyer image base string
			// resource in front of it; spaces become %20 so the URL can load.
			if (!url.contains("http")) url = myContext.getString(R.string.shoptocook_flyer_image_url) + url;
			Picasso.get().load(url.replace(" ", "%20")).placeholder(R.drawable.adsicon).error(R.drawable.adsicon).into(image);
		}
		return view;
	}
}
