/*
 * Declares the Retrofit endpoints for customer calls: a JSON PUT that adjusts a customer's points
 * and returns the updated customer, and a GET that asks the server to email a password reset.
 */
package valrara.cms.base.networks.DAOs;

import valrara.cms.base.models.Customer;
import valrara.cms.base.models.PointAdjustmentBody;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerWebService {

    @Headers("Content-Type: application/json")
    @PUT("/api/connectapp/Customer/{CustomerNum}/PointsAdjustment")
    Call<Customer> adjustPoints(@Path("CustomerNum") String customerNum, @Body PointAdjustmentBody body);

    /**
     * The query keys a, e and b carry the app id, email and app initials, in that order.
     */
    @GET("/api/AppUsers/emailPasswordReset")
    Call<JsonElement> forgotPasswordRequestEmail(@Query("a") String appId, @Query("e") String email, @Query("b") String appInitials);
}
