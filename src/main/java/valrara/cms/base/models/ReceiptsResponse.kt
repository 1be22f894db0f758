/*
 * Regroups the flat header and detail lists of a Gson-parsed response into Receipt objects, each
 * pairing one header with every detail whose id equals it. Both methods scan all details for each
 * header they build.
 */
package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

data class ReceiptsResponse(
        @SerializedName("Headers")
        val headers: List<ReceiptHeader>,
        @SerializedName("Details")
        val details: List<ReceiptDetail>
) {
    /**
     * Keeps header order; a header with no details gets an empty list, and details matching no
     * header are dropped.
     */
    fun mapReceipts(): List<Receipt> {
        val newList = mutableListOf<Receipt>()
        headers.forEach { h: ReceiptHeader ->
            val newDetail = mutableListOf<ReceiptDetail>()
            details.forEach { d: ReceiptDetail ->
                if (d.id.equals(h.id)) {
                    newDetail.add(d)
                }
            }
            newList.add(Receipt(h, newDetail))
        }
        return newList
    }

    fun getReceipt(id: String): Receipt {
        headers.forEach {h: ReceiptHeader ->
            if (h.id.equals(id)) {
                val newDetail = mutableListOf<ReceiptDetail>()
                details.forEach { d: ReceiptDetail ->
                    if (d.id.equals(h.id)) {
                        newDetail.add(d)
                    }
                }
                // Returns on the first header with that id, so later headers sharing it are
                // ignored.
                return Receipt(h, newDetail)
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
