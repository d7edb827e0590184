/*
 * Provides WyzieSearchRepository on demand by querying the Koin root scope at every call with the
 * captured qualifier and parameters.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.repository.wyzie.WyzieSearchRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectWyzieSearchRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WyzieSearchRepository {
    override fun invoke(): WyzieSearchRepository {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        // A null qualifier resolves the default, unqualified definition.
        return rootScope.get(WyzieSearchRepository::class, qualifier, parameters)
    }
}
