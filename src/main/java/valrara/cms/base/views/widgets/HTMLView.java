/*
 * Builds the weekly ad page off the main thread and shows it in a WebView. onCreate sets up the
 * toolbar and title and picks the single store's id or the home store's id. A worker thread then
 * fetches the ad groups and renders them with toHtml, and it posts back to the UI thread to hide
 * the progress bar and load the page. Every ad text passes through encode, so markup in the ad
 * data shows as plain text.
 */
package valrara.cms.base.views.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.AdGroup;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;

import java.util.List;

/**
 * The weekly ad of the home store (or of the single store) as one HTML page: each ad group's
 * image, title, description and price. With the boolean extra "Bottle Shop", only the ad groups of
 * the "Bottle Shop" category.
 */
public class HTMLView extends AppCompatActivity {

    /**
     * Used as the intent extra's key, as the category name matched in toHtml and as the screen
     * title.
     */
    private static final String BOTTLE_SHOP = "Bottle Shop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        WebView webView = findViewById(R.id.webView);
        View progressBar = findViewById(R.id.progressBar);

        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
        }
        boolean bottleShop = getIntent().getBooleanExtra(BOTTLE_SHOP, false);
        Utils.setCustomFontTitle(getApplicationContext(), this, bottleShop ? BOTTLE_SHOP : getString(R.string.weekly_ad_title));

        // Resolved on the main thread before the worker starts, so the lambda captures one fixed
        // id.
        String storeId = HomeStore.isSingleStore(this) ? HomeStore.getSingleStoreID(this) : HomeStore.getHomeStoreID(this);
        new Thread(() -> {
            // The blocking network and database work runs here; the view and WebView calls wait
            // for runOnUiThread below.
            List<AdGroup> ads = WebService.fetchAdsWebService(getApplicationContext(), getString(R.string.app_id), storeId, SQLDbHelper.getDbHelper(getApplicationContext()));
            String html = toHtml(ads, bottleShop);
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            });
        }).start();
    }

    private String toHtml(List<AdGroup> ads, boolean bottleShop) {
        StringBuilder html = new StringBuilder("<html><body>");
        int shown = 0;
        for (AdGroup ad : ads) {
            // The match ignores case, so "BOTTLE SHOP" passes; a null category is skipped, since
            // equalsIgnoreCase(null) returns false.
            if (bottleShop && !BOTTLE_SHOP.equalsIgnoreCase(ad.getCategory())) continue;
            html.append("<div>");
            // The prefix check also admits https, and relative or empty image paths get no img
            // tag.
            if (ad.getImage() != null && ad.getImage().startsWith("http")) {
                html.append("<img style=\"max-width:100%\" src=\"").append(encode(ad.getImage())).append("\"/>");
            }
            html.append("<h3>").append(encode(ad.getAdGroupTitle())).append("</h3><p>")
                    .append(encode(ad.getAdGroupDescription())).append("</p><b>")
                    .append(encode(ad.getPriceInfo())).append("</b></div><hr/>");
            // Counts only the groups that passed the filter, so the no-flyers message appears both
            // for an empty list and when no group is in the Bottle Shop category.
            shown++;
        }
        if (shown == 0) html.append("<p>").append(encode(getString(R.string.shop_to_cook_no_flyers))).append("</p>");
        return html.append("</body></html>").toString();
    }

    /**
     * A null field renders as empty text rather than the word null, and htmlEncode escapes the
     * ampersand, angle brackets and quotes.
     */
    private static String encode(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
