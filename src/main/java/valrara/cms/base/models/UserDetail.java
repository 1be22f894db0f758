package valrara.cms.base.models;

/**
 * Account details from the legacy web service. availablePoints is integer text; LoyaltyLevel is
 * "1", "2", "3" or "9"; CharityID is 0 when no charity is chosen.
 */
public class UserDetail {
    public String FirstName;
    public String LastName;
    public String Phone;
    public String Email;
    public String Zip;
    public String Address1;
    public String availablePoints;
    public String LoyaltyLevel;
    public int CharityID;
}
