/*
 * Lists e-commerce weekly ads fetched through LoyaltyRepository on every resume, with a progress
 * bar shown while the request runs. The results are sorted so that ads whose description contains
 * a sorting word from resources come first, each group ordered by end date. The sorted list is
 * bound to EcomFlyerListAdapter, and tapping a row opens XMLAdViewUpdated with that ad. An empty
 * result shows a dialog that can only be closed with OK, which also closes the screen.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.EcomFlyerListAdapter;
import valrara.cms.base.databinding.AdFlyerSelectionBinding;
import valrara.cms.base.models.EcomValraRaAd;
import valrara.cms.base.networks.callbacks.GenericListCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EcomMultipleFlyerSelection extends AppCompatActivity {

    /**
     * Inflated in onCreate; onResume, toggle and the fetch callback all reach the views through
     * it.
     */
    AdFlyerSelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdFlyerSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
        }

        Utils.setCustomFontTitle(getApplicationContext(), this, "Weekly Ads");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The ads are fetched again on every resume, so the loading state is entered each time.
        toggle(true);
        LoyaltyRepository.INSTANCE.invoke(getApplication()).getEcomAds(new GenericListCallback() {
            @Override
            public <T> void handleListResponse(List<T> theList, String message) {
                // An empty result goes straight to the dialog; the list is neither sorted nor
                // bound.
                if (theList.isEmpty()) {
                    noEcomAdsDialog();
                }
                else {
                    // Ads containing the sorting word come first; within each group, earlier end dates first
                    Collections.sort((List<EcomValraRaAd>)theList, (ad1, ad2) -> {
                        // ToDate must match this US-locale pattern. A missing date, or one that
                        // does not parse, is logged and sorts last.
                        DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        // An end date that fails to parse stays at the largest possible Date, so
                        // it compares after every real date. Two such ads compare equal, and the
                        // stable Collections.sort keeps their incoming order.
                        Date thisAdToDate = new Date(Long.MAX_VALUE);
                        Date nextAdToDate = new Date(Long.MAX_VALUE);
                        try {
                            thisAdToDate = df.parse(ad1.ToDate);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            nextAdToDate = df.parse(ad2.ToDate);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        // When both descriptions contain the word, only the end dates decide the
                        // order. Descriptions are lowercased but the resource word is not, so the
                        // word must itself be lowercase to match.
                        if (ad1.Description.toLowerCase().contains(getString(R.string.ecom_sorting_word)) && ad2.Description.toLowerCase().contains(getString(R.string.ecom_sorting_word)))
                        {
                            if (thisAdToDate.before(nextAdToDate))
                                return -1;
                            else if (thisAdToDate.equals(nextAdToDate))
                                return 0;
                            else
                                return 1;
                        }
                        // When exactly one description contains the word, that ad comes first
                        // whatever its date. For example, an ad with the word that ends later
                        // still returns -1 against one without it.
                        if (ad1.Description.toLowerCase().contains(getString(R.string.ecom_sorting_word)))
                            return -1;
                        else if (ad2.Description.toLowerCase().contains(getString(R.string.ecom_sorting_word)))
                            return 1;
                        // When neither description contains the word, the earlier end date comes
                        // first.
                        if (thisAdToDate.before(nextAdToDate))
                            return -1;
                        else if (thisAdToDate.equals(nextAdToDate))
                            return 0;
                        else
                            return 1;
                    });
                    // The adapter and the click handler both use the sorted list, so a tapped
                    // position maps to the same ad that is shown.
                    binding.ecomFlyerSelectionList.setAdapter(new EcomFlyerListAdapter(getApplicationContext(), (List<EcomValraRaAd>)theList));
                    binding.ecomFlyerSelectionList.setOnItemClickListener((parent, view, position, id) -> {
                        Intent goToFlyer = new Intent(getApplicationContext(), XMLAdViewUpdated.class);
                        // The viewer receives the ad as a Parcelable under the "currentAd" key.
                        goToFlyer.putExtra("currentAd", (Parcelable) theList.get(position));

                        startActivity(goToFlyer);
                    });
                }
                // Runs after both branches, so the list view becomes visible even behind the
                // empty-result dialog.
                toggle(false);
            }
        });
    }

    /**
     * true shows the progress bar and hides the list; false does the reverse.
     */
    private void toggle(boolean toggle) {
        if (toggle) {
            binding.selectionProgressBar.setVisibility(View.VISIBLE);
            binding.ecomFlyerSelectionList.setVisibility(View.GONE);
        }
        else {
            binding.selectionProgressBar.setVisibility(View.GONE);
            binding.ecomFlyerSelectionList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-cancelable dialog ignores back and outside taps, so OK, which finishes the activity,
     * is the only way out.
     */
    private void noEcomAdsDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(getString(R.string.shop_to_cook_no_flyers_long));
        b.setCancelable(false);
        b.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            finish();
        });
        b.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow only closes the screen; the superclass still receives the event.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
