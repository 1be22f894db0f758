package valrara.cms.base.models;

import java.util.List;

/**
 * The loyalty API's rewards overview of a customer: premiums and offers, the point balance, the
 * credit balance and fuel rewards. Only the first entry of each balance list is used.
 */
public class ValraRaLoyaltyOverviewResponse {
    public List<ValraRaLoyaltyPremium> Premiums;
    public List<ValraRaLoyaltyOffer> Offers;
    public List<PointBalance> Points;
    public List<CreditBalance> Credits;
    public List<FuelReward> FuelRewards;

    public static class PointBalance {
        public Integer Points;
    }

    public static class CreditBalance {
        public Float Balance;
    }

    public static class FuelReward {
        /**
         * Decimal text.
         */
        public String RewardSubscriptionAvailableCentsPerGallon;
    }
}
