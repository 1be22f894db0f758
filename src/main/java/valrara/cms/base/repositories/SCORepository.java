/*
 * Wraps a self-checkout web service and a cloud service behind a singleton that reports each
 * result through a GenericCallback. Each order and item method needs a bearer token. With none
 * cached, it logs in through loadAPIToken, caches the token and calls itself again, so the request
 * is sent once the token exists. Those methods pass (body, null) on success. They pass (null,
 * message) on an HTTP error, an empty body, a network failure or a failed login. submitOrder is
 * the exception: it goes to the cloud service without a token and reports a Boolean.
 */
package valrara.cms.base.repositories;

import android.app.Application;
import android.util.Log;

import valrara.cms.base.R;
import valrara.cms.base.models.SCOItem;
import valrara.cms.base.models.SCOLoginBody;
import valrara.cms.base.models.SCOLoginResponse;
import valrara.cms.base.models.SCOLookupResponse;
import valrara.cms.base.models.SCOOrder;
import valrara.cms.base.models.SCOSubmitBody;
import valrara.cms.base.models.SCOTenderBody;
import valrara.cms.base.models.SCOTenderResponse;
import valrara.cms.base.networks.DAOs.SCOWebService;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.utils.Session;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SCORepository {

    /**
     * Set once, inside the synchronized getInstance, together with the Application and both
     * service clients. Every caller then shares this one object and its cached token.
     */
    private static SCORepository thisRepo;
    private static Application app;

    private static SCOWebService webService;
    private static SCOWebService cloudWebService;

    /**
     * Holds "Bearer " plus the login token. Only loadAPIToken assigns it, and nothing here resets
     * it to null. Once a login succeeds, every later request reuses this value for as long as the
     * singleton lives.
     */
    private String apiToken = null;

    private SCORepository() {}

    /**
     * The Application and both service clients are captured only on the first call. Any app passed
     * on later calls is ignored.
     */
    public static synchronized SCORepository getInstance(Application app) {
        if(thisRepo == null) {
            SCORepository.app = app;
            thisRepo = new SCORepository();
            webService = ServiceGenerator.INSTANCE.createServiceFromURL(" https://sco-services.example/", SCOWebService.class);
            cloudWebService = ServiceGenerator.INSTANCE.createServiceFromURL("https://cloud-services.example/", SCOWebService.class);
        }
        return thisRepo;
    }

    /**
     * Sends the login request, using provider credentials from string resources and the signed-in
     * email from Session. It reports (true, null) on success. On an HTTP error, an empty body or a
     * network failure it reports (false, message). The token-retry wrappers below depend on
     * exactly this shape.
     */
    private void loadAPIToken(GenericCallback callback) {
        SCOLoginBody body = new SCOLoginBody();
        body.externalProviderLogin = app.getString(R.string.sco_provider_email);
        body.externalProviderPassword = app.getString(R.string.sco_provider_pass);
        body.userToAuthEmail = Session.INSTANCE.getEmail();
        webService.login(body).enqueue(new Callback<SCOLoginResponse>() {
            @Override
            public void onResponse(Call<SCOLoginResponse> call, Response<SCOLoginResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // For example, an authToken of "abc" is stored as "Bearer abc". That string is
                    // then passed unchanged as the token argument of every service call.
                    apiToken = "Bearer " + response.body().authToken;
                    callback.handleResponse(true, null);
                } else {
                    callback.handleResponse(false, response.message());
                    Log.d("SCORepo", response.message());
                }
            }

            @Override
            public void onFailure(Call<SCOLoginResponse> call, Throwable t) {
                // getLocalizedMessage can be null. The wrappers then see a null message but a
                // false response, still take their failure branch, and pass (null, null) to the
                // caller.
                callback.handleResponse(false, t.getLocalizedMessage());
                Log.d("SCORepo", t.getMessage());
            }
        });
    }

    public void createOrder(String storeNumber, String loyalty, GenericCallback callback) {
        // With no cached token, log in first and then re-enter this method, which now takes the
        // else branch. If the login fails, the caller's callback gets (null, message). Calls made
        // before the first login completes each start their own login.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        createOrder(storeNumber, loyalty, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            SCOOrder order = new SCOOrder();
            order.storeNumber = storeNumber;
            order.loyalty = loyalty;

            // A body means success. A non-2xx status or an empty body yields the HTTP status
            // message, and a transport failure yields the exception message.
            webService.createOrder(order, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void getItem(String storeNumber, String productCode, GenericCallback callback) {
        // Same login-then-retry step as createOrder: a failed login reaches the caller as (null,
        // message) and no lookup is sent.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        getItem(storeNumber, productCode, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            // On success the caller receives the SCOLookupResponse itself, not an order.
            webService.getItem(storeNumber, productCode, apiToken).enqueue(new Callback<SCOLookupResponse>() {
                @Override
                public void onResponse(Call<SCOLookupResponse> call, Response<SCOLookupResponse> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOLookupResponse> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void addItemToOrder(SCOItem item, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        addItemToOrder(item, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            webService.addItemToOrder(item, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);

                    } else {
                        // The error body is lowercased and then checked for keywords in a fixed
                        // order, and the first match wins. For example, "Invalid quantity for
                        // weighted item" contains "weight", so it yields "Weight" even though it
                        // also says "quantity". Callers can branch on these three fixed strings
                        // instead of parsing server text.
                        try {
                            // the error body can only be read once
                            String errorText = response.errorBody() != null ? response.errorBody().string().toLowerCase() : null;
                            if(errorText != null && errorText.contains("weight")) {
                                callback.handleResponse(null, "Weight");

                            } else if(errorText != null && errorText.contains("quantity")) {
                                callback.handleResponse(null, "Quantity");

                            } else if(errorText != null && errorText.contains("birthday")) {
                                callback.handleResponse(null, "Birthday");

                            } else {
                                // The body is absent or matches no keyword, so the HTTP status
                                // message is passed on as with the other methods.
                                callback.handleResponse(null, response.message());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.handleResponse(null, response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void deleteItemFromOrder(SCOItem item, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        deleteItemFromOrder(item, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            webService.deleteItemFromOrder(item, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void finalizeOrder(String orderId, String tender, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        finalizeOrder(orderId, tender, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            // The order ID and tender string travel together in one body. On success the caller
            // receives an SCOTenderResponse rather than an SCOOrder.
            SCOTenderBody body = new SCOTenderBody();
            body.orderId = orderId;
            body.tender = tender;
            webService.finalizeOrder(body, apiToken).enqueue(new Callback<SCOTenderResponse>() {
                @Override
                public void onResponse(Call<SCOTenderResponse> call, Response<SCOTenderResponse> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOTenderResponse> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void subtotalOrder(String orderId, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        subtotalOrder(orderId, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            // An SCOItem carrying only the order ID acts as the request body. suspendOrder and
            // voidOrder build the same body.
            SCOItem item = new SCOItem();
            item.orderId = orderId;

            webService.subTotalOrder(item, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void suspendOrder(String orderId, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        suspendOrder(orderId, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            SCOItem item = new SCOItem();
            item.orderId = orderId;

            webService.suspendOrder(item, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    public void voidOrder(String orderId, GenericCallback callback) {
        // Same login-then-retry step as createOrder.
        if(apiToken == null) {
            loadAPIToken(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String message) {
                    if(message == null && Boolean.TRUE.equals(response)) {
                        voidOrder(orderId, callback);
                    } else {
                        callback.handleResponse(null, message);
                    }
                }
            });
        } else {
            SCOItem item = new SCOItem();
            item.orderId = orderId;

            webService.voidOrder(item, apiToken).enqueue(new Callback<SCOOrder>() {
                @Override
                public void onResponse(Call<SCOOrder> call, Response<SCOOrder> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        callback.handleResponse(null, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SCOOrder> call, Throwable t) {
                    callback.handleResponse(null, t.getMessage());
                }
            });
        }
    }

    /**
     * Needs no login: it uses the cloud client and sends no token. Unlike the other methods it
     * reports (true, null) or (false, message), never a response body.
     */
    public void submitOrder(SCOSubmitBody body, GenericCallback callback) {
        cloudWebService.submitOrder(body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The response type is Void, so success depends on the HTTP status alone.
                if(response.isSuccessful()) {
                    callback.handleResponse(true, null);
                } else {
                    callback.handleResponse(false, response.message());
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.handleResponse(false, t.getLocalizedMessage());
            }
        });
    }
}
