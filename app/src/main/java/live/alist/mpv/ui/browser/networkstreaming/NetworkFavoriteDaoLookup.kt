/*
 * Resolves a NetworkFavoriteDao from the Koin root scope on every invoke, passing the stored
 * qualifier and parameter supplier, so it can serve anywhere a no-argument DAO provider is
 * expected.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.database.dao.NetworkFavoriteDao
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NetworkFavoriteDaoLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NetworkFavoriteDao {
    // 从根作用域解析DAO
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NetworkFavoriteDao =
        component.getKoin().scopeRegistry.rootScope.get<NetworkFavoriteDao>(qualifier, parameters)
}
