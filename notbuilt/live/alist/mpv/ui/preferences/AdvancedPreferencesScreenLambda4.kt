/*
 * Captures AdvancedPreferences, a coroutine scope and a context, and forwards them with the three
 * invocation arguments to one of two AdvancedPreferencesScreen functions.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.AdvancedPreferences

class AdvancedPreferencesScreenLambda4(
    private val preferences: AdvancedPreferences,
    private val scope: CoroutineScope,
    private val context: Context,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * classId 0 picks the LazyItemScope variant and every other value the ColumnScope variant. p1
     * must fit the chosen scope type and p3 must be an Int, or the cast throws before the target
     * is called.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdafA9VGuvGi7V4RMQevHpSKoFKXCQ(
                    preferences,
                    scope,
                    context,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambdaV_3pMvvZeOZ3ExeD_PFxPHDDc5g(
                    preferences,
                    scope,
                    context,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
