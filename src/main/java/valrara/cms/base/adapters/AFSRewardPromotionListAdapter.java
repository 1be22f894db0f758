/*
 * Binds promotions to grid cells that show an image, a savings line, the offer description and an
 * expiry date. getView inflates or reuses the cell, keeps the child views in a holder tagged on
 * the cell, and loads the image with Picasso. The caller's list is used as given, with no sorting
 * or filtering.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.AccelitecPromotions;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AFSRewardPromotionListAdapter extends BaseAdapter
{
    /**
     * Holds the holder of the cell bound most recently. Each getView call assigns it before use.
     */
    private ViewHolder viewHolder;

    private final List<AccelitecPromotions> promotionList;
    private final Context myContext;

    public AFSRewardPromotionListAdapter(Context context, List<AccelitecPromotions> promotionList)
    {
        myContext = context;
        this.promotionList = promotionList;
    }

    @Override
    public AccelitecPromotions getItem(int position)
    {
        return this.promotionList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getCount()
    {
        return this.promotionList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        AccelitecPromotions promo = getItem(position);

        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) myContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row = inflater.inflate(R.layout.afs_reward_promotion_grid, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.promotionLogo = row.findViewById(R.id.ivGridImage);
            viewHolder.promotionLine1 = row.findViewById(R.id.rewardRow1);
            viewHolder.promotionLine2 = row.findViewById(R.id.rewardRow2);
            viewHolder.promotionLine3 = row.findViewById(R.id.rewardRow3);

            row.setTag(R.layout.afs_reward_promotion_grid, viewHolder);
        }
        else
        {
            // For a reused cell, the holder comes from the tag set when the cell was inflated.
            viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_grid);
        }

        if(promo.ImagePath != null) {
            String uri = promo.ImagePath;
            // A path lacking "https" has every "http" replaced, so a leading http scheme becomes
            // https.
            if(!uri.contains("https")){
                uri = uri.replace("http", "https");
            }
            Picasso.get()
                    .load(uri)
                    .placeholder(myContext.getResources().getDrawable(R.drawable.rewards))
                    .error(myContext.getResources().getDrawable(R.drawable.rewards))
                    .into(viewHolder.promotionLogo);
        } else {
            // Cancelling first keeps a pending load for this recycled cell from overwriting the
            // fallback image.
            Picasso.get().cancelRequest(viewHolder.promotionLogo);
            viewHolder.promotionLogo.setImageResource(R.drawable.rewards);
        }

        String type;
        // A non-empty savings type is prefixed with a space, so type "A" and message "B" give "A
        // B". Otherwise only the message shows.
        if(promo.SavingsType != null && !promo.SavingsType.equals("")){
            type = promo.SavingsType + " " + promo.SavingsMsg;
        } else {
            type = promo.SavingsMsg;
        }
        viewHolder.promotionLine1.setText(type);

        viewHolder.promotionLine2.setText(promo.OfferDescription);

        // The expiration must begin in the year-month-day T hour:minute:second pattern. A parse
        // failure or a null value leaves the expiry line empty.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String finish;
        try
        {
            Date date = originalFormat.parse(promo.ExpirationDate);
            finish = targetFormat.format(date);
        } catch (Exception e)
        {
            finish = "";
            e.printStackTrace();
        }

        if(!finish.equals("")) {
            viewHolder.promotionLine3.setText("Expires: " + finish);
        } else {
            viewHolder.promotionLine3.setText("");
        }

        return row;
    }

    static class ViewHolder
    {
        ImageView promotionLogo;
        TextView promotionLine1;
        TextView promotionLine2;
        TextView promotionLine3;
    }

}
