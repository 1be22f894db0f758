package valrara.cms.base.models;

/**
 * A recipe featured on the recipe landing carousel. RecipeCategoryID holds the recipe's ID.
 */
public class FeaturedRecipe {
    public String RecipeCategoryID;
    public String Description;
    public String Image;
}
