/*
 * Lists past receipts newest first in promotion-style rows that show a receipt link and the
 * receipt's day. The constructor sorts the caller's list in place by the day that receiptDay
 * extracts. getView calls the same helper to format that day for display, so the order and the
 * shown dates come from the same parse. The donut is always hidden and the logo always shown.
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
import valrara.cms.base.models.ReceiptHeader;
import valrara.cms.base.utils.Extensions;
import valrara.cms.base.views.widgets.AFSProgressDonut;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ValraRaLoyaltyLifetimeListAdapter extends BaseAdapter
{
    /**
     * Holds the holder of the row bound last. Every getView call replaces it.
     */
    private ViewHolder viewHolder;

    private final List<ReceiptHeader> receiptList;
    private final Context myContext;

    public ValraRaLoyaltyLifetimeListAdapter(Context context, List<ReceiptHeader> receiptList)
    {
        myContext = context;
        // This is the same list object as the caller's, so the sort below reorders it for the
        // caller too.
        this.receiptList = receiptList;

        // Newest receipts first; unparseable dates sort after all parseable ones
        Collections.sort(this.receiptList, (lhs, rhs) -> {

            Date left = receiptDay(lhs);
            Date right = receiptDay(rhs);
            // When both days are known, the later day goes first, so a newer left receipt gets -1
            // and moves ahead.
            if (left != null && right != null) {
                if (left.before(right)) {
                    return 1;
                } else if (left.equals(right)) {
                    return 0;
                } else {
                    return -1;
                }
            }
            // When only one day parsed, that receipt goes first.
            if (left != null) {
                return -1;
            } else if (right != null) {
                return 1;
            }

            // Two dates that both fail to parse make the pair compare as equal.
            return 0;
        });
    }

    /** The receipt's day, or null when its date does not parse. */
    private static Date receiptDay(ReceiptHeader receipt) {
        try {
            // Keeps only the text before the first "T", dropping any time part, and parses it with
            // Extensions.fromAPIFormat. A null date, or any exception the parsing throws, yields
            // null.
            return Extensions.INSTANCE.fromAPIFormat(receipt.getDate().split("T")[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ReceiptHeader getItem(int position)
    {
        return this.receiptList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getCount()
    {
        return this.receiptList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        final ReceiptHeader pastReceipt = getItem(position);

        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) myContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row = inflater.inflate(R.layout.afs_reward_promotion_row, parent, false);
            viewHolder = new ViewHolder();
            // The first text view is not looked up, so this adapter leaves it as the layout
            // defines it.
            viewHolder.promotionDonut = row.findViewById(R.id.promotionProgressDonut);
            viewHolder.promotionLine2 = row.findViewById(R.id.rewardRow2);
            viewHolder.promotionLine3 = row.findViewById(R.id.rewardRow3);
            viewHolder.promotionLogo = row.findViewById(R.id.promoLogo);

            row.setTag(R.layout.afs_reward_promotion_row, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_row);
        }
        // Receipts never show progress, so the donut is hidden and the logo shown on every bind.
        viewHolder.promotionDonut.setVisibility(View.GONE);
        viewHolder.promotionLogo.setVisibility(View.VISIBLE);

        viewHolder.promotionLine2.setTextColor(myContext.getResources().getColor(R.color.header_color));
        viewHolder.promotionLine2.setText(myContext.getString(R.string.view_receipt));

        // This is the same parse the sort used. A day that does not parse blanks the third line.
        Date date = receiptDay(pastReceipt);
        if(date != null){
            String line3 = Extensions.INSTANCE.toDisplayFormat(date);
            viewHolder.promotionLine3.setText(line3);
            viewHolder.promotionLine3.setTextColor(myContext.getResources().getColor(R.color.header_color));
        } else {
            viewHolder.promotionLine3.setText("");
        }

        return row;
    }

    static class ViewHolder
    {
        AFSProgressDonut promotionDonut;
        ImageView promotionLogo;
        TextView promotionLine2;
        TextView promotionLine3;
    }

}
