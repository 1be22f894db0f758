/*
 * Builds the rows of the list-style main menu and turns a tap on each row into navigation. The
 * constructor picks a fixed, ordered set of row labels by comparing the app_id string resource
 * against known values, falling back to a default set, and getCount, getItem and getItemId expose
 * that list by position. getView inflates one of three row layouts chosen by resource flags,
 * attaches a click handler that switches on the row's label to start an activity or show a toast,
 * then picks the icon, the text and the arrow for that same label. The label strings are the only
 * key shared by the constructor and every switch in getView, so a label needs matching cases in
 * each switch to be clickable, drawn and titled. Activities are started from the Application
 * context, which Android only allows with FLAG_ACTIVITY_NEW_TASK, so every intent built here sets
 * that flag.
 */
package valrara.cms.base.adapters;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Operations;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.HomeStore;
import valrara.cms.base.views.activities.Account;
import valrara.cms.base.views.activities.EcomMultipleFlyerSelection;
import valrara.cms.base.views.activities.Login;
import valrara.cms.base.views.activities.QuotientCouponActivity;
import valrara.cms.base.views.activities.RewardsActivity;
import valrara.cms.base.views.activities.SSOShoppingListLanding;
import valrara.cms.base.views.activities.ShoppingList;
import valrara.cms.base.views.activities.StoreLocator;
import valrara.cms.base.views.activities.WebViewActivity;
import valrara.cms.base.views.activities.WeeklyAdActivity;
import valrara.cms.base.views.activities.YoutechCouponClippingCategorized;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAFSListAdapter extends BaseAdapter {

    /**
     * Application context used for string and colour resources, for inflating rows and for
     * starting every activity; it is never swapped for an activity context.
     */
    private final Application app;
    /**
     * Database helper shared with the click handler: the Ads case passes it to HomeStore to find a
     * home store and the Shopping List case asks it whether the user is logged on.
     */
    private final SQLDbHelper db;
    /**
     * Ordered row labels; the index in this list is the row position. It is filled once in the
     * constructor and never changed, so counts and positions stay stable for the adapter's life.
     */
    private final List<String> rowList;

    /**
     * Each branch re-reads app_id and compares it with exact string equality; the first matching
     * branch wins and any unmatched id gets the default five rows. For example app_id "10" matches
     * the "8"/"10" branch and yields seven rows, Weekly Ad at position 0 and My Account at
     * position 6.
     */
    public MainMenuAFSListAdapter(Application application){

        this.app = application;
        db = SQLDbHelper.getDbHelper(app);

        rowList = new ArrayList<>();

        if(app.getString(R.string.app_id).equals("54")){

            // Rows for app_id 54. Its Rewards and Account clicks have their own app_id 54
            // fallbacks in getView, opening Account and Login.
            rowList.add("Ads");
            rowList.add("Store Locator");
            rowList.add("Shopping List");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("32")){

            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Ads");
            rowList.add("Online Shopping");
            rowList.add("Coupon Finder");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("8") || app.getString(R.string.app_id).equals("10")){

            rowList.add("Weekly Ad");
            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Online Shopping");
            rowList.add("Careers");
            rowList.add("Coupon Finder");
            rowList.add("My Account");

        } else if(app.getString(R.string.app_id).equals("48")){

            rowList.add("Weekly Ad");
            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Online Shopping");
            rowList.add("Coupon Finder");
            rowList.add("My Account");

        } else if(app.getString(R.string.app_id).equals("55") || app.getString(R.string.app_id).equals("45") || app.getString(R.string.app_id).equals("60")){

            rowList.add("Weekly Ad");
            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Careers");
            rowList.add("Coupon Finder");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("113")){

            // For app_id 113, Feedback opens website_5, since only app_id 33 and 69 use website_6
            // in the click handler.
            rowList.add("Weekly Ad");
            rowList.add("Digital Coupons");
            rowList.add("Online Shopping");
            rowList.add("Coupon Finder");
            rowList.add("Account");
            rowList.add("Feedback");
            rowList.add("Rewards");

        } else if(app.getString(R.string.app_id).equals("98")){

            // Rows for app_id 98; the order here is the order shown on screen.
            rowList.add("Store Info");
            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Feedback");
            rowList.add("Shopping List");

        } else if(app.getString(R.string.app_id).equals("67")){

            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Ads");
            rowList.add("Coupon Finder");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("64")){

            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Ads");
            // Lunch Specials is handled in getView through the same branch as Pharmacy, so it
            // opens website_4 and logs a PHARMACY operation.
            rowList.add("Lunch Specials");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("522")){

            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Shopping");
            rowList.add("Weekly Ad");
            rowList.add("Shopping List");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("63") || app.getString(R.string.app_id).equals("69")){

            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Ads");
            rowList.add("Coupon Finder");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("74")){

            rowList.add("Rewards");
            rowList.add("Digital Coupons");
            rowList.add("Coupon Finder");
            rowList.add("Ads");
            rowList.add("Online Shopping");
            rowList.add("Account");

        } else if(app.getString(R.string.app_id).equals("90") || app.getString(R.string.app_id).equals("68") || app.getString(R.string.app_id).equals("62")){

            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Ads");
            rowList.add("Coupon Finder");
            rowList.add("Account");

        } else {

            rowList.add("Rewards");
            rowList.add("Coupons");
            rowList.add("Ads");
            rowList.add("Shopping List");
            rowList.add("Account");

        }

    }

    @Override
    public int getCount() {

        // Row count is the number of labels chosen in the constructor; it never changes after
        // construction.
        return rowList.size();

    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, which is stable because rowList is never modified.
        return position;

    }

    @Override
    public Object getItem(int position) {

        // Returns the label String; getView casts it back and uses it as the key for every switch
        // below.
        return rowList.get(position);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The three display flags are read from string resources on each bind. imageMenu takes
        // precedence over textMenu when choosing the layout, while textAndImages only affects
        // which icon set is used.
        final String item = (String) getItem(position);

        boolean textMenu = app.getString(R.string.text_main_menu_list).equals("1");
        boolean imageMenu = app.getString(R.string.main_menu_image_list).equals("1");
        boolean textAndImages = app.getString(R.string.afs_main_menu_text_and_images).equals("1");

        // A recycled row is reused as is. The layout choice depends only on string resources, so
        // every row uses the same layout and a recycled view always matches it.
        View listItemView = convertView;

        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(imageMenu){
                listItemView = layoutInflater.inflate(R.layout.main_menu_list_item_image, parent, false);
            } else if(textMenu){
                listItemView = layoutInflater.inflate(R.layout.main_menu_list_item_text, parent, false);
            } else {
                listItemView = layoutInflater.inflate(R.layout.main_menu_list_item, parent, false);
            }

        }

        // The listener is set on every bind, replacing the one left by the row's previous label,
        // so a recycled view always navigates for its current item. Each of the three row layouts
        // must contain listLayout.
        listItemView.findViewById(R.id.listLayout).setOnClickListener(v -> {
            switch (item) {
                case "Ads":
                case "Weekly Ad": {
                    // The ADS operation is logged before the branch, so it is recorded even when
                    // the toast is shown instead of opening the ads screen.
                    LoyaltyRepository.INSTANCE.invoke(app).log(Operations.ADS);

                    if (app.getString(R.string.using_ecom).equals("1")) {

                        // With ecom enabled the flyer selection needs a home store from the
                        // database or single-store mode; otherwise only a toast is shown and
                        // nothing opens.
                        if (HomeStore.getHomeStore(app, db) != null || HomeStore.isSingleStore(app)) {

                            Intent adsIntent = new Intent(app, EcomMultipleFlyerSelection.class);
                            adsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(adsIntent);

                        } else {

                            Toast.makeText(app, "Please select a home store first!", Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        Intent adsIntent = new Intent(app, WeeklyAdActivity.class);
                        adsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(adsIntent);

                    }
                    break;
                }
                case "Store Locator": {
                    // Go to Store Locator
                    Intent newActivity = new Intent(app, StoreLocator.class);
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(newActivity);
                    break;
                }
                case "Shopping List": {
                    // With the API shopping list enabled, only a logged-on user reaches the
                    // landing screen; a logged-off user gets a toast. Without that flag the local
                    // ShoppingList screen opens with no login check.
                    if(app.getString(R.string.using_valrara_api_shopping_list).equals("1")){

                        if(db.isLoggedOn()){

                            Intent shopListIntent = new Intent(app, SSOShoppingListLanding.class);
                            shopListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(shopListIntent);

                        } else {

                            Toast.makeText(app, "Please sign in to use our Shopping List feature!", Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        // Go to Shopping List
                        Intent newActivity = new Intent(app, ShoppingList.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);

                    }
                    break;
                }
                case "Online Shopping":
                case "Shopping": {
                    // Go to online shop
                    String url = "";
                    try {
                        url = app.getResources().getString(R.string.website_2);
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!url.isEmpty()) {
                        Intent newActivity;
                        // With website_2_launch_external set to "1", ACTION_VIEW hands the URL to
                        // whatever app handles it; otherwise the in-app WebViewActivity receives
                        // it through the URL and Title extras.
                        if (app.getString(R.string.website_2_launch_external).equals("1")) {
                            newActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        } else {
                            newActivity = new Intent(app, WebViewActivity.class);
                            newActivity.putExtra("URL", url);
                            newActivity.putExtra("Title", app.getResources().getString(R.string.website_2_title));
                        }
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    }
                    break;
                }
                case "Rewards": {
                    // The loyalty flag is checked first, so it wins even for app_id 54; only when
                    // it is off does app_id 54 go to Account, and every other app falls back to
                    // the website_3 page.
                    if (app.getString(R.string.using_valrara_loyalty_rewards).equals("1")) {
                        // Take user to new rewards page
                        Intent newActivity = new Intent(app, RewardsActivity.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    } else if (app.getString(R.string.app_id).equals("54")) {
                        // Rewards are shown on the account page
                        Intent newActivity = new Intent(app, Account.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);

                    } else {
                        // Go to Rewards web page
                        String url = "";

                        // Same scheme handling as Online Shopping, but there is no emptiness
                        // check, so WebViewActivity opens even if reading website_3 failed and url
                        // stayed empty.
                        try {
                            url = app.getResources().getString(R.string.website_3);
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Intent newActivity = new Intent(app, WebViewActivity.class);
                        newActivity.putExtra("URL", url);
                        newActivity.putExtra("Title", app.getResources().getString(R.string.website_3_title));
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    }
                    break;
                }
                case "Coupon Finder":
                    // Open the coupon finder
                    Intent intent = new Intent(app, QuotientCouponActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("CouponFinder", true);
                    app.startActivity(intent);
                    break;
                case "Account":
                case "My Account":
                    // using_valrara_api is checked before app_id 54; when neither applies the tap
                    // does nothing.
                    if (app.getString(R.string.using_valrara_api).equals("1")) {
                        // Go to Account
                        Intent newActivity = new Intent(app, Account.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    } else if (app.getString(R.string.app_id).equals("54")) {
                        // Go to Login
                        Intent newActivity = new Intent(app, Login.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    }
                    break;
                case "Coupons":
                case "Digital Coupons": {
                    // Quotient coupons take precedence over Youtech; with neither enabled,
                    // coupon_page_url is passed to WebViewActivity unchanged, with no scheme
                    // added, under the fixed title "Coupons".
                    if (app.getString(R.string.using_quotient_coupons).equals("1")) {
                        Intent newActivity = new Intent(app, QuotientCouponActivity.class);
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    } else if (app.getString(R.string.using_youtech_coupons).equals("1")) {
                        Intent couponsIntent = new Intent(app, YoutechCouponClippingCategorized.class);
                        couponsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(couponsIntent);
                    } else {
                        // Go to Coupons web page
                        Intent newActivity = new Intent(app, WebViewActivity.class);
                        newActivity.putExtra("URL", app.getString(R.string.coupon_page_url));
                        newActivity.putExtra("Title", "Coupons");
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    }
                    break;
                }
                case "Careers":
                    // Go to Careers
                    Intent job = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.careers_url)));
                    job.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(job);
                    break;
                case "Lunch Specials":
                case "Pharmacy": {
                    // Lunch Specials shares this branch, so it also logs PHARMACY and opens
                    // website_4.
                    LoyaltyRepository.INSTANCE.invoke(app).log(Operations.PHARMACY);
                    // Go to Pharmacy
                    String pharmacyURL = "";
                    try {
                        pharmacyURL = app.getResources().getString(R.string.website_4);
                        if (!pharmacyURL.equals("0") && !pharmacyURL.startsWith("http://") && !pharmacyURL.startsWith("https://"))
                            pharmacyURL = "http://" + pharmacyURL;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!pharmacyURL.equals("0")) {
                        Intent newActivity = new Intent(app, WebViewActivity.class);
                        newActivity.putExtra("URL", pharmacyURL);
                        newActivity.putExtra("Title", app.getResources().getString(R.string.website_4_title));
                        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(newActivity);
                    }
                    break;
                }
                case "Feedback": {
                    // Go to Feedback
                    Intent newActivity = new Intent(Intent.ACTION_VIEW);
                    if (app.getString(R.string.app_id).equals("33") || app.getString(R.string.app_id).equals("69")) {
                        newActivity.setData(Uri.parse(app.getString(R.string.website_6)));
                        newActivity.putExtra("URL", app.getString(R.string.website_6));
                        newActivity.putExtra("Title", app.getString(R.string.website_6_title));
                    } else {
                        newActivity.setData(Uri.parse(app.getString(R.string.website_5)));
                        newActivity.putExtra("URL", app.getString(R.string.website_5));
                        newActivity.putExtra("Title", app.getString(R.string.website_5_title));
                    }
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(newActivity);
                    break;
                }
            }
        });

        // Every row layout must contain listImage. With tint_main_menu_list set, the icon is
        // multiplied by the primary colour, and the filter stays on the view for later binds.
        ImageView image = listItemView.findViewById(R.id.listImage);

        if(app.getString(R.string.tint_main_menu_list).equals("1")){
            image.setColorFilter(ContextCompat.getColor(app,R.color.primary), PorterDuff.Mode.MULTIPLY);
        }

        // Icons come in three sets: mm_ images for the image or text-and-images menu, plain icons
        // for the text menu, and text-style images otherwise. A label with no branch for the
        // current mode, such as Store Locator outside the text menu, leaves the image as inflated
        // or as the recycled row left it.
        switch (item) {
            case "Ads":
            case "Weekly Ad":
                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_adsicon);
                } else if(textMenu){
                    image.setImageResource(R.drawable.adsicon);
                } else {
                    image.setImageResource(R.drawable.adtext);
                }
                break;

            case "Digital Coupons":
            case "Coupons":

                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_coupon);
                } else if(textMenu){
                    image.setImageResource(R.drawable.coupon);
                } else {
                    image.setImageResource(R.drawable.coupontext);
                }
                break;
            case "Shopping List":

                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_listicon);
                } else if(textMenu){
                    image.setImageResource(R.drawable.listicon);
                } else {
                    image.setImageResource(R.drawable.listtext);
                }
                break;
            case "Shopping":
            case "Online Shopping":
                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_onlineshopping);
                } else if(textMenu){
                    image.setImageResource(R.drawable.onlineshopping);
                } else {
                    image.setImageResource(R.drawable.onlineshopping);
                }
                break;


            case "Rewards":
                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_rewardsicon);
                } else if(textMenu){
                    image.setImageResource(R.drawable.rewardsicon);
                } else {
                    image.setImageResource(R.drawable.rewardtext);
                }
                break;
            case "Store Locator":
                if(textMenu){
                    image.setImageResource(R.drawable.storesicon);
                }
                break;
            case "Account":
            case "My Account":
                if(imageMenu || textAndImages){
                    image.setImageResource(R.drawable.mm_login);
                } else if(textMenu){
                    image.setImageResource(R.drawable.login);
                } else {
                    image.setImageResource(R.drawable.accounttext);
                }
                break;
            case "Coupon Finder":

                // Coupon Finder uses the same drawable in every menu mode.
                image.setImageResource(R.drawable.cf_borderless);
                break;



            case "Lunch Specials":

                if(textMenu){
                    image.setImageResource(R.drawable.specials);
                } else {
                    image.setImageResource(R.drawable.specials);
                }
                break;
            case "Pharmacy":

                if(textMenu){
                    image.setImageResource(R.drawable.pharmacy);
                } else {
                    image.setImageResource(R.drawable.pharmacy);
                }
                break;
            case "Careers":

                if(textMenu){
                    image.setImageResource(R.drawable.careers);
                } else {
                    image.setImageResource(R.drawable.careers);
                }
                break;


            case "Feedback":

                if(textMenu){
                    image.setImageResource(R.drawable.survey);
                } else {
                    image.setImageResource(R.drawable.survey);
                }
                break;

        }

        // Titles are set only in the text menu. listText may be absent from the inflated layout,
        // for example when imageMenu also won the layout choice, hence the null check.
        TextView text = listItemView.findViewById(R.id.listText);

        if(textMenu){

            if(text != null) {

                // The primary tint is applied first, so the main_menu_text_color override below
                // wins when both flags are set.
                if(app.getString(R.string.tint_main_menu_list).equals("1") || app.getString(R.string.tint_main_menu_list_text_only).equals("1")){

                    text.setTextColor(ContextCompat.getColor(app,R.color.primary));

                }

                if(app.getString(R.string.using_main_menu_text_color_override).equals("1")){

                    text.setTextColor(ContextCompat.getColor(app, R.color.main_menu_text_color));

                }

                // custom_font_header holds an asset path for the font, and "None" keeps the
                // layout's typeface; the Typeface is created from assets on every bind.
                if(!app.getString(R.string.custom_font_header).equals("None")){

                    text.setTypeface(Typeface.createFromAsset(app.getAssets(),app.getString(R.string.custom_font_header)));

                }
                // Both "Ads" and "Weekly Ad" display "Weekly Ads", and both account labels display
                // "My Account".
                switch (item) {
                    // The displayed title can differ from the label: Ads and Weekly Ad both show
                    // "Weekly Ads", and Account and My Account both show "My Account".
                    case "Ads":
                    case "Weekly Ad":
                        text.setText("Weekly Ads");
                        break;
                    case "Coupons":
                        text.setText("Coupons");
                        break;
                    case "Shopping List":
                        text.setText("Shopping List");
                        break;
                    case "Online Shopping":
                        text.setText("Online Shopping");
                        break;
                    case "Shopping":
                        text.setText("Shopping");
                        break;
                    case "Rewards":
                        text.setText("Rewards");
                        break;
                    case "Store Locator":
                        text.setText("Store Locator");
                        break;
                    case "Account":
                    case "My Account":
                        text.setText("My Account");
                        break;
                    case "Coupon Finder":
                        text.setText("Coupon Finder");
                        break;
                    case "Lunch Specials":
                        text.setText("Lunch Specials");
                        break;
                    case "Pharmacy":
                        text.setText("Pharmacy");
                        break;
                    case "Careers":
                        text.setText("Careers");
                        break;
                    case "Digital Coupons":
                        text.setText("Digital Coupons");
                        break;

                    case "Feedback":
                        text.setText("Feedback");
                        break;
                }
            }
        }

        // In the image menu, listArrow gets a label-specific drawable for five labels and keeps
        // its layout default for the rest. Other layouts only toggle its visibility, and INVISIBLE
        // keeps the arrow's space so rows stay aligned.
        if(imageMenu){
            ImageView arrow = listItemView.findViewById(R.id.listArrow);
            if(arrow != null) {
                switch (item) {
                    case "Ads":
                    case "Weekly Ad":

                        arrow.setImageDrawable(ResourcesCompat.getDrawable(app.getResources(), R.drawable.adsiconarrow, null));
                        break;
                    case "Coupons":

                        arrow.setImageDrawable(ResourcesCompat.getDrawable(app.getResources(), R.drawable.couponsarrow, null));
                        break;
                    case "Online Shopping":

                        arrow.setImageDrawable(ResourcesCompat.getDrawable(app.getResources(), R.drawable.onlineshoppingarrow, null));
                        break;
                    case "Account":
                    case "My Account":

                        arrow.setImageDrawable(ResourcesCompat.getDrawable(app.getResources(), R.drawable.loginarrow, null));
                        break;
                    case "Rewards":

                        arrow.setImageDrawable(ResourcesCompat.getDrawable(app.getResources(), R.drawable.rewardsarrow, null));
                        break;
                }
            }
        } else {

            // This path calls setVisibility without a null check, so the text and default row
            // layouts must contain listArrow.
            if(app.getString(R.string.main_menu_list_show_arrows).equals("1")){
                (listItemView.findViewById(R.id.listArrow)).setVisibility(View.VISIBLE);
            } else {
                (listItemView.findViewById(R.id.listArrow)).setVisibility(View.INVISIBLE);
            }

        }

        // The same view is returned whether it was inflated here or recycled from convertView.
        return listItemView;
    }
}
