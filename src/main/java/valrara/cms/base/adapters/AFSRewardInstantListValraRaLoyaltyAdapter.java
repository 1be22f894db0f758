/*
 * Shows loyalty offers and premiums as grid cells. The constructor copies the given list into a
 * fresh one. It keeps offers and premiums whose notes do not contain "dnd" in any letter case and
 * drops every item of another type, so getView can assume exactly those two types. getView
 * inflates or reuses a cell, fills the image through Picasso and sets three text lines from the
 * item's fields, reformatting its end date for display.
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
import valrara.cms.base.models.AFSRewardListObject;
import valrara.cms.base.models.ValraRaLoyaltyOffer;
import valrara.cms.base.models.ValraRaLoyaltyPremium;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AFSRewardInstantListValraRaLoyaltyAdapter extends BaseAdapter
{
    /**
     * This is the filtered copy built in the constructor, so later changes to the caller's list do
     * not reach it.
     */
    private final List<AFSRewardListObject> promotionList;
    private final Context myContext;

    public AFSRewardInstantListValraRaLoyaltyAdapter(Context context, List<AFSRewardListObject> promotionList)
    {
        myContext = context;
        this.promotionList = new ArrayList<>();

        // Entries whose notes contain "dnd" are left out
        for(AFSRewardListObject reward : promotionList){
            if(reward instanceof ValraRaLoyaltyOffer){
                ValraRaLoyaltyOffer offer = (ValraRaLoyaltyOffer) reward;
                // Lower-casing makes the match case-insensitive: notes of "DND" or "Dnd item"
                // exclude the offer, while null notes keep it.
                if(offer.Notes == null || !offer.Notes.toLowerCase().contains("dnd")){
                    this.promotionList.add(reward);
                }
            } else if(reward instanceof ValraRaLoyaltyPremium) {
                ValraRaLoyaltyPremium premium = (ValraRaLoyaltyPremium) reward;
                if(premium.Notes == null || !premium.Notes.toLowerCase().contains("dnd")){
                    this.promotionList.add(reward);
                }
            }
        }
    }

    @Override
    public AFSRewardListObject getItem(int position)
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
        AFSRewardListObject rewardListObject = getItem(position);
        ViewHolder viewHolder;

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

            // The holder is stored with the layout id as key, and reuse reads it back with the
            // same key.
            row.setTag(R.layout.afs_reward_promotion_grid, viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_grid);
        }

        if(rewardListObject instanceof ValraRaLoyaltyOffer){
            ValraRaLoyaltyOffer promo = (ValraRaLoyaltyOffer) rewardListObject;
            // The remote image loads with the rewards drawable shown while loading and on failure.
            if(promo.ImageUrl != null) {
                String uri = promo.ImageUrl;
                Picasso.get()
                        .load(uri)
                        .placeholder(myContext.getResources().getDrawable(R.drawable.rewards))
                        .error(myContext.getResources().getDrawable(R.drawable.rewards))
                        .into(viewHolder.promotionLogo);
            } else {
                // Cancelling first stops an earlier load started for this recycled cell from
                // replacing the fallback image when it finishes.
                Picasso.get().cancelRequest(viewHolder.promotionLogo);
                viewHolder.promotionLogo.setImageDrawable(myContext.getResources().getDrawable(R.drawable.rewards));
            }
            // Offers have no first line. Clearing it removes text left by a premium previously
            // bound to this cell.
            viewHolder.promotionLine1.setText("");
            viewHolder.promotionLine2.setText(promo.Notes);


            // The end date is expected as year-month-day and shown as month/day/year. A null or
            // unparseable value throws inside the try and leaves the expiry line empty.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String finish;
            try
            {
                Date date = originalFormat.parse(promo.OfferEndDate);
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
        } else {
            // The constructor admits only offers and premiums, so every item reaching this branch
            // is a premium.
            ValraRaLoyaltyPremium promo = (ValraRaLoyaltyPremium) rewardListObject;
            if(promo.ImageUrl != null) {
                String uri = promo.ImageUrl;
                Picasso.get()
                        .load(uri)
                        .placeholder(myContext.getResources().getDrawable(R.drawable.rewards))
                        .error(myContext.getResources().getDrawable(R.drawable.rewards))
                        .into(viewHolder.promotionLogo);
            } else {
                // A missing premium image falls back to the logo drawable. It is loaded through
                // Picasso, so it also replaces any pending remote request for this cell.
                Picasso.get()
                        .load(R.drawable.logo)
                        .into(viewHolder.promotionLogo);
            }
            viewHolder.promotionLine1.setText(promo.Description);
            viewHolder.promotionLine2.setText(promo.Notes);


            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String finish;
            try
            {
                Date date = originalFormat.parse(promo.EndDate);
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
        }

        return row;
    }

    static class ViewHolder
    {
        ImageView promotionLogo;
        TextView promotionLine2;
        TextView promotionLine1;
        TextView promotionLine3;
    }

}
