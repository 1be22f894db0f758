package valrara.cms.base.models;

/**
 * A store known to Shop-to-Cook and the circular group it belongs to. singleCircularFlag is "1"
 * when the store shows every circular.
 */
public class ShopToCookStore {
    public String storeNumber;
    public String circularGroupName;
    public String circularGroupID;
    public String singleCircularFlag;
}
