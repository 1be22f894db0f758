/*
 * Fills each flyer row with the flyer's description, its end date and a picture. The end date is
 * parsed from ToDate and shown as month/day/year. The image is chosen by sorting the keys of the
 * ad's Image object as strings and taking the URL stored under the first key.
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
import valrara.cms.base.models.EcomValraRaAd;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * E-commerce flyer choice: each row shows the flyer's description, the date it runs to and the
 * image of its first page (the page names sort in page order).
 */
public class EcomFlyerListAdapter extends ArrayAdapter<EcomValraRaAd> {

	/**
	 * Used to inflate rows.
	 */
	private final Context myContext;

	public EcomFlyerListAdapter(Context context, List<EcomValraRaAd> ads) {
		super(context, R.layout.ad_flyer_selection_list_item, ads);
		this.myContext = context;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(myContext).inflate(R.layout.ad_flyer_selection_list_item, parent, false);
		}
		EcomValraRaAd ad = getItem(position);
		((TextView) view.findViewById(R.id.flyerName)).setText(ad.Description);

		// When ToDate is null or doesn't match the pattern, the exception is caught and the date
		// line is blank.
		TextView dates = view.findViewById(R.id.flyerDates);
		try {
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.US);
			dates.setText("Valid through " + new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(format.parse(ad.ToDate)));
		} catch (Exception e) {
			dates.setText("");
		}

		ImageView image = view.findViewById(R.id.flyerImage);
		// Reset first, so a reused row whose flyer has no usable image shows the icon instead of
		// an earlier flyer's picture.
		image.setImageResource(R.drawable.adsicon);
		if (ad.Image != null && ad.Image.keys().hasNext()) {
			List<String> pages = new ArrayList<>();
			for (Iterator<String> keys = ad.Image.keys(); keys.hasNext(); ) {
				pages.add(keys.next());
			}
			// The keys sort in string order, not numeric order.
			Collections.sort(pages);
			// optString gives an empty string when there is no value, and then the icon is left in
			// place.
			String url = ad.Image.optString(pages.get(0));
			if (!url.isEmpty()) {
				// Spaces are encoded, so "a b.jpg" becomes "a%20b.jpg". The icon shows while the
				// image loads and stays if the load fails.
				Picasso.get().load(url.replace(" ", "%20")).placeholder(R.drawable.adsicon).error(R.drawable.adsicon).into(image);
			}
		}
		return view;
	}
}
