/*
 * Edits the quantity of an existing shopping-list item. The dialog shows the edit title and item
 * name from the arguments. On save, it sends the item name and the new quantity through
 * LoyaltyRepository.addItemToList. The callback puts the last returned element in place of the
 * item at the position given in the arguments, inside the static itemList, then refreshes the
 * adapter and the empty-list label in the host activity.
 */
package valrara.cms.base.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import valrara.cms.base.R;
import valrara.cms.base.adapters.SSOListDetailsAdapter;
import valrara.cms.base.models.ValraRaAPIShoppingListDetails;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.views.widgets.CustomFontEditText;

import java.util.List;

public class EditItemDialogFragment extends DialogFragment {
    /**
     * Operation codes compared with typeToAdd in the callback.
     */
    private final static int ADD_ITEM = 3;
    private final static int EDIT_ITEM = 4;
    private static List<ValraRaAPIShoppingListDetails> listOfAllItems;
    private static List<ValraRaAPIShoppingListDetails> itemList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        itemList = (List<ValraRaAPIShoppingListDetails>) getArguments().getSerializable("itemList");
        View view = inflater.inflate(R.layout.sso_list_edit_item, null);

        TextView textView = view.findViewById(R.id.ssoShoppingListEditItemName);
        String title = getActivity().getString(R.string.sso_shopping_list_alert_edit);
        String itemName = getArguments().getString("itemName");
        // A tab separates the edit title from the item name on one line.
        textView.setText(title + "\t" + itemName);

        alertDialogBuilder.setView(view).setPositiveButton(R.string.sso_shopping_list_alert_edit_save, (dialog, which) -> {
            getArguments().getString("frqShopperNo");
            String listId = getArguments().getString("listId");
            getArguments().getString("apiToken");
            CustomFontEditText quantityToAdd = (CustomFontEditText) getDialog().findViewById(R.id.sso_list_alert_edit_quantity);
            SSOListDetailsAdapter adapter = (SSOListDetailsAdapter) getArguments().getSerializable("adapter");
            TextView noItems = (TextView) getActivity().findViewById(R.id.ssoShoppingListEmpty);

            LoyaltyRepository loyaltyRepository = LoyaltyRepository.INSTANCE.invoke(requireActivity().getApplication());
            // typeToAdd is always EDIT_ITEM here; the boxed Integer unboxes when compared with the
            // int constants, so == compares values.
            Integer typeToAdd = EDIT_ITEM;
            loyaltyRepository.addItemToList(listId, itemName, quantityToAdd.getText().toString(), new GenericCallback() {
                @Override
                public <T> void handleResponse(T data, String errorMessage) {
                    listOfAllItems = (List<ValraRaAPIShoppingListDetails>) data;
                    // A null or empty response leaves both the list and the empty label unchanged.
                    if (listOfAllItems != null && !listOfAllItems.isEmpty()) {
                        ValraRaAPIShoppingListDetails r = listOfAllItems.get(listOfAllItems.size() - 1);

                        if (typeToAdd == ADD_ITEM) {
                            itemList.add(r);
                            adapter.notifyItemInserted(listOfAllItems.size() - 1);
                            adapter.notifyDataSetChanged();
                        } else if (typeToAdd == EDIT_ITEM && getArguments() != null) {
                            // getInt gives 0 when "position" is missing; with pos 2 in a five-item
                            // list, the element found at index 2 is removed and r is inserted at
                            // index 2, so the size stays 5.
                            int pos = getArguments().getInt("position");
                            itemList.remove(itemList.get(pos));
                            itemList.add(pos, r);
                            adapter.notifyDataSetChanged();
                        }

                        // The label is updated from the adapter's count only after a non-empty
                        // response.
                        if (adapter.getItemCount() > 0) {
                            noItems.setVisibility(View.GONE);
                        } else {
                            noItems.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }).setNegativeButton(R.string.sso_shopping_list_alert_cancel, (dialog, which) -> {
            // Cancelling only closes the dialog; no request is sent.
            getDialog().cancel();
        });

        return alertDialogBuilder.create();
    }

}
