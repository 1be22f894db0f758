package valrara.cms.base.networks.DAOs;

import valrara.cms.base.models.Banner;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Banners of the connect-app service; the client sends Basic authorization. A null argument
 * leaves its query parameter out.
 */
public interface BannerWebService {

    @GET("/api/connectapp/banners")
    Call<List<Banner>> getBannerImages(@Query("date") String date, @Query("apikey") String apiKey);
}
