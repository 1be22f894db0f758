/*
 * Pairs an optional result body with an optional error string.
 */
package valrara.cms.base.models

data class ResponseWrapper<T>(
    val body: T?,
    val error: String?
)
