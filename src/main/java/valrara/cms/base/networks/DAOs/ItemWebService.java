package valrara.cms.base.networks.DAOs;

import valrara.cms.base.repositories.ItemRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Item search of the item API; the client sends Basic authorization and the appid header.
 */
public interface ItemWebService {

    /**
     * The store number is padded to six digits; the search is a padded UPC or free text.
     */
    @GET("/api/stores/{storeNumber}/items")
    Call<List<ItemRepository.ItemInfo>> itemSearch(@Path("storeNumber") String storeNumber, @Query("search") String searchTerm);
}
