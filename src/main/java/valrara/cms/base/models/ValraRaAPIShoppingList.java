package valrara.cms.base.models;

import java.util.ArrayList;

/**
 * A shopping list kept on the loyalty API, with its items.
 */
public class ValraRaAPIShoppingList {
    public String ShoppingListID;
    public String Description;
    public ArrayList<ValraRaAPIShoppingListDetails> ShoppingListDetails;
}
