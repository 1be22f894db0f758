package valrara.cms.base.models;

/**
 * The reply to a tender. Only its arrival is used: a null reply means the payment failed.
 */
public class SCOTenderResponse {
    public String orderId;
}
