/*
 * Supplies a DanmakuRepository as a function value by resolving it from the Koin root scope at
 * call time with the held qualifier and parameters.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.domain.danmu.DanmakuRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectDanmakuRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DanmakuRepository {
    /**
     * Needed because the scope registry is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DanmakuRepository {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(DanmakuRepository::class, qualifier, parameters)
    }
}
