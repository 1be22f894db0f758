package valrara.cms.base.models;

/**
 * Anything that can go on a shopping list (ad groups, coupons, items, custom items, e-commerce ad
 * spaces, Shop-to-Cook items). The category names the list section it is filed under.
 */
public interface ListObject {
    String getCategory();

    void setCategory(String category);
}
