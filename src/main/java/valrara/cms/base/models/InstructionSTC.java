package valrara.cms.base.models;

/**
 * One instruction line of a Shop-to-Cook recipe.
 */
public class InstructionSTC {
    public String line;
}
