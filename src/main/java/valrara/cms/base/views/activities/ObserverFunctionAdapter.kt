/*
 * Passes each LiveData change to a one-argument Kotlin function, with the value cast unchecked to
 * that function's parameter type.
 */
package valrara.cms.base.views.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
internal class MenuActivityObserverFunctionAdapter(
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    final override fun getFunctionDelegate(): Function<*> = function

    final override fun equals(other: Any?): Boolean {
        // A separately built adapter around an equal function matches this one, so it can remove
        // this observer.
        return (other is Observer<*> && other is FunctionAdapter)
                && (functionDelegate == other.functionDelegate)
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent in hashed
     * collections.
     */
    final override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, *>)(value)
    }
}
