package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.models.CouponRewardObject;
import valrara.cms.base.utils.BarcodeGenerator;
import valrara.cms.base.utils.TextFixer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows a redeemed coupon reward with a barcode and a countdown that runs from timeRedeemed. The
 * background flashes and screenshots are blocked. Leaving the screen removes the reward.
 */
public class CouponRewardDetail extends AppCompatActivity {

    private CouponRewardObject thisObject;
    private Handler handler;
    private Runnable timerTask;
    private long minutes;

    private Handler colorSwapHandler;
    private Runnable colorSwapTask;
    private Boolean colorSwap = false;
    private LinearLayout colorChangeLayout;

    private ImageView barcodeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disable screenshots of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.coupon_reward_detail);

        // Setup the ActionBar
        Drawable titleDrawable = getResources().getDrawable(R.drawable.navigationbar);
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(titleDrawable);
        getSupportActionBar().setTitle(getResources().getString(R.string.reward_detail_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set the thisObject from passed in Extra...
        thisObject = getIntent().getExtras().getParcelable("thisObject");

        // Set the barcodeImage
        barcodeImage = findViewById(R.id.rewardBarcode);

        // Get the layout whose background flashes
        colorChangeLayout = findViewById(R.id.colorChangeHere);

        // Set the name of the reward
        TextView nameText = findViewById(R.id.rewardTitle);
        if (nameText != null){
            nameText.setText(TextFixer.fixText(thisObject.name));
        }

        // Set the description of the reward
        TextView descText = findViewById(R.id.rewardDescription);
        if (descText != null){
            descText.setText(TextFixer.fixText(thisObject.desc));
        }

        // Set the time redeemed of the reward
        TextView timeText = findViewById(R.id.rewardTimeStamp);
        if (timeText != null){

            // A null redeem time is only skipped here. checkRewardExpiration dereferences
            // timeRedeemed on every resume, so it must be set.
            if (thisObject.timeRedeemed != null){

                // Format the redeemed time as MM-dd-yyyy HH:mm:ss.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
                String timeString = "Redeemed: " + simpleDateFormat.format(thisObject.timeRedeemed);
                timeText.setText(timeString);
            }
        }

    }

    /**
     * Runs on every onResume, so each resume builds new handlers and runnables.
     */
    private void updateDetailScreen(){

        // Take a look at the remainingText
        final TextView remainingV = findViewById(R.id.rewardTimeRemaining);
        if (checkRewardExpiration()){
            expireReward(true);
        }else{

            // Start our handler for countdown display.
            final String remainingText = getString(R.string.reward_time_remaining) + " " + ((this.getResources().getInteger(R.integer.coupon_reward_timeout)) - minutes) + " " + getString(R.string.reward_minutes);
            remainingV.setText(remainingText);

            // Generate the barcode from the reward's PLU.
            generateBarcode();

            // Start the handler for displaying our countdown.
            handler = new Handler();
            // Every 2 seconds the timer checks expiry and, while the reward is still active,
            // schedules itself again.
            timerTask = () -> {
                if (checkRewardExpiration()){
                    expireReward(true);
                }else{
                    // checkRewardExpiration has just updated minutes.
                    remainingV.setText(getString(R.string.reward_time_remaining) + " " + (getResources().getInteger(R.integer.coupon_reward_timeout) - minutes) + " " + getString(R.string.reward_minutes));
                    handler.postDelayed(timerTask, 2000);
                }
            };
            handler.postDelayed(timerTask, 2000);

            // work on screen flashing...
            colorSwapHandler = new Handler();
            // Alternates an opaque white background with red (237, 28, 36) every 1.5 seconds.
            colorSwapTask = new Runnable() {
                public void run() {

                    // Color components used for the opaque background color.
                    int red, green, blue;

                    // We determine what color we are going to be inserting into the screen
                    if (colorSwap){
                        red = 255; green = 255; blue = 255;
                        colorSwap = false;
                    }else{
                        red = 237; green = 28; blue = 36;
                        colorSwap = true;
                    }

                    // Now that the colors are set, we make the call to actually update the screen.
                    colorChangeLayout.setBackgroundColor(Color.argb(255,red,green,blue));
                    colorSwapHandler.postDelayed(this, 1500);
                }
            };
            colorSwapHandler.postDelayed(colorSwapTask, 1500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the flashing and the countdown while the screen is not visible. onResume starts
        // both again.
        if (colorSwapHandler != null){
            colorSwapHandler.removeCallbacks(colorSwapTask);
        }
        if (handler != null){
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateDetailScreen();
    }

    /**
     * The default back action is replaced with a confirmation, because leaving the screen discards
     * the reward.
     */
    @Override
    public void onBackPressed() {
        // Warn the user before leaving, since leaving removes the reward.
        exitWarning();
    }

    private void exitWarning(){
        // Build the Dialog to display here.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Exit Warning");
        alert.setMessage("If you leave this screen, this reward will be removed and can no longer be redeemed.");
        alert.setCancelable(false);
        alert.setNegativeButton(getString(R.string.cancel), null);
        // Confirming exits through expireReward(false), which finishes without the expiration
        // dialog.
        alert.setPositiveButton(getResources().getString(R.string.exit), (dialogInterface, i) -> {
            expireReward(false);
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    private void generateBarcode(){

        // Pad the PLU with leading zeros to at least 11 characters.
        StringBuilder barString = new StringBuilder(thisObject.PLU);
        // Left-pads the PLU to 11 characters, so "12345" becomes "00000012345". Longer PLUs are
        // unchanged. A null PLU throws in the StringBuilder constructor.
        if (barString.length() < 11) {
            do {
                barString.insert(0, "0");
            }while(barString.length() < 11);
        }

        Bitmap barcode = BarcodeGenerator.generateBarcode(barString.toString());

        barcodeImage.setImageBitmap(barcode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation asks for the same confirmation as the back button.
        if (item.getItemId() == android.R.id.home) {
            exitWarning();
        }
        return super.onOptionsItemSelected(item);
    }

    private Boolean checkRewardExpiration(){
        // Calculate the minutes from redeemed date/time to this moment.
        Date thisDate = new Date();
        // Counts whole elapsed minutes, truncated, so 125 seconds counts as 2.
        this.minutes = (thisDate.getTime() - thisObject.timeRedeemed.getTime()) / 1000 / 60;
        // Returns true once minutes reaches the timeout, for example at 15 minutes with a timeout
        // of 15. The countdown therefore shows at least 1 while the reward is active.
        return (this.minutes > this.getResources().getInteger(R.integer.coupon_reward_timeout) - 1);
    }

    private void expireReward(boolean expired){

        // Any exception while expiring is logged, and the screen stays open.
        try {
            // Stop handler and clear barcode
            if (handler != null) handler.removeCallbacks(timerTask);
            barcodeImage.setVisibility(View.GONE);

            // Only display alert if time ran out...
            if (expired){
                // Build the Dialog to display here.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getResources().getString(R.string.reward_expiration));
                alert.setMessage(getResources().getString(R.string.reward_expiration_desc));
                alert.setCancelable(false);
                alert.setPositiveButton(getResources().getString(R.string.exit), (dialogInterface, i) -> {
                    finish();
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }else{
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
