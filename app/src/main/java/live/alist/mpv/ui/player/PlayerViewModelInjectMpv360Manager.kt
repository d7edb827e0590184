/*
 * Looks up Mpv360Manager in the Koin root scope every time the function runs, using the qualifier
 * and parameter factory captured at construction.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.domain.vr.Mpv360Manager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectMpv360Manager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Mpv360Manager {
    /**
     * Opt-in covers reading the scope registry, an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Mpv360Manager {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(Mpv360Manager::class, qualifier, parameters)
    }
}
