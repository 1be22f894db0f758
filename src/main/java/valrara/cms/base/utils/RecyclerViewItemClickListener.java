package valrara.cms.base.utils;

import android.view.MenuItem;
import android.view.View;

import valrara.cms.base.models.ValraRaAPIShoppingList;

/**
 * Row taps and context-menu actions of the server shopping-list adapters.
 */
public interface RecyclerViewItemClickListener {

    void onClick(View view, int position);

    void onMenuAction(ValraRaAPIShoppingList shoppingList, MenuItem item, int position);
}
