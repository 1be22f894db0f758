/*
 * Holds a charity's identifier and description, both mutable and nullable.
 */
package valrara.cms.base.models

data class Charity(var CharityID: String?, var CharityDescription: String?)
