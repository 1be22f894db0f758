/*
 * Shows a web page in an embedded WebView, taking the address, title and an optional OAuth
 * verifier from the launching intent's extras. onCreate and onNewIntent read the same extras and
 * both call launchURL, which sets up the WebView from string-resource flags, attaches the clients
 * and starts the load. When a verifier is present, the WebViewClient watches each navigation for
 * the configured redirect URI, exchanges its code through LoyaltyRepository and passes the result
 * to the Account activity. A back press asks for confirmation before leaving, while the Up arrow
 * leaves at once.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.Utils;

public class WebViewActivity extends AppCompatActivity{

    private String webURL, pageTitle, verifier;
    private WebView theWebView;
    private CookieManager cookieManager;
    private ProgressBar progressBar;
    private boolean backPressed;

    private static final String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        cookieManager = CookieManager.getInstance();

        theWebView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
        }

        // getExtras() is used without a check, so the activity must be started with extras, and
        // "URL" must be non-null because webURL.equals below would otherwise throw a
        // NullPointerException.
        webURL = getIntent().getExtras().getString("URL");
        pageTitle = getIntent().getExtras().getString("Title");
        if (pageTitle == null) pageTitle = getResources().getString(R.string.app_name);
        // A null verifier turns off the OAuth code interception in launchURL, so the page then
        // loads like any other.
        verifier = getIntent().getExtras().getString("verifier");
        Utils.setCustomFontTitle(getApplicationContext(), this, pageTitle );

        launchURL();

        if (webURL.equals("http://grocer.example/coupons-and-promotions/printable-coupons")) {
            Toast.makeText(getApplicationContext(), "These coupons must be printed at the Shop to Cook kiosk in the store.", Toast.LENGTH_LONG).show();
        }

        // The spinner is hidden and the WebView shown as soon as loading starts; the OAuth
        // callback reverses this while the code exchange runs.
        progressBar.setVisibility(View.GONE);
        theWebView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs when this running instance gets a new intent; it repeats onCreate's extra handling
        // so the new URL, title and verifier replace the old ones before launchURL reloads.
        webURL = intent.getExtras().getString("URL");
        pageTitle = intent.getExtras().getString("Title");
        if (pageTitle == null) pageTitle = getResources().getString(R.string.app_name);
        verifier = intent.getExtras().getString("verifier");
        Utils.setCustomFontTitle(getApplicationContext(), this, pageTitle );

        launchURL();

        if (webURL.equals("http://grocer.example/coupons-and-promotions/printable-coupons")) {
            Toast.makeText(getApplicationContext(), "These coupons must be printed at the Shop to Cook kiosk in the store.", Toast.LENGTH_LONG).show();
        }

        progressBar.setVisibility(View.GONE);
        theWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Cancel has a null listener and only dismisses; only the positive button runs the default
        // back handling.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.webview_back_text));
        alertDialog.setCancelable(true);
        alertDialog.setNegativeButton(getString(R.string.cancel), null);

        alertDialog.setPositiveButton(getString(R.string.back),
                (dialog, which) -> {
                    super.onBackPressed();
                });

        alertDialog.show();
    }

    /**
     * Runs on every onCreate and onNewIntent, so settings are re-applied and fresh WebViewClient
     * and chrome client objects replace the earlier ones each time.
     */
    private void launchURL() {
        theWebView.getSettings().setBuiltInZoomControls(true);

        // JavaScript is on when the disable flag reads "0"; the OAuth flag below turns it on
        // whatever that flag says.
        if (getString(R.string.webview_disable_javascript).equals("0")) {
            theWebView.getSettings().setJavaScriptEnabled(true);
        }

        if (getString(R.string.using_oauth).equals("1")) {
            theWebView.getSettings().setJavaScriptEnabled(true);
            theWebView.getSettings().setDomStorageEnabled(true);
            theWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            theWebView.getSettings().setDatabaseEnabled(true);
        }

        theWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Catch the OAuth redirect and exchange its code for the shopper number
                if (verifier != null) {
                    Uri uri = Uri.parse(url);
                    if (uri.toString().startsWith(getString(R.string.oauth_redirect_uri))) {
                        // Only a redirect that carries a code query parameter starts the exchange;
                        // other URLs under the redirect URI fall through to the default handling.
                        if (uri.getQueryParameterNames().contains("code")) {
                            String code = uri.getQueryParameter("code");
                            theWebView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            LoyaltyRepository.INSTANCE
                                    .invoke(getApplication())
                                    .oauthTokenExchange(code, verifier, new GenericCallback() {
                                        @Override
                                        public <T> void handleResponse(T response, String error) {
                                            // runOnUiThread keeps the view changes and
                                            // startActivity on the main thread whichever thread
                                            // the callback uses.
                                            runOnUiThread(() -> {
                                                // A non-empty String response is passed on as the
                                                // shopper number; any other outcome, including an
                                                // error, sends an empty string, so Account always
                                                // gets the extra.
                                                if ((response instanceof String) && !response.toString().isEmpty()) {
                                                    startActivity(new Intent(getApplicationContext(), Account.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("OAuth_FrqShopperNum", response.toString()));
                                                } else {
                                                    startActivity(new Intent(getApplicationContext(), Account.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("OAuth_FrqShopperNum", ""));
                                                }
                                                theWebView.loadUrl("about:blank");
                                            });
                                        }
                                    });
                        }
                    }
                }
                // The default WebViewClient returns false, so the WebView goes on to load the URL
                // itself, the redirect included.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        theWebView.setWebChromeClient(new ConnectWCC(){
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports 0 to 100; for example 50 is passed on as 50000.
                setProgress(progress * 1000);
            }
        });

        // Example: title "Weekly Ad" with the direct-to-PDF flag "1" goes through the viewer,
        // while title "Recipes" with the same flag and no asPDF extra loads directly; webURL is
        // appended to the viewer address as-is.
        if (getIntent().getBooleanExtra("asPDF",false) || (!pageTitle.equals("Recipes") && getString(R.string.ad_navigate_directly_to_pdf).equals("1"))) {
            theWebView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + webURL);
        } else {
            theWebView.loadUrl(webURL);
        }

        // setAcceptThirdPartyCookies exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { cookieManager.setAcceptThirdPartyCookies(theWebView, true); }

        // Wide viewport, overview mode and the smallest initial scale together open the page
        // zoomed out to its full width.
        if (getString(R.string.webview_start_zoomed_out).equals("1")) {
            theWebView.getSettings().setUseWideViewPort(true);
            theWebView.getSettings().setLoadWithOverviewMode(true);
            theWebView.setInitialScale(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes directly, without the confirmation dialog that onBackPressed
        // shows.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to WebChromeClient; launchURL subclasses it anonymously to override
     * onProgressChanged.
     */
    public class ConnectWCC extends WebChromeClient {
    }

}
