package valrara.cms.base.models;

/**
 * Signs the app in to the self-checkout service on behalf of the user's email.
 */
public class SCOLoginBody {
    public String externalProviderLogin;
    public String externalProviderPassword;
    public String userToAuthEmail;
}
