/*
 * Carries the browser, gesture and appearance preferences into a three-argument call and hands
 * them, in that order, to one of two content renderers that lambdaId selects.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.GesturePreferences

// lambdaId 0 renders the content inside a lazy list item, any other value inside a column.
class BrowserGestureAppearanceContentLambda(
    val browserPreferences: BrowserPreferences,
    val gesturePreferences: GesturePreferences,
    val appearancePreferences: AppearancePreferences,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            // The three preference objects always go first and in constructor order; lambdaId
            // alone picks between the item and column renderers, which expect p1 as a lazy item
            // scope or a column scope, and p2 and p3 pass through after casting.
            0 -> AppearancePreferencesScreen.browserGestureAppearanceItemContent(browserPreferences, gesturePreferences, appearancePreferences, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> AppearancePreferencesScreen.browserGestureAppearanceColumnContent(browserPreferences, gesturePreferences, appearancePreferences, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
