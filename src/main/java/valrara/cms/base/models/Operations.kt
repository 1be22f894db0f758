/*
 * Lists four operations, and toString gives each one a display label.
 */
package valrara.cms.base.models

enum class Operations {
    RECIPES,
    ADS,
    PHARMACY,
    COUPON_FINDER;

    override fun toString(): String {
        return when (this) {
            RECIPES -> "Recipes"
            // ADS is the one operation whose label is an empty string.
            ADS -> ""
            PHARMACY -> "Pharmacy"
            COUPON_FINDER -> "Accessed Coupon Finder"
        }
    }

}
