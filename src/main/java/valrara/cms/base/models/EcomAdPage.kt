package valrara.cms.base.models

/**
 * A Page element of an e-commerce flyer's XML. Its ad spaces are keyed by ImageName.
 */
data class EcomAdPage(
    @JvmField val PageNumber: String,
    @JvmField val Section: String,
    @JvmField val ImageName: String
)
