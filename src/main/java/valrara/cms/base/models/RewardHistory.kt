/*
 * Merges credit records and point records into two display lists: credits sorted by soonest
 * expiry, points sorted by most recent date first.
 */
package valrara.cms.base.models

import java.text.ParseException

data class RewardHistory(val creditsHistory: MutableList<RewardHistoryDisplayItem> = ArrayList(),
                         val pointsHistory: MutableList<RewardHistoryDisplayItem> = ArrayList()) {

    companion object {
        @Throws(ParseException::class)
        fun from(creditDetail: CreditDetail?, points: List<PointHistory>?): RewardHistory {
            val creditList = ArrayList<CustomerCredit>()
            // A null creditDetail gives an empty credit list instead of failing; otherwise
            // current, adjustment and expired credits are pooled before filtering.
            if (creditDetail != null) {
                creditList.addAll(creditDetail.currentCredits)
                creditList.addAll(creditDetail.adjustmentHistory)
                creditList.addAll(creditDetail.expiredCredits)
            }
            val creditsHistory = RewardHistoryDisplayItem.fromCredits(creditList)
            // A null points list is treated as empty, so both lists always exist, possibly empty.
            val pointsHistory = RewardHistoryDisplayItem.fromPoints(points ?: arrayListOf())

            // Credits: soonest expiry first
            creditsHistory.sortWith { first, second -> first.expires.compareTo(second.expires) }

            // Points: most recent first
            pointsHistory.sortWith { first, second -> second.expires.compareTo(first.expires) }
            return RewardHistory(creditsHistory = creditsHistory, pointsHistory = pointsHistory)
        }
    }
}
