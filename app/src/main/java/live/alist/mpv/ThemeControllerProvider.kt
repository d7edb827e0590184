/*
 * Resolves ThemeController lazily from the Koin scope tied to a ComponentCallbacks, serving as a
 * plain function value.
 */
package live.alist.mpv

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import remix.myplayer.ui.theme.ThemeController

class ThemeControllerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ThemeController> {
    /**
     * Every invocation asks that scope again with the stored qualifier and parameters; the opt-in
     * covers internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ThemeController =
        thisInject.getKoinScope().get<ThemeController>(
            qualifier = qualifier,
            parameters = parameters,
        )
}
