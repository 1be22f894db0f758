package valrara.cms.base.models;

/**
 * A labelled value of a Shop-to-Cook recipe, such as "Servings: 4".
 */
public class NutritionSTC {
    public String display_name;
    public String display_value;
}
