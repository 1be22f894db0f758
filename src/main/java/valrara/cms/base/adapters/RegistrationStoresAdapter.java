package valrara.cms.base.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import valrara.cms.base.R;
import valrara.cms.base.models.Stores;

import java.util.List;

/**
 * List adapter for the home store picker in registration: the store name and its address on two
 * lines ("City, State Zip" on the second).
 */
public class RegistrationStoresAdapter extends ListRowsAdapter<Stores> {

    public RegistrationStoresAdapter(Context context, List<Stores> stores) {
        super(stores, R.layout.registration_store_list_item);
    }

    @Override
    protected void bind(View row, Stores store) {
        ((TextView) row.findViewById(R.id.storeName)).setText(store.Description);
        ((TextView) row.findViewById(R.id.addressLine1)).setText(store.Address);
        ((TextView) row.findViewById(R.id.addressLine2)).setText(store.City + ", " + store.State + " " + store.Zip);
    }
}
