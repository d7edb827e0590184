/*
 * Looks up AppearancePreferences in the Koin scope of the given component each time the factory is
 * invoked, forwarding the optional qualifier and parameters to pick a definition.
 */
package live.alist.mpv.ui.mediainfo

import android.content.ComponentCallbacks
import live.alist.mpv.preferences.AppearancePreferences
import org.koin.android.ext.android.getKoinScope

// Resolves AppearancePreferences from the Koin scope of the given component
class AppearancePreferencesFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) {
    /**
     * Opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    operator fun invoke(): AppearancePreferences {
        return callbacks.getKoinScope().get<AppearancePreferences>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
