/*
 * Supplies the main menu grid cells from two parallel resource arrays: main_menu_grid_names gives
 * the cell count and titles, and main_menu_grid_icons gives the drawable at the same index.
 * getView picks a cell layout from main_menu_style and the number of icons, then binds icon and
 * title and applies per-app padding, scale type and text size. Cells whose title is empty are
 * disabled and made non-clickable.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;

public class MainMenuGridAdapter extends BaseAdapter {

    /**
     * Context used for resources, inflation and assets; it is the only state the adapter keeps.
     */
    private final Context mContext;

    public MainMenuGridAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        // The count is re-read from the names array on each call, so the icons array needs at
        // least as many entries.
        return mContext.getResources().getStringArray(R.array.main_menu_grid_names).length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; the position alone identifies a cell.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // inflate or reuse a grid item and bind its icon and title
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView image;
        TextView text;
        View gridView;

        if (convertView == null) {

            gridView = new View(mContext);

            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Layout choice: "Grid" uses the simple item, "Four" the four-cell item, and any other
            // style picks by icon count. For example 9 icons selects main_menu_grid_item_9, while
            // 6 icons selects main_menu_grid_item.
            if(mContext.getString(R.string.main_menu_style).equals("Grid")){

                gridView = vi.inflate(R.layout.main_menu_simple_grid_item, null);
            } else {
                if(mContext.getString(R.string.main_menu_style).equals("Four")){

                    gridView = vi.inflate(R.layout.main_menu_grid_item_4, null);

                } else {

                    if(mContext.getResources().getStringArray(R.array.main_menu_grid_icons).length > 6){

                        gridView = vi.inflate(R.layout.main_menu_grid_item_9, null);

                    } else{

                        gridView = vi.inflate(R.layout.main_menu_grid_item, null);

                    }
                }
            }

            convertView = gridView;

        } else {

            gridView = convertView;

        }

        image = gridView.findViewById(R.id.gridviewImage);
        text = gridView.findViewById(R.id.gridviewText);

        String[] gridViewValuesArr = mContext.getResources().getStringArray(R.array.main_menu_grid_names);
        TypedArray gridViewImageArr = mContext.getResources().obtainTypedArray(R.array.main_menu_grid_icons);

        // The icon at the same index as the title; -1 is getResourceId's default when the entry
        // holds no resource.
        image.setImageResource(gridViewImageArr.getResourceId(position, -1));
        text.setText(gridViewValuesArr[position]);

        if(!mContext.getString(R.string.custom_font_header).equals("None")){
            text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.custom_font_header)));
        }

        // Padding is in pixels and set on every bind. For app_id 71 non-Rewards icons get 16 and
        // for app_id 64 they get 32, while Rewards gets 0 in both, which also clears padding a
        // recycled cell may carry.
        if(!gridViewValuesArr[position].equals("Rewards")){

            if(mContext.getString(R.string.app_id).equals("71")){

                image.setPadding(16,16,16,16);

            } else {

                if(mContext.getString(R.string.app_id).equals("64")){

                    image.setPadding(32,32,32,32);

                }

            }

        } else if(mContext.getString(R.string.app_id).equals("71") || mContext.getString(R.string.app_id).equals("64")){

            image.setPadding(0,0,0,0);

        }

        if(mContext.getString(R.string.app_id).equals("731")){

            image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }

        if(mContext.getString(R.string.main_menu_style).equals("Grid") && !mContext.getString(R.string.grid_banner).equals("1")){

            gridView.findViewById(R.id.gridLayout).setPadding(48, 0, 48, 0);

        }

        String title = gridViewValuesArr[position];

        // An empty title disables the cell. The else branch re-enables it but does not restore
        // clickable or focusable.
        if(title == null || title.isEmpty()){

            convertView.setEnabled(false);
            convertView.setClickable(false);
            convertView.setFocusable(false);

        } else {

            convertView.setEnabled(true);

        }

        if(mContext.getString(R.string.main_menu_style).equals("Grid")){

            // setTextSize with one argument uses scaled pixels: 16 with the grid banner, 20
            // without.
            if(parent.getContext().getString(R.string.grid_banner).equals("1")) text.setTextSize(16);
            else text.setTextSize(20);

        }
        // The TypedArray is recycled after its single read, as the TypedArray contract requires,
        // and is obtained again on the next bind.
        gridViewImageArr.recycle();

        return gridView;
    }

}
