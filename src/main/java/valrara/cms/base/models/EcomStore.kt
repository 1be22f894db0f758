package valrara.cms.base.models

/**
 * A Store element of an e-commerce flyer's XML.
 */
data class EcomStore(
    val Name: String,
    val AdDate: String,
    val StartDate: String,
    val EndDate: String
)
