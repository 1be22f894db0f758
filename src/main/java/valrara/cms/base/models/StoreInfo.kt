/*
 * Gson reads each store detail from a JSON key prefixed "MyStore"; every field, number and phone
 * included, is declared a non-null string.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("MyStoreNumber")
    val storeNumber: String,
    @SerializedName("MyStoreName")
    val storeName: String,
    @SerializedName("MyStoreAddress1")
    val storeAddress1: String,
    @SerializedName("MyStoreAddress2")
    val storeAddress2: String,
    @SerializedName("MyStorePhone")
    val storePhone: String
)
