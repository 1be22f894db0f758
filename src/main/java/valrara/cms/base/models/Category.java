package valrara.cms.base.models;

/**
 * A shopping list category. toString gives the description, which is what a spinner shows.
 */
public class Category {
    public String CategoryID;
    public String Description;
    public String Deleted;

    public Category(String categoryID, String description, String deleted) {
        CategoryID = categoryID;
        Description = description;
        Deleted = deleted;
    }

    public String getDescription() {
        return Description;
    }

    @Override
    public String toString() {
        return Description;
    }
}
