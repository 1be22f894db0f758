/*
 * Backs a plain list of the user's shopping lists. The count, the item and the row view all read
 * the given list by position. Each row is inflated through its binding, or rebound when reused,
 * and shows the list's Description. The adapter keeps the caller's list itself, so later changes
 * to that list show up once the list view redraws.
 */
package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import valrara.cms.base.databinding.SsoShoppingListExternalListItemBinding;
import valrara.cms.base.models.ValraRaAPIShoppingList;

import java.util.List;

/**
 * Rows of the user's online shopping lists, by name, in the "add to list" dialog of
 * Utils.addItemToSSOList.
 */
public class SSOExternalInsertAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Only read here, never changed.
     */
    private final List<ValraRaAPIShoppingList> shoppingLists;

    public SSOExternalInsertAdapter(Context context, List<ValraRaAPIShoppingList> shoppingLists) {
        this.context = context;
        this.shoppingLists = shoppingLists;
    }

    @Override
    public int getCount() {
        return shoppingLists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ValraRaAPIShoppingList as an Object, so callers cast it.
        return shoppingLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is rebound rather than inflated again.
        SsoShoppingListExternalListItemBinding binding = convertView == null
                ? SsoShoppingListExternalListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : SsoShoppingListExternalListItemBinding.bind(convertView);
        binding.ssoShoppingListName.setText(shoppingLists.get(position).Description);
        return binding.getRoot();
    }
}
