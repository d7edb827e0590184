/*
 * Adapts a three-argument function to one of three HomeScreenKt bodies, picked by an integer id.
 * Each body gets the captured state first, then the arguments cast to LazyItemScope, Composer and
 * Int. Arguments of other types make the cast throw.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The id is fixed at construction, so one instance always runs the same body.
 */
class `HomeScreenKt$$ExternalSyntheticLambda7`(val state: State<*>, val stableGlobalRefIndexClassIdentity: Int) : Function3<Any?, Any?, Any?, Any?> {

    // The class id selects which lambda body of the home screen is run
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (stableGlobalRefIndexClassIdentity) {
            0 -> HomeScreenKt.`$r8$lambda$w1H03PCkdGbubvj4kjJvHA7Yz2M`(state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // Any id other than 0 or 1 falls through to the last body.
            1 -> HomeScreenKt.`$r8$lambda$aJLsIRpSvM_7sBLlDA6YTA27mmA`(state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> HomeScreenKt.`$r8$lambda$_kk93nfWK6axx0w55pkEHMy6l9A`(state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
}
