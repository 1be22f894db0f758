/*
 * Supplies CreationExtras for view-model creation, using the optional producer's result when it is
 * non-null and the activity's default extras otherwise.
 */
package valrara.cms.base.views.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainMenuCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both fall through to the activity
        // defaults.
        return if (factoryPromise != null) {
            factoryPromise
        } else {
            return thisViewModels.defaultViewModelCreationExtras
        }
    }
}
