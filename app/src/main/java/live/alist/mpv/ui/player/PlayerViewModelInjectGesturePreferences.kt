/*
 * Returns GesturePreferences from the Koin root scope whenever invoked, passing through the
 * qualifier and lazily evaluated parameters it was built with.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.preferences.GesturePreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectGesturePreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GesturePreferences {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GesturePreferences {
        // Going through the registry reaches the root scope directly, ignoring any scope attached
        // to the component.
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(GesturePreferences::class, qualifier, parameters)
    }
}
