package valrara.cms.base.views.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import valrara.cms.base.R;
import valrara.cms.base.models.AFSRewardListObject;
import valrara.cms.base.models.AccelitecPromotions;
import valrara.cms.base.models.AccelitecReceipt;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.AFSProgressDonut;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one reward passed in the "currentObject" extra: an AccelitecReceipt gets the receipt text
 * view, and any other object gets the promotion layout.
 */
public class AFSRewardDetail extends AppCompatActivity {

    // Reward Object
    private AFSRewardListObject thisObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afs_reward_detail);

        // Set the thisObject from passed in Extra...
        thisObject = getIntent().getExtras().getParcelable("currentObject");
        Drawable titleDrawable = getResources().getDrawable(R.drawable.navigationbar);
        getSupportActionBar().setBackgroundDrawable(titleDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //check to see if this is a Receipt
        if (thisObject instanceof AccelitecReceipt) {

            Utils.setCustomFontTitle(getApplicationContext(), this, "Receipt");

            // Set the Receipt Text.
            CustomFontTextView receiptTextView = findViewById(R.id.receiptDisplayTV);
            if (receiptTextView != null) {

                // Hide Promotion view Layout
                findViewById(R.id.promotionViewLayout).setVisibility(View.GONE);

                // Set the Receipt text into TextView. Enable it.
                String receiptText = ((AccelitecReceipt) thisObject).ReceiptTextData;
                receiptTextView.setVisibility(View.VISIBLE);
                receiptTextView.setText(receiptText);
            }

        } else {

            // Anything that is not an AccelitecReceipt is cast to AccelitecPromotions below, so
            // the extra must be one of these two types.
            Utils.setCustomFontTitle(getApplicationContext(), this, "Rewards Deal");

            // Get the Promotion View Layout and set it to visible.
            RelativeLayout promotionLayout = findViewById(R.id.promotionViewLayout);
            if (promotionLayout != null) {

                // Show Promotion View layout.
                promotionLayout.setVisibility(View.VISIBLE);

                // Cast the Reward Object to a Promotion. Have to do this to access fields in object.
                AccelitecPromotions currentPromo = (AccelitecPromotions) thisObject;

                // Get the DonutProgress and Image View Layouts.
                AFSProgressDonut donutProgress = findViewById(R.id.promotionProgressDonut);
                ImageView promotionLogo = findViewById(R.id.promotionLogo);

                // If color filter is set to 1, then tint logo with afs_reward.
                String colorFilter = getString(R.string.afs_reward_tint);
                // The tint applies only when the resource is exactly "1". Any other value leaves
                // the logo untinted.
                if (colorFilter.equals("1")) {
                    promotionLogo.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.afs_reward_status_bar));
                }

                // Determine if this is a instantOffer or Regular Promotion.
                // If instantOffer hide donutProgress and show Promo Logo.
                // If regular Promotion, hide Promo logo and show donutProgress.
                boolean instantOffer = false;
                // The counts are compared as strings, so "5" and "05" do not match. If the
                // comparison throws, for example on a null trigger quantity, the offer is not
                // treated as instant by this test.
                try {
                    if (currentPromo.getTriggerQty().equals(currentPromo.getPurchaseCount())) {
                        instantOffer = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Check the state of instantOffer.
                if (instantOffer || currentPromo.isInstantOffer()) {

                    // instantOffer is true.
                    if (promotionLogo != null) {
                        promotionLogo.setVisibility(View.VISIBLE);
                        donutProgress.setVisibility(View.GONE);
                    }
                } else {

                    // instantOffer is false.
                    if (donutProgress != null) {
                        promotionLogo.setVisibility(View.GONE);
                        donutProgress.setVisibility(View.VISIBLE);
                        // Both counts must parse as integers here. A non-numeric value throws,
                        // because this parse is not inside the try block above.
                        int triggerQty = Integer.parseInt(currentPromo.getTriggerQty());
                        int purchaseCount = Integer.parseInt(currentPromo.getPurchaseCount());

                        donutProgress.setVisibility(View.VISIBLE);
                        // Skipping zero avoids division by zero. The donut takes a percentage, so 3
                        // of 5 purchases gives "60".
                        if (triggerQty > 0) {
                            donutProgress.setDonut_progress(String.valueOf(purchaseCount * 100 / triggerQty));
                        }
                        // For example, 3 purchases toward 5 show "3/" before the donut text and
                        // "5" after it.
                        donutProgress.setPrefixText(purchaseCount + "/");
                        donutProgress.setSuffixText(String.valueOf(triggerQty));
                    }
                }

                // ImagePath field set?
                ImageView promoImage = findViewById(R.id.promotionImage);
                if (promoImage != null) {
                    // Yeah, so setup Picasso to load it...
                    if (currentPromo.ImagePath != null) {

                        String imagePath = currentPromo.ImagePath;
                        if (!imagePath.contains("https")) {
                            imagePath = imagePath.replace("http", "https");
                        }

                        // Setup Picasso to load the Promotional Images.
                        Picasso.get()
                                .load(imagePath)
                                .placeholder(getResources().getDrawable(R.drawable.logo))
                                .error(getResources().getDrawable(R.drawable.logo))
                                .into(promoImage);
                    }
                }

                // Set the pointsRemaining TextView.
                CustomFontTextView pointsRemaining = findViewById(R.id.pointsRemainingTV);
                if (pointsRemaining != null) {
                    // If we don't have a TriggerMsg from server, then calculate...
                    String remainingText;
                    // Instant offers prefer "SavingsType SavingsMsg", then SavingsMsg alone, then
                    // WalletBuilderMsg. Regular promotions prefer the server's TriggerMsg.
                    if (currentPromo.isInstantOffer()) {
                        if (currentPromo.SavingsType != null && currentPromo.SavingsMsg != null) {
                            remainingText = currentPromo.SavingsType + " " + currentPromo.SavingsMsg;
                        } else if (currentPromo.SavingsMsg != null) {
                            remainingText = currentPromo.SavingsMsg;
                        } else {
                            remainingText = currentPromo.WalletBuilderMsg;
                        }
                    } else {
                        if (currentPromo.TriggerMsg != null) {
                            remainingText = currentPromo.TriggerMsg;
                        } else {
                            // For example, a trigger of 10 with 7 purchases shows "3 Remaining".
                            remainingText = (Integer.parseInt(currentPromo.getTriggerQty()) - Integer.parseInt(currentPromo.getPurchaseCount())) + " Remaining";
                        }
                    }
                    pointsRemaining.setText(remainingText);
                }

                // Set the title of the promotion.
                CustomFontTextView titleTextView = findViewById(R.id.titleTV);
                if (titleTextView != null) {
                    titleTextView.setText(currentPromo.Description);
                }

                // Set the restrictions of the promotion.
                CustomFontTextView restrictionsTextView = findViewById(R.id.limitTV);
                if (restrictionsTextView != null) {
                    restrictionsTextView.setText(currentPromo.Restrictions);
                }

                // Set the long description of the promotion.
                CustomFontTextView longDescriptionTextView = findViewById(R.id.longDescriptionTV);
                if (longDescriptionTextView != null) {
                    longDescriptionTextView.setText(currentPromo.OfferDescription);
                }

                // Setup the expiration date of the promotion.
                CustomFontTextView expirationTextView = findViewById(R.id.expirationTV);
                if (expirationTextView != null) {

                    // Take the date string from server and convert it to human readable string.
                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    Date convertedDate = null;
                    try {
                        convertedDate = serverFormat.parse(currentPromo.ExpirationDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // display format of date...
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                    // If the server date does not parse, the expiration text keeps its layout
                    // default.
                    if (convertedDate != null) {
                        expirationTextView.setText("Expires: " + format.format(convertedDate));
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            // just call finish and go back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
