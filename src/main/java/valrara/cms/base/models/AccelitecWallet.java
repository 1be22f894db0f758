package valrara.cms.base.models;

/**
 * A customer's Accelitec wallet: in-store points and credit, as decimal text.
 */
public class AccelitecWallet {
    public String instore_points;
    public String instore_credit;
}
