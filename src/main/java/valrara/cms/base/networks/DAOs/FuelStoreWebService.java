package valrara.cms.base.networks.DAOs;

import valrara.cms.base.models.FuelStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Fuel stations of the connect-app service; the client sends Basic authorization.
 */
public interface FuelStoreWebService {

    @GET("/api/connectapp/fuelstores")
    Call<List<FuelStore>> getFuelStores();
}
