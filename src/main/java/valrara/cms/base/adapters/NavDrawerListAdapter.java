/*
 * Builds the navigation drawer rows from a list of NavDrawerItem entries, in one of two row
 * layouts picked by the nav_drawer_style string resource. The constructor loads an optional custom
 * typeface from assets once, and getView reuses it for every text row. In "Text" style each row
 * shows a title and an optional icon scaled to 75 by 75 pixels. In any other style the row shows a
 * text image taken from a resource array at the same position, and the icon view ends up hidden.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.NavDrawerItem;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<NavDrawerItem> navDrawerItems;
    /**
     * Stays null unless the custom font flag is "1"; getView checks it for null to decide whether
     * to restyle the title.
     */
    private Typeface navFont = null;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;

        String string_using_custom_font = context.getString(R.string.using_nav_drawer_custom_font);

        // Only the exact string "1" enables the font; any other value leaves navFont null.
        if(string_using_custom_font.equals("1")){
            String navCustomFont = context.getString(R.string.nav_drawer_custom_font);

            navFont = Typeface.createFromAsset(context.getAssets(), navCustomFont);
        }
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only new rows are inflated, and recycled rows are reused as they are; the layout picked
        // here reads the same style resource as the branch below, so the view ids looked up there
        // exist in it.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(context.getResources().getString(R.string.nav_drawer_style).equals("Text")) {
                convertView = mInflater.inflate(R.layout.drawer_list_item, null);
            }else{
                convertView = mInflater.inflate(R.layout.drawer_list_item_full, null);
            }
        }

        ImageView imgIcon = convertView.findViewById(R.id.navigationIcon);

        if(context.getResources().getString(R.string.nav_drawer_style).equals("Text")) {
            TextView txtTitle = convertView.findViewById(R.id.navigationText);
            txtTitle.setText(navDrawerItems.get(position).getTitle());

            if (navFont != null) {
                txtTitle.setTypeface(navFont);
                // The colour is set only together with the custom font, so without the font the
                // title keeps the layout's own colour.
                txtTitle.setTextColor(context.getResources().getColor(R.color.navDrawerColor));
            }

            // An icon id of -1 marks an item with no icon and hides the view with GONE so it takes
            // no space; the other branch sets it back to VISIBLE because the row may be recycled
            // from a hidden one.
            if (navDrawerItems.get(position).getIcon() == -1) {
                imgIcon.setVisibility(View.GONE);
            } else {
                imgIcon.setVisibility(View.VISIBLE);
                try {
                    Bitmap b = BitmapFactory.decodeResource(context.getResources(), navDrawerItems.get(position).getIcon());
                    // Scales to a fixed 75 by 75 pixels with filtering, whatever the source size
                    // or aspect ratio.
                    Bitmap resized = Bitmap.createScaledBitmap(b, 75, 75, true);
                    imgIcon.setImageBitmap(resized);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }else{

            ImageView txtImg = convertView.findViewById(R.id.textImgView);

            if(navDrawerItems.get(position).getIcon() == -1){
                txtImg.setVisibility(View.GONE);
                imgIcon.setVisibility(View.GONE);
            }else {
                try {
                    imgIcon.setImageResource(navDrawerItems.get(position).getIcon());

                    //holds the text images
                    TypedArray navMenuTextImages = context.getResources().obtainTypedArray(R.array.navigation_drawer_text_images);
                    // The text image is looked up by adapter position, so the array must list its
                    // entries in the same order as navDrawerItems; a position with no entry yields
                    // the default -1.
                    txtImg.setImageResource(navMenuTextImages.getResourceId(position, -1));
                    if(!context.getString(R.string.app_id).equals("12")) {
                        txtImg.setAdjustViewBounds(true);
                        txtImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // The TypedArray must be recycled after use so it can be reused.
                    navMenuTextImages.recycle();

                    // In this style the item's icon is set and then hidden, so only the text image
                    // shows.
                    imgIcon.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

        }

        return convertView;
    }

}
