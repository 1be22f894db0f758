/*
 * Shows coupons grouped by category, with the category names as groups and the map's lists as
 * children. The filter narrows only the groups: it tests each name in the full category list
 * against the lowercased search text, and a null or empty text keeps every category because every
 * string contains the empty string. Children are looked up by category name, so filtering needs no
 * change to the coupon map.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import valrara.cms.base.databinding.YoutechCouponClippingItemBinding;
import valrara.cms.base.models.YoutechCoupon;

/**
 * The Youtech coupons, one group per category; the filter keeps the categories whose name holds
 * the search text. A clipped coupon shows its check mark.
 */
public class YoutechCouponClippingExpandableListAdapter extends GroupedListAdapter<YoutechCoupon> implements Filterable {

    private final List<String> allCategories;
    private final Map<String, List<YoutechCoupon>> coupons;
    private List<String> categories;

    public YoutechCouponClippingExpandableListAdapter(Context context, List<String> categories, Map<String, List<YoutechCoupon>> coupons) {
        super(context);
        this.allCategories = categories;
        this.categories = categories;
        this.coupons = coupons;
    }

    @Override
    protected List<String> groups() {
        return categories;
    }

    @Override
    protected List<YoutechCoupon> children(int groupPosition) {
        // The lookup goes by the shown group's name, so children stay correct while categories
        // holds a filtered list.
        return coupons.get(getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row is bound again when one is passed in; otherwise a new row is inflated.
        YoutechCouponClippingItemBinding binding = convertView == null
                ? YoutechCouponClippingItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : YoutechCouponClippingItemBinding.bind(convertView);
        binding.clipCouponCheckmark.setVisibility(getChild(groupPosition, childPosition).isClipped() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call, and every one reads allCategories, so a result never
        // depends on an earlier search.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Locale.US lowercases both sides the same way whatever the device language is.
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
                List<String> kept = new ArrayList<>();
                for (String category : allCategories) {
                    if (category.toLowerCase(Locale.US).contains(text)) kept.add(category);
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                categories = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
