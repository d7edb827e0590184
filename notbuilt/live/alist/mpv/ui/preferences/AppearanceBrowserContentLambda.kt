/*
 * Adapts a three-argument function call to one of two appearance-and-browser content renderers,
 * passing both stored preference objects ahead of the call's own arguments.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences

// lambdaId 0 renders the content inside a lazy list item, any other value inside a column.
class AppearanceBrowserContentLambda(
    val appearancePreferences: AppearancePreferences,
    val browserPreferences: BrowserPreferences,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            // Each argument is cast to the type the chosen renderer expects, and a mismatched
            // argument throws from the cast instead of reaching the renderer; the renderer's
            // return value is passed back unchanged.
            0 -> AppearancePreferencesScreen.appearanceBrowserItemContent(appearancePreferences, browserPreferences, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> AppearancePreferencesScreen.appearanceBrowserColumnContent(appearancePreferences, browserPreferences, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
