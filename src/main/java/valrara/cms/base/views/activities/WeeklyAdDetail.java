/*
 * Shows one weekly-ad group passed in the launching intent: it loads its image, fills in the
 * title, price, description and valid dates, and lets the user add it to or remove it from the
 * local shopping list stored through SQLDbHelper. When a home store is set and the group has a
 * MasterUPC, a background task looks up where the item sits in that store and shows the result
 * under the details. The lookup result lives in the activity's info field, which the task writes
 * on its worker thread and reads back in onPostExecute.
 */
package valrara.cms.base.views.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.models.LocationInfo;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeeklyAdDetail extends AppCompatActivity {
	private ImageView adImage;
	private AdGroup adGroup;
	private SQLDbHelper db;
	private Animation addToListAnim;
	/**
	 * Stays null until ItemLocationWebService returns a result; it is read only by that task's
	 * onPostExecute.
	 */
	private LocationInfo info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_ad_detail_layout);
		Toolbar myToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if(supportActionBar != null)
		{
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
			String titleText = "Ad Details";
			Utils.setCustomFontTitle(getApplicationContext(), this, titleText);
		}
		db = SQLDbHelper.getDbHelper(this);
		addToListAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.detail_add_to_list);

		// The group must arrive under the "adGroup" key, because every later step dereferences it.
		adGroup = getIntent().getExtras().getParcelable("adGroup");
		adImage = findViewById(R.id.adGroupImage);
		// An image that is null or contains the "noImgAvailable" marker is not loaded, so the
		// layout's own image stays in place.
		if(adGroup.getImage() != null && !adGroup.getImage().contains("noImgAvailable")) {
			// A relative path gets a fixed base address in front, and spaces become %20. For
			// example, "ads/week 1.jpg" is loaded as the base followed by "ads/week%201.jpg".
			String str = adGroup.getImage().contains("http") ? "" : "http://cms.example/";
			str = str.concat(adGroup.getImage()).replace(" ", "%20");
			// The same ads icon is used while the image loads and when loading fails.
			Picasso.get().load(str).placeholder(getApplicationContext().getResources().getDrawable(R.drawable.adsicon)).error(getApplicationContext().getResources().getDrawable(R.drawable.adsicon)).into(adImage);
		}

		TextView productName = findViewById(R.id.adGroupTitleText);
		productName.setText(adGroup.getAdGroupTitle());

		adImage.setContentDescription(adGroup.getAdGroupTitle() + " Image");

		TextView priceInfo = findViewById(R.id.adGroupPriceInfo);
		if(adGroup.getPriceInfo() != null && !adGroup.getPriceInfo().equals("")) {
			priceInfo.setText(adGroup.getPriceInfo());
		}
		else {
			// Zeroing the padding as well as hiding the view keeps an empty price from leaving a
			// gap.
			priceInfo.setVisibility(View.GONE);
			priceInfo.setPadding(0,0,0,0);
		}

		TextView productDescription = findViewById(R.id.adGroupDescriptionText);
		productDescription.setText(adGroup.getAdGroupDescription());

		Button btnAddToList = findViewById(R.id.adGroupToListButton);
		// The tap toggles membership and sets the label from the database check. If the group is
		// not on the list, it is added, the label changes and the image animates. Otherwise it is
		// removed and the original label comes back.
		btnAddToList.setOnClickListener(v -> {
			if(!db.checkIfOnList(adGroup)) {
				db.addToList(adGroup);
				Button b = (Button) v;
				b.setText(getString(R.string.added_to_list));
				adImage.startAnimation(addToListAnim);
			}
			else {
				db.removeFromList(adGroup);
				Button b = (Button) v;
				b.setText(getString(R.string.button_add_to_list_text));
			}
		});
		// This brings the label in line with the database on open, so a group that is already
		// listed shows as added.
		if(db.checkIfOnList(adGroup))
			btnAddToList.setText(getString(R.string.added_to_list));
		// Dates are parsed with a month/day/year-plus-time pattern and shown with only
		// month/day/year, so the range reads "Valid: start - end" with no times.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.ENGLISH);
		SimpleDateFormat simpleDateFormatDisplay = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
		TextView tvValidDates = findViewById(R.id.adGroupValidDates);
		try {
			Date startDate = simpleDateFormat.parse(adGroup.getAdGroupFromDate());
			Date endDate = simpleDateFormat.parse(adGroup.getAdGroupToDate());
			tvValidDates.setText("Valid: " + simpleDateFormatDisplay.format(startDate) + " - " + simpleDateFormatDisplay.format(endDate));
		}
		catch (ParseException e) {
			e.printStackTrace();
			tvValidDates.setVisibility(View.GONE);
		}
		if(HomeStore.haveHomeStore(getApplicationContext()) && adGroup.MasterUPC != null && !adGroup.MasterUPC.equals(""))
			new ItemLocationWebService().execute();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home)
			finish();
		return super.onOptionsItemSelected(item);
	}
	/**
	 * doInBackground runs the network lookup off the main thread, and onPostExecute updates the
	 * view on the main thread.
	 */
	private class ItemLocationWebService extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... voids) {
			info = WebService.getItemLocation(getApplicationContext(), getString(R.string.app_id), adGroup.MasterUPC, HomeStore.getHomeStoreID(getApplicationContext()));
			return null;
		}
		@Override
		protected void onPostExecute(Void aVoid) {
			if(info != null) {
				// Each non-empty part is added with its label, its inner spaces removed and a
				// trailing space. For example, an aisle of "1 2" and a shelf of "B" give "Aisle:
				// 12 Shelf: B ". If every part is empty, nothing is shown.
				String locString = "";
				if(info.Aisle != null && !info.Aisle.equals(""))
					locString = locString.concat("Aisle: " + info.Aisle.replace(" ", "") + " ");
				if(info.Section != null && !info.Section.equals(""))
					locString = locString.concat("Section: " + info.Section.replace(" ", "") + " ");
				if(info.Shelf != null && !info.Shelf.equals(""))
					locString = locString.concat("Shelf: " + info.Shelf.replace(" ", "") + " ");
				if(info.Position != null && !info.Position.equals(""))
					locString = locString.concat("Position: " + info.Position.replace(" ", "") + " ");
				if(locString.length() > 0) {
					TextView tvLoc = findViewById(R.id.adGroupLocationInfo);
					if(tvLoc != null) {
						tvLoc.setVisibility(View.VISIBLE);
						tvLoc.setText(locString);
					}
				}
			}
		}
	}
}
