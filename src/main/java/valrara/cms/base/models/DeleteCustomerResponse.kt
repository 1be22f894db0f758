/*
 * Maps the success flag of a customer deletion reply onto isSuccessful.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class DeleteCustomerResponse(
    @SerializedName("success") val isSuccessful: Boolean
)
