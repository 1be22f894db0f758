/*
 * Supplies the reward groups and their rows to GroupedListAdapter, which draws the group headers
 * and counts. This class fills in each reward row. groups and children are parallel lists: the
 * rewards of group i are children.get(i).
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.CouponRewardListItemBinding;
import valrara.cms.base.models.CouponRewardObject;

/**
 * The My Rewards list: one group per title (redeemed, then available), each reward drawn with
 * coupon_reward_list_item. A reward's image is named as "R.drawable.x" and is looked up by name.
 */
public class CouponRewardExpListAdapter extends GroupedListAdapter<CouponRewardObject> {

    /**
     * Must have the same size as children, because children(i) is read at the same index as a
     * group title.
     */
    private final List<String> groups;
    private final List<List<CouponRewardObject>> children;

    /**
     * The rows need nothing from the database; the redeemed rewards come in through children.
     */
    public CouponRewardExpListAdapter(Context context, List<String> groups, List<List<CouponRewardObject>> children, SQLDbHelper db) {
        // The base class keeps the context, which is used here to inflate rows and read strings
        // and resources.
        super(context);
        this.groups = groups;
        this.children = children;
    }

    @Override
    protected List<String> groups() {
        return groups;
    }

    @Override
    protected List<CouponRewardObject> children(int groupPosition) {
        return children.get(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A reused row is rebound rather than inflated again.
        CouponRewardListItemBinding binding = convertView == null
                ? CouponRewardListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : CouponRewardListItemBinding.bind(convertView);
        CouponRewardObject reward = getChild(groupPosition, childPosition);

        binding.rewardTitle.setText(reward.name);
        binding.detail.setText(reward.desc);
        binding.points.setText(context.getString(R.string.points) + " " + reward.pointValue);
        // A null timeRedeemed shows the redeem title. Otherwise the row shows the redeemed label
        // and the time, as month/day/year on a 12-hour clock with AM/PM.
        binding.redeemText.setText(reward.timeRedeemed == null ? context.getString(R.string.redeem_title)
                : context.getString(R.string.redeemed_rewards) + ": "
                + new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US).format(reward.timeRedeemed));

        // The "R.drawable." prefix is stripped to leave a resource name, so "R.drawable.coffee"
        // becomes "coffee". getIdentifier returns 0 when no drawable has that name, and a null
        // imageName also gives 0.
        int image = reward.imageName == null ? 0 : context.getResources().getIdentifier(
                reward.imageName.replace("R.drawable.", ""), "drawable", context.getPackageName());
        // Any 0 falls back to the generic rewards image.
        binding.image.setImageResource(image != 0 ? image : R.drawable.rewards);
        return binding.getRoot();
    }
}
