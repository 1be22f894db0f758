/*
 * Holds one receipt's summary as Gson reads it from the JSON keys named in the annotations, such
 * as "CustomerNum" into customerNum. Every value, counts and money included, stays a String, so
 * any arithmetic needs parsing first.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

/**
 * id has no annotation, so Gson reads the key "id" as is; it links this header to its detail rows,
 * and receiptLink is the only field that may be null.
 */
data class ReceiptHeader(
        val id: String,
        @SerializedName("CustomerNum")
        val customerNum: String,
        @SerializedName("Store")
        val store: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Date")
        val date: String,
        @SerializedName("Time")
        val time: String,
        @SerializedName("Register")
        val register: String,
        @SerializedName("Trans")
        val trans: String,
        @SerializedName("Cashier")
        val cashier: String,
        @SerializedName("SalesQty")
        val salesQty: String,
        @SerializedName("Amount")
        val amt: String,
        @SerializedName("TotalTaxAmt")
        val totalTaxAmt: String,
        @SerializedName("SubTotal")
        val subtotal: String,
        @SerializedName("Credits")
        val credits: String,
        @SerializedName("Points")
        val points: String,
        @SerializedName("Coupons")
        val coupons: String,
        @SerializedName("ReceiptLink")
        val receiptLink: String? = null
)
