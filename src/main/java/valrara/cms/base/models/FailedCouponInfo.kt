/*
 * Pairs an offer ID with the error code reported for it.
 */
package valrara.cms.base.models

data class FailedCouponInfo(
    val offerId: String,
    val errorCode: String
)
