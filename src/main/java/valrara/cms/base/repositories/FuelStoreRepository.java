/*
 * Gives one shared entry point for fetching fuel station records from the server through Retrofit
 * and passing them to a GenericListCallback. getInstance builds the web service on first use with
 * API credentials from string resources, and getFuelStores then queues an asynchronous request.
 */
package valrara.cms.base.repositories;

import android.app.Application;

import valrara.cms.base.R;
import valrara.cms.base.models.FuelStore;
import valrara.cms.base.networks.DAOs.FuelStoreWebService;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.callbacks.GenericListCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelStoreRepository {
    private static FuelStoreRepository thisRepo;
    private static FuelStoreWebService webService;

    private FuelStoreRepository() {

    }

    /**
     * Synchronized so that concurrent first calls create only one repository; the Application from
     * the first call supplies the credentials.
     */
    public static synchronized FuelStoreRepository getInstance(Application app) {
        if (thisRepo == null) {
            thisRepo = new FuelStoreRepository();

            String apiId = app.getString(R.string.valrara_api_client_id);
            String apiPass = app.getString(R.string.valrara_api_pass);
            webService = ServiceGenerator.INSTANCE.createService(apiId, apiPass, FuelStoreWebService.class);
        }

        return thisRepo;
    }

    /**
     * A success with a body passes the list and a null error. An unsuccessful or body-less
     * response passes null with the HTTP message, and a failure passes null with the exception
     * message.
     */
    public void getFuelStores(GenericListCallback callback) {
        webService.getFuelStores().enqueue(new Callback<List<FuelStore>>() {
            @Override
            public void onResponse(Call<List<FuelStore>> call, Response<List<FuelStore>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleListResponse(response.body(), null);
                } else {
                    callback.handleListResponse(null, response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FuelStore>> call, Throwable t) {
                callback.handleListResponse(null, t.getMessage());
                t.printStackTrace();
            }
        });
    }
}
