package valrara.cms.base.models;

/**
 * A reference from a circular group to one of the circular's pages.
 */
public class ShopToCookGroupPages {
    public String page_id;
}
