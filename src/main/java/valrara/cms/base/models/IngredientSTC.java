package valrara.cms.base.models;

/**
 * One ingredient line of a Shop-to-Cook recipe. Section titles such as "For the sauce:" come as
 * lines too.
 */
public class IngredientSTC {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
