/*
 * Shows the bundled terms page and, when the user accepts, moves on to one of two registration
 * screens chosen by a string resource flag. The options menu can open the privacy policy in
 * WebViewActivity, and the up button closes the screen without accepting.
 */
package valrara.cms.base.views.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.utils.Utils;

import com.google.android.material.button.MaterialButton;

public class TermsAndConditionsActivity extends AppCompatActivity {
    /**
     * Set true in onCreate and false in onDestroy; readable from anywhere as a sign that an
     * instance exists.
     */
    public static Boolean Active = false;
    Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_layout);
        Active = true;
        Drawable actionbar = getResources().getDrawable(R.drawable.navigationbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setBackgroundDrawable(actionbar);
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.terms_title));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The view is looked up under the id TableLayout; the asset page loads only if that view
        // exists in the layout.
        WebView myWebView = findViewById(R.id.TableLayout);
        if(myWebView != null) {
            myWebView.loadUrl("file:///android_asset/terms.html");
        }

        MaterialButton acceptButton = findViewById(R.id.acceptBtn);
        acceptButton.setOnClickListener(view -> acceptBtnClick());
    }

    @Override
    protected void onDestroy() {
        Active = false;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.terms_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == R.id.privacypolicy) {
            privacyPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    public void privacyPopup() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("Title","Privacy Policy");
        // Passes a title and a fixed policy address as extras for WebViewActivity to display.
        intent.putExtra("URL","http://vendor.example/connectprivacypolicy/");
        startActivity(intent);
    }

    public void acceptBtnClick() {

        // The string resource new_registration_flow picks the next screen: "1" opens
        // RegistrationActivity, anything else opens Register.
        if (getResources().getString(R.string.new_registration_flow).equals("1")) {
            Intent SA = new Intent(getApplicationContext(), RegistrationActivity.class);
            SA.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // RESULT_OK is set before finish(), so a caller that started this screen for a result
            // learns that the terms were accepted.
            setResult(RESULT_OK);
            startActivity(SA);
            TermsAndConditionsActivity.this.finish();
        } else {
            // Register's static flag is set before it is started, which the RegistrationActivity
            // branch does not do.
            Register.Active = true;
            Intent SA = new Intent(getApplicationContext(), Register.class);
            SA.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setResult(RESULT_OK);
            startActivity(SA);
            TermsAndConditionsActivity.this.finish();
        }
    }
}
