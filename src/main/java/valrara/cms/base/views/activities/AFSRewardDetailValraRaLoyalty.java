/*
 * Shows a receipt on the reward detail layout. The receipt arrives as a JSON string extra under
 * "receipt" and Gson parses it into a Receipt. The promotion section is hidden and the receipt
 * text is shown instead. The home button closes the screen.
 */
package valrara.cms.base.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import valrara.cms.base.R;
import valrara.cms.base.models.Receipt;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.gson.Gson;

public class AFSRewardDetailValraRaLoyalty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afs_reward_detail);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme has no action bar, so styling is skipped
        // in that case.
        if (actionBar != null) {

            actionBar.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.navigationbar,null));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Without the extra, getStringExtra gives null and Gson returns null, so the layout keeps
        // its default visibility and the title is not set.
        Receipt receipt = new Gson().fromJson(getIntent().getStringExtra("receipt"), Receipt.class);
        if(receipt != null){
            Utils.setCustomFontTitle(getApplicationContext(), this, "Receipt");
            CustomFontTextView receiptTextView = findViewById(R.id.receiptDisplayTV);
            if (receiptTextView != null) {
                // Hide Promotion view Layout
                findViewById(R.id.promotionViewLayout).setVisibility(View.GONE);

                // Set the Receipt text into TextView. Enable it.
                receiptTextView.setVisibility(View.VISIBLE);
                receiptTextView.setText(receipt.getTextData());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns to the previous screen; the superclass still handles the item.
        if (item.getItemId() == android.R.id.home) {
            // just call finish and go back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
