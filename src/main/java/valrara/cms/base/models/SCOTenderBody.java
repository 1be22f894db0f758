package valrara.cms.base.models;

/**
 * Pays an order: tender is the amount tendered, the order total.
 */
public class SCOTenderBody {
    public String orderId;
    public String tender;
}
