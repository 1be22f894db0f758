package valrara.cms.base.models;

/**
 * A customer record of the customer web service; PointsTotal is the point balance after any
 * adjustment.
 */
public class Customer {
    public String FirstName;
    public String LastName;
    public String PhoneNumber;
    public String EmailAddress;
    public String PointsTotal;
}
