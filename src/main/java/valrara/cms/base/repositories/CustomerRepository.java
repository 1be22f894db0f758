/*
 * Wraps the customer Retrofit service and reports outcomes through a GenericCallback. getInstance
 * builds the service once and captures the app id and localized error strings from resources;
 * later calls return the same instance. adjustPoints passes raw HTTP or exception messages back.
 * forgotPassword maps every failure to one of the captured messages, and it only calls the server
 * when getAppInitials yields a value for appName.
 */
package valrara.cms.base.repositories;

import android.app.Application;
import android.util.Log;

import valrara.cms.base.R;
import valrara.cms.base.models.Customer;
import valrara.cms.base.models.PointAdjustmentBody;
import valrara.cms.base.networks.DAOs.CustomerWebService;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.callbacks.GenericCallback;

import com.google.gson.JsonElement;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerRepository {
    private static CustomerRepository thisRepo;
    private static CustomerWebService webService;
    private static final String TAG = "CustomerRepo";
    /**
     * getAppInitials reads this to choose the initials sent with a password reset; getInstance
     * sets it to an empty string.
     */
    private String appName;
    private String appId;
    /**
     * These localized messages are read once at creation and reused for every later callback.
     */
    private String errorMessage;
    private String accountNotFoundError;

    private CustomerRepository() {

    }

    public static synchronized CustomerRepository getInstance(Application app) {
        if (thisRepo == null) {
            thisRepo = new CustomerRepository();

            String apiId = app.getString(R.string.valrara_api_client_id);
            String apiPass = app.getString(R.string.valrara_api_pass);
            thisRepo.appId = getAppId(app);
            thisRepo.appName = "";
            thisRepo.errorMessage = app.getString(R.string.generic_error);
            thisRepo.accountNotFoundError = app.getString(R.string.email_not_found);
            webService = ServiceGenerator.INSTANCE.createService(apiId, apiPass, CustomerWebService.class);
        }

        return thisRepo;
    }

    /**
     * A resource value of "0" means no override, so app_id is used; any other value replaces it.
     */
    private static String getAppId(Application app) {
        String appId = app.getString(R.string.app_id);
        if (app.getString(R.string.api_app_id_override).equals("0")) {
            return appId;
        } else {
            return app.getString(R.string.api_app_id_override);
        }
    }

    /**
     * The points travel as a string inside the JSON body. Success hands over the updated Customer;
     * any other outcome gives a null customer and the HTTP or exception message.
     */
    public void adjustPoints(String customerNum, String points, GenericCallback callback) {
        PointAdjustmentBody body = new PointAdjustmentBody();
        body.points = points;
        webService.adjustPoints(customerNum, body).enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleResponse(response.body(), null);
                } else {
                    callback.handleResponse(null, response.message());
                }
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                callback.handleResponse(null, t.getMessage());
            }
        });
    }

    public void forgotPassword(String email, GenericCallback callback) {
        String appInitials = getAppInitials();
        if (appInitials != null) {
            webService.forgotPasswordRequestEmail(appId, email, appInitials).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.handleResponse(response.body(), null);
                    } else {
                        // A 404 is parsed as JSON for an errorCode: code 22 gives the
                        // account-not-found message, and any other code gives the generic one.
                        if (response.code() == 404) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                int errorCode = jsonObject.getInt("errorCode");
                                if (errorCode == 22) {
                                    callback.handleResponse(null, accountNotFoundError);
                                } else {
                                    callback.handleResponse(null, errorMessage);
                                }
                            } catch (Exception e) {
                                // Reached for a missing or non-JSON error body, or a body without
                                // an integer errorCode; all of these fall back to the generic
                                // message.
                                Log.e(TAG, e.toString());
                                callback.handleResponse(null, errorMessage);
                            }
                        } else {
                            Log.d(TAG, response.code() + " " + response.message());
                            callback.handleResponse(null, errorMessage);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    callback.handleResponse(null, errorMessage);
                }
            });
        } else {
            // Without initials no request is sent, and the callback gets the generic message at
            // once.
            Log.d(TAG, "appInitials are null! Build flavor: " + appName);
            callback.handleResponse(null, errorMessage);
        }
    }

    /**
     * Maps a fixed set of build names to two-letter codes; any other name, including an empty one,
     * returns null.
     */
    private String getAppInitials() {
        switch (appName) {
            case "maceys":
                return "ma";
            case "freshmarket":
                return "fr";
            case "dicksmarket":
                return "di";
            case "lins":
                return "li";
            case "dans":
                return "da";
            default:
                return null;
        }
    }
}
