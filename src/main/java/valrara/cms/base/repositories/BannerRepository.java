/*
 * Fetches banner lists and hands the results to a GenericListCallback. getInstance must run first,
 * because it builds the Retrofit service and stores the Application that the thread-based loader
 * reads. getBannerImages calls the Retrofit service asynchronously. loadBannerImagesFromUrl runs
 * WebService calls on a new thread, picks the source from a string resource, and sorts the general
 * feed by order number.
 */
package valrara.cms.base.repositories;

import android.app.Application;
import android.util.Log;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Banner;
import valrara.cms.base.networks.DAOs.BannerWebService;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.networks.callbacks.GenericListCallback;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerRepository {
    /**
     * Shared state set once by getInstance; later calls reuse it whatever Application they pass.
     */
    private static BannerRepository thisRepo;
    private static BannerWebService webService;
    private static final String TAG = "BannerRepo";
    private static Application application;



    private BannerRepository() {

    }

    /**
     * Returns null for missing or non-numeric text, e.g. "3" gives 3 while "x" gives null, so the
     * sort can group such banners together.
     */
    private static Integer parseOrder(String orderNum) {
        if (orderNum == null) {
            return null;
        }
        try {
            return Integer.parseInt(orderNum);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static synchronized BannerRepository getInstance(Application app) {
        if(thisRepo == null) {
            thisRepo = new BannerRepository();

            String apiId = app.getString(R.string.valrara_api_client_id);
            String apiPass = app.getString(R.string.valrara_api_pass);
            BannerRepository.application = app;
            webService = ServiceGenerator.INSTANCE.createService(apiId, apiPass, BannerWebService.class);
        }

        return thisRepo;
    }

    /**
     * On success the callback gets the list and a null error. An unsuccessful response or a
     * failure gives a null list with the HTTP message or the exception message.
     */
    public void getBannerImages(String date, String apiKey, GenericListCallback callback) {
        webService.getBannerImages(date, apiKey).enqueue(new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleListResponse(response.body(), null);
                } else {
                    Log.d(TAG, response.message());
                    callback.handleListResponse(null, response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {
                Log.d(TAG, String.valueOf(t.getMessage()));
                callback.handleListResponse(null, t.getMessage());
            }
        });
    }


    /**
     * The callback runs on the new background thread, not on the caller's thread, and receives an
     * empty string as its error argument.
     */
    public void loadBannerImagesFromUrl(GenericListCallback callback) {
        new Thread() {
            public void run() {
                List<Banner> bannerList;
                // A resource value of "1" selects the custom feed, which is handed on in the order
                // fetched, without sorting.
                if(application.getString(R.string.using_afs_custom_banners).equals("1")) {
                       bannerList = WebService.fetchAFSBanners(application.getApplicationContext());

                } else {
                    bannerList = WebService.callBannerWebService(application.getApplicationContext(), application.getString(R.string.app_id), SQLDbHelper.getDbHelper(application.getApplicationContext()));

                    // Sorts ascending by numeric order with nulls last: orders "2", null, "1"
                    // become "1", "2", null, and two null orders compare as equal.
                    Collections.sort(bannerList, (o1, o2) -> {
                        Integer o1order = parseOrder(o1.OrderNum);
                        Integer o2order = parseOrder(o2.OrderNum);
                        if (o1order == null || o2order == null) {
                            return o1order == null ? (o2order == null ? 0 : 1) : -1;
                        }
                        return Integer.compare(o1order, o2order);
                    });
                }

                callback.handleListResponse(bannerList, "");
            }
        }.start();
    }
}
