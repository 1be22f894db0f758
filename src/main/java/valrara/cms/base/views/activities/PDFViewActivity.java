/*
 * onCreate picks a store id, the single store's when the app has one store or else the home
 * store's. It fetches that store's PDF list through the Retrofit PDFService on a worker thread and
 * keeps the first container that is not deleted and matches the priority. The chosen PDF, or null
 * when none matches or the request fails, goes to showPDF on the UI thread. showPDF either shows
 * the no-PDF text or loads the PDF into the WebView through the Google Docs viewer.
 */
package valrara.cms.base.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.databinding.PdfViewLayoutBinding;
import valrara.cms.base.models.PDFContainer;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Shows a PDF of the home store (or of the single store) in the Google Docs viewer: the one whose
 * Priority is the "ccPriority" extra ("1" Catering Menu, "2" Lunch Menus, "3" Freezer/Grill
 * Packages, "4" Advertisements, Specials) under the "title" extra, or, with no extras, the
 * store's first PDF, its weekly ad.
 */
public class PDFViewActivity extends AppCompatActivity {

    /** The store's PDFs, from the legacy web service's host. */
    interface PDFService {
        /**
         * Both values are sent as query parameters on this path, relative to the service's base
         * URL.
         */
        @GET("api/connectapp/PDFs")
        Call<List<PDFContainer>> getPDFs(@Query("appId") String appId, @Query("storeId") String storeId);
    }

    private PdfViewLayoutBinding binding;
    private NavigationDrawer navDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
        Utils.setActionBar(this);
        String title = getIntent().getStringExtra("title");
        Utils.setCustomFontTitle(getApplicationContext(), this, title != null ? title : getString(R.string.weekly_ad_title));
        // The viewer page is loaded into this WebView, and JavaScript is turned on so that page
        // can run its scripts.
        binding.TableLayout.getSettings().setJavaScriptEnabled(true);

        String priority = getIntent().getStringExtra("ccPriority");
        String storeId = HomeStore.isSingleStore(this) ? HomeStore.getSingleStoreID(this) : HomeStore.getHomeStoreID(this);
        new Thread(() -> {
            PDFContainer pdf = null;
            try {
                // execute() blocks until the response arrives, which is why this runs off the main
                // thread. If the body is null, the loop throws and the catch below leaves pdf
                // null.
                List<PDFContainer> pdfs = ServiceGenerator.INSTANCE.createService(PDFService.class)
                        .getPDFs(getString(R.string.app_id), storeId).execute().body();
                for (PDFContainer container : pdfs) {
                    // Writing priority.equals(...) tolerates a container whose Priority is null.
                    // For example, a "ccPriority" of "2" takes the first non-deleted container
                    // with Priority "2"; with no extra, the first non-deleted container is taken.
                    if (!container.isDeleted() && (priority == null || priority.equals(container.Priority))) {
                        pdf = container;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into a final local because the lambda cannot capture pdf, which is
            // reassigned.
            PDFContainer shown = pdf;
            runOnUiThread(() -> showPDF(shown));
        }).start();
    }

    private void showPDF(PDFContainer pdf) {
        // The progress container is hidden on both outcomes.
        binding.progressContainer.setVisibility(View.GONE);
        if (pdf == null) {
            binding.noPDFText.setText(R.string.no_pdf_available);
            binding.noPDFText.setVisibility(View.VISIBLE);
        } else {
            binding.noPDFText.setVisibility(View.GONE);
            // The PDF URL is appended to the viewer address as it is.
            binding.TableLayout.loadUrl("http://docs.google.com/gview?embedded=true&url=" + pdf.pdfurl);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        navDrawer.mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
