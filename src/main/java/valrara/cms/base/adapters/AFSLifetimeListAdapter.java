/*
 * Binds a mixed list of promotions and past receipts, sorted newest first by their associated
 * date, into rows of one shared layout. The constructor sorts once. getView then picks a branch by
 * the item's runtime type, reuses or inflates the row, and caches its child views in a ViewHolder
 * stored as a keyed tag. Promotions show progress toward a purchase target, a status line, a
 * description and an expiry date. Any other item is treated as a receipt and shows points earned,
 * a receipt link and its transaction day with city. Both branches share the layout and tag key, so
 * a recycled row may have been last bound by the other branch, and each branch sets the visibility
 * and colours it needs itself.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.AFSRewardListObject;
import valrara.cms.base.models.AccelitecPromotions;
import valrara.cms.base.models.AccelitecReceipt;
import valrara.cms.base.views.widgets.AFSProgressDonut;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AFSLifetimeListAdapter extends BaseAdapter
{
    /**
     * This is the same list object the caller passed in, so the constructor's sort reorders it in
     * place and the caller sees the new order too.
     */
    private final List<AFSRewardListObject> comboList;
    private final Context myContext;

    public AFSLifetimeListAdapter(Context context, List<AFSRewardListObject> comboList)
    {
        myContext = context;
        this.comboList = comboList;

        // Newest entries first
        Collections.sort(this.comboList, (lhs, rhs) -> {
            // Returning 1 when lhs is earlier puts later dates first. Entries with no associated
            // date go last.
            Date left = lhs.getAssociatedDate();
            Date right = rhs.getAssociatedDate();
            // If both dates are null they compare equal. A lone null sorts after the dated entry:
            // with left null and right set, the result is 1, which moves left later.
            if (left == null || right == null) {
                return left == right ? 0 : (left == null ? 1 : -1);
            } else if (left.before(right)) {
                return 1;
            } else if (left.equals(right)) {
                return 0;
            } else {
                return -1;
            }
        });
    }

    @Override
    public AFSRewardListObject getItem(int position)
    {
        return this.comboList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id is its place in the sorted order.
        return position;
    }

    @Override
    public int getCount()
    {
        return this.comboList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is a recycled row from the list, or null when a new row must be inflated.
        View row = convertView;
        AFSRewardListObject lifetimecombo = getItem(position);
        ViewHolder viewHolder;
        if(lifetimecombo instanceof AccelitecPromotions) {
            final AccelitecPromotions lifetimePromo = (AccelitecPromotions) lifetimecombo;

            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) myContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Passing parent with attachToRoot false lets the root's layout params resolve
                // while the list attaches the row itself.
                row = inflater.inflate(R.layout.afs_reward_promotion_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.promotionDonut = row.findViewById(R.id.promotionProgressDonut);
                viewHolder.promotionLine1 = row.findViewById(R.id.rewardRow1);
                viewHolder.promotionLine2 = row.findViewById(R.id.rewardRow2);
                viewHolder.promotionLine3 = row.findViewById(R.id.rewardRow3);
                viewHolder.promotionLogo = row.findViewById(R.id.promoLogo);
                // The layout's default text colours are captured once per inflated row so they can
                // be restored when a row last coloured by the receipt branch is reused. The null
                // checks let the layout omit these views.
                if (viewHolder.promotionLine2 != null) viewHolder.line2Colors = viewHolder.promotionLine2.getTextColors();
                if (viewHolder.promotionLine3 != null) viewHolder.line3Colors = viewHolder.promotionLine3.getTextColors();

                // The tag is keyed by the layout id, the same key the receipt branch uses, so a
                // row from either branch yields a holder on reuse.
                row.setTag(R.layout.afs_reward_promotion_row, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_row);
            }
            // If either count is missing, target and used stay 0, so the promotion is never
            // complete and the donut shows 0.
            int target = 0;
            int used = 0;
            boolean isCompleted = false;
            if (lifetimePromo.getTriggerQty() != null && lifetimePromo.getPurchaseCount() != null) {
                // Both strings must hold integers, because Integer.parseInt throws
                // NumberFormatException otherwise, and it is not caught here.
                target = Integer.parseInt(lifetimePromo.getTriggerQty());
                used = Integer.parseInt(lifetimePromo.getPurchaseCount());
                // A promotion is complete only when the purchase count equals a positive target: 5
                // of 5 is complete, 0 of 0 is not, and 6 of 5 is not.
                isCompleted = (target == used) && (target > 0);

                viewHolder.promotionLine1.setText("");
            }


            if (viewHolder.promotionDonut != null) {
                if (isCompleted) {
                    viewHolder.promotionDonut.setVisibility(View.GONE);
                } else {
                    viewHolder.promotionDonut.setVisibility(View.VISIBLE);

                    if (target > 0 && used > 0) {
                        // The percentage is integer and truncated: 3 used of 8 gives 300 / 8 = 37.
                        // The target > 0 check keeps the divisor non-zero.
                        viewHolder.promotionDonut.setDonut_progress(String.valueOf(used * 100 / target));
                    } else {
                        viewHolder.promotionDonut.setDonut_progress(String.valueOf(0));
                    }

                    // The prefix and suffix frame the count as used/target, for example 3/8.
                    viewHolder.promotionDonut.setPrefixText(used + "/");
                    viewHolder.promotionDonut.setSuffixText(target + "");
                }
            }

            if (viewHolder.promotionLogo != null) {
                if (isCompleted) {
                    // The logo shows only for completed promotions, in place of the donut.
                    viewHolder.promotionLogo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.promotionLogo.setVisibility(View.GONE);
                }
            }

            if (viewHolder.promotionLine1 != null) {
                if (isCompleted) {
                    viewHolder.promotionLine1.setText(R.string.claim_reward);
                } else {
                    // A server-supplied trigger message wins. Otherwise the gap is computed:
                    // target 10 and used 4 give "6 Remaining".
                    String remaining = lifetimePromo.TriggerMsg != null ? lifetimePromo.TriggerMsg :
                            (target - used) + " Remaining";
                    viewHolder.promotionLine1.setText(remaining);
                }

            }

            if (viewHolder.promotionLine2 != null) {
                // Restore the colours captured at inflate time, undoing the header colour the
                // receipt branch may have set on this recycled row.
                viewHolder.promotionLine2.setTextColor(viewHolder.line2Colors);
                viewHolder.promotionLine2.setText(lifetimePromo.Description);
            }
            if (viewHolder.promotionLine3 != null) {
                viewHolder.promotionLine3.setTextColor(viewHolder.line3Colors);
                SimpleDateFormat e;
                SimpleDateFormat f1;
                Date d1 = null;
                // The expiration text is parsed with a fixed US-locale pattern and shown as
                // month-day-year. A null or unparseable value is caught and leaves d1 null, which
                // blanks the line.
                e = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

                try
                {
                    d1 = e.parse(lifetimePromo.ExpirationDate);
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }

                f1 = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                if (d1 != null) {
                    String offerEnd = f1.format(d1);
                    viewHolder.promotionLine3.setText("Expires: " + offerEnd);
                } else {
                    viewHolder.promotionLine3.setText("");
                }
            }
        } else {
            // Every non-promotion item is cast here, so any other subtype in the list throws
            // ClassCastException.
            AccelitecReceipt pastReceipt = (AccelitecReceipt) lifetimecombo;
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) myContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                row = inflater.inflate(R.layout.afs_reward_promotion_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.promotionDonut = row.findViewById(R.id.promotionProgressDonut);
                viewHolder.promotionLine1 = row.findViewById(R.id.rewardRow1);
                viewHolder.promotionLine2 = row.findViewById(R.id.rewardRow2);
                viewHolder.promotionLine3 = row.findViewById(R.id.rewardRow3);
                viewHolder.promotionLogo = row.findViewById(R.id.promoLogo);
                // Unlike the promotion branch, these calls assume the layout always has the second
                // and third text views.
                viewHolder.line2Colors = viewHolder.promotionLine2.getTextColors();
                viewHolder.line3Colors = viewHolder.promotionLine3.getTextColors();

                row.setTag(R.layout.afs_reward_promotion_row, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.layout.afs_reward_promotion_row);
            }
            viewHolder.promotionDonut.setVisibility(View.GONE);
            viewHolder.promotionLogo.setVisibility(View.VISIBLE);

            try {
                // The amount is parsed as a decimal and rounded down, so "12.75" shows "Earned 12
                // Points". A null or non-numeric amount clears the line instead.
                int pointsMath = (int) Math.floor(Double.parseDouble(pastReceipt.Amount));
                String points = "Earned " + pointsMath + " Points";
                viewHolder.promotionLine1.setText(points);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.promotionLine1.setText("");
            }
            // The header colour overrides the default here. The promotion branch restores the
            // default when this row is reused.
            viewHolder.promotionLine2.setTextColor(myContext.getResources().getColor(R.color.header_color));
            viewHolder.promotionLine2.setText(R.string.view_receipt);

            SimpleDateFormat e;
            SimpleDateFormat f1;
            Date d1 = null;
            e = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

            try
            {
                d1 = e.parse(pastReceipt.TransactionDate);
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }

            f1 = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            if (d1 != null) {
                String offerEnd = f1.format(d1);
                // The third text line joins the transaction day, the app name and the city as
                // "<day> <app name> - <city>".
                String line3 = offerEnd + " " + myContext.getString(R.string.app_name) + " - " + pastReceipt.City;
                viewHolder.promotionLine3.setText(line3);
                viewHolder.promotionLine3.setTextColor(myContext.getResources().getColor(R.color.header_color));
            } else {
                viewHolder.promotionLine3.setText("");
            }
        }
        return row;
    }

    static class ViewHolder
    {
        AFSProgressDonut promotionDonut;
        TextView promotionLine1;
        TextView promotionLine2;
        TextView promotionLine3;
        ImageView promotionLogo;
        ColorStateList line2Colors;
        ColorStateList line3Colors;
    }

}
