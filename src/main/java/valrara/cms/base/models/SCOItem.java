package valrara.cms.base.models;

/**
 * A product line of a self-checkout order, and the body of the item, subtotal, suspend and void
 * calls (which only carry orderId, plus productCode and any quantity, weight or birthday for items).
 */
public class SCOItem {
    public String orderId;
    public String productCode;
    public String productName;
    public String price;
    public Integer quantity;
    public Double weight;
    public String birthday;
}
