/*
 * Asks for an item's text and quantity and adds them to a shopping list. On the positive button it
 * takes the list id and a list adapter from the fragment's arguments, sends the strings through
 * LoyaltyRepository.addItemToList, and in the callback gives the last item of the returned list to
 * the adapter. It then shows or hides the empty-list label in the host activity to match the
 * adapter's count. The item lists are static, so they are shared by all instances.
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

import java.util.ArrayList;
import java.util.List;

public class AddItemDialogFragment extends DialogFragment {
    private static List<ValraRaAPIShoppingListDetails> itemList;
    private static List<ValraRaAPIShoppingListDetails> listOfAllItems;

   @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listOfAllItems = new ArrayList<>();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        itemList = (List<ValraRaAPIShoppingListDetails>) getArguments().getSerializable("itemList");
        alertDialogBuilder.setView(inflater.inflate(R.layout.sso_list_add_item, null))
                .setPositiveButton(R.string.sso_shopping_list_alert_add, (dialog, which) -> {
                    String listId = getArguments().getString("listId");
                    // The fields are looked up when the button is clicked, because the inflated
                    // view is not kept in a field.
                    CustomFontEditText textToAdd = (CustomFontEditText) getDialog().findViewById(R.id.sso_list_item_to_add_text);
                    CustomFontEditText quantityToAdd = (CustomFontEditText) getDialog().findViewById(R.id.sso_list_item_quantity);
                    // The adapter has to be passed in the arguments as a Serializable under
                    // "adapter".
                    SSOListDetailsAdapter adapter = (SSOListDetailsAdapter) getArguments().getSerializable("adapter");
                    // The host activity's layout must contain ssoShoppingListEmpty, or noItems is
                    // null and the callback fails.
                    TextView noItems = (TextView) getActivity().findViewById(R.id.ssoShoppingListEmpty);

                    LoyaltyRepository loyaltyRepository = LoyaltyRepository.INSTANCE.invoke(requireActivity().getApplication());
                    // Both values go out as raw strings with no checks here, so empty text or
                    // quantity is sent as is.
                    loyaltyRepository.addItemToList(listId, textToAdd.getText().toString(), quantityToAdd.getText().toString(), new GenericCallback() {
                        @Override
                        public <T> void handleResponse(T data, String errorMessage) {
                            // The callback assumes data is a non-null list of list details.
                            listOfAllItems = (List<ValraRaAPIShoppingListDetails>) data;
                            if (!listOfAllItems.isEmpty()) {
                                // The last element is treated as the new item: with 3 items
                                // returned it takes index 2, and indexOf gives 2 unless an earlier
                                // element equals it.
                                ValraRaAPIShoppingListDetails r = listOfAllItems.get(listOfAllItems.size() - 1);
                                adapter.addItem(r, listOfAllItems.indexOf(r));
                            }

                            // The label follows the adapter's count after the update, even when
                            // the response added nothing.
                            if (adapter.getItemCount() > 0) {
                                noItems.setVisibility(View.GONE);
                            } else {
                                noItems.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                })
                .setNegativeButton(R.string.sso_shopping_list_alert_cancel, (dialog, which) -> {
                    getDialog().cancel();
                });

        return alertDialogBuilder.create();
    }
}
