package valrara.cms.base.models;

import java.io.Serializable;

/**
 * An item of a shopping list kept on the loyalty API. Serializable because item lists travel in
 * Intent extras and fragment arguments. isSelected is the row's check box on the device; the
 * server does not send it.
 */
public class ValraRaAPIShoppingListDetails implements Serializable {
    public String ShoppingListItemID;
    public String ItemDescription;
    public String Quantity;
    public boolean isSelected;
}
