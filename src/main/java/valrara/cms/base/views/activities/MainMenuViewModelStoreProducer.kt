/*
 * Returns the activity's ViewModelStore, looking it up on each call rather than when the object is
 * built.
 */
package valrara.cms.base.views.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainMenuViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
