package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.Stores;

import java.util.List;

/**
 * List adapter for the home store picker in registration: the store name and its address on two
 * lines ("City, State Zip" on the second).
 * Rows are inflated in the list's own context, which has the screen's theme; the context passed
 * in may be the application's.
 */
public class RegistrationStoresAdapter extends BaseAdapter {

    private final List<Stores> stores;

    public RegistrationStoresAdapter(Context context, List<Stores> stores) {
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Stores getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.registration_store_list_item, parent, false);
        }
        Stores store = stores.get(position);
        ((TextView) convertView.findViewById(R.id.storeName)).setText(store.Description);
        ((TextView) convertView.findViewById(R.id.addressLine1)).setText(store.Address);
        ((TextView) convertView.findViewById(R.id.addressLine2)).setText(store.City + ", " + store.State + " " + store.Zip);
        return convertView;
    }
}
