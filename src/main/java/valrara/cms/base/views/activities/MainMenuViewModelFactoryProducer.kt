/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it on each invoke rather
 * than capturing it when the object is built.
 */
package valrara.cms.base.views.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainMenuViewModelFactoryProducer(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
