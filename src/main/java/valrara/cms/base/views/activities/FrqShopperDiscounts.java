/*
 * Each resume looks up the home store and shows or hides the no-store message. When a store is
 * set, it fetches that store's coupons on a background thread from the same service as the Coupons
 * screen. It then hides the progress bar on the UI thread and installs a new DiscountAdapter.
 * Unlike the Coupons screen, the cells have no shopping-list buttons and no tap handling. The
 * drawer toggle created in onCreate is used by onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected.
 */
package valrara.cms.base.views.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.List;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.FrqShopperDiscountsBinding;
import valrara.cms.base.databinding.FrqShopperListItemBinding;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.models.Stores;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.views.widgets.NavigationDrawer;

/**
 * The frequent shopper discounts of the home store, the coupons page for signed-in shoppers when
 * coupon_page_to_frq_shopper is "1": a grid of frq_shopper_list_item cells with the dates, the
 * description, the discount and the image of each.
 */
public class FrqShopperDiscounts extends AppCompatActivity {

    private FrqShopperDiscountsBinding binding;
    private NavigationDrawer NavDrawer;
    private SQLDbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrqShopperDiscountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = SQLDbHelper.getDbHelper(this);
        getSupportActionBar().setTitle(R.string.coupons_title);
        NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The message texts are set once here; onResume only switches their visibility.
        binding.noCouponsText.setText(R.string.no_coupons_found);
        binding.noStoreSelected.setText(R.string.no_home_store_set);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden at the start of each resume so a message left over from the last fetch does not
        // show while loading.
        binding.noCouponsText.setVisibility(View.GONE);
        Stores store = HomeStore.getHomeStore(this, db);
        binding.noStoreSelected.setVisibility(store == null ? View.VISIBLE : View.GONE);
        // With no store, the progress bar is hidden and nothing is fetched; the grid keeps
        // whatever adapter it already had.
        if (store == null) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }
        binding.storeDisplay.setText(store.getDescription());
        binding.progressBar.setVisibility(View.VISIBLE);
        // Read on the UI thread and captured by the worker thread, together with the store.
        String appId = getString(R.string.app_id);
        new Thread(() -> {
            List<Coupon> discounts = WebService.fetchCouponsWebService(getApplicationContext(), appId, store.getStoreID());
            // The views are changed on the UI thread. A new adapter replaces the old one on every
            // resume, so the grid always shows the latest fetch.
            runOnUiThread(() -> {
                binding.progressBar.setVisibility(View.GONE);
                binding.noCouponsText.setVisibility(discounts.isEmpty() ? View.VISIBLE : View.GONE);
                binding.couponList.setAdapter(new DiscountAdapter(discounts));
            });
        }).start();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private class DiscountAdapter extends ArrayAdapter<Coupon> {
        DiscountAdapter(List<Coupon> discounts) {
            // The layout resource is 0 because getView inflates its own binding instead of using
            // the ArrayAdapter's layout.
            super(FrqShopperDiscounts.this, 0, discounts);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled cell is bound again rather than inflated anew.
            FrqShopperListItemBinding cell = convertView == null
                    ? FrqShopperListItemBinding.inflate(getLayoutInflater(), parent, false)
                    : FrqShopperListItemBinding.bind(convertView);
            Coupon discount = getItem(position);
            // A cell shows "start - end" on one line, and the title and description on separate
            // lines.
            cell.frqShopperDates.setText(discount.getCouponStartDate() + " - " + discount.getCouponEndDate());
            cell.frqShopperDescription.setText(discount.getTitle() + "\n" + discount.getDescription());
            cell.frqShopperDiscount.setText(discount.getPriceDesc());
            // A null or empty image falls back to noimage; a URL that fails to load shows the
            // logo.
            if (discount.getImage() != null && !discount.getImage().isEmpty()) {
                Picasso.get().load(discount.getImage()).placeholder(R.drawable.logo).error(R.drawable.logo).into(cell.frqShopperImage);
            } else {
                cell.frqShopperImage.setImageResource(R.drawable.noimage);
            }
            return cell.getRoot();
        }
    }
}
