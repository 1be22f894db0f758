package valrara.cms.base.models;

/**
 * The token sent as "Bearer authToken" on the other self-checkout calls.
 */
public class SCOLoginResponse {
    public String authToken;
}
