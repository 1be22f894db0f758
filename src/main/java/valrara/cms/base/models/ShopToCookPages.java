package valrara.cms.base.models;

import java.util.List;

/**
 * A page of a Shop-to-Cook circular: its image and the items placed on it.
 */
public class ShopToCookPages {
    public String page_id;
    public String image_full;
    public List<ShopToCookItem> items;
}
