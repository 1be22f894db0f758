package valrara.cms.base.models;

import java.util.List;

/**
 * A Shop-to-Cook circular. group_title, fromDate and toDate are filled on the device from the
 * group that matches the home store.
 */
public class ShopToCookCircular {
    public String circular_id;
    /**
     * "MM/dd/yyyy hh:mm a", US locale.
     */
    public String active_date;
    public String group_title;
    public String fromDate;
    public String toDate;
    public List<ShopToCookGroups> groups;
    public List<ShopToCookPages> pages;
}
