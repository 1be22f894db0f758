/*
 * Holds two values of independent types T and V as first and second.
 */
package valrara.cms.base.models

data class LogicWrapper<T,V> (
    val first: T,
    val second: V
)
