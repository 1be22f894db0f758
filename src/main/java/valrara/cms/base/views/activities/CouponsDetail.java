/*
 * Shows one coupon from the launching intent: title, description, price text, an image loaded with
 * Picasso and its validity dates. One button adds the coupon to a list stored through the shared
 * SQLDbHelper, or removes it if it is already there. The button label is set from the database at
 * startup and again on each tap. The image animation plays only when the coupon is added.
 */
package valrara.cms.base.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Coupon;
import valrara.cms.base.utils.Utils;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Coupon details screen
 *
 */

public class CouponsDetail extends AppCompatActivity{

    /**
     * Read once from the intent in onCreate; the click listener and the startup label check both
     * use this same instance.
     */
    private Coupon currentCoupon;
    private SQLDbHelper db;
    private Animation addToListAnim;
    private ImageView couponImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_detail_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null){
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
        Utils.setCustomFontTitle(getApplicationContext(), this, "Deal Details");
        }
        // The database helper must be set before the click listener or the initial label check
        // first uses it.
        db = SQLDbHelper.getDbHelper(this);
        addToListAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.detail_add_to_list);



        // The launching intent must carry extras with a "coupon" parcelable, because its fields
        // are read immediately after this.
        Bundle e = getIntent().getExtras();
        currentCoupon = e.getParcelable("coupon");

        ((TextView)findViewById(R.id.couponTitle)).setText(currentCoupon.getTitle());

        ((TextView)findViewById(R.id.couponDescriptionText))
                .setText(currentCoupon.getDescription());
        ((TextView)findViewById(R.id.couponPriceInfo)).setText(currentCoupon.getPriceDesc());

        couponImage = findViewById(R.id.couponImage);

        // A null image path, or one containing the no-image marker, skips loading, so the image
        // view keeps whatever the layout gives it.
        if(currentCoupon.getImage() != null && !currentCoupon.getImage().contains("noImgAvailable")){
            String Url = "";
            // A path with no "http" anywhere in it is treated as relative and gets the fixed site
            // root prepended. Spaces are then encoded, so "img/a b.jpg" is requested as the root
            // plus "img/a%20b.jpg".
            if(!currentCoupon.getImage().contains("http")){
                Url = "http://cms.shop.example/";
            }
            Url = Url.concat(currentCoupon.getImage()).replace(" ","%20");

            // The logo drawable is shown while the image loads and stays if loading fails.
            Picasso.get().load(Url)
                    .placeholder(getApplicationContext().getResources().
                            getDrawable(R.drawable.logo))
                    .error(getApplicationContext().getResources()
                            .getDrawable(R.drawable.logo))
                    .into(couponImage);
        }
        
        Button addToList = findViewById(R.id.couponToListButton);

        addToList.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //adds coupon to list, or removes it if it is already there
               if(!db.checkIfOnList(currentCoupon)){
                   db.addToList(currentCoupon);
                   Button test = (Button)v;
                   test.setText(getString(R.string.added_to_list));

                   couponImage.startAnimation(addToListAnim);
               }

               else{
                   db.removeFromList(currentCoupon);
                   Button test = (Button)v;
                   test.setText(getString(R.string.button_add_to_list_text));
               }
           }
        });
        // Only the added state needs a label here; a coupon not on the list keeps the button text
        // from the layout.
        if(db.checkIfOnList(currentCoupon)){
                addToList.setText(getString(R.string.added_to_list));
        }

        //parses and displays valid coupon dates
        //if there is an error in parsing a date,
        // hide the view that displays the dates
        Date start, end;
        // Both dates are parsed and then formatted with this one pattern, so the shown text is the
        // normalized form joined by a spaced hyphen. The default lenient parsing rolls an
        // out-of-range month such as 13 into the next year instead of failing.
        String pattern = "MM/dd/yyyy";

            DateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);

        TextView validDates = findViewById(R.id.couponValidDates);

        try {
             start= f.parse(currentCoupon.getCouponStartDate());
             end = f.parse(currentCoupon.getCouponEndDate());
             validDates.setText(getString(R.string.valid) + " " + f.format(start) +  " " +
                     "-" + " " + f.format(end));

        } catch(ParseException e1){
            // A ParseException from either date hides the whole line, so a half-parsed range is
            // never shown.
            e1.printStackTrace();
            validDates.setVisibility(View.GONE);
        }

    }

    //handles the actionbar's up button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen; the superclass still receives the event.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



}
