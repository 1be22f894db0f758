package valrara.cms.base.models;

/**
 * Adds points to (or, negative, takes points from) a customer's balance.
 */
public class PointAdjustmentBody {
    public String points;
}
