/*
 * Wraps the appearance preferences and a Context so that a three-argument call can reach one of
 * two appearance content renderers, with the stored values passed first.
 */
package live.alist.mpv.ui.preferences

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import live.alist.mpv.preferences.AppearancePreferences

// lambdaId 0 renders the content inside a lazy list item, any other value inside a column.
class AppearanceContextContentLambda(
    val appearancePreferences: AppearancePreferences,
    val context: Context,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            // Only lambdaId 0 selects the item variant; negative or larger ids all fall through to
            // the column variant, which applies the same casts to p1 to p3.
            0 -> AppearancePreferencesScreen.appearanceContextItemContent(appearancePreferences, context, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> AppearancePreferencesScreen.appearanceContextColumnContent(appearancePreferences, context, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
