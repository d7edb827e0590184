/*
 * Fetches a Json instance from the Koin root scope whenever invoked, forwarding the stored
 * qualifier and parameter factory.
 */
package live.alist.mpv.ui.player

import kotlinx.serialization.json.Json
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelInjectJson(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Json {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Json {
        val rootScope = component.getKoin().scopeRegistry.rootScope
        // A non-null qualifier picks a named Json definition instead of the default one.
        return rootScope.get(Json::class, qualifier, parameters)
    }
}
