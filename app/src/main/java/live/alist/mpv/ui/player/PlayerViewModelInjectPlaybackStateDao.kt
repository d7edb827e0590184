/*
 * Resolves PlaybackStateDao from the Koin root scope per call; the parameters lambda, when
 * present, is handed to Koin rather than evaluated here.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.database.dao.PlaybackStateDao
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectPlaybackStateDao(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlaybackStateDao {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlaybackStateDao {
        // Lookup always targets the root scope, not a scope owned by the component.
        val rootScope = component.getKoin().scopeRegistry.rootScope
        return rootScope.get(PlaybackStateDao::class, qualifier, parameters)
    }
}
