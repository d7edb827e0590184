/*
 * Resolves PlayerPreferences lazily from the Koin scope tied to a ComponentCallbacks, serving as a
 * plain function value.
 */
package live.alist.mpv

import android.content.ComponentCallbacks
import live.alist.mpv.preferences.PlayerPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerPreferencesProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerPreferences> {
    /**
     * Every invocation asks that scope again with the stored qualifier and parameters; the opt-in
     * covers getKoinScope being internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PlayerPreferences =
        thisInject.getKoinScope().get<PlayerPreferences>(
            qualifier = qualifier,
            parameters = parameters,
        )
}
