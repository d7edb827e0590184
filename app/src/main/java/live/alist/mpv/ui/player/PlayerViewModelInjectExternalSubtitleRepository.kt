/*
 * Provides ExternalSubtitleRepository on demand: each call fetches it from the Koin root scope, so
 * whether the same instance comes back depends on how it is declared there.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.domain.subtitle.repository.ExternalSubtitleRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectExternalSubtitleRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ExternalSubtitleRepository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ExternalSubtitleRepository {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        // Null parameters means the definition is built with no injected parameters.
        return rootScope.get(ExternalSubtitleRepository::class, qualifier, parameters)
    }
}
