/*
 * Wraps a Koin lookup in a zero-argument function, so an MpvExDatabase is fetched only when the
 * function is called, not when this object is built.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.database.MpvExDatabase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectMpvExDatabase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MpvExDatabase {
    /**
     * The opt-in is required because scopeRegistry belongs to Koin's internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MpvExDatabase {
        // Each invoke asks Koin's root scope, never a child scope, forwarding qualifier and
        // parameters.
        val rootScope = component.getKoin().scopeRegistry.rootScope
        // Koin's get throws when no matching definition exists, so a missing binding shows up here
        // at invoke time.
        return rootScope.get(MpvExDatabase::class, qualifier, parameters)
    }
}
