/*
 * Activation result whose failure list is nullable, so callers must handle null.
 */
package valrara.cms.base.models

data class ActivateCouponResponse(
    val failure: List<FailedCouponInfo>?
)
