package valrara.cms.base.networks.callbacks;

/**
 * Receives the result of a call that yields one value: the value, or null with an error message.
 */
public interface GenericCallback {
    <T> void handleResponse(T response, String error);
}
