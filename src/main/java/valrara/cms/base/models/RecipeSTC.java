package valrara.cms.base.models;

import java.util.List;

/**
 * A Shop-to-Cook recipe. image and image_featured are paths under the Shop-to-Cook image host
 * unless they are full URLs.
 */
public class RecipeSTC {
    public String id;
    public String name;
    public String image;
    public String image_featured;
    public String image_credit;
    public List<NutritionSTC> header;
    public List<NutritionSTC> nutrition;
    public List<IngredientSTC> ingredients;
    public List<InstructionSTC> instructions;
    public List<String> wine_pairings;
}
