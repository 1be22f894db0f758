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

/**
 * Lists past receipts in the promotion row layout, with the donut always hidden and the logo
 * shown.
 */
public class ValraRaLoyaltyLifetimeListAdapter extends BaseAdapter
{
    private ViewHolder viewHolder;

    private final List<ReceiptHeader> receiptList;
    private final Context myContext;

    public ValraRaLoyaltyLifetimeListAdapter(Context context, List<ReceiptHeader> receiptList)
    {
        myContext = context;
        // The caller's list is sorted in place, so the caller sees the new order.
        this.receiptList = receiptList;

        // Newest receipts first; unparseable dates compare as equal
        Collections.sort(this.receiptList, (lhs, rhs) -> {

            // Only the day part before "T" is compared, so receipts from the same day compare
            // equal. Because the sort is stable, they keep their incoming order.
            String datestring = lhs.getDate().split("T")[0];
            Date left = Extensions.INSTANCE.fromAPIFormat(datestring);
            try {
                left = Extensions.INSTANCE.fromAPIFormat(lhs.getDate().split("T")[0]);
                Date right = Extensions.INSTANCE.fromAPIFormat(rhs.getDate().split("T")[0]);
                if (left != null && right != null) {
                    if (left.before(right)) {
                        return 1;
                    } else if (left.equals(right)) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            } catch(Exception ignored) {}

            // A date that fails to parse, or any exception thrown during the comparison, makes the
            // pair compare as equal.
            return 0;
        });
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
            viewHolder.promotionDonut = row.findViewById(R.id.promotionProgressDonut);
            // This adapter never looks up or sets rewardRow1.
            viewHolder.promotionLine2 = row.findViewById(R.id.rewardRow2);
            viewHolder.promotionLine3 = row.findViewById(R.id.rewardRow3);
            viewHolder.promotionLogo = row.findViewById(R.id.promoLogo);

            row.setTag(R.layout.afs_reward_promotion_row, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_row);
        }
        viewHolder.promotionDonut.setVisibility(View.GONE);
        viewHolder.promotionLogo.setVisibility(View.VISIBLE);

        viewHolder.promotionLine2.setTextColor(myContext.getResources().getColor(R.color.header_color));
        viewHolder.promotionLine2.setText(myContext.getString(R.string.view_receipt));

        Date date = Extensions.INSTANCE.fromAPIFormat(pastReceipt.getDate().split("T")[0]);
        if(date != null){
            String line3 = Extensions.INSTANCE.toDisplayFormat(date);
            viewHolder.promotionLine3.setText(line3);
            viewHolder.promotionLine3.setTextColor(myContext.getResources().getColor(R.color.header_color));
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
