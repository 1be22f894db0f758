package valrara.cms.base.models;

import java.util.List;

/**
 * A self-checkout order as the order service returns it after each change.
 */
public class SCOOrder {
    public String id;
    public String storeNumber;
    public String loyalty;
    public String subtotal;
    public String tax;
    public String total;
    public List<SCOItem> orderProducts;
}
