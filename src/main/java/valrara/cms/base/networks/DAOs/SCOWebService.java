/*
 * Declares the Retrofit calls of a self-checkout session. A session logs in for a token and
 * creates an order. It then adds, deletes, looks up, subtotals, suspends or voids with that token,
 * and each of these calls returns the order as changed; tender pays the order and submit reports
 * it. Every call except login and submit carries the token in its Authorization header.
 */
package valrara.cms.base.networks.DAOs;

import valrara.cms.base.models.SCOItem;
import valrara.cms.base.models.SCOLoginBody;
import valrara.cms.base.models.SCOLoginResponse;
import valrara.cms.base.models.SCOLookupResponse;
import valrara.cms.base.models.SCOOrder;
import valrara.cms.base.models.SCOSubmitBody;
import valrara.cms.base.models.SCOTenderBody;
import valrara.cms.base.models.SCOTenderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Self-checkout API. The token argument is the "Bearer ..." value from login; an item carries its
 * order's id, so the item calls name no order in the path.
 */
public interface SCOWebService {

    /**
     * Login sends no Authorization header; the token in its response is what the other calls
     * carry.
     */
    @POST("/api/sco/login")
    Call<SCOLoginResponse> login(@Body SCOLoginBody body);

    @POST("/api/sco/orders")
    Call<SCOOrder> createOrder(@Body SCOOrder order, @Header("Authorization") String token);

    @GET("/api/sco/stores/{storeNumber}/products/{productCode}")
    Call<SCOLookupResponse> getItem(@Path("storeNumber") String storeNumber, @Path("productCode") String productCode, @Header("Authorization") String token);

    @POST("/api/sco/orders/items")
    Call<SCOOrder> addItemToOrder(@Body SCOItem item, @Header("Authorization") String token);

    /**
     * Retrofit's DELETE annotation allows no body, so the generic HTTP annotation with hasBody is
     * needed to send the item that names what to remove.
     */
    @HTTP(method = "DELETE", path = "/api/sco/orders/items", hasBody = true)
    Call<SCOOrder> deleteItemFromOrder(@Body SCOItem item, @Header("Authorization") String token);

    @POST("/api/sco/orders/subtotal")
    Call<SCOOrder> subTotalOrder(@Body SCOItem item, @Header("Authorization") String token);

    @POST("/api/sco/orders/suspend")
    Call<SCOOrder> suspendOrder(@Body SCOItem item, @Header("Authorization") String token);

    @POST("/api/sco/orders/void")
    Call<SCOOrder> voidOrder(@Body SCOItem item, @Header("Authorization") String token);

    @POST("/api/sco/orders/tender")
    Call<SCOTenderResponse> finalizeOrder(@Body SCOTenderBody body, @Header("Authorization") String token);

    /**
     * Sent to the cloud service once the order is paid.
     */
    @POST("/api/sco/orders/submit")
    Call<Void> submitOrder(@Body SCOSubmitBody body);
}
