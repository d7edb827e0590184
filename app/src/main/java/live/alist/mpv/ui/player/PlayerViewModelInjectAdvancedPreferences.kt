/*
 * Resolves AdvancedPreferences from the Koin root scope on every call, forwarding the stored
 * qualifier and parameter factory unchanged, so it can serve as a lazy provider.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.preferences.AdvancedPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectAdvancedPreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdvancedPreferences {
    /**
     * Opt-in is required to read the scope registry, which Koin marks as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AdvancedPreferences {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(AdvancedPreferences::class, qualifier, parameters)
    }
}
