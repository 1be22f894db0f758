/*
 * Holds two public values, pointsToNextReward and percentFill, with no logic.
 */
package valrara.cms.base.models;

public class ValraRaLoyaltyProgramHelper {

    public int pointsToNextReward;
    public float percentFill;

    public ValraRaLoyaltyProgramHelper() {

    }

}
