/*
 * Each time the screen resumes it checks the sign-in state for the barcode drawer, looks up the
 * home store and fetches that store's coupons on a background thread. The result is handed back to
 * the UI thread, where showCoupons buckets the coupons by category and installs a new
 * CouponAdapter. The adapter reads and writes the shopping list through the same SQLDbHelper as
 * the activity. The drawer toggle created in onCreate is then used by onPostCreate,
 * onConfigurationChanged and onOptionsItemSelected.
 */
package valrara.cms.base.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valrara.cms.base.R;
import valrara.cms.base.adapters.GroupedListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.CouponLayoutBinding;
import valrara.cms.base.databinding.CouponListItemBinding;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.models.Stores;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.BarcodeGenerator;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.views.widgets.NavigationDrawer;

/**
 * The home store's coupons from the legacy web service, grouped by category. A coupon's button
 * adds it to or removes it from the shopping list; tapping it opens CouponsDetail. The sliding
 * drawer shows the shopper's card barcode when signed in.
 */
public class Coupons extends AppCompatActivity {

    /** True while this screen is open; BannerRedirection also sets it before starting one. */
    public static boolean Active = false;

    private CouponLayoutBinding binding;
    private NavigationDrawer NavDrawer;
    /**
     * Obtained once in onCreate and shared by onResume and every CouponAdapter built here.
     */
    private SQLDbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CouponLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cleared only in onDestroy, so the flag stays true while this screen is stopped behind
        // another one.
        Active = true;
        db = SQLDbHelper.getDbHelper(this);
        getSupportActionBar().setTitle(R.string.coupons_title);
        // Must be created here, because onPostCreate, which runs after onCreate, calls its toggle.
        NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The coupon is read from whichever adapter is installed at tap time, so the listener
        // keeps working after a later resume swaps in a new adapter; returning true marks the tap
        // as handled.
        binding.expandListView.setOnChildClickListener((parent, v, group, child, id) -> {
            Coupon coupon = (Coupon) parent.getExpandableListAdapter().getChild(group, child);
            startActivity(new Intent(this, CouponsDetail.class).putExtra("coupon", coupon));
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so signing in or out on another screen updates the drawer when
        // the shopper comes back.
        if (db.isLoggedOn()) {
            binding.barcodeDrawer.setVisibility(View.VISIBLE);
            // generateBarcode returns null for an empty or unencodable number, and a null bitmap
            // leaves the image empty.
            binding.barcode.setImageBitmap(BarcodeGenerator.generateBarcode(db.getFrqShopperNum()));
        } else {
            binding.barcodeDrawer.setVisibility(View.GONE);
        }

        Stores store = HomeStore.getHomeStore(this, db);
        // With no home store, nothing is fetched and the list is hidden.
        if (store == null) {
            binding.storeInfo.setText(R.string.no_home_store_set);
            binding.expandListView.setVisibility(View.GONE);
            return;
        }
        binding.storeInfo.setText(store.getDescription());
        binding.loadingCouponLayout.setVisibility(View.VISIBLE);
        // The app id and the store are read on the UI thread and captured by the worker thread.
        String appId = getString(R.string.app_id);
        new Thread(() -> {
            // Each resume starts a new fetch, so returning to the screen loads the coupons again.
            // The result goes through runOnUiThread because showCoupons changes views.
            List<Coupon> coupons = WebService.fetchCouponsWebService(getApplicationContext(), appId, store.getStoreID());
            runOnUiThread(() -> showCoupons(store, coupons));
        }).start();
    }

    private void showCoupons(Stores store, List<Coupon> coupons) {
        binding.loadingCouponLayout.setVisibility(View.GONE);
        // LinkedHashMap keeps categories in the order their first coupon arrives. For example,
        // coupons in Dairy, Meat and Dairy give the groups [Dairy, Meat], with two coupons under
        // Dairy. A coupon with no category goes under the coupons title.
        Map<String, List<Coupon>> byCategory = new LinkedHashMap<>();
        for (Coupon coupon : coupons) {
            String category = coupon.getCategory() == null ? getString(R.string.coupons_title) : coupon.getCategory();
            if (!byCategory.containsKey(category)) byCategory.put(category, new ArrayList<>());
            byCategory.get(category).add(coupon);
        }
        if (byCategory.isEmpty()) {
            // The no-coupons message is added to the store description rather than replacing it.
            binding.storeInfo.setText(store.getDescription() + "\n" + getString(R.string.no_coupons_found));
        }
        binding.expandListView.setVisibility(byCategory.isEmpty() ? View.GONE : View.VISIBLE);
        binding.expandListView.setAdapter(new CouponAdapter(this, db, byCategory));
        // The group count matches the adapter's, because the adapter builds its categories from
        // the same map keys.
        for (int i = 0; i < byCategory.size(); i++) binding.expandListView.expandGroup(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Active = false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the activity has restored its state, so the drawer icon matches whether the
        // drawer is open or closed.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first; super runs only when the toggle does not take
        // the item.
        return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * One group per category, one coupon_list_item row per coupon.
     */
    private static class CouponAdapter extends GroupedListAdapter<Coupon> {
        private final SQLDbHelper db;
        private final List<String> categories;
        private final Map<String, List<Coupon>> coupons;

        CouponAdapter(Context context, SQLDbHelper db, Map<String, List<Coupon>> coupons) {
            super(context);
            this.db = db;
            // The key set is copied into a list so groups can be reached by position, in the same
            // order as the map.
            this.categories = new ArrayList<>(coupons.keySet());
            this.coupons = coupons;
        }

        @Override
        protected List<String> groups() {
            return categories;
        }

        @Override
        protected List<Coupon> children(int groupPosition) {
            return coupons.get(getGroup(groupPosition));
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A recycled row is bound again instead of being inflated anew.
            CouponListItemBinding row = convertView == null
                    ? CouponListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    : CouponListItemBinding.bind(convertView);
            Coupon coupon = getChild(groupPosition, childPosition);
            row.title.setText(coupon.getTitle());
            row.detail.setText(coupon.getDescription() + "\n" + coupon.getPriceDesc());
            row.validdates.setText(coupon.getCouponStartDate() + " - " + coupon.getCouponEndDate());
            // Picasso shows the logo while the image loads and if loading fails; a coupon with a
            // null or empty image gets the noimage drawable instead.
            if (coupon.getImage() != null && !coupon.getImage().isEmpty()) {
                Picasso.get().load(coupon.getImage()).placeholder(R.drawable.logo).error(R.drawable.logo).into(row.image);
            } else {
                row.image.setImageResource(R.drawable.noimage);
            }
            // The label is read from the database each time the row is drawn, so it always
            // reflects the current list.
            row.addToListButton.setText(db.checkIfOnList(coupon) ? R.string.added_to_list : R.string.button_add_to_list_text);
            // The listener is set again on every bind, so a recycled row acts on the coupon it
            // shows now. notifyDataSetChanged redraws the rows, which flips the label after a tap.
            row.addToListButton.setOnClickListener(v -> {
                if (db.checkIfOnList(coupon)) db.removeFromList(coupon);
                else db.addToList(coupon);
                notifyDataSetChanged();
            });
            return row.getRoot();
        }
    }
}
