package valrara.cms.base.networks.callbacks;

import java.util.List;

/**
 * Receives the result of a call that yields a list: the list, or null with an error message.
 */
public interface GenericListCallback {
    <T> void handleListResponse(List<T> list, String error);
}
