package valrara.cms.base.models;

/**
 * A price check: the product found for a scanned code.
 */
public class SCOLookupResponse {
    public String productCode;
    public String productName;
    public String price;
}
