/*
 * Shows one shop-to-cook item passed in the intent: its image, name, price, validity dates and
 * deal details. It lets the user add the item either to the account-based list or to the local
 * database, depending on a string resource flag. When the item is opened with source "list", the
 * add button is hidden.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.ShopToCookItem;
import valrara.cms.base.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Objects;

public class WeeklyAdSTCDetail extends AppCompatActivity {
    private SQLDbHelper db;
    private ShopToCookItem stcItem;
    private ImageView adImage;
    private Animation addToListAnim;
    private String URL, brand, priceDesc, name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_ad_detail_stc);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            String titleText = getString(R.string.weekly_ad_detail_title);
            Utils.setCustomFontTitle(getApplicationContext(), this, titleText);
        }
        db = SQLDbHelper.getDbHelper(this);
        addToListAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.detail_add_to_list);
        // requireNonNull fails straight away if the intent has no extras. The stcItem value itself
        // is not checked, and later steps dereference it.
        stcItem = Objects.requireNonNull(getIntent().getExtras()).getParcelable("stcItem");
        // A missing source, or any value other than "list", leaves the add button visible.
        String source = getIntent().getExtras().getString("source");
        if (source != null)
            if (source.equals("list")) {
                Button btnAddToList = findViewById(R.id.adGroupToListButton);
                btnAddToList.setVisibility(View.GONE);
            }
        adImage = findViewById(R.id.adGroupImage);
        // Any exception while building the address or loading the image is logged and skipped, so
        // the rest of the screen still fills in.
        try {
            URL = stcItem.item_image;
            // A relative image path gets the shoptocook_image_url resource as a prefix, and spaces
            // become %20. For example, "img/a b.png" becomes that prefix followed by
            // "img/a%20b.png".
            if (URL != null && !URL.contains("http"))
                URL = getResources().getString(R.string.shoptocook_image_url).concat(stcItem.item_image);
            if (URL != null)
                URL = URL.replace(" ", "%20");
            Picasso.get().load(URL).placeholder(getApplicationContext().getResources().getDrawable(R.drawable.noimage)).error(getApplicationContext().getResources().getDrawable(R.drawable.noimage)).into(adImage);
            adImage.setContentDescription(stcItem.item_name + " " + "Image");
        }
        catch(Exception e) {e.printStackTrace();}
        TextView tvTitle = findViewById(R.id.adGroupTitleText);
        tvTitle.setText(stcItem.item_name);
        TextView tvPrice = findViewById(R.id.adGroupPriceInfo);
        tvPrice.setText(stcItem.item_price);
        Button btnAddToList = findViewById(R.id.adGroupToListButton);
        // With the flag at "1", the item goes to the account list with quantity 1, with no login
        // check here, and the button stays enabled. Otherwise it is stored locally, and the button
        // is disabled and relabelled so the isEnabled guard blocks a second add.
        btnAddToList.setOnClickListener(v -> {
            if (v.isEnabled()) {
                if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
                    HashMap<ListObject, Integer> listObjectIntegerHashMap = new HashMap<>();
                    listObjectIntegerHashMap.put(stcItem, 1);
                    Utils.addItemToSSOList(this, db, listObjectIntegerHashMap);
                }
                else {
                    db.addSTCItem(stcItem);
                    db.addToList(stcItem);
                    v.setEnabled(false);
                    Button b = (Button) v;
                    b.setText(getString(R.string.added_to_list));
                    adImage.startAnimation(addToListAnim);
                }
            }
        });
        TextView tvDate = findViewById(R.id.adGroupValidDates);
        String date = "";
        String date2 = "";
        // The literal "12:00 AM" is removed from the start date, while the end date is shown as
        // given. If fromDate is null, replace throws, the exception is caught and date stays null,
        // so the validity line is hidden.
        try {
            date = stcItem.fromDate;
            date = date.replace("12:00 AM", "");
            date2 = stcItem.toDate;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        if(date != null && !date.equals(""))
            tvDate.setText("Valid: " + date + " - " + date2);
        else
            tvDate.setVisibility(View.GONE);
        TextView tvDealInfo = findViewById(R.id.adGroupDealDetails);
        // Empty or null deal details hide their view.
        if(stcItem.deal_details != null && !stcItem.deal_details.equals(""))
            tvDealInfo.setText(stcItem.deal_details);
        else
            tvDealInfo.setVisibility(View.GONE);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
