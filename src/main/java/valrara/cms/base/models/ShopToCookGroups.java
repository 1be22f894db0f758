package valrara.cms.base.models;

import java.util.List;

/**
 * A store group's version of a circular: its title, dates ("MM/dd/yyyy hh:mm aa" from,
 * "MM/dd/yyyy" to) and the pages it shows.
 */
public class ShopToCookGroups {
    public String group_id;
    public String title;
    public String active_date;
    public String termination_date;
    public List<ShopToCookGroupPages> group_pages;
}
