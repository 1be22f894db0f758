package valrara.cms.base.models;

/**
 * An email program the user can subscribe to. optoutemail is true when the user is not
 * subscribed; the list with the changed flags is sent back as is.
 */
public class EmailProgram {
    public int EmailSubscriptionID;
    public String EmailSubscriptionProgram;
    public boolean optoutemail;
}
