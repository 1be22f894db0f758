package valrara.cms.base.models;

import java.util.List;

/**
 * A Shop-to-Cook recipe category. A top-level category groups its sub-categories in children.
 */
public class RecipeCategorySTC {
    public String category_id;
    public String category_name;
    public String image;
    public List<RecipeCategorySTC> children;

    /**
     * The recipe list screen takes a RecipeCategory; an STC category has no filter values.
     */
    public static RecipeCategory convertToRecipeCategory(RecipeCategorySTC category) {
        return new RecipeCategory(category.category_id, category.category_name, null);
    }
}
