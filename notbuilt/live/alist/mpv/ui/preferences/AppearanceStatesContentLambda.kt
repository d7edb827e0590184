/*
 * Binds the appearance preferences, a flag and two observed states to one of two appearance
 * content renderers, which it reaches through a three-argument call.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import live.alist.mpv.preferences.AppearancePreferences

// lambdaId 0 renders the content inside a lazy list item, any other value inside a column.
class AppearanceStatesContentLambda(
    val appearancePreferences: AppearancePreferences,
    val flag: Boolean,
    val firstState: State<*>,
    val secondState: State<*>,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            // The flag and both states are handed over as stored and are never read here, so the
            // renderer reads their current values itself; with State<*>, their value types are not
            // checked at this point.
            0 -> AppearancePreferencesScreen.appearanceStatesItemContent(appearancePreferences, flag, firstState, secondState, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> AppearancePreferencesScreen.appearanceStatesColumnContent(appearancePreferences, flag, firstState, secondState, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
