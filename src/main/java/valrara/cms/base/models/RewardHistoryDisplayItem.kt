/*
 * Builds display items from credit and point records, each pairing multi-line text with the Date
 * used for sorting.
 */
package valrara.cms.base.models

import valrara.cms.base.utils.Extensions.fromDisplayFormat
import valrara.cms.base.utils.Extensions.fromTimestamp
import valrara.cms.base.utils.Extensions.toDisplayFormat
import java.text.ParseException
import java.util.Date

data class RewardHistoryDisplayItem(
    val data: String,
    val expires: Date
) {
    companion object {
        fun fromCredits(credits: List<CustomerCredit>): MutableList<RewardHistoryDisplayItem> {
            // Only credits with a positive balance and an expDate that fromTimestamp converts are
            // kept; the later !! calls rely on repeating that conversion yielding the same
            // non-null result.
            return credits.filter { it.balance > 0.00 && it.expDate.fromTimestamp() != null }
                .map {
                    val desc = it.desc
                    val balance = it.balance
                    val expires = it.expDate.fromTimestamp()!!.toDisplayFormat()
                    RewardHistoryDisplayItem(
                        "$desc\nBalance: $balance\nExpires: $expires",
                        it.expDate.fromTimestamp()!!
                    )
                }
                .toMutableList()
        }

        @Throws(ParseException::class)
        fun fromPoints(points: List<PointHistory>): MutableList<RewardHistoryDisplayItem> {
            return points
                .filter { it.adjustmentDate.fromDisplayFormat() != null }
                .map {
                    val desc = it.desc
                    val adjustment = it.adjustment
                    val adjustmentDate = it.adjustmentDate
                    RewardHistoryDisplayItem(
                        "$desc\n$adjustment\n$adjustmentDate\n",
                        it.adjustmentDate.fromDisplayFormat()!!
                    )
                }
                .toMutableList()
        }
    }
}
