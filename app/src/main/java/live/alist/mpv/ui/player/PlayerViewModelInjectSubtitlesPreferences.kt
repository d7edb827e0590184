/*
 * Returns SubtitlesPreferences from the Koin root scope on each call, so a failed lookup surfaces
 * at the call site rather than at construction.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.preferences.SubtitlesPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectSubtitlesPreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubtitlesPreferences {
    /**
     * Opt-in permits use of the scope registry, which is internal to Koin.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SubtitlesPreferences {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(SubtitlesPreferences::class, qualifier, parameters)
    }
}
