/*
 * Looks up AudioPreferences in the Koin root scope each time it is invoked; a null qualifier picks
 * the unqualified definition.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.preferences.AudioPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectAudioPreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AudioPreferences {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AudioPreferences {
        // The component's own scope, if any, is skipped in favour of the root scope.
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(AudioPreferences::class, qualifier, parameters)
    }
}
