/*
 * Declares a single Retrofit GET that loads store flags.
 */
package valrara.cms.base.networks.DAOs

import valrara.cms.base.models.StoreFlag

import retrofit2.http.GET

interface StoreWebService {

    @GET("/api/connectapp/storeflags")
    suspend fun getStoreFlags(): List<StoreFlag>
}
