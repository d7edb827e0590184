/*
 * Adapts a three-argument function to one of seven HomeScreenKt bodies, chosen by a fixed integer
 * id. Each body receives the captured home view model and state before the cast arguments. Ids 0
 * to 3 and any id above 5 treat the first argument as a LazyItemScope; ids 4 and 5 treat it as a
 * RowScope.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import live.alist.mpv.musicml.viewmodel.HomeViewModel

class `HomeScreenKt$$ExternalSyntheticLambda8`(val viewModel: HomeViewModel, val state: State<*>, val stableGlobalRefIndexClassIdentity: Int) : Function3<Any?, Any?, Any?, Any?> {

    // The class id selects which lambda body of the home screen is run
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (stableGlobalRefIndexClassIdentity) {
            0 -> HomeScreenKt.`$r8$lambda$JaQp6EzojpVqXv2Vh9mammXxaOo`(viewModel, state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            1 -> HomeScreenKt.`$r8$lambda$TyrdjNihOZibD4L_ejFDEZoIM8c`(viewModel, state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            2 -> HomeScreenKt.`$r8$lambda$4WDENtks2I4By2QbitGtyCf7Wnw`(viewModel, state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            3 -> HomeScreenKt.`$r8$lambda$UK2qwGURNZZZX0Y0mwOEMUeaUC4`(viewModel, state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // For ids 4 and 5, a caller must pass a RowScope as the first argument, or the cast
            // throws.
            4 -> HomeScreenKt.`$r8$lambda$_0ioj4f__SuSFllU3cwYxfSrljE`(viewModel, state, p1 as RowScope, p2 as Composer, p3 as Int)
            5 -> HomeScreenKt.`$r8$lambda$kEocyJwJpV841A2e8zqPpK_NF0k`(viewModel, state, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> HomeScreenKt.`$r8$lambda$vhzOTYb_8RGsIdn_gVML4k8oTa4`(viewModel, state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
}
