/*
 * Shows one e-commerce ad space passed in the intent, together with a ready-made bitmap and an
 * optional block of newline-separated coupon JSON. Coupons are kept in a map by offer id and
 * listed in a dialog, where a logged-on user can clip them through LoyaltyRepository. Brand,
 * title, text, price and size are read from the ad space's item list and copied into its stored
 * fields, or taken from those stored fields when the list is empty. Adding to the list goes either
 * to the account-based list or to the local database, chosen by a string resource flag. A
 * background lookup fills the info field, which the add-to-list tap also uses when it is set.
 */
package valrara.cms.base.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.adapters.CouponListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.GenericRvLayoutBinding;
import valrara.cms.base.models.CouponDisplayItem;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.EcomItem;
import valrara.cms.base.models.FailedCouponInfo;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.LocationInfo;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.TextFixer;
import valrara.cms.base.utils.Utils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeeklyAdEcomDetail extends AppCompatActivity {

    private SQLDbHelper db;
    private LocationInfo info;
    /**
     * These start empty. CUSTOMTEXT values are appended to each other, while every other field
     * keeps only the last non-empty value.
     */
    private String brand = "";
    private String title = "";
    private String customText = "";
    private String priceDesc = "";
    private String size = "";
    private EcomAdSpace adSpace;
    private Button btnClip;
    /**
     * Keyed by offer id, so coupons with the same id collapse to the last one parsed. After a
     * successful clip, an entry is replaced with a new item rather than changed in place.
     */
    private final HashMap<String, CouponDisplayItem> couponMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_ad_detail_ecom);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null)
        {
            supportActionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            String titleText = "Ad Details";
            Utils.setCustomFontTitle(getApplicationContext(), this, titleText);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        db = SQLDbHelper.getDbHelper(this);
        adSpace = getIntent().getExtras().getParcelable("adSpace");
        // A null bitmap leads to the noimage drawable further down.
        Bitmap bm = getIntent().getExtras().getParcelable("image");
        btnClip = findViewById(R.id.btnClip);
        if(getIntent().getExtras().getString("coupons") != null) {
            // Each line is parsed on its own as one CouponDisplayItem. Lines that Gson turns into
            // null are skipped.
            String[] couponSplit = getIntent().getExtras().getString("coupons").split("\n");
            for (String couponStr : couponSplit) {
                CouponDisplayItem coupon = new Gson().fromJson(couponStr, CouponDisplayItem.class);
                if (coupon != null)
                    couponMap.put(coupon.getCoupon().offerId, coupon);
            }
            // The clip button is shown only when at least one coupon was parsed.
            if (!couponMap.values().isEmpty()) {
                btnClip.setVisibility(View.VISIBLE);
            } else {
                btnClip.setVisibility(View.GONE);
            }
            // Each tap builds a new dialog whose list is a copy of the map's values at that
            // moment. A coupon clipped earlier therefore shows its replaced entry the next time
            // the dialog opens.
            btnClip.setOnClickListener(v -> {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                GenericRvLayoutBinding binding = GenericRvLayoutBinding.inflate(getLayoutInflater());
                final AlertDialog dialog = alertDialogBuilder.setTitle(getString(R.string.view_coupons)).setView(binding.getRoot())
                        .setNegativeButton(getString(R.string.cancel), null).create();
                CouponListAdapter adapter = new CouponListAdapter(coupon -> {
                    // Only a logged-on user can clip. Anyone else gets a sign-in prompt whose
                    // positive button opens Account.
                    if (SQLDbHelper.getDbHelper(getApplicationContext()).isLoggedOn()) {
                        ArrayList<String> offerIds = new ArrayList<>();
                        offerIds.add(coupon.getCoupon().offerId);
                        // Each tap activates a single coupon, sent as a one-element list of offer
                        // ids.
                        LoyaltyRepository.INSTANCE.invoke(getApplication()).activateCouponsCallback(offerIds, new GenericCallback() {
                            @Override
                            public <T> void handleResponse(T response, String error) {
                                // The response is read as a list of failures. A null or empty list
                                // counts as success.
                                List<FailedCouponInfo> res = (List<FailedCouponInfo>) response;
                                // A non-empty list shows an error unless its first entry has error
                                // code "1001", which is handled like a success. Only the first
                                // entry is checked.
                                if (res != null && !res.isEmpty() && !res.get(0).getErrorCode().equals("1001")) {
                                    Snackbar.make(btnClip, getString(R.string.unable_to_clip), Snackbar.LENGTH_SHORT)
                                            .setAction(getString(R.string.dismiss), null)
                                            .show();
                                } else {
                                    CouponDisplayItem coup = couponMap.get(coupon.getCoupon().offerId);
                                    if (coup != null) {
                                        // The stored entry is replaced by a copy with true as its
                                        // last argument, and the dialog closes. The open list is
                                        // not refreshed, but the map holds the new entry for the
                                        // next opening.
                                        couponMap.put(coupon.getCoupon().offerId, new CouponDisplayItem(coup.getTitle(), coup.getText(), coup.getImage(), coup.getCoupon(), true));
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                    } else {
                        dialog.dismiss();
                        new AlertDialog.Builder(this).setTitle(getString(R.string.sign_in_required))
                                .setMessage(getString(R.string.sign_in_required_msg))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.redirect_login), (dialogInterface, i) -> startActivity(new Intent(this, Account.class))).setNegativeButton(getString(R.string.stay_here), null).show();
                    }
                });
                binding.rvItems.setAdapter(adapter);
                adapter.submitList(new ArrayList<>(couponMap.values()));
                dialog.show();
            });
        }
        else
            btnClip.setVisibility(View.GONE);
        // Each non-empty value is also written to the matching stored field on adSpace, and item
        // names not listed here are ignored. For example, two CUSTOMTEXT items "Save " and "more"
        // give "Save more".
        if(adSpace.itemList != null && !adSpace.itemList.isEmpty()) {
            for (EcomItem item : adSpace.itemList) {
                // Empty values are skipped so they cannot overwrite a value set earlier.
                if (item.ItemValue.isEmpty())
                    continue;
                switch (item.ItemName) {
                    case "BRAND":
                        brand = item.ItemValue;
                        adSpace.storedBrand = brand;
                        break;
                    case "TITLE":
                        title = item.ItemValue;
                        adSpace.storedTitle = title;
                        break;
                    case "CUSTOMTEXT":
                        customText = customText.concat(item.ItemValue);
                        adSpace.storedCustomText = customText;
                        break;
                    case "PRICE":
                        priceDesc = item.ItemValue;
                        adSpace.storedPriceDesc = priceDesc;
                        break;
                    case "SIZE":
                        size = item.ItemValue;
                        adSpace.storedSize = size;
                        break;
                }
            }
        }
        // If current session does not have ItemList, retrieve lists that are stored locally.
        else {
            brand = adSpace.storedBrand;
            title = adSpace.storedTitle;
            priceDesc = adSpace.storedPriceDesc;
            customText = adSpace.storedCustomText;
            size = adSpace.storedSize;
        }
        ImageView adImage = findViewById(R.id.adGroupImage);
        if(adImage != null)
        {
            if(bm != null) {
                adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adImage.setImageBitmap(bm);
            }
            else
                adImage.setImageResource(R.drawable.noimage);
        }
        TextView tvTitle = findViewById(R.id.adGroupTitleText);
        // The title is the brand plus a space, then the title. Brand "B" and title "T" give "B T",
        // and a brand alone leaves a trailing space. It is built only when both the title view and
        // the image view exist.
        if(tvTitle != null && adImage != null)
        {
            String titleText = "";
            if(brand != null && !brand.isEmpty())
                titleText = brand + " ";
            if(title != null && !title.isEmpty())
                titleText = titleText.concat(title);
            String text = TextFixer.fixText(titleText).toString();
            tvTitle.setText(text);
            adImage.setContentDescription(tvTitle.getText() + " Image");
        }
        TextView tvPrice = findViewById(R.id.adGroupPriceInfo);
        if(tvPrice != null) {
            // An empty or null price hides the price line.
            if (priceDesc == null || priceDesc.isEmpty()) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText(priceDesc);
            }
        }
        TextView tvDesc = findViewById(R.id.adGroupDescriptionText);
        if(tvDesc != null)
        {
            // The description and size views are made visible only when there is text; otherwise
            // they keep the layout's visibility.
            if(customText != null && !customText.isEmpty()) {
                tvDesc.setVisibility(View.VISIBLE);
                String text = TextFixer.fixText(customText).toString();
                tvDesc.setText(text);
            }
        }
        TextView tvSize = findViewById(R.id.adGroupSize);
        if(tvSize != null)
        {
            if(size != null && !size.isEmpty()) {
                tvSize.setVisibility(View.VISIBLE);
                String text = TextFixer.fixText(size).toString();
                tvSize.setText(text);
            }
        }
        Button btnAddToList = findViewById(R.id.adGroupToListButton);
        if(btnAddToList != null)
        {
            // There are three paths. If the flag is "1" and the user is logged on, the ad space
            // goes to the account list with quantity 1 and the button stays enabled. If the flag
            // is "0", it is saved locally and the button is disabled, so the isEnabled guard
            // ignores any later tap. Every other case, including flag "1" while logged off, shows
            // a sign-in toast.
            btnAddToList.setOnClickListener(v -> {
                if(v.isEnabled()) {
                    if (getString(R.string.using_valrara_api_shopping_list).equals("1") && db.isLoggedOn()) {
                        HashMap<ListObject, Integer> listObjectIntegerHashMap = new HashMap<>();
                        listObjectIntegerHashMap.put(adSpace, 1);
                        Utils.addItemToSSOList(this, db, listObjectIntegerHashMap);
                    }
                    else if (getString(R.string.using_valrara_api_shopping_list).equals("0")) {
                        // The displayed title and price text are stored in OffsetX and OffsetY so
                        // the saved record carries them.
                        adSpace.OffsetX = tvTitle.getText().toString();
                        adSpace.OffsetY = tvPrice.getText().toString();
                        db.addEcomAdSpace(adSpace);
                        db.addToList(adSpace);
                        // The location is saved only if the background lookup has already finished
                        // and found an aisle.
                        if (info != null && info.Aisle != null && !info.Aisle.isEmpty()) {
                            db.addItemLocation(adSpace.UPC, HomeStore.getHomeStoreID(getApplicationContext()), info);
                        }
                        v.setEnabled(false);
                        Button b = (Button) v;
                        b.setText(getString(R.string.added_to_list));
                    }
                    else
                        Toast.makeText(this, "Please sign in to use the shopping list feature!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        TextView tvVD = findViewById(R.id.adGroupValidDates);
        if(tvVD != null)
        {
            // The start and end dates are shown exactly as they arrived, with no parsing.
            tvVD.setText("Valid from: " + adSpace.StartDate + " - " + adSpace.EndDate);
        }
        // The location lookup runs only with a home store set and a non-empty UPC.
        if(HomeStore.haveHomeStore(getApplicationContext()) && adSpace.UPC != null && !adSpace.UPC.isEmpty())
            new ItemLocationWebService().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
    private class ItemLocationWebService extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            info = WebService.getItemLocation(getApplicationContext(), getString(R.string.app_id), adSpace.UPC, HomeStore.getHomeStoreID(getApplicationContext()));
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // This builds the same "Aisle: … Section: … Shelf: … Position: …" text as the
            // weekly-ad detail screen. Each part has its spaces removed and is included only when
            // non-empty.
            if(info != null) {
                String locString = "";
                if(info.Aisle != null && !info.Aisle.isEmpty())
                    locString = locString.concat("Aisle: " + info.Aisle.replace(" ", "") + " ");
                if(info.Section != null && !info.Section.isEmpty())
                    locString = locString.concat("Section: " + info.Section.replace(" ", "") + " ");
                if(info.Shelf != null && !info.Shelf.isEmpty())
                    locString = locString.concat("Shelf: " + info.Shelf.replace(" ", "") + " ");
                if(info.Position != null && !info.Position.isEmpty())
                    locString = locString.concat("Position: " + info.Position.replace(" ", "") + " ");
                if(!locString.isEmpty()) {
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
